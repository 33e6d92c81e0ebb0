/*
 * Shows the doctor's patients as an expandable list and routes taps on it to other screens. The
 * presenter's combined result arrives in showPatientsGroupList. That method rebuilds mGroupList
 * with the registration-request group first, then one group per patient group (or an empty "未分组"
 * group), and hands the list to the adapter. Tapping a patient row opens either the patient detail
 * or the registration info screen. The unregistered button asks for confirmation and sends an SMS
 * reminder; mPendingSends holds the patient until the presenter reports success. EventBus events
 * trigger reloads or mark a patient as messaged. onActivityResult relies on mPatientRegistration
 * and mRegistrationGroup, so a data load and a registration tap must come first.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fingdo.statelayout.StateLayout;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.event.RefreshPatientGroup;
import com.evnonor.internet_hospital_doctor.common.event.SendMsgSucceed;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPatientRegistration;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPatientsGroupList;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.GroupItem;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.PatientItem;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.doctor.view.QRCodeActivity;
import com.evnonor.internet_hospital_doctor.patientmanagement.adapter.ExpandableItemAdapter;
import com.evnonor.internet_hospital_doctor.patientmanagement.contract.PatientManagement;
import com.evnonor.internet_hospital_doctor.patientmanagement.presenter.PatientManagementPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * MVP view: requests go to the presenter made in createPresenter, and results return through the
 * PatientManagement.View callbacks below.
 */
