/* Stand-in for Alipay face verification (com.alipay.face.api, not served by the registry here): only the members this app calls. */
package com.alipay.face.api;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;

/**
 * The face verification client. The verification service cannot be reached from here, so a
 * verification never passes: it answers on the calling thread with the code for a missing
 * install, a missing certify id, or an unreachable service, in that order of checks.
 */
public class ZIMFacade {

    public static final int CODE_PASSED = 1000;
    public static final int CODE_NOT_INSTALLED = 1001;
    public static final int CODE_INVALID_ARGUMENT = 1002;
    public static final int CODE_SERVICE_UNREACHABLE = 1003;

    private static volatile boolean installed;

    ZIMFacade() {
    }

    /** Prepares the SDK once per process; verify refuses to start before it. */
    public static void install(Context context) {
        installed = context != null;
    }

    public void verify(String certifyId, boolean useMsgBox, Map<String, String> params, ZIMCallback callback) {
        ZIMResponse response;
        if (!installed) {
            response = new ZIMResponse(CODE_NOT_INSTALLED, "ZIMFacade.install was not called");
        } else if (TextUtils.isEmpty(certifyId)) {
            response = new ZIMResponse(CODE_INVALID_ARGUMENT, "empty certifyId");
        } else {
            response = new ZIMResponse(CODE_SERVICE_UNREACHABLE, "face verification service unreachable");
        }
        callback.response(response);
    }
}
