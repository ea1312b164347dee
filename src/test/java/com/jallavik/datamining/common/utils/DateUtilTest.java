/*
 * Checks DateUtil's yyyyMMdd int arithmetic across a year end and a leap day, day ranges split
 * into weekends and weekdays, and times of day.
 */
package com.jallavik.datamining.common.utils;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class DateUtilTest {

    @Test
    public void arithmeticAcrossAYearEndAndALeapDay() {
        assertEquals(20190101, DateUtil.getDayAfter(20181231, 1));
        assertEquals(20200229, DateUtil.getDayBefore(20200301, 1));
        // getDaysBefore returns the n days before the given one in ascending order, excluding that
        // day.
        assertArrayEquals(new int[]{20181230, 20181231, 20190101}, DateUtil.getDaysBefore(20190102, 3));
        assertEquals(20200229, DateUtil.getDay(DateUtil.getDateAfter(20200228, 1, new SimpleDateFormat("yyyyMMdd"))));
        assertEquals("2020-02-29", DateUtil.convert("20200229", new SimpleDateFormat("yyyyMMdd"), new SimpleDateFormat("yyyy-MM-dd")));
    }

    @Test
    public void rangesOfDaysWeekendsAndWeekdays() {
        // 2018-12-29 is a Saturday
        assertArrayEquals(new int[]{20181229, 20181230, 20181231, 20190101, 20190102}, DateUtil.getDays(20181229, 20190102));
        assertArrayEquals(new int[]{20181229, 20181230}, DateUtil.getWeekends(20181229, 20190102));
        assertArrayEquals(new int[]{20181231, 20190101, 20190102}, DateUtil.getWeekdays(20181229, 20190102));
        // Walking back from 20190102 and keeping only weekdays gives 20190101 and 20181231 newest
        // first, then skips the weekend of the 29th and 30th to reach 20181228.
        assertArrayEquals(new int[]{20190101, 20181231, 20181228},
                DateUtil.getNDaysBefore(DateUtil.getDate(20190102), 3, date -> DateUtil.getWeekdays(date, date).length == 1));
        // The string carries a time after the date; 20181230 is a Sunday and 20181231 a Monday.
        assertTrue(DateUtil.isWeekend("20181230120000"));
        assertFalse(DateUtil.isWeekend("20181231120000"));
    }

    @Test
    public void timesOfDay() {
        Calendar calendar = Calendar.getInstance();
        // Clearing zeroes the milliseconds, so the timestamp falls exactly on 09:05:07 local time.
        calendar.clear();
        calendar.set(2019, Calendar.JANUARY, 2, 9, 5, 7);
        long timestamp = calendar.getTimeInMillis();

        assertEquals("09:05:07", DateUtil.getHHmmss(timestamp));
        // 9 * 60 + 5 = 545 minutes after midnight.
        assertEquals(545, DateUtil.getMinuteOfDay(timestamp));
        assertEquals(20190102, DateUtil.getDay(timestamp));
        long midnight = DateUtil.getTimestamp(20190102, new SimpleDateFormat("yyyyMMdd"));
        assertEquals(545, DateUtil.getMinute(timestamp) - DateUtil.getMinute(midnight));
    }

}
