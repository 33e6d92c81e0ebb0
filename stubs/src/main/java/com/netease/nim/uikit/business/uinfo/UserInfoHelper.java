/* Stand-in for the NetEase IM UI kit (com.netease.nim.uikit, the parts not in this repo; not served by the registry here): only the members this app calls. */
package com.netease.nim.uikit.business.uinfo;

import android.text.TextUtils;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

/** Names of accounts as the kit shows them. */
public class UserInfoHelper {

    /** The name from the user-info provider, or the account itself when there is no name. */
    public static String getUserDisplayName(String account) {
        UserInfo info = account == null ? null : NimUIKit.getUserInfoProvider().getUserInfo(account);
        if (info != null && !TextUtils.isEmpty(info.getName())) {
            return info.getName();
        }
        return account;
    }
}
