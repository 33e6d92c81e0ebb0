/*
 * Handles forced logout for the whole app through one lazily created instance.
 * onInterceptHttpStatusCode turns four token-invalid status codes into a logout and tells the
 * caller the response was handled. The logout clears the local session and the instant-messaging
 * login, then opens the login screen on a fresh task. onWebViewTokenExpired is the web-page route
 * to that same logout.
 */
package com.evnonor.internet_hospital_doctor.common.global;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.netease.nim.doctor.hospital.IMLoginManager;
import com.evnonor.framework.util.ToastUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.common.Constants;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.doctor.view.QYLoginActivity;
import com.evnonor.internet_hospital_doctor.im.PushManager;
import com.evnonor.internet_hospital_doctor.im.SysMsgCacheManager;

public class HttpLogoutObserver {
    private static final String TAG = "HttpLogoutObserver";

    public static HttpLogoutObserver get() {
        return HttpLogoutObserverWrapper.instance;
    }

    /**
     * Class initialisation creates the single instance once, on the first call to get().
     */
    private static class HttpLogoutObserverWrapper {
        private static HttpLogoutObserver instance = new HttpLogoutObserver();
    }

    /**
     * Returns true only for the four TOKEN_INVALID constants, after triggering logout. Any other
     * code returns false and changes nothing.
     */
    public boolean onInterceptHttpStatusCode(int statusCode) {
        switch (statusCode) {
            case Constants.TOKEN_INVALID_1:
            case Constants.TOKEN_INVALID_2:
            case Constants.TOKEN_INVALID_3:
            case Constants.TOKEN_INVALID_4:
                onHttpSubscriberTokenExpired();
                return true;
            default:
                return false;
        }
    }

    /**
     * Because the method is synchronized, the first caller clears the token and any later caller
     * returns at the empty-token check. Several requests failing together therefore cause one
     * logout, one toast and one login launch.
     */
    public synchronized void onHttpSubscriberTokenExpired() {
        if (TextUtils.isEmpty(UserManager.get().getToken())) {
            return;
        }
        PushManager.stopPush(App.getContext());
        // The user type is set to -1, which sends later BridgingActivity launches to the welcome
        // screen.
        UserManager.get().setUserType(-1);
        SysMsgCacheManager.get().cleanLastUnReadSystemMsg(App.getContext());
        IMLoginManager.get().logOut();
        UserManager.get().setAutoLogin(false);
        UserManager.get().clearToken();
        Intent intent = new Intent(App.getContext(), QYLoginActivity.class);
        // NEW_TASK is needed because the application context is not an activity. CLEAR_TASK
        // removes the existing back stack, so back cannot return to signed-in screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Log.i(TAG, "onHttpSubscriberTokenExpired->>: ");
        ToastUtil.showToast(App.getContext(), R.string.text_account_force_logout);
        App.getContext().startActivity(intent);

    }

    /**
     * The context argument is not used. This call does the same logout as an expired HTTP token.
     */
    public synchronized void onWebViewTokenExpired(Context context) {
        onHttpSubscriberTokenExpired();
    }
}
