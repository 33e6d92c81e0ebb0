/*
 * An input-panel action showing the complaint icon and label; a tap posts CommonEvent.COMPLAIN on
 * the default EventBus, and whichever subscriber handles that event does the work.
 */
package com.netease.nim.doctor.session.action;

import com.netease.nim.doctor.R;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.common.eventbus.CommonEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 投诉举报
 */
public class ComplainAction extends BaseAction {

    public ComplainAction() {
        super(R.mipmap.icon_doctor_complain, R.string.input_panel_complain);
    }

    @Override
    public void onClick() {
        EventBus.getDefault().post(new CommonEvent(CommonEvent.COMPLAIN));
    }
}
