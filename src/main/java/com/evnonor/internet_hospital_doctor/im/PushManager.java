/*
 * Starts push and binds a non-empty uid to it, and on stop stops push and unbinds the uniform id
 * of the stored login user.
 */
package com.evnonor.internet_hospital_doctor.im;

import android.content.Context;
import android.text.TextUtils;

import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResLoginBean;
import com.evnonor.lib_multi_push.PushClient;

public class PushManager {
    public static void startPush(Context context, String uid) {
        PushClient.get().startPush(context);
        // A null or empty uid still starts push but binds no account.
        if (!TextUtils.isEmpty(uid)) {
            PushClient.get().getProxyClient().bindAccount(uid);
        }
    }

    public static void stopPush(Context context) {
        PushClient.get().stopPush(context);
        // The unbind reads the stored user, so stopPush must run before user info is cleared, or
        // no account is unbound.
        ResLoginBean.DataBean loginBean = UserManager.get().getUserInfo();
        if (loginBean != null && !TextUtils.isEmpty(loginBean.getUniform_id())) {
            PushClient.get().getProxyClient().unbindAccount(loginBean.getUniform_id());
        }
    }
}
