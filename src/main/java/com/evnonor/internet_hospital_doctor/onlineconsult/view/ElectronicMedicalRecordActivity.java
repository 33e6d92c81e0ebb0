/*
 * Shows, edits, saves and signs one consultation order's electronic medical record, then sends it
 * to the patient. The launcher passes the order id, the follow-up flag and the inquiry type.
 * initData asks the presenter for the record, and the presenter answers through this class's view
 * callbacks, such as showMedicalRecord, entryEditStatus, changeRecordStatus and
 * showRequestErrorView. saveRecord reads the form into a request: the allergy radio, the text
 * fields and diagnosisList, which the adapter also shows. Both the save path and the sign-and-send
 * path use it, and currentEditStatus decides whether the presenter creates a record or changes
 * one. Diagnoses come back from a search screen through onActivityResult, with at most five kept.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fingdo.statelayout.StateLayout;
import com.netease.nim.doctor.session.SessionHelper;
import com.netease.nim.doctor.session.extension.MedicalRecordAttachment;
import com.netease.nim.uikit.common.eventbus.SendMessageEvent;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.ImeUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.authvalid.view.ForgetSignPasswordActivity;
import com.evnonor.internet_hospital_doctor.common.Mapping;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqCreateMedicalRecord;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMedicalRecord;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResReadyConsultMedicalRecord;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResSearchMedicalDict;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.util.EditTextUtils;
import com.evnonor.internet_hospital_doctor.common.util.FaceJumpUtil;
import com.evnonor.internet_hospital_doctor.common.util.RVUtils;
import com.evnonor.internet_hospital_doctor.common.util.RadioGroupUtils;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialog;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.MedicalDiagnosisListAdapter;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.MedicalRecordContract;
import com.evnonor.internet_hospital_doctor.onlineconsult.presenter.MedicalRecordPresenter;
import com.evnonor.internet_hospital_doctor.pharmacist.view.HistoricalMedicalRecordActivity;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 电子病历主界面
 */
