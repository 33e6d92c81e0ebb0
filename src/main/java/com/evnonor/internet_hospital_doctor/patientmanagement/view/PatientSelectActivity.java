/*
 * Lets the doctor pick patients from a grouped list and returns the checked ones to the caller. On
 * start it asks PatientManagementPresenter for data. showPatientsGroupList turns the reply into
 * group rows in mGroupList and also puts every patient into the flat list mPatients. Search
 * filters mPatients by name and swaps the adapter data, and clearing the search restores
 * mGroupList. Checked state is stored on the PatientItem and GroupItem objects themselves, so it
 * carries across switches between the searched and grouped views, and confirming gathers checked
 * items from mPatients.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fingdo.statelayout.StateLayout;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPatientRegistration;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPatientsGroupList;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.GroupItem;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.PatientItem;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.widget.clearableedittext.ClearableEditText;
import com.evnonor.internet_hospital_doctor.patientmanagement.adapter.PatientSelectAdapter;
import com.evnonor.internet_hospital_doctor.patientmanagement.contract.PatientManagement;
import com.evnonor.internet_hospital_doctor.patientmanagement.presenter.PatientManagementPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Of the PatientManagement.View callbacks, only showPatientsGroupList and showRequestError do work
 * here.
 */
public class PatientSelectActivity extends MVPActivityImpl<PatientManagementPresenter> implements PatientManagement.View {
    @BindView(R.id.et_search)
    ClearableEditText etSearch;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_head_right_text)
    TextView tvHeadRightText;
    @BindView(R.id.cb_select)
    CheckBox cbSelect;
    @BindView(R.id.vg_select_all)
    LinearLayout vgSelectAll;
    @BindView(R.id.rv_user)
    RecyclerView rvUser;
    @BindView(R.id.st_doctor_my_orders)
    StateLayout stDoctorMyOrders;

    /**
     * Extra key under which the caller reads the list of selected PatientItem objects from the
     * result Intent.
     */
    public static final String SELECTED_PATIENTS = "selected_patients";
    /**
     * Top-level GroupItem rows in display order, with the registration group always first. It is
     * also the data that select-all walks.
     */
    private ArrayList<MultiItemEntity> mGroupList = new ArrayList<>();
    private PatientSelectAdapter mAdapter;
    /**
     * Flat list of every PatientItem built, across all groups. Search and confirm read this list
     * rather than the adapter.
     */
    private List<PatientItem> mPatients = new ArrayList<>();

    @Override
    protected PatientManagementPresenter createPresenter() {
        return new PatientManagementPresenter();
    }

    /**
     * The caller chooses requestCode and must pass an Activity context, because of the cast below.
     */
    public static void launcher(Context context, int requestCode) {
        Intent intent = new Intent(context, PatientSelectActivity.class);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_patient_select;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("选择患者");
        tvHeadRightText.setText("确定");
        tvHeadRightText.setVisibility(View.VISIBLE);
        setupBackBtn();
        // The adapter starts empty and is filled once showPatientsGroupList runs.
        mAdapter = new PatientSelectAdapter(new ArrayList<>());
        rvUser.setLayoutManager(new LinearLayoutManager(this));
        rvUser.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Taps that come inside the CheckDoubleClick window are ignored before anything else
            // is checked.
            if (CheckDoubleClick.isFastDoubleClick()) {
                return;
            }
                    Object o = mAdapter.getItem(position);
                    if (o == null) return;
                    // Only taps on the row checkbox are handled; other child views do nothing
                    // here.
                    if (view.getId() == R.id.cb_select) {
                        boolean isChecked = ((CheckBox) view).isChecked();
                        // For a patient row only that item's flag changes; the adapter is not
                        // refreshed and the parent group's flag stays as it was.
                        if (o instanceof PatientItem) {
                            ((PatientItem) mAdapter.getItem(position)).setChecked(isChecked);
                        } else if (o instanceof GroupItem) {
                            // A group tap copies the new state to every sub-item and then
                            // refreshes the whole list so the child rows redraw.
                            GroupItem item = (GroupItem) mAdapter.getItem(position);
                            item.setChecked(isChecked);
                            for (PatientItem patientItem : item.getSubItems()) {
                                if (patientItem.isChecked() != isChecked) {
                                    patientItem.setChecked(isChecked);
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }
        });
        // The child click listener does nothing beyond the double-click guard.
        mAdapter.setChildOnClickListener(item -> {
            if (CheckDoubleClick.isFastDoubleClick()) {
                return;
            }
        });
        // Data is requested before the search watcher is attached.
        requestData();
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit reruns the search at once, with no delay.
                onSearch();
            }
        });
    }

    private void requestData() {
        mPresenter.getPatientsGroupList();
    }

    private void onSearch() {
        String content = etSearch.getText().toString().trim();
        // Empty or whitespace-only input restores the grouped view and the select-all row.
        if (content.length() == 0) {
            mAdapter.setNewData(mGroupList);
            vgSelectAll.setVisibility(View.VISIBLE);
            return;
        }
        List<MultiItemEntity> entities = new ArrayList<>();
        for (PatientItem patient : mPatients) {
            // Plain case-sensitive substring match: "li" matches "Julia" but not "Lisa".
            if (patient.getPatient_name().contains(content)) {
                entities.add(patient);
            }
        }
        // Results are a flat patient list with no group headers. Select-all is hidden because it
        // acts only on mGroupList.
        mAdapter.setNewData(entities);
        vgSelectAll.setVisibility(View.GONE);
    }

    @Override
    public void sendMessageSucceed(int targetId) {

    }

    @Override
    public void showRequestError(int what, String errorMsg) {
        // A null or empty error message shows no toast.
        if (!TextUtils.isEmpty(errorMsg)) {
            showToast(errorMsg);
        }
    }

    @Override
    public void showPatientsGroupList(PatientManagementPresenter.PatientData patientData) {
        // The registration list and the group list arrive together in one PatientData object.
        ResPatientRegistration resPatientRegistration = patientData.resPatientRegistration;
        GroupItem newGroupItem = new GroupItem("报到申请", "");
        List<ResPatientRegistration.DataBean> list = resPatientRegistration.getData();
        // An empty registration list still produces the group; a blank item is added and removed
        // so it ends with no patients.
        if (list.size() == 0) {
            newGroupItem.addSubItem(new PatientItem());
            newGroupItem.removeSubItem(0);
        } else {
            for (ResPatientRegistration.DataBean bean : list) {
                ResPatientsGroupList.Patient newPatient = bean.getPatient_info();
                // Registrations without patient_info are skipped, so they appear neither in the
                // list nor in search.
                if (newPatient != null) {
                    // The patient id and IM group id come from the registration bean rather than
                    // patient_info, and the group reference records the item's parent.
                    PatientItem item = new PatientItem(newPatient.getPatient_name(),
                            bean.getPatient_id(),
                            newPatient.getPatient_age(),
                            newPatient.getPatient_gender(),
                            newPatient.getPatient_gender_display(),
                            newPatient.isIs_registered(),
                            newPatient.isIs_attention(),
                            newPatient.getPatient_partrait(),
                            newPatient.getGroup_id(),
                            newPatient.getPatient_phone_num(),
                            newPatient.isIs_send_sms(),
                            bean.getGroup_id(),
                            newGroupItem);
                    newGroupItem.addSubItem(item);
                    // A patient present in several groups gets a separate PatientItem in each, so
                    // each copy is checked on its own.
                    mPatients.add(item);
                }
            }
        }
        // The registration group is added even when it is empty.
        mGroupList.add(newGroupItem);
        List<ResPatientsGroupList.DataBean> groupList = patientData.resPatientsGroupList.getData();
        // With no groups from the server, one empty unassigned group is shown instead.
        if (groupList.isEmpty()) {
            GroupItem otherGroupItem = new GroupItem("未分组", "");
            otherGroupItem.addSubItem(new PatientItem());
            otherGroupItem.removeSubItem(0);
            mGroupList.add(otherGroupItem);
        } else {
            for (int i = 0, size = groupList.size(); i < size; i++) {
                ResPatientsGroupList.DataBean groupItemBean = groupList.get(i);
                GroupItem groupItem = new GroupItem(groupItemBean.getGroup_name(), "");
                List<ResPatientsGroupList.Patient> patientList = groupItemBean.getPatient_list();
                int patientCount = patientList.size();

                if (patientCount == 0) {
                    groupItem.addSubItem(new PatientItem());
                    groupItem.removeSubItem(0);
                } else {
                    for (int j = 0; j < patientCount; j++) {
                        ResPatientsGroupList.Patient patient = patientList.get(j);
                        // Same field order as the registration case, but the patient id and IM
                        // group id come from the group's patient entry.
                        PatientItem item = new PatientItem(patient.getPatient_name(),
                                patient.getPatient_id(),
                                patient.getPatient_age(),
                                patient.getPatient_gender(),
                                patient.getPatient_gender_display(),
                                patient.isIs_registered(),
                                patient.isIs_attention(),
                                patient.getPatient_partrait(),
                                patient.getGroup_id(),
                                patient.getPatient_phone_num(),
                                patient.isIs_send_sms(),
                                patient.getIm_group_id(),
                                groupItem);
                        groupItem.addSubItem(item);
                        mPatients.add(item);
                    }
                }
                mGroupList.add(groupItem);
            }
        }
        // The adapter gets the data once, after every group is built.
        mAdapter.setNewData(mGroupList);
    }

    @OnClick({R.id.tv_head_right_text, R.id.cb_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_head_right_text:
                // Checked items are collected in mPatients order, including patients hidden by the
                // current search filter.
                List<PatientItem> patientList = new ArrayList<>();
                for (PatientItem item : mPatients) {
                    if (item.isChecked()) {
                        patientList.add(item);
                    }
                }
                Intent intent = new Intent();
                // The cast is valid because ArrayList is Serializable; the PatientItem elements
                // must also be serializable for the Intent to carry them.
                intent.putExtra(SELECTED_PATIENTS, (Serializable) patientList);
                setResult(RESULT_OK, intent);
                // The result is set before leaving, so the caller receives RESULT_OK with the
                // list.
                onBackPressed();
                break;
            case R.id.cb_select:
                // Select-all marks every group and patient regardless of any search, and it
                // refreshes the adapter once per group.
                boolean isSelectAll = ((CheckBox) view).isChecked();
                for (MultiItemEntity entity : mGroupList) {
                    if (entity instanceof GroupItem) {
                        GroupItem groupItem = (GroupItem) entity;
                        groupItem.setChecked(isSelectAll);
                        for (PatientItem item : groupItem.getSubItems()) {
                            item.setChecked(isSelectAll);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }
}
