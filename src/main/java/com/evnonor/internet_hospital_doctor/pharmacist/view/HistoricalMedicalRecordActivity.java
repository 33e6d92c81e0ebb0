/*
 * Shows a paged list of historical medical records for one audit id passed in by `launcher`, and
 * opens a record's detail screen when a row is tapped. `initData` checks the id and asks the
 * presenter for page 1. Pull-to-refresh, the retry action of the state layout and load-more all go
 * through `requestData`. Results come back through the contract callbacks. A first page replaces
 * the adapter data and a later page is appended. Both paths then update `currentPage` and
 * `totalPage`, which drive the next load-more request.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.view;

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
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHistMedicalRecord;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.RecordDetailActivity;
import com.evnonor.internet_hospital_doctor.pharmacist.adapter.MedicalRecordAdapter;
import com.evnonor.internet_hospital_doctor.pharmacist.contract.HistoricalMedicalRecordContract;
import com.evnonor.internet_hospital_doctor.pharmacist.presenter.HistoricalMedicalRecordPresenter;

import java.util.ArrayList;
import java.util.List;

import sj.mblog.L;

/**
 * @description 历史病历页面
 */
public class HistoricalMedicalRecordActivity
        extends MVPActivityImpl<HistoricalMedicalRecordPresenter>
        implements HistoricalMedicalRecordContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.st_ph_history_medical_list)
    StateLayout stPhHistoryMedicalList;
    @BindView(R.id.cf_footer)
    ClassicsFooter cfFooter;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.sr_layout)
    SmartRefreshLayout srLayout;
    private MedicalRecordAdapter medicalRecordAdapter;
    /**
     * Set only from the server's pagination in `updatePageInfo`, so before the first response it
     * is 0 and load-more asks for page 1.
     */
    private int totalPage;
    private int currentPage;
    private String auditId;
    private boolean isDoctor;
    private static final String KEY_ID_DOCTOR = "KEY_ID_DOCTOR";

    private static final String KEY_PRE_ID = "AUDIT_ID";

    /**
     * Packs the id and the doctor flag under the two keys that `initData` reads back.
     */
    public static void launcher(Context context, String id, boolean isDoctor) {
        Intent intent = new Intent(context, HistoricalMedicalRecordActivity.class);
        intent.putExtra(KEY_PRE_ID, id);
        intent.putExtra(KEY_ID_DOCTOR, isDoctor);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected HistoricalMedicalRecordPresenter createPresenter() {
        return new HistoricalMedicalRecordPresenter();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_historical_medical_record;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("历史病历");
        // Retry from the error view restarts from page 1, the same as a pull-to-refresh.
        stPhHistoryMedicalList.setRefreshListener(new StateLayout.OnErrorClickListener() {
            @Override
            public void refreshClick() {
                requestData(1);
            }
        });
        medicalRecordAdapter = new MedicalRecordAdapter(new ArrayList<>());
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(medicalRecordAdapter);
        // Load-more stays off while the list does not fill the screen, so a short first page does
        // not trigger a second request on its own.
        srLayout.setEnableLoadMoreWhenContentNotFull(false);
        srLayout.setOnRefreshListener(refreshLayout -> requestData(1));
        // The next page is derived from the last page the server reported: after page 2 arrives,
        // load-more requests page 3.
        srLayout.setOnLoadMoreListener(refreshLayout -> requestData(currentPage+1));
        medicalRecordAdapter.setOnItemClickListener((adapter, view, position) -> {
            ResHistMedicalRecord.DataBean item = (ResHistMedicalRecord.DataBean) adapter.getData().get(position);
            // item type 1 is a non-clickable header row
            if (item.itemType == 1) {
                return;
            }
            // Ordinary rows open the record detail screen, keyed by the row's medical record id.
            Intent intent = new Intent(this, RecordDetailActivity.class);
            intent.putExtra("id", item.getMedical_record_id());
            intent.putExtra("media_type", "media_id");
            intent.putExtra("title", "历史病历详情");
            startActivity(intent);
        });
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        auditId = intent.getStringExtra(KEY_PRE_ID);
        // A missing, empty or "0" id ends the screen with a toast before any request is sent.
        if ("0".equals(auditId) || TextUtils.isEmpty(auditId)) {
            showToast("id错误");
            finish();
            return;
        }
        // The doctor flag defaults to true when the caller did not supply it.
        isDoctor = intent.getBooleanExtra(KEY_ID_DOCTOR, true);
        requestData(1);
    }

    /**
     * The parameter shadows the field, so asking for a page does not change `currentPage`; only a
     * response does.
     */
    private void requestData(int currentPage) {
        mPresenter.getRecordList(auditId, currentPage, isDoctor);
    }

    @Override
    public void showRefreshRecordList(List<ResHistMedicalRecord.DataBean> dataBeans,
                                      ResHistMedicalRecord.PaginationBean paginationBean) {
        srLayout.finishRefresh();
        stPhHistoryMedicalList.showContentView();
        // A refresh replaces every row, dropping pages that were loaded earlier.
        medicalRecordAdapter.setNewData(dataBeans);
        updatePageInfo(paginationBean);
    }

    private void updatePageInfo(ResHistMedicalRecord.PaginationBean paginationBean) {
        // A response without pagination leaves the page state and the no-more-data flag as they
        // were. With current 2 of total 2, load-more is closed. With current 1 of total 3, it is
        // re-enabled.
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
    public void showLoadMoreRecordList(List<ResHistMedicalRecord.DataBean> dataBeans,
                                       ResHistMedicalRecord.PaginationBean paginationBean) {
        srLayout.finishLoadMore();
        stPhHistoryMedicalList.showContentView();
        // Unlike a refresh, this appends the page below the rows already shown.
        medicalRecordAdapter.addData(dataBeans);
        updatePageInfo(paginationBean);
    }

    @Override
    public void showError(Throwable throwable) {
        L.e(throwable.toString());
        // Either a refresh or a load-more may be pending, so both indicators are stopped before
        // the no-network view is shown; that view's retry reloads page 1.
        srLayout.finishRefresh();
        srLayout.finishLoadMore();
        stPhHistoryMedicalList.showNoNetworkView();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
