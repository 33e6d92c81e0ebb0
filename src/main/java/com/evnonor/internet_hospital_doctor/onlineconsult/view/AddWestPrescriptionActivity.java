/*
 * Activity that builds a western-medicine prescription from a list of diagnoses and a list of
 * drugs, and then saves it or sends it through WestPrescriptionPresenter. The static launchers
 * pack the patient, prescription id, mode and order ids into the Intent. initView reads the mode
 * and the patient and builds both adapters, and initData then asks the presenter for an existing
 * prescription, drug list or quick-consult data depending on that mode. Presenter callbacks,
 * activity results and EventBus events fill or edit the two lists. After each drug change
 * getGroupMap rebuilds the shared derived state: drug ids, the edited-drug count, the reference
 * price and the add-drug button. Save and send first run checkData, then a confirm dialog,
 * optionally face verification, and finally savePrescription, which either creates a prescription
 * or changes one.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.uikit.business.session.request.DoctorBusinessManager;
import com.netease.nim.uikit.business.session.request.ResImPatientInfo;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.ImeUtil;
import com.evnonor.framework.util.ToastUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.authvalid.view.ForgetSignPasswordActivity;
import com.evnonor.internet_hospital_doctor.common.Mapping;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.event.AddDrugEvent;
import com.evnonor.internet_hospital_doctor.common.event.AddPrescriptionEvent;
import com.evnonor.internet_hospital_doctor.common.event.SendSignWestEvent;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqGeneratePrescriptions;
import com.evnonor.internet_hospital_doctor.common.repo.task.AddDrugsItem;
import com.evnonor.internet_hospital_doctor.common.repo.task.DrugsInfo;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResActiveDrug;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResAskMedicalDrugsListBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMissionDetail;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionDetail;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionsTemplateDetail;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionsTemplateList;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResSearchMedicalDict;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResWZDrugsBean;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.util.EditTextUtils;
import com.evnonor.internet_hospital_doctor.common.util.FaceJumpUtil;
import com.evnonor.internet_hospital_doctor.common.util.FlutterJumpUtil;
import com.evnonor.internet_hospital_doctor.common.util.GlideUtils;
import com.evnonor.internet_hospital_doctor.common.util.NameUtil;
import com.evnonor.internet_hospital_doctor.common.util.NumUtils;
import com.evnonor.internet_hospital_doctor.common.util.RVUtils;
import com.evnonor.internet_hospital_doctor.common.util.SerializableMap;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogOptionPicker;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.DiseaseListAdapter;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.WestDrugsListAdapter;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.WestPrescriptionContract;
import com.evnonor.internet_hospital_doctor.onlineconsult.presenter.WestPrescriptionPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 开具处方
 */
