/*
 * Renders an article message in the chat list: the attachment's JSON supplies the title,
 * description and image shown in the bubble, and the same fields are copied into one reusable
 * LoadArticleEvent. A tap posts that event on the default EventBus for a subscriber to open the
 * article, so bindContentView must have run before the event carries useful data.
 */
package com.netease.nim.doctor.session.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.netease.nim.doctor.R;
import com.netease.nim.doctor.session.extension.ArticleAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.eventbus.LoadArticleEvent;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 *
 *   文章 自定义消息
 *
 */
public class MsgViewHolderArticle extends MsgViewHolderBase {
    TextView tvTitle;
    TextView tvContent;
    ImageView ivContent;

    /**
     * One event per holder, refilled on each bind and posted unchanged on click, so a tap sends
     * the fields of the last message bound here that had an attachment.
     */
    private LoadArticleEvent mLoadArticleEvent = new LoadArticleEvent();

    public MsgViewHolderArticle(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.msg_item_article;
    }

    @Override
    protected void inflateContentView() {
        tvTitle = view.findViewById(R.id.tv_title);
        tvContent = view.findViewById(R.id.tv_content);
        ivContent = view.findViewById(R.id.iv_content);
    }

    @Override
    protected void bindContentView() {


        // With no attachment the views and the event keep whatever an earlier bind put in them.
        if (message.getAttachment() == null) {
            return;
        }

        JSONObject jsonObject = ((ArticleAttachment) message.getAttachment()).getJson();

        tvTitle.setText(jsonObject.getString("title"));
        tvContent.setText(jsonObject.getString("desc"));
        Glide.with(ivContent.getContext())
                .load(jsonObject.getString("image"))
                .into(ivContent);

        mLoadArticleEvent.setH5Url(jsonObject.getString("h5_url"));
        mLoadArticleEvent.setTitle(jsonObject.getString("title"));
        mLoadArticleEvent.setDesc(jsonObject.getString("desc"));
        mLoadArticleEvent.setImage(jsonObject.getString("image"));
        mLoadArticleEvent.setUid(jsonObject.getString("uid"));


    }

    @Override
    protected void onItemClick() {
        super.onItemClick();
        EventBus.getDefault().post(mLoadArticleEvent);
    }
}
