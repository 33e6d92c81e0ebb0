package com.velnetor.normallib.base.provider;

/**
 * Supplied by the host app when it wants its own names and avatars shown for users (see
 * SdkConfig.setAccountProvider); the answer comes back through the callback.
 */
public interface AccountProvider {

    interface Callback {
        void onUserInfo(String userName, String avatarUrl);
    }

    void fetchUserInfo(String userId, Callback callback);
}
