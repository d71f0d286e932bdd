package com.tellarix.thirtythreeand.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers for the event pickers and lists. Unparsable text gives 0 (the epoch) for the
 * *ToStamp* methods.
 */
public class DateUtils {

    /** Picker labels joined, like "2025年9月20日", to milliseconds. */
    public static long timeToStamp(String time) {
        return parse("yyyy年M月d日", time);
    }

    /** "2025-09-20" or "2025-9-20" to milliseconds. */
    public static long timeToStamps(String time) {
        return parse("yyyy-M-d", time);
    }

    /** Milliseconds to the shown and sent date, "yyyy-MM-dd". */
    public static String stampToDate(long stamp) {
        return format("yyyy-MM-dd", new Date(stamp));
    }

    /** Milliseconds to plain numbers "year-month-day" without leading zeros, like "2025-9-20". */
    public static String stampToDates(long stamp) {
        return format("yyyy-M-d", new Date(stamp));
    }

    public static String getDateStr(Date date, String pattern) {
        return format(pattern, date);
    }

    /**
     * A server time (Unix seconds, or milliseconds when it has more than 10 digits) in the given
     * pattern. Text that is not a number is returned as it is; null gives "".
     */
    public static String getformatDate(String pattern, String time) {
        if (time == null) {
            return "";
        }
        String t = time.trim();
        if (!t.matches("\\d+")) {
            return time;
        }
        long value = Long.parseLong(t);
        if (t.length() <= 10) {
            value *= 1000L;
        }
        return format(pattern, new Date(value));
    }

    private static long parse(String pattern, String time) {
        if (time == null) {
            return 0L;
        }
        try {
            // Lenient: a day past the month's end rolls over (2026-2-31 is 2026-3-3).
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time.trim()).getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
