/*
 * Holds one process-wide push client. It registers a receiver with VendorPushService, keeps the
 * token that receiver reports, and fans notification taps out to a list of handlers. startPush
 * adds NotificationJumpHandler only when no handler is registered, then registers the receiver.
 * stopPush unregisters and forgets the token. Account binding goes through the proxy client, which
 * maps bind and unbind onto the service's alias calls.
 */
package com.evnonor.lib_multi_push;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evnonor.lib_multi_push.handler.NotificationJumpHandler;
import com.evnonor.lib_multi_push.handler.PushMessageHandler;
import com.evnonor.lib_multi_push.vendor.VendorPushService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's entry to push: starts and stops the device's push channel, binds the account through
 * the proxy client, and hands every tapped push to the registered handlers (by default
 * {@link NotificationJumpHandler}).
 */
public class PushClient {

    private static final String TAG = "PushClient";

    /**
     * Copy-on-write, so a handler can be added or removed while a dispatch is iterating the list.
     */
    private final List<PushMessageHandler> handlers = new CopyOnWriteArrayList<>();
    /**
     * Volatile so a token written by the receiver is seen by any thread calling getToken.
     */
    private volatile String token;

    private final IPushClient proxyClient = new IPushClient() {
        @Override
        public void bindAccount(String account) {
            VendorPushService.get().setAlias(account);
        }

        @Override
        public void unbindAccount(String account) {
            VendorPushService.get().unsetAlias(account);
        }
    };

    private final VendorPushService.Receiver receiver = new VendorPushService.Receiver() {
        @Override
        public void onToken(Context context, String newToken) {
            token = newToken;
        }

        @Override
        public void onNotificationClicked(Context context, String payload) {
            dispatchClick(context, payload);
        }
    };

    /**
     * Holder class: the instance is built on the first get, and class initialization makes that
     * happen once.
     */
    private static class PushClientWrapper {
        private static final PushClient mInstance = new PushClient();
    }

    public static PushClient get() {
        return PushClientWrapper.mInstance;
    }

    public void startPush(Context context) {
        // Handlers registered before startPush replace the default rather than joining it.
        if (handlers.isEmpty()) {
            registerHandler(new NotificationJumpHandler());
        }
        VendorPushService.get().register(context.getApplicationContext(), receiver);
    }

    public void stopPush(Context context) {
        VendorPushService.get().unregister(context.getApplicationContext());
        token = null;
    }

    public IPushClient getProxyClient() {
        return proxyClient;
    }

    public void registerHandler(PushMessageHandler handler) {
        // Null and duplicates (by equals) are ignored, so one handler never runs twice for a tap.
        if (handler != null && !handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    public void unregisterHandler(PushMessageHandler handler) {
        handlers.remove(handler);
    }

    /** The device token of the running channel, or null while push is stopped. */
    public String getToken() {
        return token;
    }

    private void dispatchClick(Context context, String payload) {
        Map<String, Object> params;
        try {
            JSONObject json = JSON.parseObject(payload);
            // A null parse result, as for an empty payload, is dropped without a warning.
            if (json == null) {
                return;
            }
            // Copied into a plain map: for example {"page":"order"} becomes the single entry
            // page=order.
            params = new HashMap<>(json);
        } catch (RuntimeException e) {
            // A payload that is not a JSON object names no page; it is dropped.
            Log.w(TAG, "push payload is not a JSON object: " + payload);
            return;
        }
        for (PushMessageHandler handler : handlers) {
            handler.onNotificationClicked(context, params);
        }
    }
}
