package com.evnonor.internet_hospital_doctor.common.util;

import java.util.Locale;

/** Durations and times as the recording, audio and order screens show them. */
public class TimerUtils {

    private TimerUtils() {
    }

    /** Seconds as "HH:mm:ss", e.g. 3600 gives "01:00:00". */
    public static String getTime(int seconds) {
        int s = Math.max(seconds, 0);
        return String.format(Locale.CHINA, "%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60);
    }

    /** Milliseconds of audio as "mm:ss" (minutes keep counting past 59). */
    public static String formatAudioTime(int millis) {
        int s = Math.max(millis, 0) / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", s / 60, s % 60);
    }

    /** Server time to "yyyy-MM-dd HH:mm"; texts without a clock time come back as they are. */
    public static String getTimeAccurateToTheMinute(String time) {
        String full = DateFormatUtils.dealDefaultDate(time);
        if (full.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}")) {
            return full.substring(0, 16);
        }
        return full;
    }
}
