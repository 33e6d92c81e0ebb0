/*
 * An input-panel action for recommending goods. A tap posts CommonEvent.RECOMMEND_GOODS_LIST on
 * the default EventBus, and whichever subscriber handles that event shows the list.
 */
package com.netease.nim.doctor.session.action;

import com.netease.nim.doctor.R;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.common.eventbus.CommonEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 荐品
 */
public class GoodsAction extends BaseAction {

    public GoodsAction() {
        super(R.mipmap.icon_doctor_recommend_goods, R.string.input_panel_goods);
    }

    @Override
    public void onClick() {
        EventBus.getDefault().post(new CommonEvent(CommonEvent.RECOMMEND_GOODS_LIST));
    }
}
