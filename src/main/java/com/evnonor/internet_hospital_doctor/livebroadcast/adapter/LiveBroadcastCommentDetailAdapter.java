/*
 * Renders replies to one comment, each as a single coloured line built from the commenter's
 * nickname and hospital, the name and hospital of the person replied to, and the reply text.
 * convert first sets the action label (删除 for the user's own reply, 回复 otherwise) and the time. It
 * then picks one of five text layouts and computes span ends that must line up with the separators
 * in that text. Taps on the action label go to whatever item-child click listener is registered on
 * this adapter.
 */
package com.evnonor.internet_hospital_doctor.livebroadcast.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResCommentListReplyBean;

public class LiveBroadcastCommentDetailAdapter extends BaseQuickAdapter<ResCommentListReplyBean.DataBean, BaseViewHolder> {
    private int mCommentId;

    /**
     * The span offsets and the text are instance fields, but each convert call recomputes them, so
     * they carry nothing from one row to the next.
     */
    int firstSpanEnd;
    int secondSpanEnd;
    String content;


    public LiveBroadcastCommentDetailAdapter(Context context, int commentId) {
        super(R.layout.list_item_live_broadcast_second_comment, null);
        mContext = context;
        mCommentId = commentId;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResCommentListReplyBean.DataBean item) {
        if (item.isMy_comment()) {
            helper.setText(R.id.tv_second_reply, "删除");
        } else {
            helper.setText(R.id.tv_second_reply, "回复");
        }
        // Registering tv_second_reply sends its taps to the adapter's item-child click listener
        // instead of the row click.
        helper.addOnClickListener(R.id.tv_second_reply);
        helper.setText(R.id.tv_time, item.getCreate_time());

        // A reply id of 0 means the entry answers the main comment directly, so no second name is
        // shown.
        if (item.getReply_comment_id() == 0) {
            //单独回复住评论
            content = item.getUser_nick_name() + "  " + (item.getDoctor_hospital() != null ? item.getDoctor_hospital() : "") + " : " + item.getContent_src();
        } else if ((item.getDoctor_hospital() != null) && (item.getReply_doctor_hospital() != null)) {
            //回复子评论,主要看是否有挂号医院
            content = item.getUser_nick_name() + "  " + item.getDoctor_hospital() + " 回复 " + item.getReply_user_name() + "  " + item.getReply_doctor_hospital() + ":  " + item.getContent_src();
        } else if ((item.getDoctor_hospital() != null) && (item.getReply_doctor_hospital() == null)) {
            //子回复子评论,主要看有无挂号医院
            content = item.getUser_nick_name() + "  " + item.getDoctor_hospital() + " 回复 " + item.getReply_user_name() + "  :  " + item.getContent_src();
        } else if ((item.getDoctor_hospital() == null) && (item.getReply_doctor_hospital() != null)) {
            content = item.getUser_nick_name() + "   回复 " + item.getReply_user_name() + "  " + item.getReply_doctor_hospital() + ":  " + item.getContent_src();
        } else if ((item.getDoctor_hospital() == null) && (item.getReply_doctor_hospital() == null)) {
            content = item.getUser_nick_name() + "   回复 " + item.getReply_user_name() + "  :  " + item.getContent_src();
        }
        SpannableString spannableString = new SpannableString(content);

        if (item.getDoctor_hospital() != null) {
            // The 2 counts the two spaces after the nickname; for example, nickname "Wang" and
            // hospital "H1" give 4 + 2 + 2 = 8, which colours "Wang  H1".
            firstSpanEnd = item.getUser_nick_name().length() + item.getDoctor_hospital().length() + 2;
        } else {
            firstSpanEnd = item.getUser_nick_name().length() + 2;
        }

        // a commenter without hospital contributes no hospital text
        int hospitalLength = item.getDoctor_hospital() != null ? item.getDoctor_hospital().length() : 0;
        if (item.getReply_doctor_hospital() != null) {
            // The 8 adds the two spaces after the nickname, the four characters of " 回复 " and the
            // two spaces before the reply hospital. For example, "Wang  H1 回复 Li  H2:  hi" gives 4
            // + 2 + 2 + 2 + 8 = 18, just before the colon. With no commenter hospital,
            // hospitalLength is 0 and the three spaces plus "回复 " still add 6 before the name, so
            // the same sum holds.
            secondSpanEnd = item.getUser_nick_name().length() + hospitalLength + item.getReply_user_name().length() + item.getReply_doctor_hospital().length() + 8;
        } else {
            // Without a reply hospital, the 6 covers the two spaces and " 回复 ", so the span stops
            // at the end of the replied-to name.
            secondSpanEnd = item.getUser_nick_name().length() + hospitalLength + item.getReply_user_name().length() + 6;

        }

        if (item.getReply_comment_id() == 0) {
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#305EA4")), 0, firstSpanEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        } else {
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#305EA4")), 0, firstSpanEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            // Adding 4 to firstSpanEnd skips " 回复 ", so the second span starts at the replied-to
            // name; in the example above it covers offsets 12 to 18, "Li  H2".
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#305EA4")), firstSpanEnd + 4, secondSpanEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        helper.setText(R.id.tv_reply, spannableString);


    }

}
