/*
 * Checks DateUtils conversions between date strings and millisecond stamps: picker labels, dashed
 * dates, overflowing days and server times.
 */
package com.tellarix.thirtythreeand.utils;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;

public class DateUtilsTest {

    @Test
    public void pickerLabelsAndDashedDatesGiveTheSameDay() {
        long fromLabels = DateUtils.timeToStamp("2025年9月20日");
        // A single-digit month and day, padded or not, must give the same stamp as the picker's
        // 年月日 label.
        assertEquals(fromLabels, DateUtils.timeToStamps("2025-9-20"));
        assertEquals(fromLabels, DateUtils.timeToStamps("2025-09-20"));
        // stampToDate pads to two digits; stampToDates does not.
        assertEquals("2025-09-20", DateUtils.stampToDate(fromLabels));
        assertEquals("2025-9-20", DateUtils.stampToDates(fromLabels));
    }

    @Test
    public void sixMonthLimitRollsAPastMonthEndDayOver() {
        // 8-31 plus six months is "2026-2-31", read as 2026-03-03.
        assertEquals("2026-03-03", DateUtils.stampToDate(DateUtils.timeToStamps("2026-2-31")));
        assertEquals(0L, DateUtils.timeToStamps("not a date"));
    }

    @Test
    public void serverTimesAreSecondsOrMilliseconds() {
        String pattern = "yyyy年MM月dd日 HH:mm";
        // The expected text comes from a formatter in the default time zone, so the test holds in
        // any zone.
        String expected = new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(1700000000000L));
        // Ten digits are read as seconds and thirteen as milliseconds.
        assertEquals(expected, DateUtils.getformatDate(pattern, "1700000000"));
        assertEquals(expected, DateUtils.getformatDate(pattern, "1700000000000"));
        // Text that is not a number comes back unchanged, and null gives an empty string.
        assertEquals("2025-01-02 10:00", DateUtils.getformatDate(pattern, "2025-01-02 10:00"));
        assertEquals("", DateUtils.getformatDate(pattern, null));
    }

    @Test
    public void birthdayText() {
        assertEquals("1990-05-06", DateUtils.getDateStr(new Date(DateUtils.timeToStamps("1990-5-6")), "yyyy-MM-dd"));
    }
}
