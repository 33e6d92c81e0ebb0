package com.velnetor.normallib.base.callback;

/**
 * Supplied by the host app to answer user look-ups for the wallet screens (see
 * SdkConfig.setSdkCallback); the answer comes back through the callback.
 */
public interface SdkCallback {

    interface UserInfoCallback {
        void onUserInfo(String userName, String avatarUrl);
    }

    void requestUserInfo(String userId, UserInfoCallback callback);
}
