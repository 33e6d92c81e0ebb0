/* Stand-in for the NetEase audio/video call kit (com.netease.nim.avchatkit, not served by the registry here; calls need devices and servers): only the members this app calls. */
package com.netease.nim.avchatkit.constant;

/** Intent extras of call screens. */
public class AVChatExtras {
    public static final String EXTRA_ACCOUNT = "account";
    public static final String EXTRA_FROM_NOTIFICATION = "from_notification";
}
