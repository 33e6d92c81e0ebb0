package com.evnonor.internet_hospital_doctor.common.util;

/** Patient names in list rows and headers, shortened so the row layout holds. */
public class NameUtil {

    private static final int MAX_LENGTH = 5;

    private NameUtil() {
    }

    /** Null gives ""; a name longer than 5 characters keeps its first 5 and gets "...". */
    public static String getTruncatedName(String name) {
        if (name == null) {
            return "";
        }
        String trimmed = name.trim();
        if (trimmed.length() <= MAX_LENGTH) {
            return trimmed;
        }
        return trimmed.substring(0, MAX_LENGTH) + "...";
    }
}
