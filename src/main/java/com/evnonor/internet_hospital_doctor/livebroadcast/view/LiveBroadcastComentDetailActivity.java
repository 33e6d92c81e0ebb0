/*
 * Shows one comment in detail with a paged list of replies under it, and lets the user answer the
 * comment or a single reply. initData asks the presenter for the first reply page and for the
 * comment itself. showDetail fills the header, showCommentReplyDetail fills or extends the list,
 * and refreshDetail reloads the first page and resets the input. Reaching the list end calls
 * onLoadMoreRequested for the next page. The id field picks the send target: zero sends to the
 * comment, any other value to that reply, and it is reset after a reply send or a refresh.
 */
package com.evnonor.internet_hospital_doctor.livebroadcast.view;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.evnonor.framework.rxjava.transformer.CircleImageTransformer;
import com.evnonor.framework.util.ImeUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqCommentReply;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResCommentDetailBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResCommentListBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResCommentListReplyBean;
import com.evnonor.internet_hospital_doctor.common.widget.ListLoadMoreView;
import com.evnonor.internet_hospital_doctor.livebroadcast.adapter.LiveBroadcastCommentDetailAdapter;
import com.evnonor.internet_hospital_doctor.livebroadcast.contract.LiveBroadcastCommentContract;
import com.evnonor.internet_hospital_doctor.livebroadcast.presenter.LiveBroadcastCommentPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements the load-more listener of two adapter libraries; showCommentReplyDetail registers
 * this activity with the list's adapter.
 */
