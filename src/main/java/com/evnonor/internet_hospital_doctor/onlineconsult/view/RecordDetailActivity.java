package com.evnonor.internet_hospital_doctor.onlineconsult.view;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.fingdo.statelayout.StateLayout;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResRecordDetail;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.RecordDetail;
import com.evnonor.internet_hospital_doctor.onlineconsult.presenter.RecordDetailPresenter;

/**
 * 病历详情: one medical record. Extras: "id" (int), "media_type" (RecordDetailPresenter.KEY_*,
 * which endpoint reads it), "title" and optionally "order_id".
 */
public class RecordDetailActivity extends MVPActivityImpl<RecordDetailPresenter> implements RecordDetail.View {

    private StateLayout stateLayout;
    private int id;
    private String mediaType;

    @Override
    protected RecordDetailPresenter createPresenter() {
        return new RecordDetailPresenter();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_record_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        stateLayout = findViewById(R.id.st_record_detail);
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.tv_title)).setText(TextUtils.isEmpty(title) ? "病历详情" : title);
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                mPresenter.getMedicalRecordsDetail(id, mediaType);
            }

            @Override
            public void loginClick() {
            }
        });
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        id = intent.getIntExtra("id", 0);
        mediaType = intent.getStringExtra("media_type");
        mPresenter.getMedicalRecordsDetail(id, mediaType);
    }

    @Override
    public void displayRecordDetail(ResRecordDetail.DataBean data) {
        hideLoadingTextDialog();
        if (data == null) {
            stateLayout.showEmptyView();
        } else {
            stateLayout.showContentView();
        }
    }

    @Override
    public void showRequestError(int code, String msg) {
        hideLoadingTextDialog();
        if (!TextUtils.isEmpty(msg)) showToast(msg);
        stateLayout.showNoNetworkView();
    }
}
