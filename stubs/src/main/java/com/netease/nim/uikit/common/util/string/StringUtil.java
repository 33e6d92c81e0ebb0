/* Stand-in for the NetEase IM UI kit (com.netease.nim.uikit, the parts not in this repo; not served by the registry here): only the members this app calls. */
package com.netease.nim.uikit.common.util.string;

import java.util.regex.Pattern;

public class StringUtil {
    private static final Pattern NUMBER = Pattern.compile("\\d+(\\.\\d+)?");

    /** A non-negative decimal number such as "2", "0.5" or "12.25" (no sign, no exponent). */
    public static boolean isNumeric1(String str) {
        return str != null && NUMBER.matcher(str).matches();
    }
}
