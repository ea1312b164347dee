/*
 * Reads one local CSV file through BufferedLineReader's batchStream, printing the size of each
 * non-empty batch, then closes the reader.
 */
package com.jallavik.datamining.common.test;

import com.jallavik.datamining.common.io.BufferedLineReader;

import java.io.File;

public class BufferedLineReaderTest {

    public static void main(String[] args) {
        BufferedLineReader reader = new BufferedLineReader(new File("D:/price/example/ex/ex_gz.csv"));
        reader.batchStream().forEach(lines -> {
            if (lines.isEmpty()) {
                return;
            }
            System.out.println(lines.size());
        });
        reader.close();
    }

}
