/*
 * Static helpers for calendar arithmetic over days written as yyyyMMdd integers (e.g. 20180125),
 * over Date objects and over epoch milliseconds. Most int-day methods parse the integer with a
 * fresh SimpleDateFormat, shift or inspect it through a default-zone Calendar, and format it back.
 * The inclusive range methods (getDays, getDaysBefore, getWeekends, getWeekdays) go through
 * getDates, which builds the date list, and then through getDays, which filters and formats it.
 * Parse failures are printed rather than thrown.
 */
package com.jallavik.datamining.common.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

public interface DateUtil {

    /**
     * Returns the nDays days that end the day before day, oldest first: day 20180125 with nDays 3
     * gives [20180122, 20180123, 20180124]. With nDays 0 it yields only the day before, because
     * getDates always adds the end date.
     */
    static int[] getDaysBefore(int day, int nDays) {
        return getDays(getDateBefore(day, nDays), getDateBefore(day, 1));
    }

    /**
     * Subtracts nDays through Calendar, which borrows across months and years, so 20180301 minus 1
     * gives 28 Feb 2018.
     */
    static Date getDateBefore(int day, int nDays) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        Date date = null;
        try {
            date = formatter.parse(day + "");
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, -nDays);
        return calendar.getTime();
    }

    /**
     * Re-encodes a date string from one pattern to another by parsing it with decoder and
     * formatting the result with encoder.
     */
    static String convert(String str, SimpleDateFormat decoder, SimpleDateFormat encoder) {
        Date date = null;
        try {
            date = decoder.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return encoder.format(date);
    }

    /**
     * Delegates with a negated count, so 20180301 with nDays 1 gives 20180228.
     */
    static int getDayBefore(int day, int nDays) {
        return getDayAfter(day, -nDays);
    }

    /**
     * Round-trips through Calendar so that overflow is normalised: 20181231 plus 1 becomes
     * 20190101, not 20181232.
     */
    static int getDayAfter(int day, int nDays) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        Date date = null;
        try {
            date = formatter.parse(day + "");
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, nDays);

        String dayStr = formatter.format(calendar.getTime());

        return Integer.parseInt(dayStr);
    }


    /**
     * Returns the epoch milliseconds of the day parsed with the given formatter; a parse failure
     * is printed and 0 is returned.
     */
    static long getTimestamp(int day, SimpleDateFormat formatter) {
        try {
            return formatter.parse(day + "").getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * @param unixTimeStamp
     * return like 12:50:00
     */
    static String getHHmmss(long unixTimeStamp) {
        // Fields are read in the default time zone and each one is zero-padded to two digits, so
        // 9:05:03 renders as 09:05:03.
        Date date = new Date(unixTimeStamp);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        return (hour < 10 ? "0" + hour : hour) + ":" + (minute < 10 ? "0" + minute : minute) + ":" + (second < 10 ? "0" + second : second);
    }

    /**
     * SimpleDateFormat is lenient by default, so an out-of-range field such as month 13 rolls over
     * instead of failing; digits that cannot be parsed print a trace and give null.
     */
    static Date getDate(int day) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        try {
            return formatter.parse(String.valueOf(day));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Parses a full timestamp down to seconds, e.g. 20180125123000, and returns null when parsing
     * fails.
     */
    static Date getDate(String timeStr) {
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = null;
        try {
            date = dateFormat.parse(timeStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    static Date getDate(String dateStr, SimpleDateFormat formatter) {
        try {
            return formatter.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Parses the yyyyMMddHHmmss string and moves it back nDays, keeping its time of day.
     */
    static Date getDateBefore(String timeStr, int nDays) throws ParseException {
        Date date = getDate(timeStr);
        return getDateAfter(date, -nDays);
    }

    /**
     * Shifts by calendar days in the default zone; a negative nDays moves backwards.
     */
    static Date getDateAfter(Date date, int nDays) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, nDays);
        return calendar.getTime();
    }

    static Date getDateAfter(int day, int nDays, SimpleDateFormat formatter) {
        Date date = null;
        try {
            date = formatter.parse(day + "");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return getDateAfter(date, nDays);
    }


    /**
     * [from, to]
     */
    static List<Date> getDates(Date from, Date to) {
        // Walks forward one day at a time while from is strictly before to, then appends to
        // itself, so the end is included exactly once: 20180101 to 20180103 gives 1, 2 and 3 Jan.
        // If from is not before to, the list holds only to, and each day added by the loop keeps
        // from's time of day.
        Calendar fromCal = Calendar.getInstance();
        Calendar toCal = Calendar.getInstance();
        fromCal.setTime(from);
        toCal.setTime(to);

        List<Date> dates = new ArrayList<>();

        while (fromCal.before(toCal)) {
            Date date = fromCal.getTime();
            dates.add(date);

            fromCal.add(Calendar.DATE, 1);
        }

        dates.add(to);
        return dates;
    }

    /**
     * [from, to]
     */
    static int[] getDays(Date from, Date to) {
        // Accepts every date in the range.
        return getDays(from, to, date -> true);
    }

    static int[] getDays(int from, int to) {
        return getDays(getDate(from), getDate(to));
    }

    /**
     * @param timeStr 20180125
     */
    static int getDay(String timeStr, SimpleDateFormat formatter) {
        // Normalises any string the formatter can parse to its yyyyMMdd integer, dropping any time
        // part.
        Date date = null;
        try {
            date = formatter.parse(timeStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String day = new SimpleDateFormat("yyyyMMdd").format(date);
        return Integer.parseInt(day);
    }

    static int getDay(long unixTimeStamp) {
        Calendar calendar = Calendar.getInstance();
        // The day is taken in the default time zone, so the same timestamp can map to different
        // days under different zone settings.
        calendar.setTimeInMillis(unixTimeStamp);
        String dayStr = new SimpleDateFormat("yyyyMMdd").format(calendar.getTime());
        return Integer.parseInt(dayStr);
    }

    static int getDay(Date date) {
        String dayStr = new SimpleDateFormat("yyyyMMdd").format(date);
        return Integer.parseInt(dayStr);
    }

    static int[] getDays(Date from, Date to, Predicate<Date> filter) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        // The filter sees every date of the inclusive range, the end included, and accepted dates
        // keep their order, oldest first.
        return getDates(from, to)
                .stream()
                .filter(filter)
                .map(formatter::format)
                .mapToInt(value -> Integer.parseInt(value))
                .toArray();
    }

    /**
     * Steps back one day at a time, excluding date itself; when a day is rejected, i is
     * decremented so that slot is retried with the next earlier day. The result is newest first:
     * Monday 20180108 with n 2 and a weekday filter gives [20180105, 20180104]. The loop ends only
     * once the filter has accepted n days.
     */
    static int[] getNDaysBefore(Date date, int n, Predicate<Date> filter) {
        int[] days = new int[n];
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        for (int i = 0; i < n; i++) {
            calendar.add(Calendar.DATE, -1);
            if (!filter.test(calendar.getTime())) {
                i--;
            } else {
                days[i] = Integer.parseInt(formatter.format(calendar.getTime()));
            }
        }
        return days;
    }

    static int[] getWeekends(Date from, Date to) {
        // The predicate reuses one Calendar, resetting it to each date before reading the weekday.
        Calendar calendar = Calendar.getInstance();
        return getDays(from, to, date -> {
            calendar.setTime(date);
            return calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY
                    || calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY;
        });
    }

    static int[] getWeekdays(Date from, Date to) {
        Calendar calendar = Calendar.getInstance();
        return getDays(from, to, date -> {
            calendar.setTime(date);
            return calendar.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY
                    && calendar.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY;
        });
    }

    /**
     * Returns null, after printing the trace, if either bound fails to parse.
     */
    static int[] getWeekends(int from, int to) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        try {
            Date fromD = formatter.parse(from + "");
            Date toD = formatter.parse(to + "");
            return getWeekends(fromD, toD);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    static int[] getWeekdays(int from, int to) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        try {
            Date fromD = formatter.parse(from + "");
            Date toD = formatter.parse(to + "");
            return getWeekdays(fromD, toD);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Expects a yyyyMMddHHmmss string; the weekday is judged in the default zone.
     */
    static boolean isWeekend(String s) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = null;
        try {
            date = formatter.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        return calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY
                || calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY;
    }

    /**
     * Gives minutes since local midnight, so 13:45 gives 13*60+45 = 825.
     */
    static int getMinuteOfDay(long unixTimeStamp) {
        Date date = new Date(unixTimeStamp);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
    }

    /**
     * Gives whole minutes, truncated, so 150000 ms gives 2.
     */
    static int getMinute(long millisecond) {
        return (int) (millisecond / 1000 / 60);
    }

}
