/*
 * Checks that a named resource is read whole with its line breaks kept, and that an empty input
 * stream gives an empty string.
 */
package com.jallavik.datamining.common.utils;

import org.junit.Test;

import java.io.ByteArrayInputStream;

import static org.junit.Assert.assertEquals;

public class ResourcesReaderTest {

    @Test
    public void readsAResourceWholeAndAnEmptyStreamAsEmpty() {
        assertEquals("first line\nsecond line\n", ResourcesReader.read("resources-reader.txt"));
        assertEquals("", InputStreamToString.apply(new ByteArrayInputStream(new byte[0])));
    }

}
