/*
 * Checks that batching splits a file into bounded batches without losing or reordering lines, and
 * that a missing file fails with its name.
 */
package com.jallavik.datamining.common.io;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class BufferedLineReaderTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void batchesJoinedAreTheFileLinesInOrder() throws Exception {
        File file = folder.newFile("lines.csv");
        // 25001 lines give batches of 10000, 10000 and 5001, so there is more than one batch and
        // the last one is short.
        List<String> lines = IntStream.range(0, 25001).mapToObj(i -> "line " + i).collect(Collectors.toList());
        // Files.write ends each line with the line separator, which the reader's lines strip
        // again.
        Files.write(file.toPath(), lines);

        BufferedLineReader reader = new BufferedLineReader(file);
        List<List<String>> batches = reader.batchStream().collect(Collectors.toList());
        reader.close();

        List<String> joined = new ArrayList<>();
        batches.forEach(batch -> {
            assertTrue(batch.size() <= 10000);
            joined.addAll(batch);
        });
        assertTrue(batches.size() > 1);
        assertEquals(lines, joined);
    }

    @Test
    public void missingFileFailsWithItsName() {
        try {
            new BufferedLineReader(new File(folder.getRoot(), "missing.csv"));
            fail();
        } catch (RuntimeException e) {
            // The constructor wraps the open failure in an unchecked exception whose message names
            // the file.
            assertTrue(e.getMessage().contains("missing.csv"));
        }
    }

}
