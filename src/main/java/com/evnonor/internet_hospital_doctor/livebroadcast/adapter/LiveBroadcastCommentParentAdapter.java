/*
 * Shows top-level comments on a broadcast, each with avatar, name, hospital, text, time and an
 * action label, and nests a list of the comment's replies inside the row through
 * LiveBroadcastCommentSecondAdapter. Taps on the row's own action label and reply-count link reach
 * the host through item-child click listeners. Taps on a nested reply's label are handled here and
 * passed on to the Interface given to the constructor. The type code sent with the reply id tells
 * the host whether the user is deleting their own reply (1) or answering someone else's (2).
 */
package com.evnonor.internet_hospital_doctor.livebroadcast.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.framework.rxjava.transformer.CircleImageTransformer;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResCommentListBean;

import java.util.Timer;
import java.util.TimerTask;

public class LiveBroadcastCommentParentAdapter extends BaseQuickAdapter<ResCommentListBean.DataBean, BaseViewHolder> {
    private Context mContext;
    /**
     * Holds only the nested adapter created for the row bound most recently; each row's
     * RecyclerView keeps its own instance.
     */
    private LiveBroadcastCommentSecondAdapter itemAdapter;


    public LiveBroadcastCommentParentAdapter(Context context, Interface netInterface) {
        super(R.layout.list_item_live_broadcast_parent_comment, null);
        mContext = context;
        mListener = netInterface;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResCommentListBean.DataBean item) {
        // Both views are registered so the host's item-child click listener receives taps on the
        // action label and on the "all replies" link.
        helper.addOnClickListener(R.id.tv_reply);
        helper.addOnClickListener(R.id.reply_num);
        helper.setText(R.id.tv_doctor_name, item.getUser_nick_name())
                .setText(R.id.tv_doctor_hostpital, item.getDoctor_hospital())
                .setText(R.id.tv_comment, item.getContent_src())
                .setText(R.id.tv_time, item.getCreate_time());
        if (item.isMy_comment()) {
            helper.setText(R.id.tv_reply, "删除");
        } else {
            helper.setText(R.id.tv_reply, "回复");
        }


        ImageView iv_doctor = helper.itemView.findViewById(R.id.iv_doctor);
        Glide.with(mContext)
                .load(item.getUser_avatar_url())
                .transform(new CircleImageTransformer(mContext)).into(iv_doctor);

        RecyclerView tv_second_comment = helper.getView(R.id.tv_second_comment);
        View rl_second_comment = helper.getView(R.id.rl_second_comment);
        // The link appears only for more than two replies; for example, a reply_num of 5 shows
        // "全部5条回复>>", while 1 or 2 hide it.
        if (item.getReply_num() > 2) {
            helper.setVisible(R.id.reply_num, true);
            helper.setText(R.id.reply_num, "全部" + item.getReply_num() + "条回复>>");
        } else {
            helper.setVisible(R.id.reply_num, false);
        }

        // With no replies, both the container and the nested list are hidden. Otherwise a new
        // nested adapter is built for this comment's id and filled from its reply_list, which
        // replaces whatever a reused row showed before.
        if (item.getReply_num() == 0) {
            rl_second_comment.setVisibility(View.GONE);
            tv_second_comment.setVisibility(View.GONE);
        } else {
            rl_second_comment.setVisibility(View.VISIBLE);
            tv_second_comment.setVisibility(View.VISIBLE);
            itemAdapter = new LiveBroadcastCommentSecondAdapter(mContext, item.getId());
            tv_second_comment.setAdapter(itemAdapter);
            tv_second_comment.setLayoutManager(new LinearLayoutManager(mContext));
            itemAdapter.addData(item.getReply_list());
            // The nested adapter gets its own child-click handler, so taps on reply labels inside
            // the row are handled here instead of by the host's listener on this adapter.
            itemAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (view.getId() == R.id.tv_second_reply) {
                    ResCommentListBean.DataBean.ReplyListBean replyBean = (ResCommentListBean.DataBean.ReplyListBean) adapter.getData().get(position);


                    // The user's own reply shows "删除", so type 1 with a null title asks the host
                    // to delete that reply id.
                    if (replyBean.isMy_comment()) {
                        mListener.onWork(replyBean.getId(), 1, null);
                    } else {
                        // The inflated comment layout is used here to hold an EditText whose hint
                        // names the person being answered.
                        View commentLayout = LayoutInflater.from(mContext).inflate(R.layout.fragment_live_broadcast_comment, null);
                        EditText textView = commentLayout.findViewById(R.id.tv_get_message);
                        textView.setText("");
                        textView.setHint("回复 " + replyBean.getUser_nick_name() + " 的评论:");
                        //弹出键盘
                        textView.requestFocus();
                        Log.e("aaa", "调起键盘");
                        // Type 2 carries the replied-to nickname so the host can show who is being
                        // answered.
                        mListener.onWork(replyBean.getId(), 2, replyBean.getUser_nick_name());
                        // The soft keyboard is asked for 300 ms later from a Timer thread, after
                        // onWork has already run.
                        Timer timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                InputMethodManager imm = (InputMethodManager) textView.getContext().
                                        getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.showSoftInput(textView, 0);
                                // Cancelling inside the task ends the timer's thread once its
                                // single scheduled run is done.
                                timer.cancel();
                            }
                        }, 300);


                    }
                }

            });


        }

    }

    /**
     * Callback for actions on nested replies: id is the reply's id, comment_type is 1 for delete
     * or 2 for reply, and reply_title is the nickname for a reply or null for a delete.
     */
    public interface Interface {
        void onWork(int id, int comment_type, String reply_title);
    }

    public RecyclerView rcl_item;
    /**
     * Set once in the constructor; convert calls it from the nested adapters' click handlers.
     */
    private Interface mListener;


}
