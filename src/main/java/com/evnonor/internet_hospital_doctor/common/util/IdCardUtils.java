package com.evnonor.internet_hospital_doctor.common.util;

import java.util.Calendar;

/** Format check of mainland China resident ID numbers (GB 11643-1999). */
public class IdCardUtils {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
    /** Province-level codes (first two digits). */
    private static final String PROVINCES = ",11,12,13,14,15,21,22,23,31,32,33,34,35,36,37,41,42,43,44,45,46,"
            + "50,51,52,53,54,61,62,63,64,65,71,81,82,91,";

    private IdCardUtils() {
    }

    /**
     * True for an 18-digit number with a known province, a real birth date not in the future and a
     * matching check digit (X in either case), or for an old 15-digit number with a known province
     * and real 19yy birth date.
     */
    public static boolean IDCardValidate(String idCard) {
        if (idCard == null) {
            return false;
        }
        String id = idCard.trim().toUpperCase();
        if (id.length() == 18) {
            if (!id.substring(0, 17).matches("\\d{17}") || !id.substring(17).matches("[0-9X]")) {
                return false;
            }
            return validProvince(id) && validDate(id.substring(6, 14)) && checkCode(id) == id.charAt(17);
        }
        if (id.length() == 15) {
            return id.matches("\\d{15}") && validProvince(id) && validDate("19" + id.substring(6, 12));
        }
        return false;
    }

    /** Check digit of the first 17 digits. */
    static char checkCode(String id17) {
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id17.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CODES[sum % 11];
    }

    private static boolean validProvince(String id) {
        return PROVINCES.contains("," + id.substring(0, 2) + ",");
    }

    /** yyyyMMdd is a real date between 1900 and today. */
    private static boolean validDate(String yyyyMMdd) {
        int year = Integer.parseInt(yyyyMMdd.substring(0, 4));
        int month = Integer.parseInt(yyyyMMdd.substring(4, 6));
        int day = Integer.parseInt(yyyyMMdd.substring(6, 8));
        if (year < 1900 || month < 1 || month > 12 || day < 1) {
            return false;
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        if (day > c.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            return false;
        }
        c.set(Calendar.DAY_OF_MONTH, day);
        return !c.after(Calendar.getInstance());
    }
}
