/*
 * A message-template input-panel action: a tap posts CommonEvent.MSG_TEMPLATE on the default
 * EventBus. It shares its icon with the quick-reply action but has its own label.
 */
package com.netease.nim.doctor.session.action;

import com.netease.nim.doctor.R;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.common.eventbus.CommonEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息模板
 */
public class MsgTemplateAction extends BaseAction {

    public MsgTemplateAction() {
        super(R.mipmap.icon_doctor_imchat_msg_template, R.string.input_panel_msg_template);
    }

    @Override
    public void onClick() {
        EventBus.getDefault().post(new CommonEvent(CommonEvent.MSG_TEMPLATE));
    }
}
