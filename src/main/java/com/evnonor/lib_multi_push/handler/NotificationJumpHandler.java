package com.evnonor.lib_multi_push.handler;

import android.content.Context;
import android.content.Intent;

import com.evnonor.internet_hospital_doctor.common.NotificationJumpManager;

import java.util.Map;

/**
 * The handler PushClient registers when the app registers none: a tapped push's payload is left
 * with NotificationJumpManager and the app is brought up through its launcher screen, whose start
 * reads the params and opens the page they name.
 */
public class NotificationJumpHandler implements PushMessageHandler {

    @Override
    public void onNotificationClicked(Context context, Map<String, Object> payload) {
        NotificationJumpManager.get().setJumpInfoParams(payload);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null) {
            return;
        }
        // Started from outside an activity, so it needs a task of its own; an app already running
        // is brought to the front instead of starting a second copy.
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        context.startActivity(launch);
    }
}
