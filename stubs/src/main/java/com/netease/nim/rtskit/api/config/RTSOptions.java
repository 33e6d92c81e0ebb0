/* Stand-in for the NetEase whiteboard kit (com.netease.nim.rtskit, not served by the registry here; whiteboards need servers): only the members this app calls. */
package com.netease.nim.rtskit.api.config;

import android.content.Context;

/** Whiteboard kit options: the app's logout. */
public class RTSOptions {
    /** Called when the kit asks the app to log out; the app overrides it. */
    public void logout(Context context) {
    }
}
