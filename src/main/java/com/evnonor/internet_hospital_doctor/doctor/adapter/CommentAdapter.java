package com.evnonor.internet_hospital_doctor.doctor.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResComment;

/**
 * The doctor's comments: the comment, when it was made and the article it was made on.
 * The reply text goes to the child-click listener, which opens the article.
 */
public class CommentAdapter extends BaseQuickAdapter<ResComment.DataBean, BaseViewHolder> {

    public CommentAdapter() {
        super(R.layout.item_my_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResComment.DataBean item) {
        helper.setText(R.id.tv_comment, item.getComment());
        helper.setText(R.id.tv_time, item.getCreate_time());
        helper.setText(R.id.tv_article_title, item.getContent() == null ? "" : item.getContent().getTitle());
        helper.addOnClickListener(R.id.tv_reply);
    }
}
