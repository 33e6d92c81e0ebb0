package com.evnonor.framework.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting and parsing in the forms the screens show and the server sends, in the device's
 * time zone.
 */
public final class DateUtil {

    private static final String YMD = "yyyy-MM-dd";
    private static final String YM = "yyyy-MM";
    private static final String YMDHMS = "yyyy-MM-dd HH:mm:ss";
    private static final String YMDHMS_COMPACT = "yyyyMMddHHmmss";

    private DateUtil() {
    }

    /**
     * e.g. "2020-05-01".
     */
    public static String getYMDDate(long millis) {
        return format(YMD, millis);
    }

    /**
     * Month, e.g. "2020-05".
     */
    public static String getYMDate(long millis) {
        return format(YM, millis);
    }

    /**
     * Compact time stamp for file names, e.g. "20200501143015".
     */
    public static String getCompactTimeStamp(long millis) {
        return format(YMDHMS_COMPACT, millis);
    }

    /**
     * Milliseconds of a "yyyy-MM-dd" date at 00:00, or 0 when the text is empty or not such a date.
     */
    public static long parseYMDDate(String date) {
        return parse(YMD, date);
    }

    /**
     * Milliseconds of a server time "yyyy-MM-dd HH:mm:ss". The ISO form with 'T', fractions of a
     * second or a trailing zone is read as the same local time; a bare "yyyy-MM-dd HH:mm" or
     * "yyyy-MM-dd" also works. 0 when the text is empty or unreadable.
     */
    public static long parseServerTime(String time) {
        if (time == null) {
            return 0;
        }
        String text = time.trim().replace('T', ' ');
        int fraction = text.indexOf('.');
        if (fraction > 0) {
            text = text.substring(0, fraction);
        }
        if (text.endsWith("Z")) {
            text = text.substring(0, text.length() - 1);
        }
        // Drops a "+08:00" or "-05:00" style zone after the time.
        int plus = text.indexOf('+', 10);
        if (plus < 0) {
            plus = text.indexOf('-', 10);
        }
        if (plus > 0) {
            text = text.substring(0, plus);
        }
        text = text.trim();
        if (text.length() == YMDHMS.length()) {
            return parse(YMDHMS, text);
        }
        if (text.length() == "yyyy-MM-dd HH:mm".length()) {
            return parse("yyyy-MM-dd HH:mm", text);
        }
        return parse(YMD, text);
    }

    /**
     * The date the given number of days before date, same time of day.
     */
    public static Date getDateBefore(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        return calendar.getTime();
    }

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    private static long parse(String pattern, String text) {
        if (text == null || text.trim().isEmpty()) {
            return 0;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        format.setLenient(false);
        try {
            Date date = format.parse(text.trim());
            return date == null ? 0 : date.getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
