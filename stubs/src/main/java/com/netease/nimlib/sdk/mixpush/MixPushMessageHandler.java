/* Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk, not served by the registry here): only the members this app calls. */
package com.netease.nimlib.sdk.mixpush;

import android.content.Context;

import java.util.Map;

/** App hook for offline (vendor push) notifications. */
public interface MixPushMessageHandler {
    /** A tapped notification with its payload; true when the app handled it. */
    boolean onNotificationClicked(Context context, Map<String, String> payload);

    /** Clear the notifications of one push channel; true when the app did it. */
    boolean cleanMixPushNotifications(int pushType);
}
