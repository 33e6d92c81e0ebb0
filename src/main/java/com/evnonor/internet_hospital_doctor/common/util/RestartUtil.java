package com.evnonor.internet_hospital_doctor.common.util;

import android.content.Context;
import android.content.Intent;

/** Restarts the app from its launcher screen (after the server address changed). */
public class RestartUtil {

    private RestartUtil() {
    }

    public static void RestartApp(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
