package com.evnonor.framework.util;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

/**
 * Calls whose form depends on the Android version.
 */
public final class AndroidApiCompat {

    private AndroidApiCompat() {
    }

    /**
     * Registers a receiver for this app only: on Android 13+ it is marked not exported, as
     * required there for receivers of non-system broadcasts.
     */
    public static Intent registerReceiverNotExported(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= 33) {
            return context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        }
        return context.registerReceiver(receiver, filter);
    }

    /**
     * Adds FLAG_IMMUTABLE on Android 6+ (required from Android 12) unless FLAG_MUTABLE is asked for.
     */
    public static int pendingIntentFlags(int flags) {
        if ((flags & PendingIntent.FLAG_MUTABLE) != 0) {
            return flags;
        }
        if (Build.VERSION.SDK_INT >= 23) {
            return flags | PendingIntent.FLAG_IMMUTABLE;
        }
        return flags;
    }
}
