/*
 * Demo run with args: a folder of from,to,value CSV rows, a yyyyMMdd day, then points to look up.
 * It builds an interval tree from the rows, prints it and searches each point. It then prints the
 * seven days before the day and the weekends among them.
 */
package com.jallavik.datamining.common.test;

import com.jallavik.datamining.common.utils.DateUtil;
import com.jallavik.datamining.common.utils.IntervalTree;
import com.jallavik.datamining.common.utils.SparkCSVFormatReader;
import com.jallavik.datamining.common.utils.Tuple2;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * UtilsExample folder day point...
 * folder holds .csv files of rows from,to,value under a header line; day is yyyyMMdd.
 */
public class UtilsExample {

    public static void main(String[] args) {
        // Headers are skipped, and every field must parse as a double.
        List<double[]> rows = SparkCSVFormatReader.readAllLines(args[0], true)
                .stream()
                .map(line -> Arrays.stream(line.split(",")).mapToDouble(Double::parseDouble).toArray())
                .sorted(Comparator.comparingDouble(row -> row[0]))
                .collect(Collectors.toList());
        // Built from the same sorted rows, so intervals and values stay paired by index.
        List<Tuple2<Double, Double>> intervals = rows.stream()
                .map(row -> new Tuple2<>(row[0], row[1]))
                .collect(Collectors.toList());
        List<Double> values = rows.stream()
                .map(row -> row[2])
                .collect(Collectors.toList());

        IntervalTree tree = IntervalTree.create(intervals, values);
        tree.print();
        for (int i = 2; i < args.length; i++) {
            double point = Double.parseDouble(args[i]);
            System.out.println(point + " -> " + tree.search(point).map(String::valueOf).orElse("not found"));
        }

        int day = Integer.parseInt(args[1]);
        // For 20190102 this gives 20181226 through 20190101, in ascending order and without the
        // day itself; getWeekends then yields 20181229 and 20181230.
        int[] days = DateUtil.getDaysBefore(day, 7);
        System.out.println("7 days before " + day + ": " + Arrays.toString(days));
        System.out.println("weekends: " + Arrays.toString(DateUtil.getWeekends(days[0], days[days.length - 1])));
    }

}
