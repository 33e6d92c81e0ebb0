/* Stand-in for the phone makers' push services that lib_multi_push sits on (not served by the registry here): only the members this app calls. */
package com.evnonor.lib_multi_push.vendor;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The device's push channel. Registering issues a device token (kept across restarts) and an
 * alias can be bound to it. No push server reaches this device here, so the host plays the user
 * tapping a shown push with {@link #clickNotification}; it is handed to the registered receiver
 * only while registered.
 */
public class VendorPushService {

    public interface Receiver {
        void onToken(Context context, String token);

        void onNotificationClicked(Context context, String payload);
    }

    private static final String PREFS = "vendor_push";
    private static final String KEY_TOKEN = "token";
    private static final VendorPushService INSTANCE = new VendorPushService();

    private Receiver receiver;
    private String alias;

    public static VendorPushService get() {
        return INSTANCE;
    }

    public synchronized void register(Context context, Receiver receiver) {
        this.receiver = receiver;
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_TOKEN, token).apply();
        }
        receiver.onToken(context, token);
    }

    public synchronized void unregister(Context context) {
        receiver = null;
    }

    public synchronized boolean isRegistered() {
        return receiver != null;
    }

    public synchronized void setAlias(String alias) {
        this.alias = alias;
    }

    /** Removes the alias only when it is the one bound. */
    public synchronized void unsetAlias(String alias) {
        if (alias != null && alias.equals(this.alias)) {
            this.alias = null;
        }
    }

    public synchronized String getAlias() {
        return alias;
    }

    /** The user tapped a shown push carrying {@code payload}; false when nothing is registered. */
    public boolean clickNotification(Context context, String payload) {
        Receiver current;
        synchronized (this) {
            current = receiver;
        }
        if (current == null) {
            return false;
        }
        current.onNotificationClicked(context, payload);
        return true;
    }
}
