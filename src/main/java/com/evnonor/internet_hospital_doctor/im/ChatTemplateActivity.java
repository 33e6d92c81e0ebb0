/*
 * Shows the doctor's message templates, sends a tapped one into the current team chat, and manages
 * the templates through a ChatTemplatePresenter. initView builds the list and asks the presenter
 * for data, and the presenter answers through setData or showNetErrorView. The first tap on the
 * header button switches the list into edit mode, which reveals delete and edit buttons; later
 * taps open an add dialog. Adding, editing and deleting are all handed to the presenter.
 */
package com.evnonor.internet_hospital_doctor.im;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fingdo.statelayout.StateLayout;
import com.netease.nim.doctor.session.SessionHelper;
import com.netease.nim.uikit.common.eventbus.SendMessageEvent;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.view.RecyclerViewVerticalDivider;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.global.HttpLogoutObserver;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.widget.LoadingAdapter;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogEditConfirm;
import com.evnonor.internet_hospital_doctor.im.bean.ResChatTemplate;
import com.evnonor.internet_hospital_doctor.im.contract.ChatTemplateContract;
import com.evnonor.internet_hospital_doctor.im.presenter.ChatTemplatePresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息模板
 */
public class ChatTemplateActivity extends MVPActivityImpl<ChatTemplatePresenter> implements ChatTemplateContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_head_right_text)
    TextView tvHeadRightText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.stateLayout)
    StateLayout stateLayout;
    /**
     * Starts with no data; setData fills it through replaceData.
     */
    private LoadingAdapter<ResChatTemplate.DataBean, BaseViewHolder> mAdapter;
    /**
     * False until the first tap on the header button. Nothing in this class sets it back, so edit
     * mode lasts until the screen closes.
     */
    private boolean mIsEditable;

    @Override
    protected ChatTemplatePresenter createPresenter() {
        return new ChatTemplatePresenter();
    }

    /**
     * Passes no extras. The target team is read from SessionHelper when a template is sent, not
     * from the intent.
     */
    public static void launcher(Context context) {
        Intent intent = new Intent(context, ChatTemplateActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        super.initView();

        tvTitle.setText("消息模板");
        tvHeadRightText.setText("管理模板");
        tvHeadRightText.setVisibility(View.VISIBLE);
        setupBackBtn();

        mAdapter = new LoadingAdapter<ResChatTemplate.DataBean, BaseViewHolder>(R.layout.list_item_chat_words, null) {
            @Override
            protected void convert(BaseViewHolder helper, ResChatTemplate.DataBean item) {
                helper.setText(R.id.tv_words, item.getContent());
                // convert runs on every bind, so the notifyDataSetChanged that follows a change to
                // mIsEditable is what shows or hides these buttons on rows already on screen.
                helper.setVisible(R.id.tv_delete, mIsEditable);
                // Edit is offered only for category 2 items. For example, in edit mode a category
                // 1 row shows delete but not edit.
                helper.setVisible(R.id.tv_edit, mIsEditable && item.getCategory() == 2);
                // Registering child clicks sends taps on both buttons to the child click listener
                // below rather than to the row click listener.
                helper.addOnClickListener(R.id.tv_delete);
                helper.addOnClickListener(R.id.tv_edit);
            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ResChatTemplate.DataBean item = (ResChatTemplate.DataBean) adapter.getData().get(position);
                // Builds a text message to the current team group and posts it on the default
                // EventBus for whoever subscribes to SendMessageEvent. This screen does not send
                // it itself and closes right away.
                IMMessage message = MessageBuilder.createTextMessage(SessionHelper.getCurrentGroupId(), SessionTypeEnum.Team, item.getContent());
                EventBus.getDefault().post(new SendMessageEvent(message));
                finish();
            }
        });

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_delete:
                    new CommonDialogConfirm.Builder()
                            .title("删除")
                            .content("确认删除该模板？")
                            .positiveMenuText("确认")
                            .negativeMenuText("取消")
                            .callback(new BaseDialogFragment.BaseDialogCallback() {
                                @Override
                                public void buttonRight(View view) {
                                    super.buttonRight(view);
                                    // The id is read when the doctor confirms, by looking up the
                                    // row at the position captured when the delete button was
                                    // tapped.
                                    mPresenter.delete(((ResChatTemplate.DataBean) adapter.getData().get(position)).getId());
                                }
                            })
                            .build()
                            .show(getSupportFragmentManager(), "showUserCertificationDialog");
                    break;
                case R.id.tv_edit:
                    // Type 2 means edit: the dialog is prefilled with the item's content, and
                    // confirming calls edit with the item's id.
                    showEditDialog(( ResChatTemplate.DataBean)adapter.getData().get(position),2);
                    break;
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerViewVerticalDivider recyclerViewVerticalDivider = new RecyclerViewVerticalDivider(this);
        recyclerViewVerticalDivider.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_gray_divider));
        recyclerView.addItemDecoration(recyclerViewVerticalDivider);
        recyclerView.setAdapter(mAdapter);
        // The retry action on the error view requests the list again.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                mPresenter.get();
            }

            @Override
            public void loginClick() {

            }
        });
        mPresenter.get();
    }

    @Override
    public void refresh() {

    }

    /**
     * Type 1 adds a template and any other value edits words. For an add, the blank DataBean only
     * supplies the empty starting text.
     */
    private void showEditDialog(ResChatTemplate.DataBean words, int type) {
        new DialogEditConfirm.Builder()
                .title(type == 1 ? "添加" : "修改")
                .negativeMenuText("取消")
                .positiveMenuText("确定")
                .outsideCancelable(false)
                .content(words.getContent())
                .toastTxt("请输入常用语")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View view) {
                        super.buttonRight(view);
                        // The entered text is read from the tag of the view passed to the
                        // callback.
                        String content = (String) view.getTag();
                        if (type == 1)
                            mPresenter.add(content);
                        else
                            mPresenter.edit(words.getId(), content);
                    }
                })
                .build().show(getSupportFragmentManager(), "DialogEditConfirm");
    }

    @OnClick(R.id.tv_head_right_text)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_head_right_text:
                // The first tap enters edit mode and relabels the button as add. Every later tap
                // opens an empty add dialog.
                if (!mIsEditable) {
                    mIsEditable = true;
                    tvHeadRightText.setText("添加模板");
                    mAdapter.notifyDataSetChanged();
                } else {
                    ResChatTemplate.DataBean words = new ResChatTemplate.DataBean("");
                    showEditDialog(words, 1);
                }
                break;
        }
    }

    @Override
    public void setData(List<ResChatTemplate.DataBean> data) {
        // A null list is treated as a failed load and shows the no-network view. An empty list
        // shows the content view with no rows.
        if (data == null) {
            stateLayout.showNoNetworkView();
            return;
        }
        stateLayout.showContentView();
        mAdapter.replaceData(data);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_chat_template;
    }

    @Override
    public void showNetErrorView(int errorCode, String message) {
        stateLayout.showNoNetworkView();
        // Also passes the error code to HttpLogoutObserver.
        HttpLogoutObserver.get().onInterceptHttpStatusCode(errorCode);
    }


}
