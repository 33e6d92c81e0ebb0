/* Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk, not served by the registry here): only the members this app calls. */
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

/** Content of a non-text message. toJson(true) is the form sent; toJson(false) the form kept locally. */
public interface MsgAttachment extends Serializable {
    String toJson(boolean send);
}
