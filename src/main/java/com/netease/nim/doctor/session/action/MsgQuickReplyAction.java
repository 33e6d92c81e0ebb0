/*
 * A quick-reply input-panel action that reuses the message template icon. A tap posts
 * ImEvent.QUICK_REPLY rather than a CommonEvent, so an ImEvent subscriber handles it.
 */
package com.netease.nim.doctor.session.action;

import com.netease.nim.doctor.R;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.common.eventbus.ImEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 快捷短语
 */
public class MsgQuickReplyAction extends BaseAction
{
    public MsgQuickReplyAction() {
        super(R.mipmap.icon_doctor_imchat_msg_template, R.string.input_panel_msg_quick_reply);
    }


    @Override
    public void onClick() {
        EventBus.getDefault().post(new ImEvent(ImEvent.QUICK_REPLY));
    }



}
