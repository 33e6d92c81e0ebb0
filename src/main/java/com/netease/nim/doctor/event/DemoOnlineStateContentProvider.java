package com.netease.nim.doctor.event;

import com.netease.nim.uikit.api.model.main.OnlineStateContentProvider;

/**
 * No online-state subscription is made, so no state text is shown beside accounts.
 */
public class DemoOnlineStateContentProvider implements OnlineStateContentProvider {

    @Override
    public String getSimpleDisplay(String account) {
        return null;
    }

    @Override
    public String getDetailDisplay(String account) {
        return null;
    }
}
