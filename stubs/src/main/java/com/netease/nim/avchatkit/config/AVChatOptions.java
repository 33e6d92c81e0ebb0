/* Stand-in for the NetEase audio/video call kit (com.netease.nim.avchatkit, not served by the registry here; calls need devices and servers): only the members this app calls. */
package com.netease.nim.avchatkit.config;

import android.app.Activity;
import android.content.Context;

/** Call kit options: the activity a call notification opens, its icon, and the app's logout. */
public class AVChatOptions {
    public Class<? extends Activity> entranceActivity;
    public int notificationIconRes;

    /** Called when the kit asks the app to log out; the app overrides it. */
    public void logout(Context context) {
    }
}