public class PatientManagementActivity extends MVPActivityImpl<PatientManagementPresenter> implements PatientManagement.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.tv_head_right_text)
    TextView tvHeadRightText;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.rv_user)
    RecyclerView rvUser;
    @BindView(R.id.st_doctor_my_orders)
    StateLayout stDoctorMyOrders;

    private ExpandableItemAdapter mAdapter;
    /**
     * Rebuilt on every load and then given to the adapter, so edits to its items show up after the
     * adapter is notified.
     */
    private ArrayList<MultiItemEntity> mGroupList = new ArrayList<>();
    /**
     * Keyed by the adapter position at the moment the reminder was sent; the entry is removed on
     * success. A second send from the same position before the first succeeds overwrites the first
     * patient.
     */
    private final SparseArray<PatientItem> mPendingSends = new SparseArray<>();

    /**
     * Intent extra read in onActivityResult; a result without it is treated as status 1.
     */
    public final static String REGISTRATION_STATUS = "registration_status";
    /**
     * Set when a registration row is tapped; onActivityResult writes the returned status into it,
     * so a result always applies to the registration opened last.
     */
    ResPatientRegistration.DataBean mPatientRegistration;

    public static void launcher(Context from) {
        Intent intent = new Intent(from, PatientManagementActivity.class);
        from.startActivity(intent);
    }

    @Override
    protected PatientManagementPresenter createPresenter() {
        return new PatientManagementPresenter();
    }

    /**
     * Replaced on every load; onActivityResult lowers its alert count.
     */
    private GroupItem mRegistrationGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        tvTitle.setText("患者管理");

        tvHeadRightText.setText("分组管理");
        tvHeadRightText.setVisibility(View.VISIBLE);

        mAdapter = new ExpandableItemAdapter(new ArrayList<>());

        rvUser.setLayoutManager(new LinearLayoutManager(this));
        rvUser.setAdapter(mAdapter);

        // Child-view clicks inside rows; only the unregistered button is handled, and the clicked
        // row is assumed to be a PatientItem.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            PatientItem item = (PatientItem) mAdapter.getItem(position);
            if (CheckDoubleClick.isFastDoubleClick()) {
                return;
            }
            if (item == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.tv_unregister:
                    showSendRegisterDialog(item, position);
                    break;
            }
        });
        // A null extend marks a patient from an ordinary group (opened by id); a non-null extend
        // is the registration bean attached in showPatientsGroupList.
        mAdapter.setChildOnClickListener(item -> {
            if (CheckDoubleClick.isFastDoubleClick()) {
                return;
            }
            if (item.getExtend() == null) {
                PatientDetailActivity.launcher(PatientManagementActivity.this, item.getPatient_id());
            } else {
                mPatientRegistration = (ResPatientRegistration.DataBean) item.getExtend();
                PatientRegistrationInfoActivity.launcher(PatientManagementActivity.this, mPatientRegistration);
            }
        });

        // First load; later reloads come only from onRefreshPatientGroup.
        requestData();
    }

    private void requestData() {
        mPresenter.getPatientsGroupList();
    }

    private void showSendRegisterDialog(PatientItem dataBean, int position) {
        new CommonDialogConfirm.Builder()
                .title("发送消息")
                .content("该患者尚未注册,是否给他发送短信提醒？")
                .negativeMenuText("取消")
                .positiveMenuText("确定")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View view) {
                        // Stored before the request so that sendMessageSucceed, which receives the
                        // same position back, can find the patient.
                        mPendingSends.put(position, dataBean);
                        mPresenter.sendRegisterMsg(dataBean.getPatient_id(), position);
                    }
                })
                .build()
                .show(getSupportFragmentManager(), "DialogConfirm");
    }

    @Override
    public void showRequestError(int errorCode, String error) {
        // A null or empty message shows nothing.
        if (!TextUtils.isEmpty(error)) {
            showToast(error);
        }
    }

    @Override
    public void showPatientsGroupList(PatientManagementPresenter.PatientData patientData) {
        // Clears the list in place, so the same instance is handed to the adapter again below.
        mGroupList.clear();

        //报到申请
        ResPatientRegistration resPatientRegistration = patientData.resPatientRegistration;
        mRegistrationGroup = new GroupItem("报到申请", "");
        List<ResPatientRegistration.DataBean> registrationBeans = resPatientRegistration.getData();
        // With no registrations, a placeholder is added and removed straight away, which leaves
        // the group showing no patients.
        if (registrationBeans.size() == 0) {
            mRegistrationGroup.addSubItem(new PatientItem());
            mRegistrationGroup.removeSubItem(0);
        } else {
            // Counts status-1 requests. For statuses 1, 2, 1 the alert number becomes 2. With
            // none, the alert number is never set, which onActivityResult guards against with its
            // null check.
            int alertCount = 0;
            for (ResPatientRegistration.DataBean registrationBean : registrationBeans) {
                if (registrationBean.getStatus() == 1) {
                    alertCount++;
                }
                ResPatientsGroupList.Patient patientItem = registrationBean.getPatient_info();
                // Registration rows carry the registration bean as their extend, and the request's
                // group id in place of an IM group id.
                PatientItem item = new PatientItem(
                        patientItem.getPatient_name(),
                        patientItem.getPatient_id(),
                        patientItem.getPatient_age(),
                        patientItem.getPatient_gender(),
                        patientItem.getPatient_gender_display(),
                        patientItem.isIs_registered(),
                        patientItem.isIs_attention(),
                        patientItem.getPatient_partrait(),
                        patientItem.getGroup_id(),
                        patientItem.getPatient_phone_num(),
                        patientItem.isIs_send_sms(),
                        registrationBean.getGroup_id(),
                        registrationBean);
                mRegistrationGroup.addSubItem(item);
            }
            if (alertCount != 0) {
                mRegistrationGroup.setAlertNum(alertCount);
            }
        }
        mGroupList.add(mRegistrationGroup);

        //分组
        ResPatientsGroupList resPatientsGroupLis = patientData.resPatientsGroupList;
        List<ResPatientsGroupList.DataBean> groupBeans = resPatientsGroupLis.getData();
        if (!groupBeans.isEmpty()) {
            for (int i = 0, size = groupBeans.size(); i < size; i++) {
                ResPatientsGroupList.DataBean groupBean = groupBeans.get(i);
                GroupItem groupItem = new GroupItem(groupBean.getGroup_name(), "");

                List<ResPatientsGroupList.Patient> patientItems = groupBean.getPatient_list();
                int patientSize = patientItems.size();
                if (patientSize == 0) {
                    groupItem.addSubItem(new PatientItem());
                    groupItem.removeSubItem(0);
                } else {
                    for (int j = 0; j < patientSize; j++) {
                        ResPatientsGroupList.Patient patientItem = patientItems.get(j);
                        // Ordinary patients get a null extend, which the row-click listener uses
                        // to open the detail screen.
                        PatientItem item = new PatientItem(
                                patientItem.getPatient_name(),
                                patientItem.getPatient_id(),
                                patientItem.getPatient_age(),
                                patientItem.getPatient_gender(),
                                patientItem.getPatient_gender_display(),
                                patientItem.isIs_registered(),
                                patientItem.isIs_attention(),
                                patientItem.getPatient_partrait(),
                                patientItem.getGroup_id(),
                                patientItem.getPatient_phone_num(),
                                patientItem.isIs_send_sms(),
                                patientItem.getIm_group_id(),
                                null);
                        groupItem.addSubItem(item);
                    }
                }
                mGroupList.add(groupItem);
            }
        } else {
            GroupItem groupItem = new GroupItem("未分组", "");
            groupItem.addSubItem(new PatientItem());
            groupItem.removeSubItem(0);
            mGroupList.add(groupItem);
        }
        mAdapter.setNewData(mGroupList);
    }

    @Override
    public void sendMessageSucceed(int position) {
        // The position is the key the PatientItem was stored under when the request was sent;
        // its current row is looked up again, since expanding or collapsing may have moved it.
        PatientItem patientItem = mPendingSends.get(position);
        if (patientItem == null) {
            return;
        }
        mPendingSends.remove(position);
        patientItem.setIs_send_sms(true);
        // If the patient is not among the adapter's current rows, no row is redrawn, but the flag
        // set above stays on the item.
        int index = mAdapter.getData().indexOf(patientItem);
        if (index >= 0) {
            mAdapter.notifyItemChanged(index);
        }
    }

    /**
     * Reached through the listeners set in the view binding; each tap is also filtered by the
     * double-click check.
     */
    @OnClick({R.id.iv_back, R.id.ll_search, R.id.tv_head_right_text, R.id.tv_concern, R.id.tv_send_msg, R.id.tv_code})
    public void onViewClicked(View view) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_search:
                SearchPatientActivity.launcher(this);
                break;
            case R.id.tv_head_right_text:
                GroupManagerActivity.launcher(this);
                break;
            case R.id.tv_concern:
                SpecialConcernActivity.launcher(this);
                break;
            case R.id.tv_send_msg:
                MassMessagingActivity.launcher(this);
                break;
            case R.id.tv_code:
                startActivity(new Intent(getActivity(), QRCodeActivity.class));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshPatientGroup(RefreshPatientGroup event) {
        requestData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendMsgSucceed(SendMsgSucceed event) {
        // The registration group comes first in mGroupList. A patient listed both there and in an
        // ordinary group is therefore marked only in the registration group.
        long pid = event.pid;
        if (mGroupList.isEmpty()) {
            return;
        }
        // only the first matching patient is marked
        groups:
        for (MultiItemEntity item : mGroupList) {
            // Expanded patient rows share this list with the adapter, so only groups are searched.
            if (!(item instanceof GroupItem)) {
                continue;
            }
            List<PatientItem> list = ((GroupItem) item).getSubItems();
            if (list.isEmpty()) {
                continue;
            }
            for (PatientItem it : list) {
                if (it.getPatient_id() == pid) {
                    it.setIs_send_sms(true);
                    break groups;
                }
            }
        }
        // Redraws the whole list even when no patient matched.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // A missing extra defaults to 1, which only updates the status and leaves the alert
            // count alone.
            int status = data.getIntExtra(REGISTRATION_STATUS, 1);
            mPatientRegistration.setStatus(status);
            // Status 2 lowers the badge by one, for example from 2 to 1, but only when a count was
            // set during loading.
            if (status == 2 && mRegistrationGroup.getAlertNum() != null) {
                mRegistrationGroup.setAlertNum(mRegistrationGroup.getAlertNum() - 1);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_patient_management;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }
}
