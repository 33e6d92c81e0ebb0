/* Stand-in for the NetEase audio/video call kit (com.netease.nim.avchatkit, not served by the registry here; calls need devices and servers): only the members this app calls. */
package com.netease.nim.avchatkit.model;

import com.netease.nimlib.sdk.uinfo.model.UserInfo;

/** Where call screens get names and avatars. */
public interface IUserInfoProvider {
    UserInfo getUserInfo(String account);

    boolean hasUser(String account);

    String getUserDisplayName(String account);
}
