/* Stand-in for the NetEase IM UI kit (com.netease.nim.uikit, the parts not in this repo; not served by the registry here): only the members this app calls. */
package com.netease.nim.uikit.api.model.user;

import com.netease.nimlib.sdk.uinfo.model.UserInfo;

/** Where the kit gets the name and avatar of an account. */
public interface IUserInfoProvider {
    UserInfo getUserInfo(String account);

    boolean hasUser(String account);
}
