/*
 * Renders one comment's replies inside a parent comment row, using the same five text layouts and
 * span arithmetic as the detail adapter but over ReplyListBean items. Each row gets a 删除 or 回复
 * label, registered for item-child clicks, plus the time and a single line of text. In that line
 * the nickname and hospital, and for nested replies the replied-to name and hospital, are coloured
 * #305EA4. In the shown code, the comment id given at construction is only written to the log on
 * each bind.
 */
package com.evnonor.internet_hospital_doctor.livebroadcast.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResCommentListBean;

public class LiveBroadcastCommentSecondAdapter extends BaseQuickAdapter<ResCommentListBean.DataBean.ReplyListBean, BaseViewHolder> {
    private Context mContext;
    private int mCommentId;

    /**
     * Each convert call overwrites these fields, so they hold no state between rows.
     */
    int totalLength;
    int firstSpanEnd;
    int secondSpanEnd;
    private String content;

    public LiveBroadcastCommentSecondAdapter(Context context, int commentId) {
        super(R.layout.list_item_live_broadcast_second_comment, null);
        mContext = context;
        mCommentId = commentId;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResCommentListBean.DataBean.ReplyListBean item) {
        // Only your own replies get the "删除" label. Other rows show "回复".
        if (item.isMy_comment()) {
            helper.setText(R.id.tv_second_reply, "删除");
        } else {
            helper.setText(R.id.tv_second_reply, "回复");
        }
        // Registering the label routes its taps to the item-child listener, which the parent
        // adapter sets to handle delete and reply.
        helper.addOnClickListener(R.id.tv_second_reply);
        helper.setText(R.id.tv_time, item.getCreate_time());
        Log.e("tag", "mCommentId" + mCommentId);

        // A reply_comment_id of 0 marks a direct answer to the main comment, and the text is then
        // "nickname  hospital : content", with an empty hospital when it is null.
        if (item.getReply_comment_id() == 0) {
            content = item.getUser_nick_name() + "  " + (item.getDoctor_hospital() != null ? item.getDoctor_hospital() : "") + " : " + item.getContent_src();
        } else if ((item.getDoctor_hospital() != null) && (item.getReply_doctor_hospital() != null)) {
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


        // a commenter without hospital contributes no hospital text
        int hospitalLength = item.getDoctor_hospital() != null ? item.getDoctor_hospital().length() : 0;
        totalLength = item.getUser_nick_name().length() + hospitalLength + item.getContent_src().length() + 2;
        if (item.getDoctor_hospital() != null) {
            // The span ends after the nickname, the two spaces and the hospital; for nickname
            // "Zhao" and hospital "XYZ" the end is 4 + 3 + 2 = 9, which covers "Zhao  XYZ".
            firstSpanEnd = item.getUser_nick_name().length() + item.getDoctor_hospital().length() + 2;
        } else {
            firstSpanEnd = item.getUser_nick_name().length() + 2;
        }

        // With a reply hospital, the 8 adds the two spaces after the nickname, the four characters
        // of " 回复 " and the two spaces before the reply hospital, so the span ends just before the
        // colon whether or not reply_user_id is set.
        if (item.getReply_doctor_hospital() != null && item.getReply_user_id() != null) {
            secondSpanEnd = item.getUser_nick_name().length() + hospitalLength + item.getReply_user_name().length() + item.getReply_doctor_hospital().length() + 8;
        } else if (item.getReply_doctor_hospital() != null) {
            secondSpanEnd = item.getUser_nick_name().length() + hospitalLength + item.getReply_user_name().length() + item.getReply_doctor_hospital().length() + 8;
        } else {
            // Without a reply hospital, only the 6 separator characters before the replied-to name
            // are added, so the span stops at the end of that name. For example, "Zhao  XYZ 回复 Li
            // :  ok" gives 4 + 3 + 2 + 6 = 15, which ends right after "Li".
            secondSpanEnd = item.getUser_nick_name().length() + hospitalLength + item.getReply_user_name().length() + 6;
        }
        if (item.getReply_comment_id() == 0) {
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#305EA4")), 0, firstSpanEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        } else {
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#305EA4")), 0, firstSpanEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            // The second span starts 4 past the first to skip " 回复 "; in the example above it runs
            // from 13 to 15, colouring "Li".
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#305EA4")), firstSpanEnd + 4, secondSpanEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        helper.setText(R.id.tv_reply, spannableString);
    }

}
