package com.evnonor.framework;

import android.os.Handler;
import android.os.Looper;

/**
 * Settings shared by the framework: whether HTTP clients log, the folder (under the app cache dir)
 * for their response cache, and a handler on the main thread.
 */
public final class FrameworkConfig {

    private static volatile FrameworkConfig sConfig;

    /**
     * Whether HTTP clients add a logging interceptor.
     */
    public boolean showLog = false;

    /**
     * Folder name, under the app cache dir, of the HTTP response cache.
     */
    public String cacheDir = "http_cache";

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private FrameworkConfig() {
    }

    public static FrameworkConfig getConfig() {
        if (sConfig == null) {
            synchronized (FrameworkConfig.class) {
                if (sConfig == null) {
                    sConfig = new FrameworkConfig();
                }
            }
        }
        return sConfig;
    }

    /**
     * Handler on the main looper.
     */
    public Handler getHandler() {
        return mHandler;
    }
}
