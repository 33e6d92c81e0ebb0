/*
 * Shows a patient's historical medical records as a paged list. The patient id arrives as an
 * intent extra, each page is requested from HistoricalMedicalPresenter, and results come back
 * through the HistoricalMedical.View callbacks. A refresh or first load asks for page 1 and
 * replaces the rows, while load-more asks for the page after mCurrentPage and appends. The
 * pagination that comes back with each page sets mCurrentPage and decides whether load-more stays
 * open. Tapping a row opens RecordDetailActivity for that record.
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
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHistoricalMedical;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.RecordDetailActivity;
import com.evnonor.internet_hospital_doctor.patientmanagement.adapter.MedicalRecord2Adapter;
import com.evnonor.internet_hospital_doctor.patientmanagement.contract.HistoricalMedical;
import com.evnonor.internet_hospital_doctor.patientmanagement.presenter.HistoricalMedicalPresenter;

import java.util.List;

public class ConsultationHistoricalMedicalRecordActivity extends MVPActivityImpl<HistoricalMedicalPresenter> implements HistoricalMedical.View {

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
     * Extra key shared by launcher and initData; both must use the same key or the id never
     * arrives and the screen closes.
     */
    private static final String KEY_PID = "PID";

    private MedicalRecord2Adapter mMedicalRecordAdapter;

    private String mPid;
    /**
     * Last page the server reported as loaded; it starts at 1 and changes only in updatePageInfo,
     * so load-more always asks for mCurrentPage + 1.
     */
    private int mCurrentPage = 1;
    /**
     * Total page count from the latest pagination, compared with mCurrentPage to decide when
     * load-more ends.
     */
    private int mTotalPage;

    /**
     * Starts the screen with the patient id stored under KEY_PID; a null or empty id makes
     * initData toast and close the screen.
     */
    public static void launcher(Context context, String id) {
        Intent intent = new Intent(context, ConsultationHistoricalMedicalRecordActivity.class);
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
        return R.layout.activity_historical_medical_record2;
    }

    @Override
    protected HistoricalMedicalPresenter createPresenter() {
        return new HistoricalMedicalPresenter();
    }

    @Override
    protected void initView() {
        tvTitle.setText("历史病历");

        mMedicalRecordAdapter = new MedicalRecord2Adapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mMedicalRecordAdapter);

        // Load-more stays off while the rows don't fill the screen, so a short first page can't
        // trigger a page-2 request by itself.
        srLayout.setEnableLoadMoreWhenContentNotFull(false);
        srLayout.setOnRefreshListener(refreshLayout -> requestData(1));
        // If the last response carried no pagination, mCurrentPage is unchanged and this requests
        // the same next page again.
        srLayout.setOnLoadMoreListener(refreshLayout -> requestData(mCurrentPage + 1));

        // The state layout's retry button starts over from page 1, just like pull-to-refresh.
        stConcern.setRefreshListener(new StateLayout.OnErrorClickListener() {
            @Override
            public void refreshClick() {
                requestData(1);
            }
        });

        mMedicalRecordAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes the adapter's current list, which holds the refreshed rows followed
            // by every appended page in order.
            ResHistoricalMedical.PageData item = mMedicalRecordAdapter.getData().get(position);

            Intent intent = new Intent(this, RecordDetailActivity.class);
            intent.putExtra("id", item.getId());
            intent.putExtra("media_type", "media_id");
            intent.putExtra("title", "历史病历详情");

            startActivity(intent);
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void initData(Intent intent) {
        mPid = intent.getStringExtra(KEY_PID);
        // The return after finish keeps a request with an empty id from being sent.
        if (TextUtils.isEmpty(mPid)) {
            showToast("id异常");
            finish();
            return;
        }
        requestData(1);
    }

    private void requestData(int page) {
        mPresenter.getHistoricalMedical(mPid, page);
    }

    /**
     * Handles a failure from either a refresh or a load-more, so both spinners are stopped; the
     * no-network view is shown whatever reqCode is, and the message is toasted only when it is
     * non-empty.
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
     * Handles a page-1 response: an empty list switches the state layout to its empty view,
     * otherwise the rows replace the adapter's data; pagination is applied in both cases.
     */
    @Override
    public void showRefreshList(ResHistoricalMedical record) {
        stConcern.showContentView();
        srLayout.finishRefresh();

        List<ResHistoricalMedical.PageData> data = record.getData();
        if (data.isEmpty()) {
            stConcern.showEmptyView();
        } else {
            mMedicalRecordAdapter.setNewData(data);
        }

        updatePageInfo(record.getPagination());
    }

    /**
     * Handles a later page: its rows are appended after the existing ones, and the pagination then
     * moves mCurrentPage forward.
     */
    @Override
    public void showLoadMoreList(ResHistoricalMedical record) {
        stConcern.showContentView();
        srLayout.finishLoadMore();

        mMedicalRecordAdapter.addData(record.getData());

        updatePageInfo(record.getPagination());
    }

    /**
     * Example: current_page 3 with total_page 3 closes load-more with the no-more-data state;
     * current_page 1 of 3 reopens it, which a refresh needs after an earlier end. A null
     * pagination leaves the paging state unchanged.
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
