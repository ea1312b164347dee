/*
 * Reads a classpath resource, resolved from the root through the leading slash, into one string.
 */
package com.jallavik.datamining.common.utils;

public class ResourcesReader {

    public static String read(String resourceName) {
        return InputStreamToString.apply(ResourcesReader.class.getResourceAsStream("/" + resourceName));
    }

}