public class AddWestPrescriptionActivity extends MVPActivityImpl<WestPrescriptionPresenter> implements WestPrescriptionContract.View, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Bound to btn_add, the add-drug button. getGroupMap hides it once five drugs are listed, and
     * several modes also hide it (-1, -2, 5, 10, a sent prescription, and a drug list built by
     * transfer).
     */
    @BindView(R.id.btn_add)
    SuperTextView btnSendRecord;
    /**
     * Save button. showPrescription hides it when the loaded prescription has status 3, and it
     * sits inside llBottomLayout, which the read-only modes hide.
     */
    @BindView(R.id.sb_save)
    TextView sbSave;
    @BindView(R.id.sb_send)
    TextView sbSend;
    @BindView(R.id.rv_prescription_list)
    RecyclerView rvPrescriptionList;
    @BindView(R.id.add_drugs_layout)
    LinearLayout addDrugsLayout;
    /**
     * Visible only when the launcher passed KEY_DELETE_STATUS as true. Tapping it opens the
     * confirm dialog that deletes prescriptionId through the presenter, and hideEditView hides it
     * again.
     */
    @BindView(R.id.delete_layout)
    LinearLayout deleteLayout;

    @BindView(R.id.activity_west_patient_tv)
    TextView patientTv;

    /**
     * Its trimmed text is sent as the prescription remark. It is filled from the loaded
     * prescription, the order remark or an imported template, and initView caps its counter at 200
     * characters.
     */
    @BindView(R.id.et_chief_complaint)
    EditText etChiefComplaint;
    @BindView(R.id.tv_chief_complaint)
    TextView tvChiefComplaint;

    /**
     * Shows the cover image of the first activity-drug set returned to showActiveDrugs.
     */
    @BindView(R.id.iv_active_drug)
    ImageView ivActiveDrug; //活动用药

    /**
     * Hidden until showActiveDrugs receives a non-empty drug list. Its add_eye_drug child then
     * adds all of mActiveDrugs in one tap.
     */
    @BindView(R.id.vg_eye_drug)
    ViewGroup vgEyeDrug; //一键添加用药
    @BindView(R.id.ll_bottom_layout)
    ConstraintLayout llBottomLayout;
    /**
     * In renewal modes -1 and -2, showPrescription shows this bar in place of llBottomLayout. The
     * KEY_IS_OVER branch hides both bars.
     */
    @BindView(R.id.ll_bottom_layout11)
    LinearLayout llBottomLayout1;
    @BindView(R.id.ll_sup)
    LinearLayout llSup;
    @BindView(R.id.last_time_tv)
    TextView lastTimeTv;
    @BindView(R.id.over_back)
    TextView overBack;
    @BindView(R.id.over_tips)
    TextView overTips;
    /**
     * Bound to add_icon, the add-diagnosis icon. It is shown only while fewer than KEY_MAX_COUNT
     * diagnoses exist and editing is allowed.
     */
    @BindView(R.id.add_icon)
    ImageView tvAddDict;
    @BindView(R.id.foot)
    LinearLayout foot;
    /**
     * Price summary row. getGroupMap shows it only when at least one drug is listed and fills
     * tvTotalNum and tvTotalPrice.
     */
    @BindView(R.id.ll_total_price)
    LinearLayout llTotalPrice;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;

    @BindView(R.id.tv_dose)
    TextView tvDose;
    /**
     * Hint under the diagnosis list. It is visible only while diseaseList is empty, and
     * hideEditView hides it for good.
     */
    @BindView(R.id.tv_dose_tip)
    TextView doseTip;

    /**
     * 处方ID
     */
    private String prescriptionId;
    /**
     * 是否是手写签名
     */
    private boolean sign = false;

    /**
     * Extra key under which every launcher stores the patient ResImPatientInfo.DataBean. initView
     * reads it back into patientInfoData, whatever the key's name says.
     */
    private static final String KEY_ORDER_ID = "ORDER_ID";
    //打开某一处方
    private static final String KEY_PRESCRIPTION_ID = "PRESCRIPTION_ID";

    private static final String TAG = "AddWestPrescriptionActi";

    private static final String KEY_NUMBER = "ORDER_NUMBER";

    /**
     * Extra key for the screen mode read into mActiveType. A missing value defaults to 1, the
     * plain new-prescription title.
     */
    private static final String KEY_ACTIVE_TYPE = "active_type";
    private static final String KEY_DURGS_INFO = "drugs_info";
    /**
     * Extra key for the consultation order id. The type-10 and type-5 branches of initData read
     * it, and the KEY_IS_OVER check compares it with the order currently held by
     * DoctorBusinessManager.
     */
    private static final String KEY_CURRENT_ORDER_ID = "current_order_id";

    /**
     * Opens an existing or new prescription by id and decides whether the delete bar is shown. It
     * passes no current order id, so a type-10 or type-5 launch through it reads null from
     * KEY_CURRENT_ORDER_ID.
     */
    public static final void launcher(Context context, ResImPatientInfo.DataBean dataBean, String number, boolean deleteStatus, String order_serial_number, int type) {
        Intent intent = new Intent(context, AddWestPrescriptionActivity.class);
        intent.putExtra(KEY_ORDER_ID, dataBean);
        intent.putExtra(KEY_PRESCRIPTION_ID, number);
        intent.putExtra(KEY_DELETE_STATUS, deleteStatus);
        intent.putExtra(KEY_NUMBER, order_serial_number);
        intent.putExtra(KEY_ACTIVE_TYPE, type);
        context.startActivity(intent);
    }

    /**
     * 从回调里面打开处方
     *
     * @param context
     * @param patientInfo
     * @param diseaseInfo
     */
    public static final void launcher(Context context, ResImPatientInfo.DataBean patientInfo, List<ResMissionDetail.Diagnosis> diseaseInfo, String currentOrderId, int type) {
        // No prescription id is passed, so for type 10 initData seeds diseaseList from these
        // diagnoses and asks the presenter for the order's drugs. diseaseInfo must be a
        // Serializable List at runtime, or the cast fails.
        Intent intent = new Intent(context, AddWestPrescriptionActivity.class);
        intent.putExtra(KEY_ORDER_ID, patientInfo);
        intent.putExtra(KEY_ACTIVE_TYPE, type);
        intent.putExtra(KEY_NUMBER, "");
        intent.putExtra(KEY_CURRENT_ORDER_ID, currentOrderId);
        intent.putExtra(KEY_DISEASE, (Serializable) diseaseInfo);
        context.startActivity(intent);
    }

    /**
     * 删除标记
     */
    private static final String KEY_DELETE_STATUS = "KEY_DELETE_STATUS";
    /**
     * Extra key for the diagnosis list passed by the callback launcher. initData reads it only
     * when the mode is 10 and no prescription id was given.
     */
    private static final String KEY_DISEASE = "disease";

    /**
     * Same as the first launcher, but it also passes the current order id that the type-10 and
     * type-5 branches of initData need.
     */
    public static final void launcher(Context context, ResImPatientInfo.DataBean dataBean, String number, boolean deleteStatus, String orderSerialNumber, String currentOrderId, int type) {
        Intent intent = new Intent(context, AddWestPrescriptionActivity.class);
        intent.putExtra(KEY_ORDER_ID, dataBean);
        intent.putExtra(KEY_PRESCRIPTION_ID, number);
        intent.putExtra(KEY_DELETE_STATUS, deleteStatus);
        intent.putExtra(KEY_NUMBER, orderSerialNumber);
        intent.putExtra(KEY_ACTIVE_TYPE, type);
        intent.putExtra(KEY_CURRENT_ORDER_ID, currentOrderId);
        context.startActivity(intent);
    }

    /**
     * showPrescription tests only whether this extra is present, not its value, to switch into the
     * application-sheet view. The value then marks the consultation as finished.
     */
    private static final String KEY_IS_OVER = "is_over";

    /**
     * The only launcher that adds KEY_IS_OVER. showPrescription uses it to show the read-only view
     * when the consultation is over or belongs to another order.
     */
    public static final void launcher(Context context, ResImPatientInfo.DataBean dataBean, String number, String currentOrderId, boolean over, boolean deleteStatus, String orderSerialNumber, int type) {
        Intent intent = new Intent(context, AddWestPrescriptionActivity.class);
        intent.putExtra(KEY_ORDER_ID, dataBean);
        intent.putExtra(KEY_PRESCRIPTION_ID, number);
        intent.putExtra(KEY_DELETE_STATUS, deleteStatus);
        intent.putExtra(KEY_NUMBER, orderSerialNumber);
        intent.putExtra(KEY_ACTIVE_TYPE, type);
        intent.putExtra(KEY_CURRENT_ORDER_ID, currentOrderId);
        intent.putExtra(KEY_IS_OVER, over);
        context.startActivity(intent);
    }

    /**
     * The current order id comes before the prescription id here, unlike the other launchers.
     * Callers must keep this parameter order.
     */
    public static final void launcher(Context context, ResImPatientInfo.DataBean dataBean, String currentOrderId, String number, int type) {
        Intent intent = new Intent(context, AddWestPrescriptionActivity.class);
        intent.putExtra(KEY_ORDER_ID, dataBean);
        intent.putExtra(KEY_ACTIVE_TYPE, type);
        intent.putExtra(KEY_PRESCRIPTION_ID, number);
        intent.putExtra(KEY_NUMBER, "");
        intent.putExtra(KEY_CURRENT_ORDER_ID, currentOrderId);
        context.startActivity(intent);
    }

    /**
     * Comes from the Intent. When it is absent, showPrescription builds it from the loaded detail.
     * savePrescription and the add-drug button read getOrder_id() from it, so it must be set
     * before either runs.
     */
    private ResImPatientInfo.DataBean patientInfoData;

    /**
     * 西药处方集合
     */
    private WestDrugsListAdapter westDrugsListAdapter;

    /**
     * Key shared with the Flutter search page parameters and with the unused result Intent in
     * savePrescriptionSucceed.
     */
    private static final String KEY_TYPE = "type";
    /**
     * 新增诊断
     */
    private static final int KEY_ADD = 16;

    /**
     * 编辑药品用法用量
     */
    private static final int KEY_EDIT_DRUGS = 18;

    /**
     * 选择处方模板
     */
    private static final int KEY_PRESCRIPT_TEMPLATE = 19;
    /**
     * 新增药品
     */
    private static final int KEY_ADD_DRUGS = 17;

    /**
     * diagnosis
     */
    @BindView(R.id.rv_disease)
    RecyclerView rvDisease;
    /**
     * Working list of diagnoses. It is handed to diseaseListAdapter as its data and then changed
     * directly (add, clear), each change followed by a notify or updateAddBtn. savePrescription
     * joins it into the request.
     */
    private List<ResSearchMedicalDict.DataBean> diseaseList = new ArrayList<>();
    private DiseaseListAdapter diseaseListAdapter;
    /**
     * Upper limit on diagnoses. The add button, isMatchAddCondition, updateAddBtn and
     * showPrescription each compare against it.
     */
    private static final int KEY_MAX_COUNT = 5;
    /**
     * Upper limit on drugs per prescription. btn_add, addEyeDrug, getGroupMap and transfer each
     * check it.
     */
    private static final int KEY_MAX_DRUG = 5;
    /**
     * Disease type and long-term flag sent as diseases_type and long_medical_flag. initView sets
     * both to 1, and a loaded prescription or imported template overwrites them.
     */
    private int mClassify;
    private int mDuration;
    private DialogOptionPicker dialogPicker;
    private DialogOptionPicker dialogPickerDuration;

    @Override
    protected boolean useEventBus() {
        // Turns on EventBus registration for this activity, which is what delivers the three
        // @Subscribe handlers below.
        return true;
    }

    /**
     * 编辑模式
     */
    private boolean editorDrugs = true;
    /**
     * 诊断类型
     */
    private int currentDiagnosisType = -1;

    /**
     * Diagnosis-type tab preselected when SearchMedicalActivity opens. It follows the type of the
     * last diagnosis accepted or loaded.
     */
    private int defaultShowTag = Mapping.DIANOSIS_TYPE.WEST.getCode();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler from the inflated layout.
        ButterKnife.bind(this);
    }

    /**
     * Reads the prescription id and delete flag, then loads data by mode. It relies on initView
     * having already set mActiveType, patientInfoData and both adapters, because it uses all of
     * them.
     */
    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        prescriptionId = intent.getStringExtra(KEY_PRESCRIPTION_ID);

        deleteStatus = intent.getBooleanExtra(KEY_DELETE_STATUS, false);
        if (deleteStatus) {
            deleteLayout.setVisibility(View.VISIBLE);
        } else {
            deleteLayout.setVisibility(View.GONE);
        }

        // An existing prescription is loaded with the patient's order id when one is known, and
        // with an empty order id otherwise. The result arrives in showPrescription.
        if (!TextUtils.isEmpty(prescriptionId)) {
            if (patientInfoData != null) {
                String orderId = patientInfoData.getOrder_id() + "";
                mPresenter.getPrescriptionDetail(prescriptionId, orderId);
            } else {
                mPresenter.getPrescriptionDetail(prescriptionId, "");
            }
        }
        // Mode 10 (supplementary note): drug delete icons are off, the adapter learns the mode,
        // and the add-drug button is hidden.
        if (mActiveType == 10) {
            String currentOrderId = getIntent().getStringExtra(KEY_CURRENT_ORDER_ID);
            westDrugsListAdapter.setShowDelete(false);
            westDrugsListAdapter.setType(mActiveType);
            etChiefComplaint.setHint("添加补充说明");
            btnSendRecord.setVisibility(View.GONE);

            // A new supplementary note starts from the diagnoses passed by the callback launcher.
            // Its drugs are requested from the presenter by the current order id.
            if (TextUtils.isEmpty(prescriptionId)) {
                List<ResMissionDetail.Diagnosis> diagnosis = (List<ResMissionDetail.Diagnosis>) getIntent().getSerializableExtra(KEY_DISEASE);
                if (diagnosis != null && diagnosis.size() > 0) {
                    for (ResMissionDetail.Diagnosis diag : diagnosis) {
                        ResSearchMedicalDict.DataBean dataBean = new ResSearchMedicalDict.DataBean();
                        dataBean.setName(diag.getName());
                        dataBean.setCode(diag.getCode());
                        diseaseList.add(dataBean);
                    }
                    diseaseListAdapter.setNewData(diseaseList);
                    doseTip.setVisibility(View.GONE);
                }
                mPresenter.getDrugsList(currentOrderId);
            }

        } else if (mActiveType == 5) {
            String currentOrderId = getIntent().getStringExtra(KEY_CURRENT_ORDER_ID);
            if (!TextUtils.isEmpty(currentOrderId)) {
                mPresenter.getClinicalAndDrugs(currentOrderId);
            }
        }
    }

    @Override
    protected WestPrescriptionPresenter createPresenter() {
        return new WestPrescriptionPresenter();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_west_prescription;
    }

    /**
     * 打开方式: -1 续方开药, -2 问诊开药申请单, 5 快速问诊, 9 从开药申请导入, 10 补充说明
     */
    private int mActiveType;

    @Override
    protected void initView() {
        super.initView();
        // The mode is read here, before initData runs. The default of 1 gives the plain
        // prescription title.
        mActiveType = getIntent().getIntExtra(KEY_ACTIVE_TYPE, 1);
        onclick();
        // The title is chosen from the launch mode alone. The later switch to 5 below does not
        // change it.
        if (mActiveType == -1) {
            tvTitle.setText("续方开药");
        } else if (mActiveType == -2) {
            tvTitle.setText("问诊开药申请单");
        } else {
            tvTitle.setText("开具处方");
        }
        patientInfoData = (ResImPatientInfo.DataBean) getIntent().getSerializableExtra(KEY_ORDER_ID);
        if (patientInfoData != null) {
            patientTv.setText(
                    new StringBuilder()
                            .append("就诊人:   ")
                            .append(NameUtil.getTruncatedName(patientInfoData.getPatient_name()))
                            .append("  ")
                            .append(patientInfoData.getGender() == 1 ? "男" : "女").append("  ")
                            .append(patientInfoData.getPatient_age()).append("岁").toString()
            );
            //快速问诊
            if (patientInfoData.getOrder_source() == 6 && patientInfoData.getInquiry_type() == Mapping.INQUIRY_TYPE.QUICK_TEXT_DIAGNOSE.getCode()) {
                mActiveType = 5;
            }
        }
        // Default disease type and long-term flag, used until a loaded prescription or template
        // replaces them.
        mClassify = 1;
        mDuration = 1;
        initDiseaseAdapter();

        EditTextUtils.setTextStatistics(etChiefComplaint, tvChiefComplaint, 200);

        rvPrescriptionList.setLayoutManager(new LinearLayoutManager(this));
        RVUtils.disableAnim(rvPrescriptionList);
        westDrugsListAdapter = new WestDrugsListAdapter();
        rvPrescriptionList.setAdapter(westDrugsListAdapter);
        westDrugsListAdapter.setOnItemClickListener(this);
        // Row buttons (delete, edit) work only while editorDrugs is true and the mode is not -1,
        // -2 or 5.
        westDrugsListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (!editorDrugs) {
                return;
            }
            if (mActiveType == -1 || mActiveType == -2 || mActiveType == 5) { //续方开药 跳转 不让进编辑
                return;
            }
            ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean item = (ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean) adapter.getData().get(position);
            int i = view.getId();
            if (i == R.id.iv_delete) {
                showDeleteDialog(westDrugsListAdapter.getData().get(position), position);
            } else if (i == R.id.iv_edit) {
                // Opens the drug editor with KEY_EDIT_DRUGS and a fresh group map. The edited drug
                // comes back through onActivityResult, or through AddDrugEvent with this position.
                AddWestMedicineActivity.launcher(AddWestPrescriptionActivity.this, KEY_EDIT_DRUGS, position, item, getGroupMap(), mActiveType);
            }
        });
    }

    /**
     * Builds the diagnosis list with delete icons on. It must run before initData and the
     * presenter callbacks, because they call diseaseListAdapter.
     */
    private void initDiseaseAdapter() {
        rvDisease.setLayoutManager(new LinearLayoutManager(this));
        diseaseListAdapter = new DiseaseListAdapter();
        diseaseListAdapter.setShowDelete(true);
        RVUtils.disableAnim(rvDisease);
        rvDisease.setAdapter(diseaseListAdapter);
        diseaseListAdapter.setNewData(diseaseList);
        diseaseListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (!editorDrugs) {
                return;
            }
            int id = view.getId();
            // Deleting a diagnosis is ignored once editorDrugs is false, meaning a sent
            // prescription. After a removal, updateAddBtn shows the hint or the add icon again.
            if (id == R.id.iv_delete_disease) {
                adapter.remove(position);
                updateAddBtn();
            }
        });
    }

    /**
     * 显示一个对话框确认删除西药
     */
    private void showDeleteDialog(ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean item, int position) {
        // Asks before removing one drug. On confirm, the row at that position is removed and
        // getGroupMap recounts.
        new CommonDialogConfirm.Builder()
                .title("删除药品")
                .content("确定删除[" + item.getName() + "]?")
                .negativeMenuText("取消")
                .positiveMenuText("确定")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View v) {
                        super.buttonRight(v);
                        westDrugsListAdapter.remove(position);
                        // The returned map is discarded. The call is made to refresh drugsId, the
                        // edited count, the total price and the add-drug button after the removal.
                        getGroupMap();
                    }
                })
                .build()
                .show(getSupportFragmentManager(), "CommonDialogConfirm");
    }

    /**
     * Shared handler for the bound buttons. It rejects fast repeat taps and hides the keyboard
     * before acting.
     */
    @OnClick(value = {R.id.add_eye_drug, R.id.btn_add, R.id.sb_save, R.id.sb_send, R.id.tv_add_dict,
            R.id.iv_back, R.id.delete_layout})
    public void onViewClicked(View view) {
        if (CheckDoubleClick.isFastDoubleClick()) return;
        if (!(view instanceof EditText)) {
            ImeUtil.hideSoftKeyboard(getActivity(), view);
        }
        switch (view.getId()) {
            case R.id.add_eye_drug://一键添加
                // Renewal modes -1 and -2 are read-only, so one-click add does nothing there.
                if (mActiveType == -1 || mActiveType == -2) { //续方开药 跳转 不让进编辑
                    return;
                }
                mEyeDrugAdded = true;
                addEyeDrug();
                break;
            case R.id.btn_add:
                if (mActiveType == -1 || mActiveType == -2) { //续方开药 跳转 不让进编辑
                    return;
                }
                // Stops at five drugs. For example, with 5 listed the toast appears and the search
                // page is not opened.
                if (westDrugsListAdapter.getData().size() >= KEY_MAX_DRUG) {
                    ToastUtil.showCenterToast(this, "每个组最多" + KEY_MAX_DRUG + "个药品");
                    return;
                }
                // Opens the Flutter drug search with the order id and drugsId, the ids gathered by
                // the last getGroupMap, so the page receives the drugs already listed.
                FlutterJumpUtil.nativeJumpToFlutter("SearchMedicineTabPage", new HashMap<String, Object>() {{
                    put(KEY_TYPE, 1);
                    put("order_id", patientInfoData.getOrder_id());
                    put("key_isfrom_search", true);
                    put("drug_ids", drugsId);
                }});
                break;
            case R.id.tv_add_dict:
                if (mActiveType == -1 || mActiveType == -2 || mActiveType == 5) { //续方开药 跳转 不让进编辑
                    return;
                }
                // KEY_MAX_COUNT is also the limit isMatchAddCondition enforces on return.
                if (diseaseList.size() >= KEY_MAX_COUNT) {
                    ToastUtil.showToast(this, "最多五个诊断!");
                    return;
                }
                // Opens the diagnosis search with the last used type tab. The chosen item returns
                // in onActivityResult under KEY_ADD.
                SearchMedicalActivity.launcher(this, KEY_ADD, defaultShowTag);
                break;
            case R.id.iv_back:
                finish();
                break;

            case R.id.sb_save:
                // checkData returns true when something is missing, so the dialog is skipped.
                if (checkData()) return;
                // sign is kept in a field because the face-verification result and the
                // password-retry dialog call savePrescription(sign) again later. Save uses false
                // and send uses true.
                sign = false;
                showSaveDialog();
                break;

            case R.id.sb_send:
                if (checkData()) return;

                sign = true;
                showSendDialog();
                break;
            case R.id.delete_layout:
                showDeleteDialog();

                break;
            default:
                break;
        }
    }

    private boolean mEyeDrugAdded;

    /**
     * 一键添加眼药
     */
    private void addEyeDrug() {
        // Adds every activity drug not already listed, unless the total would go over
        // KEY_MAX_DRUG.
        List<ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean> data = westDrugsListAdapter.getData();
        String drugIds = "";
        if (data != null) {
            for (ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean drug : data) {
                // Builds a comma-joined id string such as "12,7," from the current rows. Each
                // active drug is then skipped if its id text appears in it.
                drugIds += "" + drug.getDrug_id() + ",";
            }
        }
        List<ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean> drugsBeans = new ArrayList<>();
        // mActiveDrugs is set only by showActiveDrugs, which is also what makes this button
        // visible.
        for (DrugsInfo.DataBean drugsInfo : mActiveDrugs) {
            if (!drugIds.contains(String.valueOf(drugsInfo.getId()))) {
                drugsBeans.add(drugsInfo2DrugsBean(drugsInfo));
            }
        }

        // For example, 3 listed drugs plus 3 new ones gives 6 > 5, so the limit dialog appears and
        // nothing is added. With 0 new ones and room to spare, the "already present" toast is
        // shown instead.
        if (data.size() + drugsBeans.size() > KEY_MAX_DRUG) {
            new CommonDialogConfirm.Builder()
                    .content("单张处方最多添加5种药品，本单已超过限制，您可以调整处方中药品再添加，或开具新的处方单")
                    .positiveMenuText("知道了")
                    .build()
                    .show(getSupportFragmentManager(), "showUserCertificationDialog");
        } else if (drugsBeans.size() > 0) {
            westDrugsListAdapter.addData(drugsBeans);
        } else {
            showToast("药品已存在");
        }
        // Recount after a possible addition so the price and the edited count include the new
        // rows.
        getGroupMap();
    }

    /**
     * 检查诊断和药品是否填写完整
     *
     * @return true 表示数据不完整
     */
    private boolean checkData() {
        // Checks in order: at least one diagnosis, at least one drug, then every drug edited. The
        // first failure shows its toast and returns true.
        if (diseaseList.isEmpty()) {
            ToastUtil.showToast(this, "请添加诊断");
            return true;
        }
        if (westDrugsListAdapter.getData().isEmpty()) {
            ToastUtil.showToast(this, "请添加药品");
            return true;
        }
        // drugsEditStatusNum comes from the last getGroupMap. For example, 3 drugs with only 2
        // having dose total, price and days filled gives 2 ≠ 3, so the user is asked to edit the
        // usage.
        if (drugsEditStatusNum != westDrugsListAdapter.getData().size()) {
            ToastUtil.showToast(this, "请编辑药品的用法用量");
            return true;
        }
        return false;
    }

    /**
     * 显示一个对话框确认删除该处方
     */
    private void showDeleteDialog() {
        // Confirms, then asks the presenter to delete the prescription with the current
        // prescriptionId.
        new CommonDialogConfirm.Builder()
                .title("删除处方")
                .content("确定要删除该处方吗？")
                .negativeMenuText("取消")
                .positiveMenuText("确定")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View v) {
                        super.buttonRight(v);
                        mPresenter.deletePrescription(prescriptionId);
                    }
                })
                .build()
                .show(getSupportFragmentManager(), "DialogConfirm");
    }


    /**
     * 显示一个保存处方对话框
     */
    private void showSaveDialog() {
        // On confirm, saves with sign, which the save button has just set to false.
        new CommonDialogConfirm.Builder()
                .title("保存处方")
                .content("是否要保存处方？")
                .negativeMenuText("取消")
                .positiveMenuText("确定")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View v) {
                        super.buttonRight(v);
                        savePrescription(sign);

                    }
                })
                .build().show(getSupportFragmentManager(), "DialogConfirm");

    }

    /**
     * 显示一个发送处方的对话框
     * 如果开启了人脸验证,先跳转人脸验证,不直接调用保存的接口
     */
    private void showSendDialog() {
        // When the user has face checks turned on, confirming sends them to face verification.
        // Saving then resumes in onActivityResult on request code 1024 instead of here.
        new CommonDialogConfirm.Builder()
                .title(getResources().getString(R.string.send_prescription_tip_title))
                .content(getResources().getString(R.string.send_prescription_tip_content))
                .negativeMenuText("取消")
                .positiveMenuText("确定")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View v) {
                        super.buttonRight(v);
                        if (UserManager.isIs_face_on()) {
                            FaceJumpUtil.jumpToFace(AddWestPrescriptionActivity.this);
                        } else {
                            savePrescription(sign);

                        }

                    }
                })
                .build().show(getSupportFragmentManager(), "DialogConfirm");
    }

    /**
     * Reflects only the last drug processed by getGroupMap: true when its dose total, price or
     * days were blank.
     */
    private boolean drugsEditStatus = true;//true 代表未填写 false 代表已填写
    /**
     * Number of drugs whose dose total, stock price and days are all filled. It is reset and
     * recounted on every getGroupMap call, and checkData compares it with the list size.
     */
    private int drugsEditStatusNum = 0;

    /**
     * 将西药处方转成标识集合
     */
    private SerializableMap getGroupMap() {
        // Recomputes all state derived from the drug list and returns a group-id-to-count map for
        // the drug editor. It must run after any change to the drug list for checkData and the
        // price to stay correct.
        drugsEditStatusNum = 0;
        int size = 0;
        drugsId.clear();
        float totalPrice = 0;
        // The adapter's group marks are cleared and redrawn before the new counts are built.
        westDrugsListAdapter.clearGroup();
        westDrugsListAdapter.notifyDataSetChanged();
        // Counts drugs per group_id. For example, group ids "1","1","2" give {1=2, 2=1}.
        HashMap<String, Integer> map = new HashMap<>(10);
        List<ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean> groupList = westDrugsListAdapter.getData();
        for (ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean item : groupList) {
            String group_id = item.group_id;
            if (map.containsKey(group_id)) {
                int number = map.get(group_id);
                map.put(group_id, number + 1);
            } else {
                map.put(group_id, 1);
            }
            size++;
            drugsId.add(String.valueOf(item.getDrug_id()));
            // A drug counts as edited only when dose total, stock price and days are all
            // non-empty. Only edited drugs add to the price.
            if ((!TextUtils.isEmpty(item.getDose_total()))
                    && (!TextUtils.isEmpty(item.getStock_price()))
                    && !TextUtils.isEmpty(item.getDays_of_medication())) {  //判断是否编辑过
                // The dose total is cut to its integer part, and a value of 10 or more characters
                // is cut to its first 7. For example "3.0" becomes "3", and "1234567890" becomes
                // "1234567".
                String total = item.getDose_total();
                if (total.contains(".")) {
                    total = total.substring(0, total.indexOf("."));
                }
                if (total.length() >= 10) {
                    total = total.substring(0, 7);
                }
                // Price is the integer dose total times the float stock price. For example "3" ×
                // "12.5" adds 37.5 to totalPrice.
                totalPrice += Integer.parseInt(total) * Float.parseFloat(item.getStock_price());
                drugsEditStatus = false;
                drugsEditStatusNum++;
            } else {
                drugsEditStatus = true;

            }
        }

        if (groupList.size() > 0) {
            llTotalPrice.setVisibility(View.VISIBLE);
            tvTotalNum.setText("共" + groupList.size() + "种");
            tvTotalPrice.setText("参考价：¥" + NumUtils.getNumWith2Decimal(totalPrice));
        } else {
            llTotalPrice.setVisibility(View.GONE);
        }
        SerializableMap serializableMap = new SerializableMap();
        serializableMap.setMap(map);
        // With five or more drugs the add button hides. Below that it reappears only in modes
        // other than -1, -2, 10 and 5.
        if (size >= KEY_MAX_DRUG) {
            btnSendRecord.setVisibility(View.GONE);
        } else {
            if(mActiveType != -1 && mActiveType != -2 && mActiveType != 10 && mActiveType != 5) {
                btnSendRecord.setVisibility(View.VISIBLE);
            }
        }
        return serializableMap;
    }


    /**
     * Ids handed to the Flutter drug search. getGroupMap rebuilds it from drug ids, while
     * importTemp and transfer append group ids until the next rebuild.
     */
    private List<String> drugsId = new ArrayList<>();

    /**
     * 诊断未满且未重复时才可添加
     */
    private boolean isMatchAddCondition(ResSearchMedicalDict.DataBean diseaseItem) {
        // Duplicate detection depends on ResSearchMedicalDict.DataBean equality as used by
        // List.contains.
        return diseaseList.size() < KEY_MAX_COUNT && !diseaseList.contains(diseaseItem);
    }


    /**
     * 生成处方
     *
     * @param isSign 是否签名
     */
    private void savePrescription(boolean isSign) {
        // Builds the request from the current screen state. It creates a new prescription unless
        // one is being changed.
        String chiefComplaint = etChiefComplaint.getText().toString().trim();
        ReqGeneratePrescriptions reqGeneratePrescriptions = new ReqGeneratePrescriptions();

        reqGeneratePrescriptions.setDiseases_type(mClassify);
        reqGeneratePrescriptions.setLong_medical_flag(mDuration);
        // The order id goes through string conversion to Integer, so patientInfoData must hold a
        // numeric order id here.
        reqGeneratePrescriptions.setOrder_id(Integer.valueOf(patientInfoData.getOrder_id() + ""));
        reqGeneratePrescriptions.setPrescription_type(1);

        // Names and codes are joined with the full-width "；" and the trailing one is dropped. For
        // example, diagnoses A and B become "A；B", and codes x and y become "x；y".
        if (diseaseList.size() > 0) {
            StringBuilder diseaseListStr = new StringBuilder();
            StringBuilder diseaseCodeStr = new StringBuilder();
            ResSearchMedicalDict.DataBean item;
            for (int i = 0, len = diseaseList.size(); i < len; i++) {
                item = diseaseList.get(i);
                diseaseListStr.append((item.getName())).append("；");
                diseaseCodeStr.append(item.getCode()).append("；");
            }

            String diseases = diseaseListStr.toString();

            String clinicalDiagnosis = diseases.substring(0, diseases.lastIndexOf("；"));
            String s = diseaseCodeStr.toString();
            String clinicalDiagnosisCode = s.substring(0, s.lastIndexOf("；"));
            reqGeneratePrescriptions.setClinical_diagnosis(clinicalDiagnosis);
            reqGeneratePrescriptions.setClinical_diagnosis_code(clinicalDiagnosisCode);
        } else {
            reqGeneratePrescriptions.setClinical_diagnosis("");
            reqGeneratePrescriptions.setClinical_diagnosis_code("");
        }

        // The diagnosis type is sent only after one has been set, whether picked, loaded or
        // imported. The initial -1 is left out.
        if (currentDiagnosisType != -1) {
            reqGeneratePrescriptions.setClinical_diagnosis_type(currentDiagnosisType);
        }

        reqGeneratePrescriptions.setDoctor_id(UserManager.get().getDoctorId());
        reqGeneratePrescriptions.setPrescription_category(1);
        reqGeneratePrescriptions.setIs_sign(isSign);
        reqGeneratePrescriptions.setRemark(chiefComplaint);


        List<AddDrugsItem> list = new ArrayList<>();
        for (ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean item : westDrugsListAdapter.getData()) {
            AddDrugsItem drugItem = new AddDrugsItem();
            drugItem.setUsage(item.getUsage());
            drugItem.setDrug_id(item.getDrug_id() + "");
            drugItem.setNumber(item.getNumber() + "");

            drugItem.setDose_daily(item.getDose_daily());
            drugItem.setFreq(item.getFreq());
            drugItem.setDays_of_medication(item.getDays_of_medication());
            String dose_total = item.getDose_total();
            // The sent dose total keeps only its integer part, for example "2.5" becomes "2",
            // matching the value used for pricing.
            if (dose_total != null && dose_total.contains(".")) {
                dose_total = dose_total.substring(0, dose_total.indexOf("."));
            }
            drugItem.setDose_total(dose_total);
            drugItem.setSingle_unit_type(item.getSingle_unit_type());
            drugItem.setTotal_unit_type(item.getTotal_unit_type());
            drugItem.setOnetime_unit_name(item.getOnetime_unit_name());
            drugItem.setTotal_unit_name(item.getAll_unit());
            // An empty or non-numeric group id is sent as 0. For example "3" is sent as 3, and
            // "a3" as 0.
            if (TextUtils.isEmpty(item.group_id) || !isNumeric(item.group_id)) {
                drugItem.setGroup_id(0);
            } else {
                drugItem.setGroup_id(Integer.parseInt(item.group_id));
            }
            list.add(drugItem);
        }
        reqGeneratePrescriptions.setDrugs(list);
        reqGeneratePrescriptions.setRemark(chiefComplaint);
        String showTips;
        if (isSign) {
            showTips = "发送成功";
        } else {
            showTips = "保存成功";
        }
        // Mode 9 (import from a drug application) always creates a new prescription even though it
        // carries the source prescription id. Otherwise an existing id means change.
        if (TextUtils.isEmpty(prescriptionId) || mActiveType == 9) {
            mPresenter.generatePrescriptions(showTips, reqGeneratePrescriptions);
        } else {
            mPresenter.changePrescription(showTips, reqGeneratePrescriptions, prescriptionId);
        }
    }

    /**
     * 药物字典接口 bean转换成我们可用的bean
     */
    public static ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean drugsInfo2DrugsBean(DrugsInfo.DataBean info) {
        // Maps a dictionary drug into the row type. The quantity comes from the single dose, and
        // the frequency comes from the chosen frequency's title or, when that is null, from the
        // conventional frequency.
        ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean bean =
                new ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean();
        bean.group_id = info.group_id;
        bean.setDosage_form(info.getDosage_form_show());
        bean.setSpecifications(info.getSpecification());
        bean.setUsage(info.getUsage());
        bean.setOnetime_unit(info.getOnetime_unit());
        bean.setDrug_id(info.getId());
        bean.setName(info.getName());
        bean.setDrug_manufacturer(info.getDrug_manufacturer());
        bean.setAll_unit(info.getStock_unit());
        bean.setTotal_unit_name(info.getStock_unit());
        bean.setStock_price(info.getStock_price());
        bean.setStock_unit(info.getStock_unit());

        bean.setDose_onetime(info.getDose_onetime());
        bean.setDays_of_medication(info.getDays_of_medication());
        bean.setDose_total(info.getDose_total());
        bean.setNumber(info.getDose_onetime());
        if (info.getFreq() != null) {
            bean.setFreq(info.getFreq().getTitle());
        } else {
            bean.setFreq(info.getConventional_freq());
        }
        bean.setUsage_format(info.getUsage_show());

        bean.setConventional_usage(info.getConventional_usage());
        bean.setConventional_freq(info.getConventional_freq());
        bean.setConventional_dose_onetime(info.getConventional_dose_onetime());

        return bean;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled. Cancelled pickers leave the screen unchanged.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                // Face-verification result. The presenter is told the face check passed, and the
                // save that showSendDialog deferred is resumed with the stored sign flag.
                case 1024:
                    //面部授权成功已经授权 继续保存即可
                    mPresenter.isFacePass = true;
                    savePrescription(sign);
                    break;
                case KEY_ADD://新增诊断
                    // The picked diagnosis and its type come back from SearchMedicalActivity. The
                    // type defaults to 0 if absent.
                    ResSearchMedicalDict.DataBean dataBean = data.getParcelableExtra("ict_item");
                    int currentDiagnosisType = data.getIntExtra("key_diagnosis_type", 0);
                    // Adds the item only when fewer than five are listed and it is not a
                    // duplicate. The type and tab are updated only on a successful add.
                    if (isMatchAddCondition(dataBean)) {
                        diseaseList.add(dataBean);
                        this.currentDiagnosisType = currentDiagnosisType;
                        defaultShowTag = currentDiagnosisType;
                    }
                    diseaseListAdapter.notifyDataSetChanged();
                    updateAddBtn();
                    break;
                case KEY_ADD_DRUGS://新增药品
                    // A drug-picker result can carry a list of dictionary drugs, one ready-made
                    // row and a whole template. All of them are applied before a single recount.
                    List<DrugsInfo.DataBean> wzDrugs = (List<DrugsInfo.DataBean>) data.getSerializableExtra("KEY_DRUG");

                    for (DrugsInfo.DataBean item : wzDrugs) {
                        westDrugsListAdapter.addData(drugsInfo2DrugsBean(item));
                    }

                    if (data.hasExtra("key_one_drug")) {
                        ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean oneDrug = (ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean) data.getSerializableExtra("key_one_drug");
                        westDrugsListAdapter.addData(oneDrug);
                    }
                    if (data.hasExtra("key_temp_bean")) {
                        ResPrescriptionsTemplateList.DataBean template = (ResPrescriptionsTemplateList.DataBean) data.getSerializableExtra("key_temp_bean");
                        // A template replaces both lists (see importTemp) after any drugs added
                        // just above.
                        solveTemp(template);
                    }
                    getGroupMap();

                    break;
                case KEY_EDIT_DRUGS: //编辑药品的回调 需要刷新
                    ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean ext_drugs = (ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean) data.getSerializableExtra("ext_drugs");
                    // The edited row replaces the one at ext_index, which defaults to 0 when
                    // missing.
                    int position = data.getIntExtra("ext_index", 0);
                    westDrugsListAdapter.setData(position, ext_drugs);
                    westDrugsListAdapter.notifyDataSetChanged();
                    getGroupMap();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Thin wrapper so template results from activity results and from AddPrescriptionEvent take
     * the same import path.
     */
    private void solveTemp(ResPrescriptionsTemplateList.DataBean dataBean) {
        importTemp(dataBean);
    }


    /**
     * The last loaded prescription detail. check() reads it when jump_add is tapped, so that
     * button relies on showPrescription having run first.
     */
    private ResPrescriptionDetail.DataBean detailBean;
    /**
     * 更新诊断提示和添加诊断按钮的显示
     */
    private void updateAddBtn() {
        // Shows the empty-list hint only with zero diagnoses, and hides the add icon once five are
        // listed.
        if (diseaseList.size() > 0) {
            doseTip.setVisibility(View.GONE);
        } else {
            doseTip.setVisibility(View.VISIBLE);
        }
        if (diseaseList.size() >= KEY_MAX_COUNT) {
            tvAddDict.setVisibility(View.GONE);
        } else {
            tvAddDict.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void setPrescriptionTemplateData(ResPrescriptionsTemplateDetail.DataBean dataBean) {

    }

    @Override
    public void savePrescriptionSucceed() {
        Intent intent = new Intent();
        intent.putExtra(KEY_TYPE, 1);
        setResult(RESULT_OK);
        EventBus.getDefault().post(new SendSignWestEvent());
        if (mActiveType == 10) {
            finish();
        }
        if (mActiveType == 9) {
            PrescriptionActivity.launcher(this, patientInfoData);
        }
    }

    @Override
    public void showDrugsFromId(ResAskMedicalDrugsListBean data) {
        // The response data is cast to a raw List and treated as AddDrugsItem entries by transfer.
        List<ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean> list = transfer((List) data.getData());
        westDrugsListAdapter.setNewData(list);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendSignEvent(SendSignWestEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditDrugvent(AddDrugEvent event) {
        ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean ext_drugs = event.ext_drugs;
        int position = event.ext_index;
        if (position == -1) {//新增药品回调
            westDrugsListAdapter.addData(ext_drugs);
            getGroupMap();
        } else {
            westDrugsListAdapter.setData(position, ext_drugs);
            westDrugsListAdapter.notifyDataSetChanged();
            getGroupMap();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddPrescriptionEvent(AddPrescriptionEvent event) {
        solveTemp(event.dataBean);
    }

    /**
     * 是否删除状态
     */
    private boolean deleteStatus = false;

    @Override
    public void showPrescription(ResPrescriptionDetail.DataBean dataBean) {
        try {
            if (null != dataBean) {
                detailBean = dataBean;
                // Without patient extras, the patient is rebuilt from the detail. The age text
                // drops "岁" before parsing, so "35岁" becomes 35.
                if (patientInfoData == null) {
                    patientInfoData = new ResImPatientInfo.DataBean();
                    if (dataBean.getPatient_info() != null) {
                        patientInfoData.setOrder_id(dataBean.getOrder_id());
                        patientInfoData.setPatient_name(dataBean.getPatient_info().getPatient_name());
                        String patient_age = dataBean.getPatient_info().getPatient_age();
                        if (patient_age.contains("岁")) {
                            patient_age = patient_age.replace("岁", "");
                        }
                        patientInfoData.setPatient_age(Integer.parseInt(patient_age));
                        patientInfoData.setGender(dataBean.getPatient_info().getGender());
                        patientTv.setText(
                                new StringBuilder()
                                        .append("就诊人:   ")
                                        .append(patientInfoData.getPatient_name())
                                        .append("  ")
                                        .append(patientInfoData.getGender() == 1 ? "男" : "女").append("  ")
                                        .append(patientInfoData.getPatient_age()).append("岁").toString()
                        );
                    }
                }
                List<ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean> drugs = dataBean.getPrescription_info().getPrescription_drugs();
                List<ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean> newData = new ArrayList<>();
                // Flattens drug groups into one list and stamps each drug with its parent group
                // id, so getGroupMap and the comparator can group them.
                for (ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean bean : drugs) {
                    List<ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean> drugsBeanList = bean.getDrugs();
                    for (ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean drugsBean : drugsBeanList) {
                        if (mActiveType == 10) {
                            drugsBean.group_id = bean.getGroup_id() + "";
                            newData.add(drugsBean);
                        } else {
                            // Outside mode 10, only drugs with sale status 1 are kept, except in
                            // renewal modes -1 and -2, which keep every drug.
                            if (drugsBean.getSale_status() == 1) {
                                drugsBean.group_id = bean.getGroup_id() + "";
                                newData.add(drugsBean);
                            } else if (mActiveType == -1 || mActiveType == -2) {
                                drugsBean.group_id = bean.getGroup_id() + "";
                                newData.add(drugsBean);
                            }
                        }
                    }
                }
                westDrugsListAdapter.setNewData(newData);

                // Modes -1 and -2 show the order remark, or "无" when it is empty. Mode 9 leaves
                // the remark box alone. Other modes show the prescription remark.
                if (mActiveType == 9 || mActiveType == -1 || mActiveType == -2) {
                    if (mActiveType == -1 || mActiveType == -2) {
                        if (dataBean.getOrder_remark() == null || dataBean.getOrder_remark().isEmpty()) {
                            etChiefComplaint.setText("无");
                        } else {
                            etChiefComplaint.setText(dataBean.getOrder_remark());
                        }
                    }
                } else {
                    if (dataBean.getPrescription_info() != null) {
                        etChiefComplaint.setText(dataBean.getPrescription_info().getRemark());
                    }
                }

                // Missing diagnosis names or codes stop the load here, before diagnoses, status
                // handling and getGroupMap run.
                if (dataBean.getPrescription_info().getClinical_diagnosis() == null || dataBean.getClinical_diagnosis_code() == null) {
                    showToast("处方诊断数据有误，请重新添加");
                    return;
                }
                currentDiagnosisType = dataBean.getClinical_diagnosis_type();
                defaultShowTag = dataBean.getClinical_diagnosis_type();
                // Names and codes are split on "；" and must pair up. For example "A；B" with "x；y"
                // gives two diagnoses, while "A；B" with "x" shows the error toast.
                String[] diseaseHasChose = dataBean.getPrescription_info().getClinical_diagnosis().split("；");
                String[] diseaseCode = dataBean.getClinical_diagnosis_code().split("；");
                if (diseaseHasChose.length != diseaseCode.length) {
                    showToast("处方诊断数据有误，请重新添加");
                    return;
                }
                if (!TextUtils.isEmpty(dataBean.getPrescription_info().getClinical_diagnosis())) {
                    for (int i = 0; i < diseaseHasChose.length; i++) {
                        ResSearchMedicalDict.DataBean dataBean1 = new ResSearchMedicalDict.DataBean();
                        dataBean1.setCode(diseaseCode[i]);
                        dataBean1.setName(diseaseHasChose[i]);
                        diseaseList.add(dataBean1);
                    }
                }
                updateAddBtn();


                // Status 2 (a sent prescription) locks the editing views unless the mode is 9.
                // Status 3 hides save. Statuses 1 and 4 keep editing on.
                int status = dataBean.getPrescription_info().getStatus();

                if (status == 1) {
                    editorDrugs = true;
                } else if (status == 2) {

                    if (mActiveType != 9) {
                        llBottomLayout.setVisibility(View.GONE);
                        etChiefComplaint.setEnabled(false);
                        btnSendRecord.setVisibility(View.GONE);
                        editorDrugs = false;
                        tvAddDict.setVisibility(View.GONE);
                    }

                } else if (status == 3) {
                    editorDrugs = true;
                    sbSave.setVisibility(View.GONE);
                } else if (status == 4) {
                    editorDrugs = true;
                }

                // The add icon follows the edit state and the five-diagnosis limit.
                if (editorDrugs && diseaseList.size() < KEY_MAX_COUNT) {
                    tvAddDict.setVisibility(View.VISIBLE);
                } else {
                    tvAddDict.setVisibility(View.GONE);
                }

                diseaseListAdapter.setShowDelete(editorDrugs);
                diseaseListAdapter.notifyDataSetChanged();
            }
            // These values and the recount below run even when dataBean is null. The catch block
            // then absorbs any resulting exception.
            this.mClassify = dataBean.getDiseases_type();
            this.mDuration = dataBean.getLong_medical_flag();

            getGroupMap();

            // Renewal modes are view-only: no delete icons, rows read-only, alternate bottom bar,
            // and an unfocusable remark box.
            if (mActiveType == -1 || mActiveType == -2) { //续方开药
                diseaseListAdapter.setShowDelete(false);
                westDrugsListAdapter.setOnlyShow(true);
                llBottomLayout.setVisibility(View.GONE);
                llBottomLayout1.setVisibility(View.VISIBLE);
                btnSendRecord.setVisibility(View.GONE);
                etChiefComplaint.setFocusable(false);
                etChiefComplaint.setFocusableInTouchMode(false);
                etChiefComplaint.setHint("");
                tvChiefComplaint.setVisibility(View.GONE);
            }
            if (getIntent().hasExtra(KEY_IS_OVER)) {
                tvTitle.setText("开药申请单");
                boolean is_over = getIntent().getBooleanExtra(KEY_IS_OVER, false);
                String currentOrderId = getIntent().getStringExtra(KEY_CURRENT_ORDER_ID);
                //只有当前进行中的问诊订单方可操作
                if (is_over || !currentOrderId.equals(DoctorBusinessManager.getInstance().getmOrderId())) {
                    overBack.setVisibility(View.VISIBLE);
                    llBottomLayout.setVisibility(View.GONE);
                    llBottomLayout1.setVisibility(View.GONE);
                    overTips.setVisibility(View.VISIBLE);
                    if (dataBean.getLast_prescribe_time() != null && !dataBean.getLast_prescribe_time().isEmpty()) {
                        lastTimeTv.setVisibility(View.VISIBLE);
                        lastTimeTv.setText("上次开方时间:" + dataBean.getLast_prescribe_time());
                    }
                }
            }
            // Quick-consult prescriptions keep the drugs passed in, so all editing controls are
            // hidden.
            if (mActiveType == 5) {//快速问诊 直接给跳转过来的用药信息设置状态
                hideEditView();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showCAPasswordWrong(boolean forget) {
        new CommonDialogConfirm.Builder()
                .title("密码错误")
                .content("手写签章密码错误，请重试")
                .outsideCancelable(false)
                .pressBackCancelable(false)
                .negativeMenuText("重试")
                .positiveMenuText("忘记密码")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View v) {
                        super.buttonRight(v);
                        startToActivity(new Intent(AddWestPrescriptionActivity.this, ForgetSignPasswordActivity.class));
                    }

                    @Override
                    public void buttonLeft(View v) {
                        super.buttonLeft(v);
                        savePrescription(sign);
                    }
                })
                .build()
                .show(getSupportFragmentManager(), "CommonDialogConfirm");
    }

    @Override
    public void requestError(int errno, String error) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (mActiveType == -1 || mActiveType == -2 || mActiveType == 5) { //续方开药 跳转 不让进编辑
            return;
        }
        ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean item = (ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean) adapter.getData().get(position);
        AddWestMedicineActivity.launcher(AddWestPrescriptionActivity.this, KEY_EDIT_DRUGS, position, item, getGroupMap(), mActiveType);
    }


    /**
     * 导入处方模板
     *
     * @param data
     */
    private void importTemp(ResPrescriptionsTemplateList.DataBean data) {
        diseaseList.clear();
        if (data == null) {
            return;
        }
        // A remark equal to the text "null" is treated as absent.
        if (data.getRemark() != null && !data.getRemark().equals("null")) {
            etChiefComplaint.setText(data.getRemark());
        }
        this.mClassify = data.getDiseases_type();
        this.mDuration = data.getLong_medical_flag();
        drugsId.clear();
        List<ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean> drugList = new ArrayList<>();
        List<ResPrescriptionsTemplateList.DrugInfo> drugsInfo = data.getDrugs_info();
        // Only the first drug group of the template is imported, and every drug gets that group's
        // id.
        for (AddDrugsItem s : drugsInfo.get(0).getDrugs()) {
            // When the template asks for off-sale drugs to be dropped, drugs with sale status 2
            // are skipped.
            if (data.isIs_delete_off() && s.getSale_status() == 2) {
                continue;
            }
            ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean drug = new ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean();
            drug.group_id = data.getDrugs_info().get(0).getGroup_id() + "";
            drug.setName(s.getName());
            drug.setDosage_form(s.getDosage_form());
            drug.setSpecifications(s.getSpecifications());
            drug.setNumber(s.getNumber());
            drug.setUsage_format(s.getUsage_format());
            //按频次
            drug.setFreq(s.getFreq());
            drug.setDays_of_medication(s.getDays_of_medication());
            drug.setSpecial_requirements(s.getSpecial_requirements());
            drug.setDose_total(s.getDose_total());
            drug.setDrug_id(Integer.parseInt(s.getDrug_id()));
            drug.setDrugs_type(String.valueOf(s.getDrugs_type()));
            drug.setUsage(s.getUsage());
            drug.setAll_unit(s.getAll_unit());
            drug.setOnetime_unit(s.getOnetime_unit());
            drug.setFreq_num(String.valueOf(s.getFreq_num()));
            drug.setStock_price(s.getStock_price() + "");
            drug.setConventional_freq(s.getConventional_freq());
            drug.setConventional_usage(s.getConventional_usage());
            drugList.add(drug);
            drugsId.add(drug.group_id);
        }
        //排序  按组 顺序排列 不能乱0 1 2 0 3....
        Collections.sort(drugList, new DataComparator());
        westDrugsListAdapter.setNewData(drugList);
        // getGroupMap rebuilds drugsId from the imported drugs, replacing the group ids added in
        // the loop above, before the diagnosis checks below can return.
        getGroupMap();

        // A missing or mismatched diagnosis string ends the import after the drugs are already
        // applied. The diagnosis list is then left empty.
        if (data.getClinical_diagnosis() == null || data.getClinical_diagnosis_code() == null) {
            showToast("处方诊断数据有误，请重新添加");
            return;
        }
        currentDiagnosisType = data.getClinical_diagnosis_type();
        defaultShowTag = data.getClinical_diagnosis_type();
        String[] diseaseHasChose = data.getClinical_diagnosis().split("；");
        String[] diseaseCode = data.getClinical_diagnosis_code().split("；");
        if (diseaseHasChose.length != diseaseCode.length) {
            showToast("处方诊断数据有误，请重新添加");
            return;
        }
        if (!TextUtils.isEmpty(data.getClinical_diagnosis())) {
            for (int i = 0; i < diseaseHasChose.length; i++) {
                ResSearchMedicalDict.DataBean dataBean1 = new ResSearchMedicalDict.DataBean();
                dataBean1.setCode(diseaseCode[i]);
                dataBean1.setName(diseaseHasChose[i]);
                diseaseList.add(dataBean1);
            }
        }
        diseaseListAdapter.notifyDataSetChanged();
        updateAddBtn();
        showToast("处方模板导入成功");
    }

    /**
     * Matches strings made only of digits. The pattern also accepts the empty string, which
     * savePrescription checks for first.
     */
    private boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    /**
     * Orders rows by group_id as strings, so "10" sorts before "2". A null group_id on the first
     * item throws.
     */
    public static class DataComparator implements Comparator<ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean> {
        @Override
        public int compare(ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean item1, ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean item2) {
            return item1.group_id.compareTo(item2.group_id);
        }
    }

    /**
     * 将问诊药品转换为处方药品
     */
    private List<ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean> transfer
    (List<AddDrugsItem> list) {
        List<ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean> drugList = new ArrayList<>();
        for (AddDrugsItem s : list) {
            ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean dd = new ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean();
            dd.group_id = String.valueOf(s.getDrug_id());
            dd.setName(s.getName());
            dd.setDosage_form(s.getDosage_form_show());
            dd.setSpecifications(s.getSpecification());
            dd.setNumber(s.getConventional_dose_onetime());
            dd.setUsage_format(s.getConventional_usage() + " " + s.getConventional_freq());
            //按频次
            dd.setFreq(s.getFreq());
            dd.setDays_of_medication(s.getDays_of_medication());
            dd.setSpecial_requirements(s.getSpecial_requirements());
            dd.setDose_total(s.getDose_total());
            dd.setDrugs_type(String.valueOf(s.getDrugs_type()));
            dd.setUsage(s.getUsage());

            AddDrugsItem.TotalUnitInfo total_unit_info = s.getTotal_unit_info();
            if (total_unit_info != null) {
                dd.setAll_unit(total_unit_info.getTotal_unit_name());
                dd.setTotal_unit_id(total_unit_info.getTotal_unit_id());
                dd.setTotal_unit_type(total_unit_info.getTotal_unit_type());
            }
            dd.setOnetime_unit(s.getOnetime_unit());
            dd.setFreq_num(String.valueOf(s.getFreq_num()));
            dd.setDrug_id(s.getId());
            dd.setStock_price(s.getStock_price() + "");
            dd.setConventional_usage(s.getConventional_usage());
            dd.setConventional_freq(s.getConventional_freq());
            drugList.add(dd);
            drugsId.add(dd.group_id);
        }
        // Five or more converted drugs hide the add-drug button right away, before any
        // getGroupMap.
        if (drugList.size() >= KEY_MAX_DRUG) {
            btnSendRecord.setVisibility(View.GONE);
        }
        return drugList;
    }

    //活动用药
    private List<DrugsInfo.DataBean> mActiveDrugs;

    @Override
    public void showActiveDrugs(List<ResActiveDrug.DataBean> drugs) {
        if (drugs != null && drugs.size() > 0) {
            ResActiveDrug.DataBean dataBean = drugs.get(0);
            List<DrugsInfo.DataBean> mData = dataBean.getDrugs();
            if (mData != null && mData.size() > 0) {
                vgEyeDrug.setVisibility(View.VISIBLE);
                mActiveDrugs = mData;
                GlideUtils.loadImageOnly(this, dataBean.getCover_url(), ivActiveDrug);
            }
        }
    }

    @Override
    public void showClinicalAndDrugs(List<ResWZDrugsBean.DataBean> drug) {
        if (drug != null && drug.size() > 0) {
            for (int i = 0; i < drug.size(); i++) {
                ResWZDrugsBean.DataBean data = drug.get(i);
                ResSearchMedicalDict.DataBean dataBean1 = new ResSearchMedicalDict.DataBean();
                dataBean1.setId(data.getClinical_diagnosis_id());
                dataBean1.setName(data.getClinical_diagnosis());
                dataBean1.setCode(data.getClinical_diagnosis_code());
                dataBean1.setType(data.getClinical_diagnosis_type());
                // Diagnoses from this source are always tagged with the western type, whatever
                // type the entry itself carries.
                int currentDiagnosisType = Mapping.DIANOSIS_TYPE.WEST.getCode();
                if (isMatchAddCondition(dataBean1)) {
                    diseaseList.add(dataBean1);
                    this.currentDiagnosisType = currentDiagnosisType;
                    defaultShowTag = currentDiagnosisType;
                }
                westDrugsListAdapter.addData(data.getDrugs());
                getGroupMap();
            }
            diseaseListAdapter.notifyDataSetChanged();
            hideEditView();
        }
    }

    private void onclick() {
        findViewById(R.id.go_back).setOnClickListener(v -> finish());
        findViewById(R.id.over_back).setOnClickListener(v -> finish());
        findViewById(R.id.jump_add).setOnClickListener(v -> check());
    }

    /**
     * 开药记录点击加一步判断
     */
    private void check() {
        List<ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean> drugs = detailBean.getPrescription_info().getPrescription_drugs();
        List<String> stringList = new ArrayList<>();
        int all = 0;
        int unDrugs = 0;
        if (drugs != null) {
            for (ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean prescriptionDrugsBean : detailBean.getPrescription_info().getPrescription_drugs()) {
                List<ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean> drugList = prescriptionDrugsBean.getDrugs();
                for (ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean drugsBean : drugList) {
                    all++;
                    if (drugsBean.getSale_status() != 1) {
                        unDrugs++;
                        stringList.add(drugsBean.getName());
                    }
                }
            }
        }
        // With zero drugs, all and unDrugs are both 0, so the all-off-sale dialog is shown.
        if (all == unDrugs) {
            //都不能卖
            showDrugsNone();
        } else if (unDrugs > 0) {
            //有的不能卖
            showDrugsSomeNone(stringList);
        } else {
            //全部都能正常开通
            AddWestPrescriptionActivity.launcher(this, patientInfoData, prescriptionId, false, "", 9);
        }
    }

    /**
     * Even when nothing can be imported, "continue" still relaunches in mode 9, and "back" closes
     * this screen.
     */
    private void showDrugsNone() {
        new CommonDialogConfirm.Builder()
                .content("该开药申请中药品均已下架,暂时无法导入")
                .positiveMenuText("继续导入")
                .negativeMenuText("返回聊天")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View v) {
                        super.buttonRight(v);
                        AddWestPrescriptionActivity.launcher(AddWestPrescriptionActivity.this, patientInfoData, prescriptionId, false, "", 9);
                    }

                    @Override
                    public void buttonLeft(View v) {
                        super.buttonLeft(v);
                        finish();
                    }
                })
                .build().show(getSupportFragmentManager(), "DialogConfirm");
    }

    /**
     * Joins off-sale names as "[A]、[B]" with no separator after the last one. Continuing
     * relaunches in mode 9, where showPrescription keeps only drugs on sale.
     */
    private void showDrugsSomeNone(List<String> stringList) {
        StringBuffer s = new StringBuffer();
        for (int i = 0; i < stringList.size(); i++) {
            s.append("[").append(stringList.get(i)).append("]");
            if (!(i == stringList.size() - 1)) {
                s.append("、");
            }
        }
        new CommonDialogConfirm.Builder()
                .content("该开药申请中的药品" + s.toString() + "已下架,无法添加,是否继续导入开药申请中的其他药品")
                .positiveMenuText("继续导入")
                .negativeMenuText("暂不导入")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View v) {
                        super.buttonRight(v);
                        AddWestPrescriptionActivity.launcher(AddWestPrescriptionActivity.this, patientInfoData, prescriptionId, false, "", 9);
                    }
                }).build().show(getSupportFragmentManager(), "DialogConfirm");
    }

    /**
     * Read-only presentation used by quick consultation: no add or delete controls for diagnoses,
     * drugs or the prescription.
     */
    private void hideEditView() {
        tvAddDict.setVisibility(View.GONE);
        doseTip.setVisibility(View.GONE);
        westDrugsListAdapter.setOnlyShow(true);
        btnSendRecord.setVisibility(View.GONE);
        diseaseListAdapter.setShowDelete(false);
        deleteLayout.setVisibility(View.GONE);
    }
}
