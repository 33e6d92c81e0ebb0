package com.evnonor.lib_multi_push.handler;

import android.content.Context;

import java.util.Map;

/**
 * Receives the pushes PushClient gets. The payload is the push's JSON object as a map.
 */
public interface PushMessageHandler {

    void onNotificationClicked(Context context, Map<String, Object> payload);
}
