/* Stand-in for NetEase's call UI kit com.netease.yunxin.nertc.ui (not served by the registry here; calls need devices and servers): only the members this app calls. */
package com.netease.yunxin.nertc.ui;

import android.util.Log;

/** The call UI. No call is set up here, so ending it (e.g. on logout) has nothing to release. */
public class CallKitUI {
    public static void destroy() {
        Log.i("CallKitUI", "destroy");
    }
}
