/*
 * Converts between millisecond timestamps and "yyyy-MM-dd HH:mm:ss" strings, and turns second
 * counts into short Chinese duration labels. A new SimpleDateFormat is built on each call, so the
 * methods share no formatter state. The duration methods pick a branch by magnitude and pad fields
 * through numFormat.
 */
package com.netease.nim.uikit.common.util.string;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {
    private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    // 时间戳转字符串
    public static String getTimeString(long time) {
        Date d = new Date(time);
        // The default time zone and locale apply, so the same timestamp can print differently on
        // other devices.
        SimpleDateFormat sdf = new SimpleDateFormat(TIME_FORMAT);
        return sdf.format(d);
    }

    // 字符串转时间戳
    public static long getTimeMillis(String timeString) {
        SimpleDateFormat sdf = new SimpleDateFormat(TIME_FORMAT);
        Date d;
        try {
            d = sdf.parse(timeString);
            return d.getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static String getCurrentTimeString() {
        return getTimeString(System.currentTimeMillis());
    }

    /**
     * return second time string
     */
    public static String getTimeStringHM(long second) {
        // The branches work out to, for example, 45 → "00:45", 3725 → "01小时02分" and 90061 →
        // "01天01:01".
        String time = "--";
        if (second < 60) { //--小于一分钟
            long numM = 0L; //分钟
            long numS = second; //秒计算
            time = numFormat(numM) + ":" + numFormat(numS);
        } else if (second >= 60 && second < 3600) { // 大于一分钟小于一小时
            long numM = second / 60L; //分钟计算
            time = numFormat(numM) + "分";
        } else if (second >= 3600 && second < 86400) {//大于一小时小于一天
            long min = second / 60L; //分钟计算
            long numH = min / 60L; //小时计算
            long numM = min % 60L; //分钟计算
            time = numFormat(numH) + "小时" + numFormat(numM) + "分";
        } else if (second >= 86400) {               //大于一天
            long min = second / 60L; //分钟计算
            long numH = min / 60L; //小时计算
            long numD = numH / 24L; //天数计算
            numH = numH % 24L; //小时取余
            long numM = min % 60L; //分钟取余
            time = numFormat(numD) + "天" + numFormat(numH) + ":" + numFormat(numM);
        }
        return time;
    }


    /**
     * 传入秒转换为时分秒
     */
    public static String secondTime(Long second) {
        String time = "00:00";
        if (second == null || second < 0) {
            return time;
        } else {
            time = "";
        }
        // For example, 3725 gives h=1, m=2 and s=5, which builds "01时02分05秒".
        final long h = second / 3600;
        final long m = (second % 3600) / 60;
        final long s = second % 60;
        if (h > 0) {
            time += (h < 10 ? "0" + h : String.valueOf(h)) + "时";
        }
        // A zero minute count is dropped even when hours are shown, so 3605 gives "01时05秒".
        if (m > 0) {
            time += (m < 10 ? "0" + m : String.valueOf(m)) + "分";
        }
        time += (s < 10 ? "0" + s : String.valueOf(s)) + "秒";
        return time;
    }

    /**
     * return second time string
     */
    public static String getTimeStringHM2(long second) {
        String time = "--";
        if (second < 60) { //--小于一分钟
            // Durations under a minute round up to "1分钟", including 0.
            long numM = 1L; //分钟
            time = numM + "分钟";
        } else if (second >= 60 && second < 3600) { // 大于一分钟小于一小时
            long numM = second / 60L; //分钟计算
            // Unlike the other branches, this one leaves its numbers unpadded, so 125 gives "2分钟".
            time = numM + "分钟";
        } else if (second >= 3600 && second < 86400) {//大于一小时小于一天
            long min = second / 60L; //分钟计算
            long numH = min / 60L; //小时计算
            long numM = min % 60L; //分钟计算
            time = numH + "小时" + numM + "分钟";
        } else if (second >= 86400) {               //大于一天
            long min = second / 60L; //分钟计算
            long numH = min / 60L; //小时计算
            long numD = numH / 24L; //天数计算
            numH = numH % 24L; //小时取余
            long numM = min % 60L; //分钟取余
            time = numFormat(numD) + "天" + numFormat(numH) + ":" + numFormat(numM);
        }
        return time;
    }

    //num 不足两位则加0
    public static String numFormat(long num) {
        String jnum = String.valueOf(num);
        // Only single-character strings get a "0" in front, so 7 gives "07" while 123 stays "123".
        if (jnum.length() < 2) {
            return "0" + num;
        } else {
            return String.valueOf(num);
        }
    }
}
