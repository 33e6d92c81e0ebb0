/*
 * Lists a patient's historical prescriptions page by page. initData reads the patient id from the
 * launching intent and loads page 1 through HistoricalPrescriptionPresenter, which reports back
 * through showRefreshList, showLoadMoreList or showRequestError. A refresh replaces the rows and a
 * load-more appends them. updatePageInfo keeps mCurrentPage and mTotalPage in step with the
 * server's pagination, so the next load-more asks for the right page. A tapped row opens
 * PrescriptionHistoryDetailActivity.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fingdo.statelayout.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.PaginationBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHistoricalPrescription;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.PrescriptionHistoryDetailActivity;
import com.evnonor.internet_hospital_doctor.patientmanagement.adapter.MedicalPrescription2Adapter;
import com.evnonor.internet_hospital_doctor.patientmanagement.contract.HistoricalPrescription;
import com.evnonor.internet_hospital_doctor.patientmanagement.presenter.HistoricalPrescriptionPresenter;

import java.util.List;

/**
 * Description：历史处方
 */
public class ConsultationHistoricalPrescriptionActivity extends MVPActivityImpl<HistoricalPrescriptionPresenter> implements HistoricalPrescription.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.tv_head_right_text)
    TextView tvHeadRightText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.sr_layout)
    SmartRefreshLayout srLayout;
    @BindView(R.id.st_concern)
    StateLayout stConcern;

    /**
     * Intent extra key written by launcher and read back in initData.
     */
    private static final String KEY_PID = "PID";

    private MedicalPrescription2Adapter mPrescriptionAdapter;

    private String mPid;
    /**
     * Page most recently confirmed by the server's pagination; it is set only in updatePageInfo
     * and drives the load-more page number.
     */
    private int mCurrentPage = 1;
    /**
     * Server-reported page count, used only to detect the final page.
     */
    private int mTotalPage;

    /**
     * Opens the list for the given patient id; initData rejects a null or empty id by toasting and
     * finishing.
     */
    public static void launcher(Context context, String id) {
        Intent intent = new Intent(context, ConsultationHistoricalPrescriptionActivity.class);
        intent.putExtra(KEY_PID, id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_consultation_historical_prescription;
    }

    @Override
    protected HistoricalPrescriptionPresenter createPresenter() {
        return new HistoricalPrescriptionPresenter();
    }

    @Override
    protected void initView() {
        tvTitle.setText("历史处方");

        mPrescriptionAdapter = new MedicalPrescription2Adapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mPrescriptionAdapter);

        // Without this, a first page too short to fill the screen could fire load-more
        // immediately.
        srLayout.setEnableLoadMoreWhenContentNotFull(false);
        srLayout.setOnRefreshListener(refreshLayout -> requestData(1));
        // Requests the page after the last confirmed one, e.g. page 3 once pagination has reported
        // current_page 2.
        srLayout.setOnLoadMoreListener(refreshLayout -> requestData(mCurrentPage + 1));

        // Retry from the error or empty state reloads from page 1 rather than the failed page.
        stConcern.setRefreshListener(new StateLayout.OnErrorClickListener() {
            @Override
            public void refreshClick() {
                requestData(1);
            }
        });

        mPrescriptionAdapter.setOnItemClickListener((adapter, view, position) -> {
            ResHistoricalPrescription.PageData item = mPrescriptionAdapter.getData().get(position);
            // The id is turned into a String by concatenation before it is handed to the detail
            // launcher, and the 2 is passed along unchanged.
            PrescriptionHistoryDetailActivity.launcher(this, "" + item.getId(), 2);
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void initData(Intent intent) {
        mPid = intent.getStringExtra(KEY_PID);
        // Leaves before requestData so the presenter is never asked for a patient with no id.
        if (TextUtils.isEmpty(mPid)) {
            showToast("id异常");
            finish();
            return;
        }
        requestData(1);
    }

    private void requestData(int page) {
        mPresenter.getHistoricalPrescription(mPid, page);
    }

    /**
     * An error can end either gesture, so both the refresh and load-more animations are closed; a
     * blank message shows no toast.
     */
    @Override
    public void showRequestError(int reqCode, String msg) {
        stConcern.showNoNetworkView();
        srLayout.finishRefresh();
        srLayout.finishLoadMore();
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
    }

    /**
     * First-page result: an empty list shows the empty view instead of replacing rows, and a
     * non-empty one replaces the whole adapter list before the paging state is updated.
     */
    @Override
    public void showRefreshList(ResHistoricalPrescription record) {
        stConcern.showContentView();
        srLayout.finishRefresh();

        List<ResHistoricalPrescription.PageData> data = record.getData();
        if (data.isEmpty()) {
            stConcern.showEmptyView();
        } else {
            mPrescriptionAdapter.setNewData(data);
        }

        updatePageInfo(record.getPagination());
    }

    /**
     * Follow-up page result: rows are appended and the pagination advances mCurrentPage for the
     * next load-more.
     */
    @Override
    public void showLoadMoreList(ResHistoricalPrescription record) {
        stConcern.showContentView();
        srLayout.finishLoadMore();

        mPrescriptionAdapter.addData(record.getData());

        updatePageInfo(record.getPagination());
    }

    /**
     * Equal current and total pages, e.g. 2 of 2, lock load-more with the no-more-data state;
     * otherwise it is reset so a refresh after reaching the end can page again. Null pagination is
     * ignored.
     */
    private void updatePageInfo(PaginationBean pageInfo) {
        if (pageInfo != null) {
            mCurrentPage = pageInfo.getCurrent_page();
            mTotalPage = pageInfo.getTotal_page();
            if (mCurrentPage == mTotalPage) {
                srLayout.finishLoadMoreWithNoMoreData();
            } else {
                srLayout.resetNoMoreData();
            }
        }
    }
}
