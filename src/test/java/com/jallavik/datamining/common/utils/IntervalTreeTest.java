/*
 * Checks point lookups against four intervals with a gap between 30 and 40, that the tree can be
 * Java-serialized, and what print writes.
 */
package com.jallavik.datamining.common.utils;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Optional;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class IntervalTreeTest {

    /**
     * Values pair with intervals by index: [0,10] has 1.0 and [40,50] has 4.0.
     */
    private final IntervalTree tree = IntervalTree.create(
            Arrays.asList(new Tuple2<>(0.0, 10.0), new Tuple2<>(10.0, 20.0), new Tuple2<>(20.0, 30.0), new Tuple2<>(40.0, 50.0)),
            Arrays.asList(1.0, 2.0, 3.0, 4.0));

    @Test
    public void searchFindsTheValueOfTheIntervalHoldingThePoint() {
        assertEquals(Optional.of(1.0), tree.search(5));
        assertEquals(Optional.of(2.0), tree.search(15));
        assertEquals(Optional.of(3.0), tree.search(25));
        assertEquals(Optional.of(4.0), tree.search(45));
        // a shared boundary belongs to the lower interval
        assertEquals(Optional.of(1.0), tree.search(10));
        assertEquals(Optional.of(2.0), tree.search(20));
        // The ends 0 and 50 are inside, so the intervals are closed; -1, 35 in the gap and 51 find
        // nothing.
        assertEquals(Optional.of(1.0), tree.search(0));
        assertEquals(Optional.of(4.0), tree.search(50));
        assertEquals(Optional.empty(), tree.search(-1));
        assertEquals(Optional.empty(), tree.search(35));
        assertEquals(Optional.empty(), tree.search(51));
        IntervalTree single = IntervalTree.create(Arrays.asList(new Tuple2<>(0.0, 10.0)), Arrays.asList(1.0));
        assertEquals(Optional.of(1.0), single.search(5));
        assertEquals(Optional.empty(), single.search(35));
    }

    @Test
    public void treeIsSerializable() throws Exception {
        // writeObject throws NotSerializableException if anything the tree references is not
        // Serializable, which fails the test.
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(tree);
    }

    @Test
    public void printShowsTheIntervals() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        System.setOut(new PrintStream(out));
        try {
            tree.print();
        } finally {
            // Restoring stdout in finally keeps later tests printing to the console even if print
            // throws.
            System.setOut(stdout);
        }
        // An entry covering the whole span from 0.0 to 50.0 prints a null value.
        assertTrue(out.toString().contains("(0.0,50.0): null"));
        assertTrue(out.toString().contains("(40.0,50.0): 4.0"));
    }

}