public class LiveBroadcastComentDetailActivity extends MVPActivityImpl<LiveBroadcastCommentPresenter>
        implements LiveBroadcastCommentContract.View,BaseQuickAdapter.RequestLoadMoreListener,
        com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener{


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_get_message)
    EditText tvGetMessage;
    @BindView(R.id.tv_send_message)
    TextView tvSendMessage;
    @BindView(R.id.rl_message)
    LinearLayout rlMessage;
    @BindView(R.id.rl)
    RecyclerView rl;
    @BindView(R.id.rl_broad)
    RelativeLayout rlBroad;
    @BindView(R.id.tv_head_right_text)
    TextView tvHeadRightText;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.iv_doctor)
    ImageView ivDoctor;
    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @BindView(R.id.tv_doctor_hostpital)
    TextView tvDoctorHostpital;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_reply)
    TextView tvReply;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.rl_detail)
    LinearLayout rlDetail;

    /**
     * Intent extra key used by launcher and initData; initView reads the same key as the literal
     * "id".
     */
    private static final String ID = "id";
    //请求码 评论回复
    private static final int commentReply = 3;
    /**
     * Id of the comment on screen; it is 0 when the extra is absent, and requests then go out with
     * 0.
     */
    private int liveId;
    private LiveBroadcastCommentDetailAdapter adapter;
    private List<ResCommentListReplyBean.DataBean> replyList = new ArrayList<>();
    //回复id
    private int id;
    private int typeAdapter;

    /**
     * The detailId given here is the value later read into liveId.
     */
    public static void launcher(Context context, int detailId) {
        Intent intent = new Intent(context, LiveBroadcastComentDetailActivity.class);
        intent.putExtra(ID, detailId);
        context.startActivity(intent);
    }

    @Override
    protected LiveBroadcastCommentPresenter createPresenter() {
        return new LiveBroadcastCommentPresenter();
    }

    @Override
    protected void initData(Intent intent) {
        // Sends the reply-list request and the comment-detail request together, and neither waits
        // for the other.
        liveId = intent.getIntExtra(ID, 0);
        mPresenter.getComment(liveId,commentReply);
        mPresenter.getCommentDetail(liveId);
    }

    @Override
    protected void initView() {
        liveId = getIntent().getIntExtra("id", 0);
        tvTitle.setText("评论详情");
        adapter = new LiveBroadcastCommentDetailAdapter(getActivity(),liveId);
        rl.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setLoadMoreView(new ListLoadMoreView());
        rl.setAdapter(adapter);
        tvGetMessage.addTextChangedListener(mTextWatcher);
        // Starts with the empty-input look, because the watcher only runs once the text first
        // changes.
        tvSendMessage.setBackgroundResource(R.drawable.shape_round_send_message);

        //子条目的点击事件
        adapter.setOnItemChildClickListener((adapter, view, i) -> {
            // Only a row's reply button is handled: on the user's own reply it deletes that reply,
            // on anyone else's it readies the input box to answer it.
            if (view.getId() == R.id.tv_second_reply){
                ResCommentListReplyBean.DataBean bean = (ResCommentListReplyBean.DataBean) adapter.getData().get(i);
                if (bean.isMy_comment()){
                    // Deletion is handed to the presenter, and the list redraws right away with
                    // the data it holds now.
                    mPresenter.deleteComment(bean.getId(),2);
                    adapter.notifyDataSetChanged();
                } else {
                    tvGetMessage.setText("");
                    tvGetMessage.requestFocus();
                    tvGetMessage.setHint("回复 " + bean.getUser_nick_name() + " 的评论:");
                    // Remembered as the reply target until the next reply send or refreshDetail
                    // clears it.
                    id = bean.getId();
                    adapter.notifyDataSetChanged();
                    // The keyboard is shown 300 ms later on the Timer's thread, after the focus
                    // request below.
                    Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            InputMethodManager inputMethodManager =
                                    (InputMethodManager) tvGetMessage.getContext()
                                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputMethodManager.showSoftInput(tvGetMessage, 0);
                            // Cancelling ends the Timer's thread once its single task has run.
                            timer.cancel();
                        }
                    }, 300);
                    tvGetMessage.requestFocus();
                }
            }
        });

    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_live_broadcast_coment_detail;
    }

    @Override
    public void showCommentList(List<ResCommentListBean.DataBean> data, int nextPage, int lastPage) {


    }

    @Override
    public void showCommentReplyDetail(List<ResCommentListReplyBean.DataBean> data, int nextPage, int lastPage) {
        // A nextPage of 1 means a fresh first page that replaces the list, and any other value
        // appends. With nextPage 1 and lastPage 3, the data replaces the list, load more is
        // enabled and the page is marked complete. With nextPage 3 and lastPage 3, the data is
        // appended and loading ends.
        boolean isFirstPage = nextPage == 1;
        if (isFirstPage) {
            adapter.replaceData(data);
            if (nextPage < lastPage) {
                // The load-more listener is registered only when a later page exists.
                adapter.setOnLoadMoreListener(this, rl);
                adapter.setEnableLoadMore(true);
            }
            if (data.size() > 0) {
                rl.scrollToPosition(0);
            }
        } else {
            adapter.addData(data);
        }
        if (nextPage < lastPage) {
            adapter.loadMoreComplete();
        } else {
            // The flag is true only when the whole list fit on its first page, which asks
            // BaseQuickAdapter to hide the end footer.
            adapter.loadMoreEnd(nextPage == 1);
        }
    }

    @Override
    public void refreshDetail() {
        // Reloads from the first reply page and clears the reply target, so the next send goes to
        // the comment again.
        mPresenter.getComment(liveId,commentReply);
        ImeUtil.hideSoftKeyboard(getActivity(),rlBroad);
        tvGetMessage.setText("");
        tvGetMessage.setHint(null);
        id = 0;
    }

    @Override
    public void refresh() {

    }

    @Override
    public void showDetail(ResCommentDetailBean.DataBean bean) {
        // For the user's own comment the rlBroad container is hidden.
        if (bean.isMy_comment()){
            rlBroad.setVisibility(View.GONE);
        }
        tvComment.setText(bean.getContent_src());
        Log.e("aaaa","bean"+bean.getContent_src());
        tvDoctorHostpital.setText(bean.getDoctor_hospital());
        tvDoctorName.setText(bean.getUser_nick_name());
        tvTime.setText(bean.getCreate_time());
        Glide.with(getActivity())
                .load(bean.getUser_avatar_url())
                .transform(new CircleImageTransformer(getActivity()))
                .into(ivDoctor);
    }

    @OnClick({R.id.iv_back, R.id.tv_reply, R.id.tv_get_message, R.id.tv_send_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_reply:
                // Opens the same delayed keyboard as a reply row but leaves the hint alone, so a
                // send goes to whatever target id holds, which is zero for the comment.
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        InputMethodManager inputMethodManager =
                                (InputMethodManager) tvGetMessage.getContext()
                                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.showSoftInput(tvGetMessage, 0);
                        timer.cancel();
                    }
                }, 300);
                tvGetMessage.requestFocus();
                break;
            case R.id.tv_send_message:
                ReqCommentReply reply = new ReqCommentReply();
                String message = tvGetMessage.getText().toString();
                // An empty box sends nothing and only shows a toast.
                if (message.isEmpty()){
                    showToast("请输入评论信息");
                    return;
                }
                reply.setContent_src(message);
                // A nonzero id sends to that reply and is cleared at once; otherwise the comment's
                // own id is the target.
                if (id != 0) {
                    mPresenter.sendComment(commentReply, id, reply);
                    id = 0;
                } else {
                    mPresenter.sendComment(commentReply, liveId, reply);
                }
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }
    TextWatcher mTextWatcher=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Checked after every edit, so clearing the box with setText("") also brings back the
            // empty look.
            if (tvGetMessage.getText().toString().isEmpty()){
                tvSendMessage.setBackgroundResource(R.drawable.shape_round_send_message);
            } else {
                tvSendMessage.setBackgroundResource(R.drawable.shape_round_send_messaged);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    @Override
    public void onLoadMoreRequested() {
        // No page number is passed; the paging position is not held in this activity.
        mPresenter.loadMore(liveId,commentReply);
    }
}
