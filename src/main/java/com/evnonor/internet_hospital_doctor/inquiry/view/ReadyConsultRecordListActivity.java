/*
 * Lists the pre-consultation records in a pull-to-refresh list. The presenter fills the list:
 * showPatientMedicalRecordList replaces the rows and ends the refresh, and
 * addPatientMedicalRecordList appends more rows. showEmpty and showErrView both fall back to the
 * empty view and end the refresh. A pull resets the page counter to 1 and asks the presenter for
 * that page.
 */
package com.evnonor.internet_hospital_doctor.inquiry.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fingdo.statelayout.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResReadyConsultRecordList;
import com.evnonor.internet_hospital_doctor.inquiry.adapter.ReadyConsultRecordListAdapter;
import com.evnonor.internet_hospital_doctor.inquiry.contract.ReadyConsultRecordListContract;
import com.evnonor.internet_hospital_doctor.inquiry.presenter.ReadyConsultRecordListPresenter;

import java.util.ArrayList;
import java.util.List;

public class ReadyConsultRecordListActivity extends MVPActivityImpl<ReadyConsultRecordListContract.Presenter>
        implements ReadyConsultRecordListContract.View, OnRefreshListener {
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private ReadyConsultRecordListAdapter adapter;

    /**
     * Page requested from the presenter; it starts at 1 and is reset to 1 by each refresh.
     */
    private int loadPager = 1;

    /**
     * Puts the record id under bundle_key_id, the same key the medical record screen uses.
     */
    public static void start(Context context,String id) {
        Intent intent = new Intent(context, ReadyConsultRecordListActivity.class);
        intent.putExtra("bundle_key_id",id);
        context.startActivity(intent);
    }

    @Override
    protected ReadyConsultRecordListContract.Presenter createPresenter() {
        return new ReadyConsultRecordListPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("预问记录");
        adapter = new ReadyConsultRecordListAdapter(new ArrayList<>());
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        // Both an adapter empty layout and the state layout's empty view are configured; the state
        // layout starts on its empty view until the first list arrives.
        adapter.bindToRecyclerView(rvList);
        adapter.setEmptyView(R.layout.layout_empty_ai);
        stateLayout.showEmptyView();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_ready_consult_medical_record_list;
    }

    @Override
    public void showPatientMedicalRecordList(List<ResReadyConsultRecordList.DataBean.QuestionBean> data) {
        // Content is shown even for an empty list; the refresh indicator is stopped here and in
        // both fallback methods, since any of them may end a pull.
        stateLayout.showContentView();
        adapter.replaceData(data);
        refreshLayout.finishRefresh();
    }

    @Override
    public void addPatientMedicalRecordList(List<ResReadyConsultRecordList.DataBean.QuestionBean> data) {
        // Appends without touching the refresh indicator or the state layout.
        adapter.addData(data);
    }

    @Override
    public void showEmpty() {
        stateLayout.showEmptyView();
        refreshLayout.finishRefresh();
    }

    @Override
    public void showErrView() {
        stateLayout.showEmptyView();
        refreshLayout.finishRefresh();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back)
            finish();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always restarts from the first page; the result comes back through
        // showPatientMedicalRecordList or one of the fallback methods.
        loadPager = 1;
        mPresenter.getPatientMedicalRecordList(loadPager);
    }
}
