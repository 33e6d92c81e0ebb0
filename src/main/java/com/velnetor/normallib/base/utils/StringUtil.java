/*
 * Validates and formats what users type into the wallet and red-packet forms: phone numbers, ID
 * and bank card numbers, and money amounts. Patterns and check tables are built once as static
 * fields. Parsing helpers return 0 instead of throwing, and the money formatters build on them, so
 * unreadable text formats as "0.00".
 */
package com.velnetor.normallib.base.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.regex.Pattern;

/** Checks and formats for the text the wallet and red-packet forms take. */
public class StringUtil {

    /**
     * The anchors make the whole string match, for example "13800000000" but not "138000000001".
     */
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    /**
     * A trailing dot passes because the decimal part may have zero digits, so "12." is accepted;
     * ".5" and "-1" are not.
     */
    private static final Pattern AMOUNT = Pattern.compile("^\\d+(\\.\\d{0,2})?$");
    private static final Pattern NUMBER = Pattern.compile("^\\d+$");
    /**
     * One weight for each of the first 17 characters, matched by index in isIdCard.
     */
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * Indexed by the weighted sum mod 11: a remainder of 0 gives '1' and a remainder of 2 gives
     * 'X'.
     */
    private static final char[] ID_CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    private StringUtil() {
    }

    public static boolean isEmpty(String s) {
        // Only-space text counts as empty, so "  " is empty while isNumber("") is false.
        return s == null || s.trim().length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    public static boolean isNumber(String s) {
        return s != null && NUMBER.matcher(s).matches();
    }

    /** 11 digits starting with 1. */
    public static boolean isPhoneNum(String s) {
        return s != null && MOBILE.matcher(s.trim()).matches();
    }

    public static boolean isMobile(String s) {
        return isPhoneNum(s);
    }

    public static boolean isMobileNo(String s) {
        return isPhoneNum(s);
    }

    /**
     * An 18-character resident ID: 17 digits, a valid birth date, and the check character
     * (0-9 or X) of the weighted sum (GB 11643).
     */
    public static boolean isIdCard(String s) {
        if (s == null) {
            return false;
        }
        // Upper-casing lets a lower-case 'x' check character match 'X'.
        String id = s.trim().toUpperCase();
        if (id.length() != 18 || !isNumber(id.substring(0, 17))) {
            return false;
        }
        // Characters 10 and 11 (counting from 0) are the month and 12 and 13 the day. The
        // substrings are known to be digits here, so parseInt cannot throw.
        int month = Integer.parseInt(id.substring(10, 12));
        int day = Integer.parseInt(id.substring(12, 14));
        // Only the ranges are checked here: month 1 to 12 and day 1 to 31.
        if (month < 1 || month > 12 || day < 1 || day > 31) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        // The sum is non-negative, so sum % 11 always falls within the 11-entry table.
        return id.charAt(17) == ID_CHECK[sum % 11];
    }

    public static boolean isIdCardNo(String s) {
        return isIdCard(s);
    }

    public static boolean isValidIdCard(String s) {
        return isIdCard(s);
    }

    /** 15 to 19 digits passing the Luhn check. */
    public static boolean isBankCardNo(String s) {
        if (s == null) {
            return false;
        }
        // Spaces are removed first so grouped input such as "6222 0000 ..." is checked as digits
        // only.
        String no = s.replace(" ", "");
        if (!isNumber(no) || no.length() < 15 || no.length() > 19) {
            return false;
        }
        int sum = 0;
        boolean dbl = false;
        // Digits are walked from the right, and every second one from the last is doubled. A
        // doubled 7 gives 14, minus 9 gives 5.
        for (int i = no.length() - 1; i >= 0; i--) {
            int d = no.charAt(i) - '0';
            if (dbl) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
            dbl = !dbl;
        }
        return sum % 10 == 0;
    }

    /** Keeps the first 3 and last 4 characters of an ID number, stars in between. */
    public static String hideIdCardNo(String id) {
        // Strings shorter than 8 are returned as they are. Exactly 8, "ABCDEFGH", becomes
        // "ABC*EFGH", and "ABCDEFGHIJ" becomes "ABC***GHIJ".
        if (id == null || id.length() < 8) {
            return id;
        }
        StringBuilder sb = new StringBuilder(id.substring(0, 3));
        for (int i = 3; i < id.length() - 4; i++) {
            sb.append('*');
        }
        return sb.append(id.substring(id.length() - 4)).toString();
    }

    /** A non-negative amount with at most two decimals, e.g. "12", "12.5", "0.01". */
    public static boolean isValidAmount(String s) {
        return s != null && AMOUNT.matcher(s.trim()).matches();
    }

    public static String removeLastChar(String s) {
        if (s == null || s.isEmpty()) {
            return s;
        }
        // Removes one char value, so a character outside the Basic Multilingual Plane loses only
        // half of its surrogate pair.
        return s.substring(0, s.length() - 1);
    }

    /** The number, or 0 for empty or unreadable text. */
    public static float parseFloat(String s) {
        return toFloat(s);
    }

    public static float toFloat(String s) {
        try {
            // The text is trimmed before parsing, so " 3.5 " gives 3.5.
            return isEmpty(s) ? 0f : Float.parseFloat(s.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    public static double toDouble(String s) {
        try {
            return isEmpty(s) ? 0d : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0d;
        }
    }

    /** Two decimals, half up: 12 gives "12.00", 0.125 gives "0.13". */
    public static String formatMoney(double amount) {
        // Going through String.valueOf keeps the short decimal form. 1.005 becomes "1.01", whereas
        // the binary value of 1.005 is slightly below it and would round to "1.00".
        return new BigDecimal(String.valueOf(amount)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String formatMoney(String amount) {
        // Empty or unreadable text becomes 0 and is formatted as "0.00".
        return formatMoney(toDouble(amount));
    }

    public static String formatText(String amount) {
        return formatMoney(amount);
    }
}
