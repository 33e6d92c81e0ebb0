/*
 * Shows a pre-consultation medical record as a set of checkboxes so the doctor can pick which
 * parts to import into the current record. The presenter delivers the record through
 * showPatientMedicalRecord. That method fills four fixed text checkboxes and builds up to three
 * diagnosis checkboxes inside llAddDiagnosis. After a confirm dialog, getSelectResult trims the
 * held dataBean to the checked parts, and the screen returns it to the caller with RESULT_OK. A
 * select-all box, a diagnosis group box and the rows are kept in sync through onCheckedChanged and
 * checkIsAll. When the type extra is false, the screen turns read-only: it strips and disables the
 * item and diagnosis checkboxes and hides the bottom bar.
 */
package com.evnonor.internet_hospital_doctor.inquiry.view;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.fingdo.statelayout.StateLayout;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.DeviceUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResReadyConsultMedicalRecord;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResSearchMedicalDict;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.inquiry.contract.ReadyConsultMedicalRecordContract;
import com.evnonor.internet_hospital_doctor.inquiry.presenter.ReadyConsultMedicalRecordPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:预问诊病历界面
 */
public class ReadyConsultMedicalRecordActivity
        extends MVPActivityImpl<ReadyConsultMedicalRecordContract.Presenter>
        implements ReadyConsultMedicalRecordContract.View,
        CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.cb_all)
    CheckBox cbAll;
    @BindView(R.id.cb_allergy_hospital)
    CheckBox cbAllergyHospital;
    @BindView(R.id.cb_main_complaint)
    CheckBox cbMainComplaint;
    @BindView(R.id.cb_now_medical_hospital)
    CheckBox cbNowMedicalHospital;
    @BindView(R.id.cb_past_history)
    CheckBox cbPastHistory;
    @BindView(R.id.cb_guess_diagnosis)
    CheckBox cbGuessDiagnosis;
    @BindView(R.id.ll_add_diagnosis)
    LinearLayout llAddDiagnosis;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.fl_bottom_view)
    FrameLayout flBottomView;
    @BindView(R.id.tv_head_right_text)
    TextView tvHeadRightText;


    /**
     * True means editable. initData overwrites it from the bundle_key_type extra, which start()
     * never sets, so screens opened through start() stay editable.
     */
    private boolean isEditor = true;

    /**
     * Opens the screen with the record id under bundle_key_id; the header action later passes the
     * same id on to the record list screen.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, ReadyConsultMedicalRecordActivity.class);
        intent.putExtra("bundle_key_id", id);
        context.startActivity(intent);
    }

    @Override
    protected ReadyConsultMedicalRecordContract.Presenter createPresenter() {
        return new ReadyConsultMedicalRecordPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("预问诊病历");
        tvHeadRightText.setText("预问记录");
        cbAll.setOnCheckedChangeListener(this);
        cbAllergyHospital.setOnCheckedChangeListener(this);
        cbMainComplaint.setOnCheckedChangeListener(this);
        cbNowMedicalHospital.setOnCheckedChangeListener(this);
        cbPastHistory.setOnCheckedChangeListener(this);
        cbGuessDiagnosis.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        isEditor = intent.getBooleanExtra("bundle_key_type", true);
        // The empty view stays until the presenter delivers a record and showPatientMedicalRecord
        // switches to content.
        stateLayout.showEmptyView();
        // Read-only mode is applied here to the fixed boxes only, because diagnosis rows do not
        // exist yet; initGuessDiagnosis applies it again after building them.
        if (!isEditor) {
            changeView();
        }
    }



    /**
     * Removes the check mark drawable and disables each item so its text reads as plain content,
     * and hides the bottom bar.
     */
    private void changeView() {
        flBottomView.setVisibility(View.GONE);
        cbAllergyHospital.setButtonDrawable(null);
        cbAllergyHospital.setEnabled(false);
        cbMainComplaint.setButtonDrawable(null);
        cbMainComplaint.setEnabled(false);
        cbNowMedicalHospital.setButtonDrawable(null);
        cbNowMedicalHospital.setEnabled(false);
        cbPastHistory.setButtonDrawable(null);
        cbPastHistory.setEnabled(false);
        cbGuessDiagnosis.setButtonDrawable(null);
        cbGuessDiagnosis.setEnabled(false);
        // The cast relies on every child of llAddDiagnosis being a CheckBox, which holds because
        // only initGuessDiagnosis adds to it.
        for (int i = 0; i < llAddDiagnosis.getChildCount(); i++) {
            CheckBox checkBox = (CheckBox) llAddDiagnosis.getChildAt(i);
            checkBox.setButtonDrawable(null);
            checkBox.setEnabled(false);
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_ready_consult_medical_record;
    }

    @OnClick({R.id.iv_back, R.id.tv_head_right_text, R.id.tv_import})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
                // 预问记录
            case R.id.tv_head_right_text:
                ReadyConsultRecordListActivity.start(this,getIntent().getStringExtra("bundle_key_id"));
                break;
            case R.id.tv_import:
                // Import needs at least one checked item and a loaded record; dataBean is null
                // until showPatientMedicalRecord runs, and getSelectResult dereferences it.
                if (haveCheck() && dataBean != null) {
                    showSureDialog();
                } else {
                    showToast("请选择导入内容");
                }
                break;
        }
    }

    /**
     * The diagnosis group box itself is not counted, only its rows, so a checked group with no
     * rows still counts as nothing selected.
     */
    private boolean haveCheck() {
        return checkOneHaveSelect(cbAllergyHospital, cbMainComplaint, cbNowMedicalHospital, cbPastHistory) || checkLineHaveSelect();
    }

    /**
     * Asks for confirmation because the import overwrites the current record; the right button
     * returns the filtered record as the result and closes the screen.
     */
    private void showSureDialog() {
        new CommonDialogConfirm.Builder()
                .negativeMenuText("取消")
                .positiveMenuText("确定")
                .title("导入确认")
                .content("一键导入将会覆盖当前病历\n确认覆盖吗？")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View v) {
                        super.buttonRight(v);
                        Intent intent = new Intent();
                        intent.putExtra("bundle_key_data", getSelectResult());
                        setResult(RESULT_OK,intent);
                        finish();
                    }
                })
                .build()
                .show(getSupportFragmentManager(), "showSureDialog");
    }

    /**
     * Record last delivered by the presenter; getSelectResult edits this same object in place.
     */
    private ResReadyConsultMedicalRecord.DataBean dataBean;

    /**
     * Each unchecked field is replaced with an empty string, and checked fields keep their value.
     * Diagnoses are matched to rows by index: with three diagnoses and only the second row
     * checked, the list becomes just the second entry. The null check on each row covers indexes
     * beyond the rows actually built.
     */
    private ResReadyConsultMedicalRecord.DataBean getSelectResult() {
        dataBean.setHistory_of_allergry(cbAllergyHospital.isChecked() ? dataBean.getHistory_of_allergry() : "");
        dataBean.setMenstruation_history(cbMainComplaint.isChecked() ? dataBean.getMenstruation_history() : "");
        dataBean.setHistory_of_present_illness(cbNowMedicalHospital.isChecked() ? dataBean.getHistory_of_present_illness() : "");
        dataBean.setHistory_of_past_illness(cbPastHistory.isChecked() ? dataBean.getHistory_of_past_illness() : "");
        List<ResSearchMedicalDict.DataBean> clinical_diagnosis = dataBean.getClinical_diagnosis();
        // Without a diagnosis list there are no rows to match, so only the text fields are
        // filtered.
        if (clinical_diagnosis == null) return dataBean;
        List<ResSearchMedicalDict.DataBean> results = new ArrayList<>();
        for (int i = 0; i < clinical_diagnosis.size(); i++) {
            CheckBox checkBox = (CheckBox) llAddDiagnosis.getChildAt(i);
            if (checkBox != null && checkBox.isChecked()) results.add(clinical_diagnosis.get(i));
        }
        dataBean.setClinical_diagnosis(results);
        return dataBean;
    }

    @Override
    public void showPatientMedicalRecord(ResReadyConsultMedicalRecord res) {
        // Stored even when null, which keeps import blocked because onViewClicked checks dataBean.
        dataBean = res.getData();
        tvHeadRightText.setVisibility(View.VISIBLE);
        stateLayout.showContentView();
        ResReadyConsultMedicalRecord.DataBean data = res.getData();
        if (data == null) return;
        // Empty fields show the placeholder 无 after the label, but getSelectResult still returns
        // the stored empty value, not the placeholder.
        cbAllergyHospital.setText(getCheckBoxShow("过敏史：", TextUtils.isEmpty(data.getHistory_of_allergry()) ? "无" : data.getHistory_of_allergry()));
        cbMainComplaint.setText(getCheckBoxShow("主诉：", TextUtils.isEmpty(data.getMenstruation_history()) ? "无" : data.getMenstruation_history()));
        cbNowMedicalHospital.setText(getCheckBoxShow("现病史：", TextUtils.isEmpty(data.getHistory_of_present_illness()) ? "无" : data.getHistory_of_present_illness()));
        cbPastHistory.setText(getCheckBoxShow("既往史：", TextUtils.isEmpty(data.getHistory_of_past_illness()) ? "无" : data.getHistory_of_past_illness()));
        initGuessDiagnosis(data);
    }

    @Override
    public void showEmpty() {
        stateLayout.showEmptyView();
    }

    /**
     * An error shows the same empty view as an empty result.
     */
    @Override
    public void showErrView() {
        stateLayout.showEmptyView();
    }

    /**
     * isPressed separates a user tap from a setChecked call made by code. Tapping select-all sets
     * every box, and tapping the group box sets only the rows. Any other change, including those
     * cascades, recomputes select-all. Without the check, unchecking one box after all were
     * checked would make checkIsAll uncheck cbAll, and that would reach checkAllBox(false) and
     * clear everything.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (compoundButton == cbAll && compoundButton.isPressed()) {
            checkAllBox(b);
        } else if (compoundButton == cbGuessDiagnosis && compoundButton.isPressed()) {
            setLineCheckBox(b);
        } else {
            checkIsAll();
        }
    }

    /**
     * 初诊诊断
     */
    private void initGuessDiagnosis(ResReadyConsultMedicalRecord.DataBean data) {
        // Rows are rebuilt from scratch on each delivery, so earlier rows and their checked state
        // are discarded.
        llAddDiagnosis.removeAllViews();
        if (data.getClinical_diagnosis() != null) {
            List<ResSearchMedicalDict.DataBean> clinical_diagnosis = data.getClinical_diagnosis();

            // Only the first MAX_MEDICAL_SIZE diagnoses are kept, and the bean's list is replaced
            // with the trimmed copy so getSelectResult indexes the same entries as the rows: with
            // 5 diagnoses, both hold entries 0 to 2.
            if (clinical_diagnosis.size()>MAX_MEDICAL_SIZE){
                List<ResSearchMedicalDict.DataBean> list = new ArrayList<>();
                for (int i = 0; i < MAX_MEDICAL_SIZE; i++) {
                    list.add(clinical_diagnosis.get(i));
                    data.setClinical_diagnosis(list);
                }
            }

            for (ResSearchMedicalDict.DataBean dictBean : data.getClinical_diagnosis()) {
                CheckBox checkBox = new CheckBox(this);
                checkBox.setButtonDrawable(R.drawable.selector_check_box);
                checkBox.setTextColor(ContextCompat.getColor(this, R.color.color_575757));
                checkBox.setPadding(DeviceUtil.dip2px(this, 8), DeviceUtil.dip2px(this, 7), DeviceUtil.dip2px(this, 30), DeviceUtil.dip2px(this, 7));
                // Each row change refreshes the group box first, whose own change also reaches
                // onCheckedChanged, then recomputes select-all.
                checkBox.setOnCheckedChangeListener((compoundButton, b) -> {
                    changeGuessDiagnosis();
                    checkIsAll();
                });
                checkBox.setIncludeFontPadding(false);
                checkBox.setText(dictBean.getName());
                llAddDiagnosis.addView(checkBox);
            }
        }
        // Repeats read-only mode for the rows just created.
        if (!isEditor) {
            changeView();
        }
    }

    /**
     * The group box is checked if at least one row is checked, and unchecked when none are,
     * including when there are no rows.
     */
    private void changeGuessDiagnosis() {
        for (int i = 0; i < llAddDiagnosis.getChildCount(); i++) {
            if (((CheckBox) llAddDiagnosis.getChildAt(i)).isChecked()) {
                cbGuessDiagnosis.setChecked(true);
                return;
            }
        }
        cbGuessDiagnosis.setChecked(false);
    }


    /**
     * Colors only the label part: for 过敏史： (4 characters) the span covers indexes 0 to 3, and the
     * value keeps the checkbox's own text color.
     */
    private Spannable getCheckBoxShow(String key, String value) {
        Spannable result = new SpannableString(key + value);
        result.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_1c1c1c)), 0, key.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return result;
    }

    /**
     * Upper bound both on diagnosis rows and on the diagnoses kept in the record.
     */
    private static final int MAX_MEDICAL_SIZE = 3;

    /**
     * 全选
     */
    private void checkIsAll() {
        // Select-all is checked only when all four field boxes and every row are checked; with no
        // rows the row test passes, so four checked fields suffice, and the group box is not
        // consulted.
        boolean checkSelectAll = checkSelectAll(cbAllergyHospital, cbMainComplaint, cbNowMedicalHospital, cbPastHistory);
        boolean checkSelectLine = checkSelectLine();
        cbAll.setChecked(checkSelectAll && checkSelectLine);
    }

    /**
     * @param checkBoxs 是否有被选中的
     */
    private boolean checkOneHaveSelect(CheckBox... checkBoxs) {
        for (CheckBox checkBox : checkBoxs) {
            if (checkBox.isChecked()) return true;
        }
        return false;
    }

    private boolean checkLineHaveSelect() {
        for (int i = 0; i < llAddDiagnosis.getChildCount(); i++) {
            if (((CheckBox) llAddDiagnosis.getChildAt(i)).isChecked()) return true;
        }
        return false;
    }

    /**
     * @param checkBoxs
     * @return 是否全部选中
     */
    private boolean checkSelectAll(CheckBox... checkBoxs) {
        for (CheckBox checkBox : checkBoxs) {
            if (!checkBox.isChecked()) {
                return false;
            }
        }
        return true;
    }

    private boolean checkSelectLine() {
        for (int i = 0; i < llAddDiagnosis.getChildCount(); i++) {
            if (!((CheckBox) llAddDiagnosis.getChildAt(i)).isChecked()) return false;
        }
        return true;
    }


    /**
     * Sets every row; each row's listener then refreshes the group box and select-all.
     */
    private void setLineCheckBox(boolean b) {
        for (int i = 0; i < llAddDiagnosis.getChildCount(); i++) {
            ((CheckBox) llAddDiagnosis.getChildAt(i)).setChecked(b);
        }
    }

    /**
     * Rows are set too, and they in turn update the group box through their listeners.
     */
    private void checkAllBox(boolean b) {
        cbAllergyHospital.setChecked(b);
        cbMainComplaint.setChecked(b);
        cbNowMedicalHospital.setChecked(b);
        cbPastHistory.setChecked(b);
        setLineCheckBox(b);
    }
}
