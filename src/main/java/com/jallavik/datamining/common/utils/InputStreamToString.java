/*
 * Reads an entire stream into one string, because the \A delimiter yields a single token; an empty
 * stream gives "".
 */
package com.jallavik.datamining.common.utils;

import java.io.InputStream;
import java.util.Scanner;

public class InputStreamToString {

    public static String apply(InputStream is) {
        try (Scanner scanner = new Scanner(is).useDelimiter("\\A")) {
            return scanner.hasNext() ? scanner.next() : "";
        }
    }

}
