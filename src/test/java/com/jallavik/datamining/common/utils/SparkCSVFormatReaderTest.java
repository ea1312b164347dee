/*
 * Checks that reading a folder takes lines only from its .csv files, dropping each file's first
 * line when the header flag is true. It also checks that a missing folder fails with an error
 * naming its path.
 */
package com.jallavik.datamining.common.utils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class SparkCSVFormatReaderTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void readsTheCsvFilesWithOrWithoutTheirHeader() throws Exception {
        File root = folder.getRoot();
        Files.write(new File(root, "part-00000.csv").toPath(), Arrays.asList("h", "1", "2"));
        Files.write(new File(root, "part-00001.csv").toPath(), Arrays.asList("h", "3"));
        // A non-.csv file in the folder, whose line must never appear in the result.
        Files.write(new File(root, "_SUCCESS").toPath(), Arrays.asList("other"));

        assertEquals(Arrays.asList("1", "2", "3"), sorted(SparkCSVFormatReader.readAllLines(root.getPath(), true)));
        // Without header skipping, both files' h lines are kept, one per file.
        assertEquals(Arrays.asList("1", "2", "3", "h", "h"), sorted(SparkCSVFormatReader.readAllLines(root.getPath(), false)));
    }

    @Test
    public void missingFolderFailsWithItsPath() {
        String path = new File(folder.getRoot(), "missing").getPath();
        try {
            SparkCSVFormatReader.readAllLines(path, true);
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getMessage().contains(path));
        }
    }

    /**
     * Sorts before comparing because the order across files is not asserted.
     */
    private static List<String> sorted(List<String> lines) {
        return lines.stream().sorted().collect(Collectors.toList());
    }

}
