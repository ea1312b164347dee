/*
 * Gathers the lines of every .csv file directly inside a folder into one list, optionally dropping
 * each file's first line.
 */
package com.jallavik.datamining.common.utils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class SparkCSVFormatReader {

    /**
     * read all .csv file under the path folder
     * @param path folder
     * @param header true, skip the first line, otherwise not.
     * @return all lines
     */
    public static List<String> readAllLines(String path, boolean header) {
        // Only direct children whose names end in .csv are read; listFiles returns null when the
        // path is not a readable directory.
        File[] files = new File(path).listFiles((dir, name) -> name.endsWith(".csv"));
        if (files == null) {
            throw new RuntimeException("not such folder: " + path);
        }

        // Files are taken in the order listFiles returns them, which is not guaranteed to be any
        // particular order.
        return Arrays.stream(files)
                .flatMap(file -> {
                    try {
                        // Each file is read fully into memory before its lines are streamed, and
                        // when header is true the skip drops that file's own first line.
                        Stream<String> stream = Files.readAllLines(file.toPath()).stream();
                        if (!header) {
                            return stream;
                        }
                        return stream.skip(1);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // flatMap treats a null result as an empty stream, so an unreadable file
                        // adds no lines once its trace is printed.
                        return null;
                    }
                }).collect(Collectors.toList());
    }

}
