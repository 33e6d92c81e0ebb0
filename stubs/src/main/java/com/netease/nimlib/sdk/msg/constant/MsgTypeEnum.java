/* Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk, not served by the registry here): only the members this app calls. */
package com.netease.nimlib.sdk.msg.constant;

/** Kind of message content. */
public enum MsgTypeEnum {
    undef, text, image, audio, video, location, file, notification, tip, custom
}
