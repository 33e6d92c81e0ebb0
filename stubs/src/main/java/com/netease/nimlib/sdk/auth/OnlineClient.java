/* Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk, not served by the registry here): only the members this app calls. */
package com.netease.nimlib.sdk.auth;

import java.io.Serializable;

/** Another device logged in to the same account. */
public interface OnlineClient extends Serializable {
    String getOs();

    int getClientType();

    long getLoginTime();
}
