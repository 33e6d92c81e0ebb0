/* Stand-in for the NetEase IM UI kit (com.netease.nim.uikit, the parts not in this repo; not served by the registry here): only the members this app calls. */
package com.netease.nim.uikit.business.contact.core.query;

import android.content.Context;

/**
 * Pinyin lookup for contact search. No pinyin table ships here, so text is matched as it is:
 * init only records that the lookup was set up, validate reports it.
 */
public class PinYin {
    private static boolean initialized;

    public static void init(Context context) {
        initialized = context != null;
    }

    public static boolean validate() {
        return initialized;
    }
}
