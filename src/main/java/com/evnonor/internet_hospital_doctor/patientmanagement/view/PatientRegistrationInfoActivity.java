/*
 * Displays one patient registration record taken from the launching Intent and fills the header,
 * text fields and photo list from it. Button taps are handed to PatientRegistrationInfoPresenter,
 * which reports back through onSuccess and onFail. Those callbacks update the shared fields
 * mGroupId, mIsCreatingGroup, mImAdminId and mTarget, and later presenter calls read them, so what
 * a call does depends on which results have already arrived. initView must run before any click or
 * callback, because it creates the presenter and reads the record they all use.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.evnonor.framework.rxjava.transformer.CircleImageTransformer;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp2.view.QyActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPatientReceive;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPatientRegistration;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResRawBean;
import com.evnonor.internet_hospital_doctor.patientmanagement.presenter.PatientRegistrationInfoPresenter;

/**
 * Shows one registration passed in by launcher. Status 1 shows the accept/refuse row and status 2
 * shows the chat button. Presenter results come back through onSuccess/onFail, keyed by the
 * requestCode.
 */
public class PatientRegistrationInfoActivity extends QyActivityImpl {

    @BindView(R.id.iv_head_icon)
    ImageView ivHeadIcon;
    @BindView(R.id.tv_patient_name)
    TextView tvPatientName;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_disease)
    TextView tvDisease;
    @BindView(R.id.tv_treatment_time)
    TextView tvTreatmentTime;
    @BindView(R.id.tv_from)
    TextView tvFrom;
    @BindView(R.id.tv_situation)
    TextView tvSituation;
    @BindView(R.id.rv_photos)
    RecyclerView rvPhotos;
    @BindView(R.id.vg_operation)
    LinearLayout vgOperation;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_chat)
    Button btnChat;

    /**
     * Intent extra key shared by launcher and initView. If they differ, getSerializableExtra
     * returns null and initView fails on its first getter call.
     */
    private static final String PATIENT_INFO = "info";
    /**
     * Set once in initView and read by every click handler and result callback afterwards.
     */
    private ResPatientRegistration.DataBean mPatientRegistration;
    /**
     * Starts as the record's group id. A requestCode 5 success replaces it, and a requestCode 4
     * success clears it to null.
     */
    private String mGroupId;
    /**
     * Passed to startChat, afterAccept and setImAdminId. It is reset to false on success of
     * requestCode 4 and on failure of requestCodes 2, 4 and 6.
     */
    private boolean mIsCreatingGroup;
    /**
     * Set true by the chat button and not reset in this class. It is forwarded to afterAccept and
     * uploadGroupIdSuccess.
     */
    private boolean isChat=false;
    private PatientRegistrationInfoPresenter presenter;
    /**
     * Stays null until a requestCode 11 success parses admin_id from the response.
     */
    private String mImAdminId;
    private int mTarget;


    /**
     * The context is cast to Activity, so a non-Activity context throws ClassCastException. The
     * record travels as a Serializable extra and the request code is always 0.
     */
    public static void launcher(Context context, ResPatientRegistration.DataBean item) {
        Intent intent = new Intent(context, PatientRegistrationInfoActivity.class);
        intent.putExtra(PATIENT_INFO, item);
        ((Activity) context).startActivityForResult(intent, 0);
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("患者报到详情");
        setupBackBtn();
        // The presenter is created before anything else uses it; the Glide load and the dialog
        // below both depend on it or on getActivity().
        presenter = new PatientRegistrationInfoPresenter(this);
        // Returns null if the activity was started without launcher, which makes the next line
        // throw.
        mPatientRegistration = (ResPatientRegistration.DataBean) getIntent().getSerializableExtra(PATIENT_INFO);
        mGroupId = mPatientRegistration.getGroup_id();
        //头像
        Glide.with(getActivity())
                .load(mPatientRegistration.getPatient_info().getPatient_partrait())
                .placeholder(R.mipmap.pic_patient_man)
                .error(R.mipmap.pic_patient_man)
                .transform(new CircleImageTransformer(getActivity()))
                .into(ivHeadIcon);

        //姓名
        tvPatientName.setText(mPatientRegistration.getPatient_name());
        //性别 年龄
        tvInfo.setText(mPatientRegistration.getPatient_info().getPatient_gender_display() + "  " + mPatientRegistration.getPatient_info().getPatient_age());
        //地址 电话
        tvAddress.setText(mPatientRegistration.getPatient_info().getPatient_address() + "  " + mPatientRegistration.getPatient_info().getPatient_phone_num());
        //疾病
        tvDisease.setText("疾病名称：" + mPatientRegistration.getDiagnose());
        //就诊时间
        tvTreatmentTime.setText("就诊时间：" + mPatientRegistration.getLast_treatment());
        //报到来源
        tvFrom.setText("报到来源：" + mPatientRegistration.getSource_name());
        //当前诊疗情况
        tvSituation.setText("当前诊疗情况：" + mPatientRegistration.getDescription());
        // The presenter builds the photo adapter for rvPhotos from the record.
        presenter.setImageAdapterData(this, mPatientRegistration, rvPhotos);
        // Any status other than 1 or 2 changes neither vgOperation nor btnChat, so both keep the
        // visibility the layout gives them.
        if (mPatientRegistration.getStatus() == 1) {//待接诊
            vgOperation.setVisibility(View.VISIBLE);
            // && binds tighter than ||, so the dialog opens when (invite task and not first
            // registration) or (follow-up started and not patient-first). For example, invite=true
            // and first_register=false open it whatever the follow-up flags are.
            if (mPatientRegistration.isIs_invite_task() && !mPatientRegistration.isIs_first_register()
                    || (mPatientRegistration.isIs_followup_start() && mPatientRegistration.isIs_pat_first() == false)) {
                presenter.showCommonDialog(this,mPatientRegistration.getPatient_info().getPatient_name());
            }
        } else if (mPatientRegistration.getStatus() == 2) {//已接诊
            btnChat.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_patient_registration_info;
    }

    /**
     * A single handler serves all three buttons, and each branch only starts presenter work.
     * Results come back later through onSuccess or onFail.
     */
    @OnClick({R.id.btn_refuse, R.id.btn_accept, R.id.btn_chat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_refuse:
                // This only opens the refuse dialog; the actual refusal reports back as
                // requestCode 9.
                presenter.showRefuseDialog(this, mPatientRegistration.getId());
                break;
            case R.id.btn_accept:
                // The accept result arrives as requestCode 10 in onSuccess or onFail.
                presenter.accept(this,mGroupId,mPatientRegistration.getId());
                break;
            case R.id.btn_chat:
                // isChat is set before startChat, so afterAccept and uploadGroupIdSuccess called
                // later see true.
                isChat=true;
                presenter.startChat(this, mGroupId, mPatientRegistration.getUniform_id(), mIsCreatingGroup, mImAdminId);
                break;
        }
    }

    @Override
    public void onSuccess(int requestCode, Object result, int code, String msg) {
        // The base class handles the result first, then this class dispatches on requestCode.
        super.onSuccess(requestCode, result, code, msg);
        if (requestCode == 9) {//拒绝报到
            presenter.afterRefuse(this);
        } else if (requestCode == 10) {//接诊
            // This assumes the presenter delivers a ResPatientReceive for requestCode 10; any
            // other type throws ClassCastException here.
            ResPatientReceive resPatientReceive = (ResPatientReceive) result;
            presenter.afterAccept(this, resPatientReceive.getData(), mGroupId, mPatientRegistration.getUniform_id(), isChat, mIsCreatingGroup, mImAdminId);
            // After accepting, the screen switches to the same layout that status 2 shows on
            // entry.
            vgOperation.setVisibility(View.GONE);
            btnChat.setVisibility(View.VISIBLE);
        } else if (requestCode == 2) {
            // Success for requestCode 2 goes to the presenter together with the current mGroupId
            // and isChat.
            presenter.uploadGroupIdSuccess(this, mPatientRegistration, mGroupId, isChat);
        } else if (requestCode == 11) {
            // For requestCode 11 the data is a JSON string. admin_id is stored before setImAdminId reads
            // mImAdminId.
            mImAdminId = JSONObject.parseObject(((ResRawBean)result).getData()).getString("admin_id");
            presenter.setImAdminId(this, mPatientRegistration.getId(), mPatientRegistration.getUniform_id(),
                    mTarget,mIsCreatingGroup,mImAdminId);
        }else if (requestCode == 5) {
            // For requestCode 5 the result is the new group id. It is kept so later chat and upload calls
            // use it.
            mGroupId = (String) result;
            presenter.uploadImGroup(mPatientRegistration,mGroupId,mImAdminId);
        }else if (requestCode == 4) {
            // A requestCode 4 success forgets the group, so the next chat starts from a null group
            // id.
            mGroupId=null;
            mIsCreatingGroup=false;
        }else if (requestCode==12 ) {
            // mTarget stays 0 until code 12 or 13 arrives. It is only read when requestCode 11 succeeds.
            mTarget=1;
        }else if (requestCode==13 )
            mTarget=2;
    }

    @Override
    public void onFail(int requestCode, Object data, int statusCode, String info) {
        super.onFail(requestCode, data, statusCode, info);
        // When requestCode 2 fails, the creating flag is cleared and the presenter is asked to
        // dismiss the team held in mGroupId.
        if (requestCode == 2) {
            mIsCreatingGroup=false;
            presenter.dismissTeam(mGroupId);
        }else if (requestCode==6) {
            mIsCreatingGroup=false;
        }else if (requestCode==4) {
            mIsCreatingGroup=false;
        }else if (requestCode==10&&statusCode==400000){
            showToast(info);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is told to clean up after the activity's own teardown.
        presenter.onDestroy();
    }
}
