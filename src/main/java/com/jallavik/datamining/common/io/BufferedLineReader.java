/*
 * Reads a UTF-8 text file as a lazy, ordered, sequential stream of line batches. The constructor
 * opens the single reader that batchStream draws from and close releases. The stream must
 * therefore be consumed before close, and a second batchStream call resumes where the first one
 * stopped.
 */
package com.jallavik.datamining.common.io;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

public class BufferedLineReader {

    /**
     * A 25001-line file yields batches of 10000, 10000 and 5001.
     */
    private static final int BATCH_SIZE = 10000;

    private final BufferedReader reader;

    public BufferedLineReader(File file) {
        try {
            reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // Checked open errors, such as a missing file, become unchecked with the file in the
            // message.
            throw new RuntimeException("can not open file: " + file, e);
        }
    }

    /**
     * @return the lines of the file, read lazily in batches of BATCH_SIZE lines; the last batch holds the rest
     */
    public Stream<List<String>> batchStream() {
        Iterator<String> lines = reader.lines().iterator();
        Iterator<List<String>> batches = new Iterator<List<String>>() {
            @Override
            public boolean hasNext() {
                // Asks the line iterator directly, so an empty file gives an empty stream and no
                // empty batch is ever produced.
                return lines.hasNext();
            }

            @Override
            public List<String> next() {
                List<String> batch = new ArrayList<>(BATCH_SIZE);
                while (batch.size() < BATCH_SIZE && lines.hasNext()) {
                    batch.add(lines.next());
                }
                return batch;
            }
        };
        return StreamSupport.stream(Spliterators.spliteratorUnknownSize(batches, Spliterator.ORDERED), false);
    }

    public void close() {
        try {
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
