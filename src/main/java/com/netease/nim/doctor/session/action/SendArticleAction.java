/*
 * An article-recommendation input-panel action: a tap posts CommonEvent.SELECT_ARTICLE on the
 * default EventBus, and a subscriber lets the doctor choose an article.
 */
package com.netease.nim.doctor.session.action;

import com.netease.nim.doctor.R;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.common.eventbus.CommonEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 推荐文章
 */
public class SendArticleAction extends BaseAction {
    public SendArticleAction() {
        super(R.mipmap.icon_doctor_imchat_article, R.string.input_panel_send_article);
    }

    @Override
    public void onClick() {
        EventBus.getDefault().post(new CommonEvent(CommonEvent.SELECT_ARTICLE));
    }
}
