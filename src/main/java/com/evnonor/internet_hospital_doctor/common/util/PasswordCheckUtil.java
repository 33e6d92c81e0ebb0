package com.evnonor.internet_hospital_doctor.common.util;

/** Password strength rule of registration and password change. */
public class PasswordCheckUtil {

    private PasswordCheckUtil() {
    }

    /**
     * True when the password holds at least one upper-case letter, one lower-case letter and one
     * digit, and no whitespace ("密码要包含大小写字母及数字"). The minimum length is checked by
     * the callers.
     */
    public static boolean checkPsd(String psd) {
        if (psd == null) {
            return false;
        }
        boolean upper = false, lower = false, digit = false;
        for (int i = 0; i < psd.length(); i++) {
            char c = psd.charAt(i);
            if (Character.isWhitespace(c)) {
                return false;
            }
            if (c >= 'A' && c <= 'Z') upper = true;
            else if (c >= 'a' && c <= 'z') lower = true;
            else if (c >= '0' && c <= '9') digit = true;
        }
        return upper && lower && digit;
    }
}
