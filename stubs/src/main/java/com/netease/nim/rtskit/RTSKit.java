/* Stand-in for the NetEase whiteboard kit (com.netease.nim.rtskit, not served by the registry here; whiteboards need servers): only the members this app calls. */
package com.netease.nim.rtskit;

import com.netease.nim.rtskit.api.config.RTSOptions;

/** Keeps the app's whiteboard options; no whiteboard session runs here. */
public class RTSKit {
    private static RTSOptions options;

    public static void init(RTSOptions rtsOptions) {
        options = rtsOptions;
    }

    public static RTSOptions getRtsOptions() {
        return options;
    }
}
