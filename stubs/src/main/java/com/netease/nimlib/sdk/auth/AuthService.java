/* Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk, not served by the registry here): only the members this app calls. */
package com.netease.nimlib.sdk.auth;

import android.text.TextUtils;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.LocalFuture;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.StatusCode;

/**
 * Local login: an account with a non-empty token logs in (LOGINING, then LOGINED, each reported to
 * the online-status observers); an empty account or token fails with 302.
 */
public class AuthService {
    private final AuthServiceObserver observer;
    private StatusCode status = StatusCode.UNLOGIN;
    private LoginInfo current;

    public AuthService(AuthServiceObserver observer) {
        this.observer = observer;
    }

    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        if (info == null || TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
            setStatus(StatusCode.PWD_ERROR);
            return LocalFuture.failed(ResponseCode.RES_EPASSWORD);
        }
        setStatus(StatusCode.LOGINING);
        current = info;
        setStatus(StatusCode.LOGINED);
        return LocalFuture.success(info);
    }

    public void logout() {
        current = null;
        setStatus(StatusCode.LOGOUT);
    }

    /** The logged-in account, or null. */
    public String getAccount() {
        return current == null ? null : current.getAccount();
    }

    public StatusCode getStatus() {
        return status;
    }

    private void setStatus(StatusCode code) {
        status = code;
        observer.notifyStatus(code);
    }
}
