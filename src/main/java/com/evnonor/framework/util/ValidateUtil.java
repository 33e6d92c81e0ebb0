package com.evnonor.framework.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Checks of Chinese resident identity card numbers (GB 11643).
 */
public final class ValidateUtil {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    private ValidateUtil() {
    }

    /**
     * Whether the text is a valid ID number: either 18 characters (17 digits, then a digit or X in
     * either case, a real birth date not in the future, a province code of 11–82 and a matching
     * check character) or the old 15-digit form (province code and a real 19yy birth date).
     */
    public static boolean verifyCardCode(String code) {
        if (code == null) {
            return false;
        }
        String id = code.trim();
        if (id.length() == 15) {
            return id.matches("\\d{15}") && validProvince(id) && validBirth("19" + id.substring(6, 12));
        }
        return cardCodeVerify(id);
    }

    /**
     * Whether the text is a valid 18-character ID number (see verifyCardCode).
     */
    public static boolean cardCodeVerify(String code) {
        if (code == null) {
            return false;
        }
        String id = code.trim().toUpperCase(Locale.ROOT);
        if (!id.matches("\\d{17}[\\dX]")) {
            return false;
        }
        if (!validProvince(id) || !validBirth(id.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CODES[sum % 11] == id.charAt(17);
    }

    private static boolean validProvince(String id) {
        int province = Integer.parseInt(id.substring(0, 2));
        return province >= 11 && province <= 82;
    }

    private static boolean validBirth(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
        format.setLenient(false);
        try {
            Date birth = format.parse(yyyyMMdd);
            return birth != null && birth.getTime() <= System.currentTimeMillis()
                    && Integer.parseInt(yyyyMMdd.substring(0, 4)) >= 1900;
        } catch (ParseException e) {
            return false;
        }
    }
}
