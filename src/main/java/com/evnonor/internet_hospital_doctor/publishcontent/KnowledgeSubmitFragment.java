/*
 * Runs the column-selection step of publishing health knowledge inside a PublishBaseActivity host.
 * Columns are loaded by the presenter into a ColumnAdapter, and tapping a row's checkbox toggles
 * that item's is_selected flag in place. getSelectColumn collects the uids of the flagged items,
 * both for this page's submit check and for the host to read. Saving a draft, going back and the
 * final submit are all delegated to the host.
 */
package com.evnonor.internet_hospital_doctor.publishcontent;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPCompatFragmentImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResColumnList;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.publishcontent.adapter.ColumnAdapter;
import com.evnonor.internet_hospital_doctor.publishcontent.contract.KnowledgeSubmitContract;
import com.evnonor.internet_hospital_doctor.publishcontent.presenter.KnowledgeSubmitPresenter;

import java.util.ArrayList;
import java.util.List;

import sj.mblog.L;

public class KnowledgeSubmitFragment extends MVPCompatFragmentImpl<KnowledgeSubmitPresenter> implements KnowledgeSubmitContract.View {

    /**
     * Bundle key for the status string that newInstance stores and onCreate reads.
     */
    private static final String ARG_PARAM_STATUS = "status";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.st_submit_content)
    SuperTextView stSubmitContent;
    @BindView(R.id.tv_head_right_text)
    TextView tvHeadRightText;
    @BindView(R.id.tv_select_title)
    TextView tvSelectTitle;
    @BindView(R.id.rv_publish_list)
    RecyclerView rvPublishList;

    private ColumnAdapter columnAdapter;

    private boolean isChange;

    private String mStatus;

    private PublishBaseActivity activity;

    public KnowledgeSubmitFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param status Parameter 1.
     * @return A new instance of fragment KnowledgeSubmitFragment.
     */
    public static KnowledgeSubmitFragment newInstance(String status) {
        KnowledgeSubmitFragment fragment = new KnowledgeSubmitFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM_STATUS, status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mStatus = getArguments().getString(ARG_PARAM_STATUS);
        }
    }

    @Override
    protected KnowledgeSubmitPresenter createPresenter() {
        return (new KnowledgeSubmitPresenter());
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_knowledge_submit;
    }

    @Override
    protected void initView() {
        // Host cast. Back, draft and submit calls all go through this reference.
        activity = (PublishBaseActivity) getActivity();
        tvTitle.setText("编辑健康知识");
        tvHeadRightText.setText("存为草稿");
        tvHeadRightText.setVisibility(View.VISIBLE);

        columnAdapter = new ColumnAdapter();
        rvPublishList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvPublishList.setAdapter(columnAdapter);
        // Flips the clicked row's flag on the adapter's own data object and redraws only that row,
        // so getSelectColumn sees the change directly.
        columnAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            isChange = true;
            switch (view1.getId()) {
                case R.id.cb_column:
                    ResColumnList.DataBean data = columnAdapter.getData().get(position);
                    data.setIs_selected(!data.getIs_selected());
                    columnAdapter.notifyItemChanged(position);
                    break;
            }
        });
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Columns are fetched only when no status argument was given. With a status (the id of
        // the content being edited), the host fills the list from that content's sections.
        if(!TextUtils.isEmpty(mStatus)) {
            return;
        }
        // The presenter's result comes back through showColumnList or showRequestError.
        mPresenter.getColumnList();
    }

    @Override
    public void submitSucceed() {

    }

    @Override
    public void showRequestError(int requestCode, String errorMessage) {
        // Errors with an empty message are not shown.
        if(!TextUtils.isEmpty(errorMessage)) {
            showToast(errorMessage);
        }
    }

    @Override
    public void showColumnList(List<ResColumnList.DataBean> records) {
        // A null or empty result leaves the adapter's current data in place and only shows a
        // toast.
        if(records != null && !records.isEmpty()) {
            columnAdapter.setNewData(records);
        } else {
            showToast("没有栏目");
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_head_right_text, R.id.st_submit_content})
    public void onViewClicked(View view) {
        if(CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                // Back switches the host to its page 1 instead of finishing the activity.
                activity.switchToPage(1);
                break;
            case R.id.tv_head_right_text:
                activity.createContent();
                break;
            case R.id.st_submit_content:
                // Only the positive "提交" button has an action, which runs submit. Cancelling just
                // closes the dialog.
                new CommonDialogConfirm.Builder()
                        .title("提交确认")
                        .content("确认提交吗?")
                        .negativeMenuText("取消").positiveMenuText("提交").callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View view) {
                        submit();
                    }
                }).build().show(getFragmentManager(), "DialogConfirm");
                break;
        }
    }

    /**
     * 提交
     */
    private void submit() {
        // Submission needs at least one selected column.
        if(getSelectColumn().size() == 0) {
            showToast("选择栏目");
            return;
        }
        // The null check skips the host call if initView has not set the activity.
        if(activity != null) {
            activity.submitContent();
        }
    }

    /**
     * Returns uids in adapter order, with an empty list when nothing is selected. Each item's flag
     * and the final list are logged.
     */
    public List<String> getSelectColumn() {
        List<String> uids= new ArrayList<>();
        for (ResColumnList.DataBean item : columnAdapter.getData()) {
            L.d(" select :" + item.getIs_selected());
            if(item.getIs_selected()) {
                uids.add(item.getUid());
            }
        }
        L.d(uids);
        return uids;
    }
}
