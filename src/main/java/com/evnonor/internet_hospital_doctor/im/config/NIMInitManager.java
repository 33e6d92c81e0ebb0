package com.evnonor.internet_hospital_doctor.im.config;

import com.evnonor.internet_hospital_doctor.im.SysMsgCacheManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

/**
 * Process-wide IM observers of the main process: whenever recent sessions change, the total unread
 * count goes to SysMsgCacheManager, which the main screens' message tabs watch.
 */
public class NIMInitManager {

    private static final NIMInitManager INSTANCE = new NIMInitManager();

    public static NIMInitManager getInstance() {
        return INSTANCE;
    }

    private NIMInitManager() {
    }

    private final Observer<List<RecentContact>> recentObserver = recents ->
            SysMsgCacheManager.get().onUnreadChange(NIMClient.getService(MsgService.class).getTotalUnreadCount());

    public void init(boolean register) {
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, register);
    }
}
