package com.evnonor.internet_hospital_doctor.common.util;

/** Phone number checks and masking. */
public class StringUtil {

    private StringUtil() {
    }

    /** Mainland mobile number: 11 digits, starting with 1 and a second digit 3-9. */
    public static boolean isValidChinaPhone(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /** "13812345678" as "138****5678"; numbers shorter than 7 characters are returned unchanged. */
    public static String maskPhoneNumber(String phone) {
        if (phone == null || phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }
}