public class ElectronicMedicalRecordActivity extends MVPActivityImpl<MedicalRecordPresenter>
        implements MedicalRecordContract.View {

    /*UI相关*/
    @BindView(R.id.iv_back)
    ImageView ivBack;//返回
    @BindView(R.id.tv_head_right_text)
    TextView tvHeadRightText;//历史病历
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_chief_complaint)
    EditText etChiefComplaint;//主诉
    @BindView(R.id.et_history_of_allergry)
    EditText etHistoryOfAllergry;//过敏史
    @BindView(R.id.et_history_of_past_illness)
    EditText etHistoryOfPastIllness;//既往史
    @BindView(R.id.et_history_of_present_illness)
    EditText etHistoryOfPresentIllness;//现病史
    @BindView(R.id.et_medical_advice)
    EditText etMedicalAdvice;//其他说明
    @BindView(R.id.et_cure_advice)
    EditText etCureAdvice;
    @BindView(R.id.btn_send_record)
    TextView btnSendRecord;//保存并发送

    @BindView(R.id.tv_chief_complaint)
    TextView tvChiefComplaint;
    @BindView(R.id.tv_history_of_allergry)
    TextView tvHistoryOfAllergry;
    @BindView(R.id.tv_history_of_past_illness)
    TextView tvHistoryOfPastIllness;
    @BindView(R.id.tv_history_of_present_illness)
    TextView tvHistoryOfPresentIllness;
    @BindView(R.id.tv_medical_advice)
    TextView tvMedicalAdvice;

    /*通用数据*/
    private String orderId;
    /**
     * Read from the intent with a default of false. updateTreat shows it, and saveRecord sends it
     * as the string "true" or "false".
     */
    private boolean isTreat;

    /*已有病历的详情*/
    private ResMedicalRecord.DataBean mRecordDetail;

    /**
     * saveRecord sets this on every path it takes. sendRecord checks only this flag and drops the
     * returned request, while the save button checks both.
     */
    private boolean dataValid = true;//每次点击完发送保存按钮，都需要将该字段重新赋值
    /**
     * Starts at 1. showMedicalRecord sets 2 or 3 from the record's sign flag, entryEditStatus
     * resets it to 1, and changeRecordStatus stores the status the presenter reports.
     */
    private int currentEditStatus = 1;//病历当前状态：1 未保存；2 已保存未签名；3 已签名发送
    /**
     * Request code for the diagnosis search screen. onActivityResult adds the item that screen
     * returns to diagnosisList.
     */
    private static final int KEY_ADD = 0x0010;

    /**
     * Results with this request code go to dealViewAndValue, which replaces the form contents.
     */
    private static final int KEY_IMPORT = 0x0020;//导入

    /**
     * Intent extra keys. launcher writes them and initData reads them, so both sides must use the
     * same constants.
     */
    private static final String KEY_INQUIRY_TYPE = "inquiry_type";

    private static final String KEY_ORDER_ID = "ORDER_ID";
    private static final String KEY_IS_TREAT = "IS_TREAT";

    private static final String TAG = "ElectronicMedicalRecord";

    @BindView(R.id.rg_history_of_allergry)
    RadioGroup rgHistoryOfAllergry;

    /**
     * Shows the entries of diagnosisList through diseaseListAdapter.
     */
    @BindView(R.id.rv_clinical_department)
    RecyclerView rvClinicalDepartment;

    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_is_treat)
    TextView tvIsTreat;
    @BindView(R.id.ll_order_info)
    LinearLayout llOrderInfo;
    /**
     * Switches between the record content and the no-network view. Its retry button reloads the
     * record.
     */
    @BindView(R.id.st_doctor_med_record)
    StateLayout stDoctorMedRecord;
    @BindView(R.id.cl_empty)
    ConstraintLayout clEmpty;
    @BindView(R.id.sl_content)
    NestedScrollView slContent;
    @BindView(R.id.tv_add_dict)
    TextView tvAddDict;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;

    /**
     * Receives diagnosisList in initDiseaseAdapter. The rest of the activity edits that list
     * directly and then calls notifyDataSetChanged.
     */
    private MedicalDiagnosisListAdapter diseaseListAdapter;
    /**
     * Built once, on the first call to showDialog, and reused on later calls.
     */
    private CommonDialog saveSucceedDialog;
    /**
     * Limit on the number of diagnoses. isMatchAddCondition refuses a sixth entry, and
     * updateAddBtn hides the add button once five are listed.
     */
    private static final int KEY_DIAGNOSIS_LIST_LEN = 5;

    /**
     * -1 means no diagnosis type is known yet, and saveRecord sends the type only when it is not
     * -1. The value comes from a loaded record, a search result or an import.
     */
    private int currentDiagnosisType = -1;
    /**
     * The tab passed to the search screen so that it opens on the type the list already uses. It
     * starts as western.
     */
    private int defaultShowTag = Mapping.DIANOSIS_TYPE.WEST.getCode();

    /**
     * The int order id is stored as a string because initData reads it with getStringExtra and the
     * presenter takes it as a String.
     */
    public static void launcher(Context context, int orderId, boolean isTreat, int inquiryType) {
        Intent intent = new Intent(context, ElectronicMedicalRecordActivity.class);
        intent.putExtra(KEY_ORDER_ID, String.valueOf(orderId));
        intent.putExtra(KEY_IS_TREAT, isTreat);
        intent.putExtra(KEY_INQUIRY_TYPE, inquiryType);
        context.startActivity(intent);
    }

    /**
     * Sets only the "empty" extra. initData therefore gets a null order id, isTreat false and
     * inquiryType 0.
     */
    public static void launcherEmpty(Context context) {
        Intent intent = new Intent(context, ElectronicMedicalRecordActivity.class);
        intent.putExtra("empty",true);
        context.startActivity(intent);
    }

    /**
     * Requests the record for the order first. The reply comes later through one of the view
     * callbacks, while the follow-up label is filled straight away.
     */
    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        orderId = intent.getStringExtra(KEY_ORDER_ID);
        mPresenter.getMedicalRecord(orderId);
        isTreat = intent.getBooleanExtra(KEY_IS_TREAT, false);
        inquiryType = intent.getIntExtra(KEY_INQUIRY_TYPE, 0);
        updateTreat();
    }

    @Override
    protected void initView() {
        super.initView();
        // The state layout's retry repeats the same record request. loginClick does nothing.
        stDoctorMedRecord.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                mPresenter.getMedicalRecord(orderId);
            }

            @Override
            public void loginClick() {

            }
        });
        // Giving the title focus means the screen does not open with focus in one of the EditText
        // fields.
        tvTitle.setText("电子病历");
        tvTitle.setFocusable(true);
        tvTitle.requestFocus();
        tvHeadRightText.setText("历史病历");
        tvHeadRightText.setVisibility(View.VISIBLE);
        radioGroupListener();
        initDiseaseAdapter();
        // Each text field is paired with its counter view and a limit of 500 characters.
        // etCureAdvice has no counter.
        EditTextUtils.setTextStatistics(etHistoryOfAllergry, tvHistoryOfAllergry, 500);
        EditTextUtils.setTextStatistics(etChiefComplaint, tvChiefComplaint, 500);
        EditTextUtils.setTextStatistics(etHistoryOfPresentIllness, tvHistoryOfPresentIllness, 500);
        EditTextUtils.setTextStatistics(etHistoryOfPastIllness, tvHistoryOfPastIllness, 500);
        EditTextUtils.setTextStatistics(etSupplementaryExamination, tvSupplementaryExamination, 500);
        EditTextUtils.setTextStatistics(etMedicalAdvice, tvMedicalAdvice, 500);
        // The list is still empty at this point, so the add button and the tips both show.
        updateAddBtn();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_electronic_medical_record;
    }

    @Override
    protected MedicalRecordPresenter createPresenter() {
        return new MedicalRecordPresenter();
    }

    /**
     * 初始化诊断列表
     */
    private void initDiseaseAdapter() {
        // The delete icon on a row removes that entry from the shared list. updateAddBtn then
        // brings back the add button once fewer than five entries remain.
        rvClinicalDepartment.setLayoutManager(new LinearLayoutManager(this));
        diseaseListAdapter = new MedicalDiagnosisListAdapter();
        diseaseListAdapter.setShowDelete(true);
        RVUtils.disableAnim(rvClinicalDepartment);
        rvClinicalDepartment.setAdapter(diseaseListAdapter);
        diseaseListAdapter.setNewData(diagnosisList);
        diseaseListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_delete_disease) {
                    adapter.remove(position);
                    updateAddBtn();
                }
            }
        });
    }

    /*显示电子病历 start*/
    @Override
    public void showMedicalRecord(ResMedicalRecord.DataBean data) {
        // Fills the form from a saved record. Empty allergy text selects "no" and hides the
        // allergy field. A signed record sets status 3 and an unsigned one sets 2. Diagnosis names
        // and codes are stored as two strings joined by the full-width semicolon "；" and are
        // paired by index. For example, names "A；B" with codes "x；y" give the entries A/x and B/y.
        // If either string is null, or the two counts differ, a toast is shown and the text fields
        // stay filled without any diagnoses.
        mRecordDetail = data;
        stDoctorMedRecord.showContentView();
        currentDiagnosisType = data.getClinical_diagnosis_type();
        defaultShowTag = data.getClinical_diagnosis_type();
        updateTreat();
        boolean isNoAllergry = TextUtils.isEmpty(data.getHistory_of_allergry());
        rbNo.setChecked(isNoAllergry);
        rbYes.setChecked(!isNoAllergry);
        etHistoryOfAllergry.setVisibility(isNoAllergry ? View.GONE : View.VISIBLE);
        etHistoryOfAllergry.setText(data.getHistory_of_allergry());
        etChiefComplaint.setText(data.getChief_complaint());
        etHistoryOfPresentIllness.setText(data.getHistory_of_present_illness());
        etHistoryOfPastIllness.setText(data.getHistory_of_past_illness());
        etSupplementaryExamination.setText(data.getSupplementary_examination());
        etMedicalAdvice.setText(data.getMedical_advice());
        etCureAdvice.setText(data.getSuggestions());
        // With status 3 the save button matches neither the create branch nor the change branch,
        // so saving does nothing. With status 2, saves go to the change interface.
        if(data.isIs_sign()){
            currentEditStatus = 3;
        }else{
            currentEditStatus = 2;
        }
        if (data.getClinical_diagnosis() == null || data.getClinical_diagnosis_code() == null) {
            showToast("处方诊断数据有误，请重新添加");
            return;
        }
        currentDiagnosisType = data.getClinical_diagnosis_type();
        defaultShowTag = data.getClinical_diagnosis_type();

        // Splits on the same separator that saveRecord uses when it joins the diagnoses.
        String[] diagnosis = data.getClinical_diagnosis().split("；");
        String[] diagnosisCodes = data.getClinical_diagnosis_code().split("；");
        if (diagnosis.length != diagnosisCodes.length) {
            showToast("处方诊断数据有误，请重新添加");
            return;
        }
        // An empty diagnosis string splits into one empty element on each side, so the counts
        // still match. This check keeps that single blank entry out of the list.
        if (!TextUtils.isEmpty(data.getClinical_diagnosis())) {
            for (int i = 0; i < diagnosis.length; i++) {
                ResSearchMedicalDict.DataBean dataBean = new ResSearchMedicalDict.DataBean();
                dataBean.setCode(diagnosisCodes[i]);
                dataBean.setName(diagnosis[i]);
                diagnosisList.add(dataBean);
            }
        }
        diseaseListAdapter.notifyDataSetChanged();
        updateAddBtn();
    }

    /**
     * Called from initData and again from showMedicalRecord, both times using isTreat from the
     * intent.
     */
    private void updateTreat() {
        if (isTreat) {
            tvIsTreat.setText("复诊：是");
        } else {
            tvIsTreat.setText("复诊：否");
        }
    }

    /*显示电子病历 end*/
    /*病例存在，修改病历状态， start*/

    private int inquiryType;

    @Override
    public void changeRecordStatus(int status, int msgId, ResMedicalRecord.DataBean record) {
        // Status 3 means signed and sent. The code builds a JSON attachment with a title, the
        // diagnosis text, the record id and the order id as "messageId". It wraps that in a custom
        // team message for the current group, opens the record detail screen with msgId and closes
        // this screen. Status 2 means saved, and it shows the success dialog. Any other status is
        // only stored.
        this.currentEditStatus = status;
        if (3 == status) {//已经被发送
            showToast("病历签名发送成功");
            JSONObject object = new JSONObject();
            object.put("title", "电子病历");
            object.put("desc", "诊断：" + record.getClinical_diagnosis());
            object.put("id", record.getId());
            object.put("messageId",record.getInquiry_order_id());
            MedicalRecordAttachment attachment = new MedicalRecordAttachment();
            attachment.setJSONObject(object);
            // The message text is empty because the content travels in the attachment.
            IMMessage message = MessageBuilder.createCustomMessage(SessionHelper.getCurrentGroupId(), SessionTypeEnum.Team,
                    "", attachment);
            // The message is not sent from here. It is posted on the default EventBus, and sending
            // is left to whichever subscriber handles SendMessageEvent.
            EventBus.getDefault().post(new SendMessageEvent(message));

            Intent intent = new Intent(ElectronicMedicalRecordActivity.this, RecordDetailActivity.class);
            intent.putExtra("id", msgId);
            intent.putExtra("title", "本次病历");
            intent.putExtra("media_type", "media_id");
            startActivity(intent);
            finish();
            // finish only schedules the close, so disableAll still runs and locks the form while
            // the screen leaves.
            disableAll();
        } else if (2 == status) {
            showDialog();
        }
    }

    @Override
    public void showRequestErrorView(int status, String errorMsg) {
        // Every error, whatever its status, shows the no-network view. Its retry goes through
        // refreshClick.
        stDoctorMedRecord.showNoNetworkView();
    }

    @Override
    public void entryEditStatus() {
        // Starts a new record. Status 1 makes the next save call the create interface, and allergy
        // defaults to "no" with its field hidden.
        btnSendRecord.setVisibility(View.VISIBLE);
        currentEditStatus = 1;
        rbNo.setChecked(true);
        etHistoryOfAllergry.setVisibility(View.GONE);
    }

    @BindView(R.id.rb_no)
    RadioButton rbNo;
    @BindView(R.id.rb_yes)
    RadioButton rbYes;
    @BindView(R.id.et_supplementary_examination)
    EditText etSupplementaryExamination;
    @BindView(R.id.tv_supplementary_examination)
    TextView tvSupplementaryExamination;

    /*病例存在，修改病历状态， end*/
    private void showDialog() {
        // The dismiss listener is set again on each call and closes the screen when the dialog
        // goes away.
        if (saveSucceedDialog == null) {
            View root = View.inflate(this, R.layout.dialog_save_succeed, null);
            saveSucceedDialog = new CommonDialog(this, root, R.style.SaveDialogStyle);
        }
        saveSucceedDialog.show();
        saveSucceedDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
        // The first tick comes after 2 seconds. unRegister disposes the subscription inside that
        // tick, so the later one-second ticks never arrive. The tick dismisses the dialog and
        // finishes the screen, and any error is ignored.
        subscribe = Observable.interval(2, 1, TimeUnit.SECONDS).compose(RxUtils.io2Main())
                .subscribe(aLong -> {
                    unRegister();
                    if (null != saveSucceedDialog) {
                        saveSucceedDialog.dismiss();
                    }
                    finish();
                }, throwable -> {
                });
    }

    private void disableAll() {
        // Puts the form into the read-only state used after signing. The send button is hidden,
        // fields cannot take focus, the radio group and row deletes are turned off, and the add
        // button is removed.
        btnSendRecord.setVisibility(View.GONE);
        disableEditText();
        RadioGroupUtils.disableRadioGroup(rgHistoryOfAllergry);
        diseaseListAdapter.setShowDelete(false);
        diseaseListAdapter.notifyDataSetChanged();
        tvAddDict.setEnabled(false);
        tvAddDict.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    /*手机单选框控制 start*/
    private void radioGroupListener() {
        // Shows or hides both the allergy input and its character counter together, following the
        // checked radio button.
        rgHistoryOfAllergry.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_yes:
                        etHistoryOfAllergry.setVisibility(View.VISIBLE);
                        tvHistoryOfAllergry.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb_no:
                        etHistoryOfAllergry.setVisibility(View.GONE);
                        tvHistoryOfAllergry.setVisibility(View.GONE);
                        break;
                }
            }
        });
    }
    /*手机单选框控制 end*/

    private List<ResSearchMedicalDict.DataBean> diagnosisList = new ArrayList<>();

    /**
     * Checks run in this order: the allergy radio (yes needs text, and no selection fails), a
     * non-empty diagnosis list, then a non-empty chief complaint. Each failure shows a toast, sets
     * dataValid to false and returns null. Otherwise the method returns a request whose sign flag
     * is isSend.
     */
    private ReqCreateMedicalRecord saveRecord(boolean isSend) {
        ReqCreateMedicalRecord record = new ReqCreateMedicalRecord();
        // The follow-up flag is sent as lowercase "true"/"false", but the allergy flag below uses
        // "True"/"False".
        record.setIs_treat(isTreat+"");
        record.setInquiry_order_id(orderId);
        switch (rgHistoryOfAllergry.getCheckedRadioButtonId()) {
            case R.id.rb_yes:
                record.setIs_allergry("True");
                String allergryData = etHistoryOfAllergry.getText().toString().trim();
                if (TextUtils.isEmpty(allergryData)) {
                    showToast("请输入过敏史");
                    dataValid = false;
                } else {
                    record.setHistory_of_allergry(allergryData);
                    dataValid = true;
                }
                break;
            case R.id.rb_no:
                record.setIs_allergry("False");
                dataValid = true;
                break;
            default:
                showToast("过敏史不能为空");
                dataValid = false;
                break;
        }
        // Covers both failures of the allergy switch: missing text and no selection.
        if (!dataValid) {
            return null;
        }
        if (diagnosisList.isEmpty()) {
            showToast("请添加诊断");
            dataValid = false;
            return null;
        }

        if (etChiefComplaint.getText().toString().trim().isEmpty()) {
            showToast("请输入主诉");
            dataValid = false;
            return null;
        }

        record.setChief_complaint(etChiefComplaint.getText().toString().trim());
        record.setHistory_of_present_illness(etHistoryOfPresentIllness.getText().toString().trim());
        record.setHistory_of_past_illness(etHistoryOfPastIllness.getText().toString().trim());
        record.setSupplementary_examination(etSupplementaryExamination.getText().toString().trim());

        if (diagnosisList.size() > 0) {
            StringBuilder diseaseContent = new StringBuilder();
            StringBuilder codeContent = new StringBuilder();
            for (int i = 0, iLength = diagnosisList.size(); i < iLength; i++) {
                ResSearchMedicalDict.DataBean dataBean = diagnosisList.get(i);
                diseaseContent.append(dataBean.getName()).append("；");
                codeContent.append(dataBean.getCode()).append("；");
            }
            // Each name and code gets a trailing "；" and the last one is cut off. For example,
            // names [A, B] become "A；B；" and then "A；B", and codes [x, y] become "x；y".
            String diseaseLastIndexOf = diseaseContent.toString();
            String diagnosis = diseaseLastIndexOf.substring(0, diseaseLastIndexOf.lastIndexOf("；"));
            String codeLastIndexof = codeContent.toString();
            String code = codeLastIndexof.substring(0, codeLastIndexof.lastIndexOf("；"));
            record.setClinical_diagnosis(diagnosis);
            record.setClinical_diagnosis_code(code);
        } else {
            record.setClinical_diagnosis("");
            record.setClinical_diagnosis_code("");
        }

        // The type is omitted from the request until it is known.
        if (currentDiagnosisType != -1) {//添加上诊断类型
            record.setClinical_diagnosis_type(currentDiagnosisType);
        }
        record.setSuggestions(etCureAdvice.getText().toString().trim());
        record.setMedical_advice(etMedicalAdvice.getText().toString().trim());
        record.setIs_sign(isSend);
        return record;
    }

    /*点击事件处理 start*/

    @OnClick({R.id.btn_save_record, R.id.btn_send_record, R.id.iv_back, R.id.tv_head_right_text, R.id.tv_add_dict})
    public void onViewClicked(View view) {
        // Taps that come too fast after the previous one are dropped. The keyboard is hidden for
        // any view that is not an EditText, which covers every id bound to this handler.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        if (!(view instanceof EditText)) {
            ImeUtil.hideSoftKeyboard(getActivity(), view);
        }
        switch (view.getId()) {
            case R.id.btn_save_record://保存
                ReqCreateMedicalRecord record = saveRecord(false);
                if (record == null) {
                    return;
                }
                if (rbYes.isChecked()) {
                    if (TextUtils.isEmpty(etHistoryOfAllergry.getText().toString().trim())) {
                        showToast("请输入过敏史");
                        return;
                    }
                }
                if (TextUtils.isEmpty(record.getClinical_diagnosis())) {
                    showToast("请添加诊断");
                    return;
                }
                // A new record is created and a saved one is changed, using the id of the loaded
                // record. A signed record (status 3) matches neither branch.
                if (currentEditStatus == 1 && dataValid) {//尚未保存过的病历调用新建接口
                    mPresenter.createMedicalRecord(record);
                } else if (currentEditStatus == 2 && dataValid && mRecordDetail != null) {
                    //已保存的病历调用修改接口
                    mPresenter.changeMedicalRecord(mRecordDetail.getId() + "", record);
                }
                break;
            case R.id.btn_send_record:
                sendRecord();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_head_right_text:
                // Opens the history screen for the same order.
                HistoricalMedicalRecordActivity.launcher(this, orderId, true);
                break;
            case R.id.tv_add_dict:
                // The search result comes back to onActivityResult under KEY_ADD. defaultShowTag
                // opens the search on the type the list already uses.
                SearchMedicalActivity.launcher(this, KEY_ADD, defaultShowTag);
                break;
        }
    }

    @Override
    public void showCAPasswordWrong(boolean b) {
        // "Forgot password" opens the screen to reset the signing password. "Retry" calls doSend
        // again, which rebuilds the request from the current form.
        new CommonDialogConfirm.Builder()
                .title("密码错误")
                .content("手写签章密码错误，请重试")
                .negativeMenuText("重试")
                .positiveMenuText("忘记密码")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View view) {
                        super.buttonRight(view);
                        startToActivity(new Intent(ElectronicMedicalRecordActivity.this, ForgetSignPasswordActivity.class));
                    }

                    @Override
                    public void buttonLeft(View view) {
                        super.buttonLeft(view);
                        doSend();
                    }
                })
                .build().show(getSupportFragmentManager(), "CommonDialogConfirm");
    }

    private void sendRecord() {
        // Called only to set dataValid, and the request it returns is dropped. After the user
        // confirms, face verification comes first when UserManager has it on. Its result returns
        // as request code 1024 in onActivityResult. Otherwise doSend runs at once.
        saveRecord(true);
        if (!dataValid) {
            return;
        }
        new CommonDialogConfirm.Builder()
                .title("签名发送确认")
                .content("是否要签名并发送给患者？")
                .negativeMenuText("取消")
                .positiveMenuText("确定")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View view) {
                        if(UserManager.isIs_face_on()) {
                            FaceJumpUtil.jumpToFace(ElectronicMedicalRecordActivity.this);
                        }else {
                            doSend();
                        }
                    }
                })
                .build().show(getSupportFragmentManager(), "CommonDialogConfirm");
    }

    private void doSend() {
        // Rebuilds the request with the sign flag set. Status 1 creates the record. Any other
        // status changes it, but only when a record was loaded; without one nothing is sent.
        ReqCreateMedicalRecord reqCreateMedicalRecord = saveRecord(true);
        if (currentEditStatus == 1) {
            mPresenter.createMedicalRecord(reqCreateMedicalRecord);
        } else if (mRecordDetail != null) {
            mPresenter.changeMedicalRecord(mRecordDetail.getId() + "", reqCreateMedicalRecord);
        }
    }

    private void disableEditText() {
        // Covers all seven text fields. The text stays visible but can no longer be edited.
        setDisableFocused(etChiefComplaint);
        setDisableFocused(etHistoryOfAllergry);
        setDisableFocused(etHistoryOfPastIllness);
        setDisableFocused(etHistoryOfPresentIllness);
        setDisableFocused(etCureAdvice);
        setDisableFocused(etMedicalAdvice);
        setDisableFocused(etSupplementaryExamination);
    }

    private void setDisableFocused(EditText editText) {
        // Clearing both flags stops the field taking focus from a touch or from keyboard
        // navigation.
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored.
        if (resultCode == RESULT_OK) {//处理诊断结果和导入样例
            switch (requestCode) {
                case KEY_ADD:
                    // The picked item arrives under "ict_item", and its type defaults to 0 when
                    // that extra is missing.
                    ResSearchMedicalDict.DataBean dict = data.getParcelableExtra("ict_item");
                    int type = data.getIntExtra("key_diagnosis_type", 0);
                    //诊断类型（中西医）与当前列表不一致时，先清空列表
                    if (diagnosisList.size() > 0 && type != currentDiagnosisType) {
                        diagnosisList.clear();
                    }
                    // A result of a different type clears the list first, so the list never mixes
                    // types. For example, two western entries plus one result of another type
                    // leave just that one new entry. The new item is then added only while the
                    // list is under five entries and does not already contain it.
                    if (isMatchAddCondition(dict)) {
                        diagnosisList.add(dict);
                        currentDiagnosisType = type;
                        defaultShowTag = type;
                    }
                    diseaseListAdapter.notifyDataSetChanged();
                    // Type and tag follow the result even when the item was refused, for example a
                    // sixth diagnosis.
                    currentDiagnosisType = type;
                    defaultShowTag = type;
                    updateAddBtn();
                    break;
                case KEY_IMPORT:
                    dealViewAndValue(data);
                    break;
                case 1024://人脸验证通过
                    // The presenter's flag records that face verification passed before the send
                    // is repeated.
                    mPresenter.isFacePass = true;
                    doSend();
                    break;
            }
        }
    }

    private void dealViewAndValue(Intent data) {
        // Fills the form from an imported record in the same way showMedicalRecord does for
        // allergy. The type is set to western, and the diagnosis list is replaced by the imported
        // list without applying the five-entry limit.
        ResReadyConsultMedicalRecord.DataBean local = data.getParcelableExtra("bundle_key_data");
        currentDiagnosisType = Mapping.DIANOSIS_TYPE.WEST.getCode();
        defaultShowTag = Mapping.DIANOSIS_TYPE.WEST.getCode();
        boolean isNoAlleryg = TextUtils.isEmpty(local.getHistory_of_allergry());
        rbNo.setChecked(isNoAlleryg);
        rbYes.setChecked(!isNoAlleryg);
        etHistoryOfAllergry.setVisibility(isNoAlleryg ? View.GONE : View.VISIBLE);
        etHistoryOfAllergry.setText(local.getHistory_of_allergry());
        etChiefComplaint.setText(local.getMenstruation_history());
        etHistoryOfPresentIllness.setText(local.getHistory_of_present_illness());
        etHistoryOfPastIllness.setText(local.getHistory_of_past_illness());
        diagnosisList.clear();
        List<ResSearchMedicalDict.DataBean> clinical_diagnosis = local.getClinical_diagnosis();
        diagnosisList.addAll(clinical_diagnosis);
        diseaseListAdapter.notifyDataSetChanged();
        updateAddBtn();
    }

    private boolean isMatchAddCondition(ResSearchMedicalDict.DataBean dict) {
        // Allows an add only while the list has fewer than five entries and contains no equal
        // item.
        return diagnosisList.size() < KEY_DIAGNOSIS_LIST_LEN && !diagnosisList.contains(dict);
    }

    /**
     * Shows only while the diagnosis list is empty.
     */
    @BindView(R.id.tv_tips)
    TextView tvTips;

    private void updateAddBtn() {
        // Called after every change to the list. It keeps the add button in step with the
        // five-entry limit and the tips in step with an empty list.
        if (diagnosisList.size() >= KEY_DIAGNOSIS_LIST_LEN) {
            tvAddDict.setVisibility(View.GONE);
        } else {
            tvAddDict.setVisibility(View.VISIBLE);
        }
        tvTips.setVisibility(diagnosisList.size() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * The close timer started by showDialog. It is null until the first successful save.
     */
    private Disposable subscribe;

    private void unRegister() {
        // Does nothing when no timer was started or it was already disposed, so it can be called
        // from both the tick and onDestroy.
        if (null != subscribe && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the pending timer so that it cannot dismiss the dialog or finish the screen
        // after the activity is destroyed.
        unRegister();
    }
}
