package com.evnonor.internet_hospital_doctor.common.util;

/** The backend's success rule for the code of a reply. */
public class HttpStatusUtils {

    private HttpStatusUtils() {
    }

    /** A code of three or more digits starting with 2 (200, 201, 2000 ...) means success. */
    public static boolean requestSucceed(String code) {
        return code != null && code.length() > 2 && code.startsWith("2");
    }
}
