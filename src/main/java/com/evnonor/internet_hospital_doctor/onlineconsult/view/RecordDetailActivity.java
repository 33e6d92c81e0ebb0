/*
 * Shows one medical record fetched through the presenter. initData stores the id and media type
 * from the intent and requests the detail, and the presenter answers with displayRecordDetail or
 * showRequestError. The state layout switches between content, empty and no-network views. Its
 * refresh click sends the same request again with the stored id and media type.
 */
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

    /**
     * Set in initView. It is used by both callbacks to pick which view is visible.
     */
    private StateLayout stateLayout;
    /**
     * Defaults to 0 when the "id" extra is absent, and 0 is still sent to the presenter.
     */
    private int id;
    /**
     * Null when the extra is absent. It is passed to the presenter unchanged.
     */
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
        // A null or empty "title" extra falls back to 病历详情.
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.tv_title)).setText(TextUtils.isEmpty(title) ? "病历详情" : title);
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // Retry reuses the fields stored by initData, so it repeats exactly the first
                // request.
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
        // The loading dialog is closed on both the success path and the error path.
        hideLoadingTextDialog();
        // A null payload shows the empty view and leaves every text row untouched.
        if (data == null) {
            stateLayout.showEmptyView();
            return;
        }
        stateLayout.showContentView();
        // Gender code 1 shows 男 and any other code shows 女. The age goes through or(), so it may
        // show 无. For example, name 张三, gender 1 and age "30" give "患者：张三  男  30".
        show(R.id.tv_patient_info, "患者：", data.getPatient_name() + "  " + (data.getPatient_gender() == 1 ? "男" : "女")
                + "  " + or(data.getPatient_age()));
        show(R.id.tv_clinical_time, "就诊时间：", data.getClinical_time());
        show(R.id.tv_doctor_name, "医生：", data.getDoctor_name());
        show(R.id.tv_is_treat, "复诊：", data.isIs_treat() ? "是" : "否");
        show(R.id.tv_chief_complaint, "主诉：", data.getChief_complaint());
        show(R.id.tv_history_of_present_illness, "现病史：", data.getHistory_of_present_illness());
        show(R.id.tv_history_of_past_illness, "既往史：", data.getHistory_of_past_illness());
        show(R.id.tv_history_of_allergry, "过敏史：", data.getHistory_of_allergry());
        show(R.id.tv_supplementary_examination, "辅助检查：", data.getSupplementary_examination());
        show(R.id.tv_clinical_diagnosis, "诊断：", data.getClinical_diagnosis());
        // The 处理意见 row is filled from getSuggestions.
        show(R.id.tv_cure_advice, "处理意见：", data.getSuggestions());
        show(R.id.tv_medical_advice, "其他说明：", data.getMedical_advice());
    }

    /** One line "label value"; an empty value shows as 无. */
    private void show(int id, String label, String value) {
        ((TextView) findViewById(id)).setText(label + or(value));
    }

    /**
     * Both null and "" map to 无.
     */
    private static String or(String value) {
        return TextUtils.isEmpty(value) ? "无" : value;
    }

    @Override
    public void showRequestError(int code, String msg) {
        hideLoadingTextDialog();
        // The toast appears only for a non-empty message. Every error code ends in the no-network
        // view, whose refresh click retries the request.
        if (!TextUtils.isEmpty(msg)) showToast(msg);
        stateLayout.showNoNetworkView();
    }
}
