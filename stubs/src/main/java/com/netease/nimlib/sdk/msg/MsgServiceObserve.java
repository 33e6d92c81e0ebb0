/* Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk, not served by the registry here): only the members this app calls. */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.ObserverList;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

/** Message observers. Use NIMClient.getService(MsgServiceObserve.class). */
public class MsgServiceObserve {
    final ObserverList<List<IMMessage>> receive = new ObserverList<>();
    final ObserverList<IMMessage> status = new ObserverList<>();
    final ObserverList<List<RecentContact>> recent = new ObserverList<>();
    final ObserverList<RecentContact> recentDeleted = new ObserverList<>();

    /** New messages from others. */
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        receive.register(observer, register);
    }

    /** A message changed state (sending, success, fail). */
    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        status.register(observer, register);
    }

    /** Recent-session entries that changed. */
    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        recent.register(observer, register);
    }

    public void observeRecentContactDeleted(Observer<RecentContact> observer, boolean register) {
        recentDeleted.register(observer, register);
    }
}
