package com.evnonor.internet_hospital_doctor.common.util;

import android.text.TextUtils;

import com.evnonor.internet_hospital_doctor.common.repo.task.WeekBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Date texts the screens show, and the Monday-to-Sunday week strip of the scheduling screen. */
public class DateFormatUtils {

    private static final Pattern DATE_TIME =
            Pattern.compile("^(\\d{4}-\\d{2}-\\d{2})[T ](\\d{2}:\\d{2})(:\\d{2})?(?![-\\d])");
    private static final String[] WEEK_NAMES = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    private DateFormatUtils() {
    }

    /**
     * Server time as "yyyy-MM-dd HH:mm:ss": an ISO text such as "2021-03-04T09:05:06.123+08:00"
     * keeps its wall-clock date and time and loses the fraction and zone; a time without seconds
     * gets ":00". Null, empty and "null" give ""; any other text (a plain date, a reservation
     * range) is returned as it is.
     */
    public static String dealDefaultDate(String date) {
        if (TextUtils.isEmpty(date) || "null".equals(date)) {
            return "";
        }
        Matcher m = DATE_TIME.matcher(date.trim());
        if (!m.find()) {
            return date;
        }
        return m.group(1) + " " + m.group(2) + (m.group(3) == null ? ":00" : m.group(3));
    }

    /** "yyyy-MM-dd" of the given day. */
    public static String getStringDate(Date date) {
        return ymd().format(date);
    }

    /** Parses "yyyy-MM-dd"; null when the text is no such date. */
    public static Date getDataByString(String date) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        try {
            return ymd().parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /** "yyyy-MM-dd" to the short "MM-dd" of the week strip; other text unchanged. */
    public static String getSimpleDate(String date) {
        Date d = getDataByString(date);
        return d == null ? date : new SimpleDateFormat("MM-dd", Locale.CHINA).format(d);
    }

    /** The day after the given one. */
    public static Date getNextDay(Date date) {
        Calendar c = calendar(date);
        c.add(Calendar.DAY_OF_MONTH, 1);
        return c.getTime();
    }

    /** Monday 00:00 of the week (Monday to Sunday) holding the given day. */
    public static Date getThisWeekMonday(Date date) {
        Calendar c = calendar(date);
        int fromMonday = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        c.add(Calendar.DAY_OF_MONTH, -fromMonday);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    /** Monday of the week after the one holding the given day. */
    public static Date getNextWeekMonday(Date date) {
        Calendar c = calendar(getThisWeekMonday(date));
        c.add(Calendar.DAY_OF_MONTH, 7);
        return c.getTime();
    }

    /** The week holding the given day, named by its Monday as "yyyy-MM-dd". */
    public static String getCurrentWeek(Date date) {
        return getStringDate(getThisWeekMonday(date));
    }

    /** Seven days, Monday to Sunday, of the week holding the "yyyy-MM-dd" day; none selected. */
    public static List<WeekBean> getWeekListByDate(String date) throws ParseException {
        Calendar c = calendar(getThisWeekMonday(ymd().parse(date)));
        List<WeekBean> list = new ArrayList<>(7);
        for (int i = 0; i < 7; i++) {
            WeekBean bean = new WeekBean();
            bean.currentDate = getStringDate(c.getTime());
            bean.week = WEEK_NAMES[i];
            bean.select = false;
            list.add(bean);
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    private static Calendar calendar(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c;
    }

    private static SimpleDateFormat ymd() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        f.setLenient(false);
        return f;
    }
}
