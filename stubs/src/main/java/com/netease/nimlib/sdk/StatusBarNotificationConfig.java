/* Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk, not served by the registry here): only the members this app calls. */
package com.netease.nimlib.sdk;

import android.app.Activity;

/** How new messages are shown in the status bar; kept by NIMClient. */
public class StatusBarNotificationConfig {
    public Class<? extends Activity> notificationEntrance;
    public boolean notificationFolded = true;
    public int notificationColor;
}
