/*
 * Builds a balanced binary tree over ordered, adjacent intervals, each paired with a value, and
 * answers point lookups by descending to the leaf whose interval holds the point. Leaves carry a
 * value; inner nodes carry the span from their first leaf's start to their last leaf's end.
 */
package com.jallavik.datamining.common.utils;

import java.io.Serializable;
import java.util.List;
import java.util.Optional;

public class IntervalTree implements Serializable {

    private Tuple2<Double, Double> interval;
    private Double value = null;

    private IntervalTree left = null;
    private IntervalTree right = null;

    public IntervalTree(Tuple2<Double, Double> interval, Double value) {
        this.interval = interval;
        this.value = value;
    }

    public IntervalTree(Tuple2<Double, Double> interval, IntervalTree left, IntervalTree right) {
        this.interval = interval;
        this.left = left;
        this.right = right;
    }

    /**
     * intervals and values are paired by index, so the two lists must be the same length and
     * ordered by start. Each list splits at size/2, so 5 intervals give a left subtree of 2 and a
     * right subtree of 3; an empty list gives null.
     */
    public static IntervalTree create(List<Tuple2<Double, Double>> intervals, List<Double> values) {
        int size = intervals.size();

        if (size == 0) {
            return null;
        }

        if (size == 1) {
            return new IntervalTree(intervals.get(0), values.get(0));
        }

        Tuple2<Double, Double> interval = new Tuple2<>(intervals.get(0)._1, intervals.get(size - 1)._2);

        IntervalTree left = create(intervals.subList(0, size / 2), values.subList(0, size / 2));
        IntervalTree right = create(intervals.subList(size / 2, size), values.subList(size / 2, size));

        return new IntervalTree(interval, left, right);
    }

    /**
     * A point outside this node's span returns empty. A point on a shared boundary goes left, and
     * a point in a gap between left's end and right's start returns empty.
     */
    public Optional<Double> search(double point) {
        if (point >= interval._1 && point <= interval._2) {
            if (value != null) {
                return Optional.of(value);
            }
            if (point <= left.interval._2) {
                return left.search(point);
            } else if (point >= right.interval._1) {
                return right.search(point);
            }
        }

        return Optional.empty();
    }

    public void print() {
        if (interval != null) {
            System.out.println(interval + ": " + value);
        }
        if (left != null) {
            left.print();
        }
        if (right != null) {
            right.print();
        }
    }

}
