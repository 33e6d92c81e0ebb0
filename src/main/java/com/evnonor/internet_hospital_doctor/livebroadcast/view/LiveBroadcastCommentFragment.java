/*
 * Shows the comments of one live room in a paged list and lets the user post a comment on the
 * room, reply to a comment, or delete their own comment, all through
 * LiveBroadcastCommentPresenter. The room id is stored by newInstance under the "type" argument
 * and read back in onCreate, and every presenter call then uses it. The id field is the state
 * shared between the list and the input box. Tapping reply in the list, or an adapter callback,
 * stores the target comment's id, and the send button then posts a reply to it. While id is 0, the
 * send button posts a comment on the room instead. Each list the presenter delivers lands in
 * showCommentList, which also clears the input and resets id to 0.
 */
package com.evnonor.internet_hospital_doctor.livebroadcast.view;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.uikit.business.session.module.input.InputPanel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.evnonor.framework.util.ImeUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPCompatFragmentImpl;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqCommentReply;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResCommentDetailBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResCommentListBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResCommentListReplyBean;
import com.evnonor.internet_hospital_doctor.common.util.EditTextUtils;
import com.evnonor.internet_hospital_doctor.common.widget.ListLoadMoreView;
import com.evnonor.internet_hospital_doctor.livebroadcast.adapter.LiveBroadcastCommentParentAdapter;
import com.evnonor.internet_hospital_doctor.livebroadcast.contract.LiveBroadcastCommentContract;
import com.evnonor.internet_hospital_doctor.livebroadcast.presenter.LiveBroadcastCommentPresenter;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class LiveBroadcastCommentFragment extends MVPCompatFragmentImpl<LiveBroadcastCommentPresenter> implements LiveBroadcastCommentContract.View, BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {


    @BindView(R.id.rl_parent)
    RecyclerView rlParent;

    @BindView(R.id.Fl_null)
    FrameLayout FlNull;
    private static final String localliveId = "localId";
    private LiveBroadcastCommentParentAdapter adapter;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_get_message)
    EditText tvGetMessage;
    @BindView(R.id.tv_send_message)
    TextView tvSendMessage;
    @BindView(R.id.vg_empty)
    LinearLayout vgEmpty;
    @BindView(R.id.rl_message)
    LinearLayout rlMessage;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Id of the comment the next send replies to. 0 means the next send is a comment on the room;
     * it is set by onWork or a reply tap, and cleared after a reply is sent and whenever a list is
     * shown.
     */
    private int id;
    @BindView(R.id.btn_comment)
    Button btnComment;
    private View rootView;
    Unbinder unbinder1;
    /**
     * Flags passed as the last argument of the presenter calls. comment and commentLive are both
     * 1, and commentOthers (2) is used only for sending a reply.
     */
    private static final int comment=1;
    private static final int commentOthers=2;
    private static final int commentLive=1;
    private int Rid;
    /**
     * Type reported by the adapter callback; 1 means delete, and any other value starts a reply.
     */
    private int typeAdapter;
    /**
     * Room id from the "type" argument; it stays 0 if the fragment was built without newInstance.
     */
    private int roomId;
    protected InputPanel inputPanel;

    @Override
    protected LiveBroadcastCommentPresenter createPresenter() {
        return new LiveBroadcastCommentPresenter();
    }

    /**
     * The room id goes into the arguments under the key "type", which onCreate reads back, so it
     * survives the fragment being recreated.
     */
    public static LiveBroadcastCommentFragment newInstance(int roomId) {
        LiveBroadcastCommentFragment contentFragment = new LiveBroadcastCommentFragment();
        Bundle bd = new Bundle();
        bd.putInt("type", roomId);
        contentFragment.setArguments(bd);
        return contentFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            roomId = getArguments().getInt("type");
        }

    }

    @Override
    protected void initView() {
        super.initView();
        // First load uses commentLive. Later loads from pull-to-refresh, refresh(), onResume and
        // onRefresh pass comment.
        mPresenter.getComment(roomId,commentLive);
        // This lambda is the refresh listener set on the layout; it makes the same call as
        // onRefresh.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPresenter.getComment(roomId,comment);
        });
        // The adapter reports an action with a comment id, a type and a nickname. Type 1 deletes
        // that comment; otherwise the id is kept as the reply target, and the input is cleared and
        // prefilled with a hint naming the user.
        adapter = new LiveBroadcastCommentParentAdapter(getActivity(), new LiveBroadcastCommentParentAdapter.Interface() {
            @Override
            public void onWork(int id, int type,String nickName) {
                LiveBroadcastCommentFragment.this.id =id;
                LiveBroadcastCommentFragment.this.typeAdapter=type;
                if (typeAdapter==1){//类型为1时删除该评论
                    mPresenter.deleteComment(LiveBroadcastCommentFragment.this.id,comment);
                }else {//否则就评论内容添加监听，显示软键盘
                    tvGetMessage.setText("");
                    tvGetMessage.requestFocus();
                    tvGetMessage.setHint("回复 " + nickName + " 的评论:");
                    // The keyboard is shown 300 ms later on a Timer thread, after requestFocus
                    // has run.
                    Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            InputMethodManager inputManager = (InputMethodManager) tvGetMessage.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputManager.showSoftInput(tvGetMessage, 0);
                            // Cancelling from inside the task ends the Timer's thread once its
                            // single run is done.
                            timer.cancel();
                        }
                    }, 300);
                }
            }
        });

        rlParent.setLayoutManager(new LinearLayoutManager(getActivity()));
        // ListLoadMoreView supplies the footer shown while a further page loads.
        adapter.setLoadMoreView(new ListLoadMoreView());
        rlParent.setAdapter(adapter);

        //EditText禁止滑动
        EditTextUtils.editTextSlide(tvGetMessage);
        //EditText字符限制
        tvGetMessage.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        // mTextWatcher switches the send button's background between an empty-input shape and a
        // filled-input shape.
        tvGetMessage.addTextChangedListener(mTextWatcher);
        // Child clicks inside a row. tv_reply deletes the row's comment if it is the user's own,
        // otherwise it prepares a reply to it. reply_num opens the detail screen for that comment.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_reply://点击回复（我的评论就是删除评论）
                    // The adapter's data is read as the DataBean list, and position indexes into
                    // it.
                    ResCommentListBean.DataBean dataBean = ((List<ResCommentListBean.DataBean>) adapter1.getData()).get(position);
                    if (dataBean.isMy_comment()) {
                        mPresenter.deleteComment(dataBean.getId(),comment);
                        adapter1.notifyDataSetChanged();
                    } else {//否则就评论内容添加监听，显示软键盘
                        tvGetMessage.setText("");
                        tvGetMessage.setHint("回复 " + dataBean.getUser_nick_name() + " 的评论:");
                        tvGetMessage.requestFocus();
                        Timer timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                InputMethodManager inputManager = (InputMethodManager) tvGetMessage.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                                inputManager.showSoftInput(tvGetMessage, 0);
                                timer.cancel();
                            }
                        }, 300);
                        // Storing the id makes the next tap on tv_send_message send a reply to
                        // this comment rather than a room comment.
                        id = dataBean.getId();
                        adapter1.notifyDataSetChanged();
                    }
                    break;
                case R.id.reply_num://点击查看评论详情
                    ResCommentListBean.DataBean dataBean1 = ((List<ResCommentListBean.DataBean>) adapter1.getData()).get(position);
                    // The detail activity gets only the comment id and loads the rest itself.
                    LiveBroadcastComentDetailActivity.launcher(getContext(),dataBean1.getId());
                    break;
            }
        });
    }




    /**
     * 提交评论
     *
     * @param view
     */
    @OnClick({R.id.btn_comment,R.id.vg_empty, R.id.tv_send_message,R.id.iv_icon,R.id.tv_get_message})
    public void onClick(View view) {
        // iv_icon, vg_empty and tv_get_message are routed here as well, but they match no case and
        // do nothing.
        switch (view.getId()) {
            case R.id.btn_comment://点击立刻评论

                // Only the hint and keyboard change here; id is left as it is, so a reply target
                // chosen earlier still applies to the next send.
                tvGetMessage.setHint("立刻评论");
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        InputMethodManager inputManager = (InputMethodManager) tvGetMessage.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.showSoftInput(tvGetMessage, 0);
                        timer.cancel();
                    }
                }, 300);
                // Focus is requested right away, and the keyboard is shown on the timer 300 ms
                // later.
                tvGetMessage.requestFocus();
                break;
            case R.id.tv_send_message://发送评论
                ReqCommentReply reply = new ReqCommentReply();
                String message = tvGetMessage.getText().toString();
                // Only a zero-length text is refused. Text made only of spaces passes and is sent.
                if (message.isEmpty()) {
                    showToast("请输入评论信息");
                    return;
                }
                reply.setContent_src(message);
                // A nonzero id sends a reply to that comment and is reset at once, so a following
                // send goes to the room. With id 0 the comment goes to roomId.
                if (this.id != 0) {
                    mPresenter.sendComment(commentOthers,id, reply);
                    id = 0;
                } else {//评论
                    mPresenter.sendComment(comment, roomId,reply);
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Page 1 replaces the list and scrolls to the top; later pages are appended. Worked example:
     * page 1 of 3 replaces the list, enables load-more and calls loadMoreComplete. Page 3 of 3
     * appends, then calls loadMoreEnd(false). Page 1 of 1 calls loadMoreEnd(true), which hides the
     * footer.
     */
    @Override
    public void showCommentList(List<ResCommentListBean.DataBean> infos, int page, int totalPage) {
        refreshLayout.finishRefresh();
        // An empty list shows FlNull in place of the list (rl_message). A non-empty one does the reverse.
        if (infos.isEmpty()){
            FlNull.setVisibility(View.VISIBLE);
            rlMessage.setVisibility(View.GONE);
        }else {
            FlNull.setVisibility(View.GONE);
            rlMessage.setVisibility(View.VISIBLE);
        }
        if (page == 1) {
            adapter.replaceData(infos);
            if (page<totalPage){
                //设置加载更多
                adapter.setOnLoadMoreListener(this, rlParent);
                adapter.setEnableLoadMore(true);
            }
            if (infos.size()>0){
                rlParent.scrollToPosition(0);
            }
        } else {
            adapter.addData(infos);
        }
        if (page < totalPage) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd(page == 1);
        }

        // After every delivered page the keyboard is hidden, the input and hint are cleared, and
        // id goes back to 0, so a pending reply target is dropped.
        ImeUtil.hideSoftKeyboard(getActivity(), getView());
        tvGetMessage.setText("");
        tvGetMessage.setHint(null);
        id = 0;
    }



    @Override
    public void showDetail(ResCommentDetailBean.DataBean dataBean) {

    }

    @Override
    public void showCommentReplyDetail(List<ResCommentListReplyBean.DataBean> infos, int page, int totalPage) {

    }

    /**
     * Called by the presenter side to reload the list; it makes the same request as
     * pull-to-refresh.
     */
    @Override
    public void refresh() {
        mPresenter.getComment(roomId,comment);
    }

    @Override
    public void refreshDetail() {
    }

    /**
     * Reloads each time the fragment resumes, for example on returning from the comment detail
     * activity.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getComment(roomId,comment);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_live_broadcast_comment;
    }

    @Override
    protected void lazyLoadData() {

    }

    /**
     * The adapter calls this once the listener is attached in showCommentList; the presenter then
     * delivers the next page to showCommentList with page above 1.
     */
    @Override
    public void onLoadMoreRequested() {
        mPresenter.loadMore(roomId,comment);
    }


    //    监听输入框，颜色改变
    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!tvGetMessage.getText().toString().isEmpty()) {
                tvSendMessage.setBackgroundResource(R.drawable.shape_round_send_messaged);
            } else {
                tvSendMessage.setBackgroundResource(R.drawable.shape_round_send_message);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Same reload as the lambda given to refreshLayout in initView.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.getComment(roomId,comment);
    }
}
