/* Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk, not served by the registry here): only the members this app calls. */
package com.netease.nimlib.sdk.uinfo.model;

import java.io.Serializable;

/** What a chat shows of an account: its name and avatar. */
public interface UserInfo extends Serializable {
    String getAccount();

    String getName();

    String getAvatar();
}
