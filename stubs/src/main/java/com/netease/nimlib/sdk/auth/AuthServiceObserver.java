/* Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk, not served by the registry here): only the members this app calls. */
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.ObserverList;
import com.netease.nimlib.sdk.StatusCode;

import java.util.List;

/** Login state and other-device observers. Use NIMClient.getService(AuthServiceObserver.class). */
public class AuthServiceObserver {
    private final ObserverList<StatusCode> onlineStatus = new ObserverList<>();
    private final ObserverList<List<OnlineClient>> otherClients = new ObserverList<>();

    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        onlineStatus.register(observer, register);
    }

    /** No other device logs in here, so these observers are only kept. */
    public void observeOtherClients(Observer<List<OnlineClient>> observer, boolean register) {
        otherClients.register(observer, register);
    }

    void notifyStatus(StatusCode code) {
        onlineStatus.notify(code);
    }
}
