/*
 * Handles a tapped offline notification by opening the chat that the payload's sessionID and
 * sessionType keys name. It never clears notifications itself: cleanMixPushNotifications always
 * returns false.
 */
package com.netease.nim.doctor.mixpush;

import android.content.Context;
import android.text.TextUtils;

import com.netease.nim.doctor.hospital.IMLoginManager;
import com.netease.nimlib.sdk.mixpush.MixPushMessageHandler;

import java.util.Map;

/**
 * Offline notifications: a tapped one opens the session its payload names (see
 * DemoPushContentProvider); clearing is left to the SDK.
 */
public class DemoMixPushMessageHandler implements MixPushMessageHandler {

    @Override
    public boolean onNotificationClicked(Context context, Map<String, String> payload) {
        String sessionId = payload == null ? null : payload.get("sessionID");
        String type = payload == null ? null : payload.get("sessionType");
        // A null payload, or a missing or empty key, ends here with false, which reports the tap
        // as not handled.
        if (TextUtils.isEmpty(sessionId) || TextUtils.isEmpty(type)) {
            return false;
        }
        // Only the exact string "Team" opens a group chat. Any other non-empty type opens a
        // one-to-one chat with sessionId as the account.
        if ("Team".equals(type)) {
            IMLoginManager.get().startGroupChat(context, sessionId);
        } else {
            IMLoginManager.get().startChat(context, sessionId, false);
        }
        return true;
    }

    @Override
    public boolean cleanMixPushNotifications(int pushType) {
        return false;
    }
}
