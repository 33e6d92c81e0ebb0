/*
 * Lists the doctor's rejection-reason templates and lets the doctor pick one, write a free reason,
 * or add, edit and delete templates. The presenter loads the list, and the result arrives in
 * setData, which fills the adapter or shows the no-network state. Picking a reason opens an edit
 * dialog. Its confirmed text leaves either as an activity result or as an EventBus event, chosen
 * by the needResult extra, and then the screen closes. The mIsEditable flag is read by the row
 * binder and set by the header button, and it switches rows from picking to editing.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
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
import com.netease.nim.uikit.common.eventbus.ImEvent;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.ToastUtil;
import com.evnonor.framework.view.RecyclerViewVerticalDivider;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.global.HttpLogoutObserver;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResDenyReason;
import com.evnonor.internet_hospital_doctor.common.widget.LoadingAdapter;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogEditConfirm;
import com.evnonor.internet_hospital_doctor.doctor.contract.DoctorRejectTemplateContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.DoctorRejectTemplatePresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @notes 拒绝原因模板
 */
public class DoctorRejectTemplateActivity extends MVPActivityImpl<DoctorRejectTemplatePresenter>
        implements DoctorRejectTemplateContract.View {


    /**
     * Intent extra key whose value initView stores in mAuditId.
     */
    private static final String AUDIT_ID="audit_id";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.stateLayout)
    StateLayout stateLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Extra key under which the chosen reason text is returned when the caller launched with
     * needResult true.
     */
    public static final String REJECT_MSG = "reject_msg";
    /**
     * Request code that callers can pass to launcher; nothing in this activity reads it.
     */
    public static final int REQUEST_CODE_REJECT = 521;

    private LoadingAdapter<ResDenyReason.DataBean, BaseViewHolder> mAdapter;

    private String mAuditId;

    /**
     * Starts false. The header button sets it true and nothing here sets it back, so once editing
     * starts, rows keep their edit and delete buttons and row taps stop opening the reject dialog.
     */
    private boolean mIsEditable;
    @BindView(R.id.tv_head_right_text)
    TextView tvHeadRightText;

    @Override
    public void refresh() {
    }

    @Override
    protected DoctorRejectTemplatePresenter createPresenter() {
        return new DoctorRejectTemplatePresenter();
    }

    /**
     * Always starts for a result with reqCode. needResult only decides how a confirmed reason
     * leaves: true returns it in the result intent, false posts it on EventBus.
     */
    public static void launcher(Activity context, boolean needResult, int reqCode) {
        Intent intent = new Intent(context, DoctorRejectTemplateActivity.class);
        intent.putExtra("needResult", needResult);
        context.startActivityForResult(intent, reqCode);
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("拒绝原因");
        setupBackBtn();
        mAuditId = getIntent().getStringExtra(AUDIT_ID);

        (mAdapter = new LoadingAdapter<ResDenyReason.DataBean, BaseViewHolder>(R.layout.list_item_chat_words, null) {
            @Override
            protected void convert(BaseViewHolder helper, ResDenyReason.DataBean item) {
                helper.setText(R.id.tv_words, item.getMsg());
                helper.setVisible(R.id.tv_delete, mIsEditable);
                helper.setVisible(R.id.tv_edit, mIsEditable);
                helper.addOnClickListener(R.id.tv_delete);
                helper.addOnClickListener(R.id.tv_edit);
            }
        }).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is looked up by its current adapter position, and its text prefills the
                // reject dialog.
                ResDenyReason.DataBean item = (ResDenyReason.DataBean) adapter.getData().get(position);
                String msg = item.getMsg();
                // In edit mode a tap on the row body does nothing; only the child edit and delete
                // buttons act.
                if (!mIsEditable) {
                    showRejectDialog(msg);
                }
            }
        });

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_edit:
                    ResDenyReason.DataBean item = (ResDenyReason.DataBean) adapter.getData().get(position);
                    // Type 2 selects the edit branch; any type other than 1 edits the item's id
                    // rather than adding.
                    showEditDialog(item, 2);
                    break;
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
                                    // The position was captured when delete was tapped, and the
                                    // item is read again only at confirmation, so the list must
                                    // still hold the same rows by then.
                                    mPresenter.delete(((ResDenyReason.DataBean) adapter.getData().get(position)).getId());
                                }
                            })
                            .build()
                            .show(getSupportFragmentManager(), "showUserCertificationDialog");
                    break;
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerViewVerticalDivider decor = new RecyclerViewVerticalDivider(this);
        decor.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_gray_divider));
        recyclerView.addItemDecoration(decor);
        recyclerView.setAdapter(mAdapter);

        // Retry from the error view reloads the list through the presenter, the same call initView
        // makes.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                mPresenter.get();
            }

            @Override
            public void loginClick() {
            }
        });
        // First load; setData or showNetErrorView later decides which view the state layout shows.
        mPresenter.get();
    }

    /**
     * Title and confirm action follow type: 1 means add, otherwise edit item's id. The dialog
     * hands back the typed text as the tag of the clicked view. For adds, the header passes a bean
     * with an empty message, so the input starts blank.
     */
    private void showEditDialog(ResDenyReason.DataBean item, final int type) {
        new DialogEditConfirm
                .Builder()
                .title(type == 1 ? "添加" : "修改")
                .negativeMenuText("取消")
                .positiveMenuText("确定")
                .outsideCancelable(false)
                .content(item.getMsg())
                .toastTxt("请输入常用语")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View view) {
                        super.buttonRight(view);
                        String txt = (String) view.getTag();
                        if (type == 1) {
                            mPresenter.add(txt);
                        } else {
                            mPresenter.edit(item.getId(), txt);
                        }
                    }
                })
                .build()
                .show(getSupportFragmentManager(), "DialogEditConfirm");
    }

    /**
     * The dialog is prefilled with the template text and limits input to 200 characters. For
     * example, clearing the text and confirming shows the toast and keeps the screen open.
     */
    private void showRejectDialog(String msg) {
        new DialogEditConfirm
                .Builder()
                .title("拒绝原因")
                .negativeMenuText("取消")
                .positiveMenuText("确认提交")
                .content(msg)
                .toastTxt("请输入拒绝原因")
                .setEdtInputMaxLength(200)
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View view) {
                        super.buttonRight(view);
                        String txt = (String) view.getTag();
                        if (TextUtils.isEmpty(txt)) {
                            ToastUtil.showToast(DoctorRejectTemplateActivity.this, "请输入拒绝原因");
                        } else {
                            // The result intent carries the text under REJECT_MSG. Otherwise the
                            // text is posted as an ImEvent of type REJECT_TEMPLATE for whatever
                            // screen subscribes.
                            if (getIntent().getBooleanExtra("needResult", false)) {
                                Intent intent = new Intent();
                                intent.putExtra(REJECT_MSG, txt);
                                setResult(RESULT_OK, intent);
                            } else {
                                EventBus.getDefault().post(new ImEvent(ImEvent.REJECT_TEMPLATE, txt));
                            }
                            // Closes only after the reason has been delivered by one of the two
                            // routes.
                            onBackPressed();
                        }
                    }
                })
                .build()
                .show(getSupportFragmentManager(), "DialogEditConfirm");
    }

    /**
     * The write button uses this variant, which starts with an empty input and a hint instead of
     * template text.
     */
    private void showRejectDialog() {
        new DialogEditConfirm
                .Builder()
                .title("拒绝原因")
                .negativeMenuText("取消")
                .positiveMenuText("确认提交")
                .edittextHint("请输入拒绝原因（不超过200字）")
                .setEdtInputMaxLength(200)
                .toastTxt("请输入拒绝原因")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View view) {
                        super.buttonRight(view);
                        String txt = (String) view.getTag();
                        if (getIntent().getBooleanExtra("needResult", false)) {
                            Intent intent = new Intent();
                            intent.putExtra(REJECT_MSG, txt);
                            setResult(RESULT_OK, intent);
                        } else {
                            EventBus.getDefault().post(new ImEvent(ImEvent.REJECT_TEMPLATE, txt));
                        }
                        onBackPressed();
                    }
                })
                .build()
                .show(getSupportFragmentManager(), "DialogEditConfirm");
    }

    @Override
    public void setData(List<ResDenyReason.DataBean> dataBean) {
        // Null means the load failed. An empty list still shows the content view, just with no
        // rows.
        if (dataBean == null) {
            stateLayout.showNoNetworkView();
            return;
        }
        stateLayout.showContentView();
        mAdapter.replaceData(dataBean);
    }

    @Override
    public void showNetErrorView(int code, String msg) {
        stateLayout.showNoNetworkView();
        // The HTTP status code also goes to the app-wide HttpLogoutObserver; msg is not shown
        // here.
        HttpLogoutObserver.get().onInterceptHttpStatusCode(code);
    }

    @Override
    public void afterReject() {
        // Returns RESULT_OK with no data intent, unlike the reason path, which attaches
        // REJECT_MSG.
        setResult(RESULT_OK);
        onBackPressed();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_reject_template;
    }

    @OnClick({R.id.tv_write, R.id.tv_head_right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_write:
                showRejectDialog();
                break;
            case R.id.tv_head_right_text:
                // The first tap enters edit mode, relabels the button to add, and rebinds rows so
                // their edit and delete buttons appear. Later taps open the add dialog.
                if (!mIsEditable) {
                    mIsEditable = true;
                    tvHeadRightText.setText("添加模板");
                    mAdapter.notifyDataSetChanged();
                } else {
                    showEditDialog(new ResDenyReason.DataBean(""), 1);
                }

                break;
        }
    }
}
