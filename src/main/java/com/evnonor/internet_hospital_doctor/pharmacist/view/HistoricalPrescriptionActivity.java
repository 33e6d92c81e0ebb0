/*
 * Shows a paged list of prescriptions for an audit id in one of two modes, set by the type extra.
 * History mode is `HISTORY_PRESCRIPTION` and relation mode is `HISTORY_RELATION`. The mode sets
 * the title, decides which detail screen a tapped row opens, and goes with every presenter
 * request. Paging works as in the medical record list: refresh replaces the rows, load-more
 * appends them, and `updatePageInfo` tracks the server's page counters. `showGhbAdviceList` is a
 * second, unpaged path that turns advice history entries into prescription rows. `goAddAdvice`
 * builds a web URL from advice data and opens the advice screen.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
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
import com.evnonor.internet_hospital_doctor.common.Constants;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResAddAdvice;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResGHBAddviceHistory;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHistoricalPres;
import com.evnonor.internet_hospital_doctor.common.util.WebUrlUtil;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.GHBAdviceActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.PrescriptionDetailActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.PrescriptionHistoryDetailActivity;
import com.evnonor.internet_hospital_doctor.pharmacist.adapter.HistoricalPrescriptionAdapter;
import com.evnonor.internet_hospital_doctor.pharmacist.contract.HistoricalPrescriptionContract;
import com.evnonor.internet_hospital_doctor.pharmacist.presenter.HistoricalPrescriptionPresenter;

import java.util.ArrayList;
import java.util.List;

import sj.mblog.L;

public class HistoricalPrescriptionActivity
        extends MVPActivityImpl<HistoricalPrescriptionPresenter>
        implements HistoricalPrescriptionContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_head_right_text)
    TextView tvHeadRightText;
    @BindView(R.id.st_ph_history_prescription)
    StateLayout stPhHistoryPrescription;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.sr_layout)
    SmartRefreshLayout srLayout;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    private HistoricalPrescriptionAdapter medicalRecordAdapter;
    private int totalPage;
    private int currentPage;

    private static final String KEY_PRE_ID = "AUDIT_ID";
    private static final String KEY_IS_DOCTOR = "KEY_IS_DOCTOR";
    private static final String KEY_ACT_TYPE = "KEY_ACT_TYPE";
    private static final int TYPE_ADD_GHB = 0;
    /**
     * The mode constants are public so callers can pass them as the `type` argument of `launcher`;
     * the same value is read back into `historyType`.
     */
    public static final int HISTORY_PRESCRIPTION = 1;
    public static final int HISTORY_RELATION = 2;
    private String auditId;
    private boolean isDoctor;
    /**
     * Read once in `initData`. A value other than the two mode constants leaves the title unset
     * and makes row taps do nothing.
     */
    private int historyType;

    @Override
    public void goAddAdvice(ResAddAdvice advice, int id) {
        ResAddAdvice.DataBean data = advice.getData();
        if(id!=0){
           data.setPrescription_id(id);
        }
        String url = WebUrlUtil.o2url(advice.getData());
        GHBAdviceActivity.start(getActivity(), url, id!=0);
    }

    /**
     * Stores the id, mode and doctor flag in the extras that `initData` reads back.
     */
    public static void launcher(Context context, String id, int type, boolean isDoctor) {
        Intent intent = new Intent(context, HistoricalPrescriptionActivity.class);
        intent.putExtra(KEY_PRE_ID, id);
        intent.putExtra(KEY_ACT_TYPE, type);
        intent.putExtra(KEY_IS_DOCTOR, isDoctor);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected HistoricalPrescriptionPresenter createPresenter() {
        return new HistoricalPrescriptionPresenter();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_historical_prescription;
    }

    @Override
    protected void initView() {
        super.initView();
        stPhHistoryPrescription.setRefreshListener(new StateLayout.OnErrorClickListener() {
            @Override
            public void refreshClick() {
                // Retry from the error view restarts from page 1.
                requestData(1);
            }
        });
        medicalRecordAdapter = new HistoricalPrescriptionAdapter(new ArrayList<>());
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(medicalRecordAdapter);
        srLayout.setEnableLoadMoreWhenContentNotFull(false);
        srLayout.setOnRefreshListener(refreshLayout -> requestData(1));
        // The next page comes from the last page the server reported, so with `currentPage` still
        // 0 the first load-more asks for page 1.
        srLayout.setOnLoadMoreListener(refreshLayout -> requestData(currentPage + 1));
        medicalRecordAdapter.setOnItemClickListener((adapter, view, position) -> {
            ResHistoricalPres.DataBean item = (ResHistoricalPres.DataBean) adapter.getData().get(position);
            // item type 1 is a non-clickable header row
            if (item.itemType == 1) {
                return;
            }
            Log.e("hahhaahhah", historyType + "");
            // History mode opens the history detail screen with mode 2. Relation mode opens the
            // general prescription detail screen with mode 3 and a null last argument. Both pass
            // the row's prescription id as a string and the audit id.
            if (historyType == HISTORY_PRESCRIPTION) {
                PrescriptionHistoryDetailActivity.launcher(this
                        , item.getPrescription_id() + ""
                        , 2, auditId);
            } else if (historyType == HISTORY_RELATION) {
                PrescriptionDetailActivity.launcher(this
                        , item.getPrescription_id()+""
                        , 3,
                        auditId,null);
            }
        });
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        auditId = intent.getStringExtra(KEY_PRE_ID);
        isDoctor = intent.getBooleanExtra(KEY_IS_DOCTOR, true);
        // Without a type extra the screen falls back to history mode.
        historyType = intent.getIntExtra(KEY_ACT_TYPE, HISTORY_PRESCRIPTION);
        if (historyType == HISTORY_PRESCRIPTION) {
            tvTitle.setText("历史处方");
        } else if (historyType == HISTORY_RELATION) {
            // Only relation mode shows the right header text, which the second `onViewClicked`
            // uses to switch to the history list.
            tvTitle.setText("关联处方");
            tvHeadRightText.setText("历史处方");
            tvHeadRightText.setVisibility(View.VISIBLE);
        }
        requestData(1);
    }

    /**
     * The parameter shadows the field; the page counter changes only when a response arrives.
     */
    private void requestData(int currentPage) {
        // The mode is sent with the id, so one presenter call serves both lists.
        mPresenter.getHistoryPrescriptions(historyType, auditId, currentPage, isDoctor);
    }

    @Override
    public void showRefreshRecordList(List<ResHistoricalPres.DataBean> dataBeans,
                                      ResHistoricalPres.PaginationBean paginationBean) {
        srLayout.finishRefresh();
        stPhHistoryPrescription.showContentView();
        // A refresh replaces all rows, including any pages loaded before.
        medicalRecordAdapter.setNewData(dataBeans);
        updatePageInfo(paginationBean);
    }

    private void updatePageInfo(ResHistoricalPres.PaginationBean paginationBean) {
        // Missing pagination leaves the counters and the no-more-data state untouched. With
        // current 3 of total 3, load-more is closed. With current 1 of total 3, it is re-enabled.
        if (paginationBean != null) {
            currentPage = paginationBean.getCurrent_page();
            totalPage = paginationBean.getTotal_page();
            if (currentPage == totalPage) {
                srLayout.finishLoadMoreWithNoMoreData();
            } else {
                srLayout.resetNoMoreData();
            }
        }
    }

    @Override
    public void showLoadMoreRecordList(List<ResHistoricalPres.DataBean> dataBeans,
                                       ResHistoricalPres.PaginationBean paginationBean) {
        srLayout.finishLoadMore();
        stPhHistoryPrescription.showContentView();
        // Appends the page under the rows already shown instead of replacing them.
        medicalRecordAdapter.addData(dataBeans);
        updatePageInfo(paginationBean);
    }

    @Override
    public void showError(Throwable throwable) {
        // A refresh or a load-more may be pending, so both are finished once the error view is
        // shown.
        stPhHistoryPrescription.showNoNetworkView();
        L.e(throwable.toString());
        srLayout.finishRefresh();
        srLayout.finishLoadMore();
    }

    @Override
    public void showGhbAdviceList(List<ResGHBAddviceHistory.DataBean> data) {
        List<ResHistoricalPres.DataBean> list = new ArrayList<>();
        // Each advice entry becomes a prescription row carrying only these four fields; every
        // other row field keeps its default.
        for (ResGHBAddviceHistory.DataBean advice : data) {
            ResHistoricalPres.DataBean prescription = new ResHistoricalPres.DataBean();
            prescription.setClinical_diagnosis(advice.getClinical_diagnosis());
            prescription.setIssue_time(advice.getIssue_time());
            prescription.setGhb_prescription_id(advice.getGhb_prescription_id());
            prescription.setPrescription_id(advice.getPrescription_id());
            list.add(prescription);
        }
        // Any pending load-more is closed before the rows are swapped.
        srLayout.finishLoadMore();
        // An empty result shows the empty view instead of clearing the rows. A non-empty one
        // replaces all rows at once.
        if (data.size() != 0) {
            medicalRecordAdapter.replaceData(list);
            stPhHistoryPrescription.showContentView();
        } else {
            stPhHistoryPrescription.showEmptyView();
        }
        // The advice list arrives as a single batch without pagination, so load-more is always
        // closed afterwards.
        srLayout.finishLoadMoreWithNoMoreData();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @OnClick(R.id.tv_head_right_text)
    public void onViewClicked(View v) {
        // Only the right header text is bound here. Tapping it opens a new instance of this screen
        // in history mode on the same audit id. The doctor flag comes from the logged-in user's
        // type, not from this screen's `isDoctor`.
        switch (v.getId()) {
            case R.id.tv_head_right_text:
                launcher(this
                        , auditId
                        , 1
                        , Constants.KEY_USER_TYPE_DOCTOR == UserManager.get().getUserType());
                break;
        }
    }

}
