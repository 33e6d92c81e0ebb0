/*
 * Shows one prescription audit, identified by the id passed in the launching intent. initData
 * reads that id and asks the presenter for the detail. showPrescriptionDet then fills the patient,
 * doctor, drug, signature and status views from the returned bean and keeps it in mData, which
 * later actions read. For a pending prescription (status 1), the bottom bar is shown and deny
 * reasons are requested; they come back through updateDenyReason and build a picker whose choices
 * submit a refusal. Passing goes through a confirm dialog, then either face verification (result
 * code 1024 in onActivityResult) or an immediate sendRequest with status "2". The refuse button
 * opens a template screen, and its RESULT_OK posts an event and closes this screen.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fingdo.statelayout.StateLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.DeviceUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.authvalid.view.ForgetSignPasswordActivity;
import com.evnonor.internet_hospital_doctor.common.Constants;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.event.ToExamineEvent;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.EastSimpleBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionDetail;
import com.evnonor.internet_hospital_doctor.common.util.BitmapUtil;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.util.FaceJumpUtil;
import com.evnonor.internet_hospital_doctor.common.util.GlideUtils;
import com.evnonor.internet_hospital_doctor.common.util.NumUtils;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogEditConfirm;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogOptionPicker;
import com.evnonor.internet_hospital_doctor.doctor.view.RejectTemplateActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.EastPrescriptionDrugsAdapter;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.WestPrescriptionDrugsAdapter;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.RecordDetailActivity;
import com.evnonor.internet_hospital_doctor.pharmacist.contract.PrescriptionAuditsContract;
import com.evnonor.internet_hospital_doctor.pharmacist.presenter.PrescriptionAuditsPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 审方详情
 */
public class PrescriptionAuditsActivity extends MVPActivityImpl<PrescriptionAuditsPresenter> implements PrescriptionAuditsContract.View {

    /**
     * Intent extra key written by launcher and read by initData; both must use this same constant
     * or the id arrives empty and the screen closes.
     */
    private static final String KEY_PRE_ID = "AUDIT_ID";
    /**
     * Gender code compared in displayPatientInfo; only this value shows 男, every other value shows
     * 女.
     */
    private static final int KEY_MAN = 1;
    /**
     * Response codes that showRequestErrorView shows with the empty view instead of the no-network
     * view; the two codes are handled identically.
     */
    private static final int AUDITS_PASS_OTHER_DOCTOR1 = 400118;
    private static final int AUDITS_PASS_OTHER_DOCTOR = 400462;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.tv_guardian)
    TextView tvGuardian;
    @BindView(R.id.tv_prescription_id)
    TextView tvPrescriptionId;
    @BindView(R.id.ll_pas_info)
    LinearLayout llPasInfo;
    @BindView(R.id.tv_dept)
    TextView tvDept;
    @BindView(R.id.tv_de)
    TextView tvDe;
    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.iv_prescription_status)
    ImageView ivPrescriptionStatus;
    @BindView(R.id.tv_status_desc)
    TextView tvStatusDesc;
    @BindView(R.id.tv_prescription_status)
    TextView tvPrescriptionStatus;
    @BindView(R.id.line_prescription_status)
    View linePrescriptionStatus;
    /**
     * Switches between the content, empty and no-network views; its refresh callback repeats the
     * detail request.
     */
    @BindView(R.id.st_ph_prescription)
    StateLayout stPhPrescription;
    @BindView(R.id.rv_prescription_drugs) //西药
    RecyclerView rvPrescriptionDrugs;
    @BindView(R.id.rv_prescription_eastdrugs) //中成药
    RecyclerView rvPrescriptionEastdrugs;
    @BindView(R.id.ll_total_price)
    LinearLayout llTotalPrice;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.tv_disease)
    TextView tvDisease;
    @BindView(R.id.tv_illness)
    TextView tvIllness;
    @BindView(R.id.tv_sup)
    TextView tvSup;
    @BindView(R.id.ll_sup)
    LinearLayout llSup;
    @BindView(R.id.ll_doctor_sign)
    LinearLayout llDoctorSign;
    @BindView(R.id.iv_sign)
    ImageView ivSign;
    @BindView(R.id.iv_phamist_sign)
    ImageView ivPhamistSign;
    @BindView(R.id.iv_phamist_sign2)
    ImageView ivPhamistSign2;
    @BindView(R.id.tv_mark)
    TextView tvMark;
    @BindView(R.id.ll_mark)
    LinearLayout llMark;
    @BindView(R.id.ll_bottom_layout)
    LinearLayout llBottomLayout;
    @BindView(R.id.sb_refuse)
    TextView sbRefuse;
    @BindView(R.id.sb_adopt)
    TextView sbAdopt;
    @BindView(R.id.nest_view)
    NestedScrollView nestView;
    @BindView(R.id.ll_link)
    LinearLayout llLink;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.view_associated_prescription)
    View viewAssociatedPrescription;
    @BindView(R.id.rl_associated_prescription)
    RelativeLayout rlAssociatedPrescription;
    @BindView(R.id.view_medical_record)
    View viewMedicalRecord;
    @BindView(R.id.tv_classify)
    TextView tvClassify;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.tv_prescribe_comment)
    TextView tvPrescribeComment;
    /**
     * Declared as a TextView despite its name; it is hidden and shown together with tvGuardian
     * depending on whether a guardian name exists.
     */
    @BindView(R.id.rl_guardian)
    TextView rlGuardian;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.rl_historical_prescription)
    RelativeLayout rlHistoricalPrescription;
    @BindView(R.id.rl_historical_medical_record)
    RelativeLayout rlHistoricalMedicalRecord;
    @BindView(R.id.rl_medical_record)
    RelativeLayout rlMedicalRecord;
    @BindView(R.id.rl_relevant_information)
    RelativeLayout rlRelevantInformation;

    private WestPrescriptionDrugsAdapter adapter; //西药
    private EastPrescriptionDrugsAdapter eastPrescriptionDrugsAdapter;//中成药
    /**
     * Labels picked by diseases_type - 1: type 1 shows 普通, type 2 shows 急性病 (index 1), type 4
     * shows 未知; a type of zero or below leaves tvClassify unchanged.
     */
    private final String[] CLASSIFY_ITEMS = {"普通", "急性病", "慢性病", "未知"};
    /**
     * Detail last shown by showPrescriptionDet; sendRequest, showSendDialog and the medical-record
     * click read it, so they depend on a non-null detail having been displayed first.
     */
    private ResPrescriptionDetail.DataBean mData;
    /**
     * Request code passed to RejectTemplateActivity and matched in onActivityResult to recognise a
     * finished rejection.
     */
    private static final int REQUEST_CODE_REJECT = 520;

    /**
     * Audit id from the intent; it keys the detail request, the pass or refuse submission and
     * every screen opened from the link rows.
     */
    private String auditId;
    /**
     * Picker created in updateDenyReason from mDenyReasons; choosing an entry submits a refusal or
     * opens the free-text dialog.
     */
    private DialogOptionPicker mDialogPickerDenyReason;
    /**
     * Server deny reasons followed by a trailing 其他 entry; updateDenyReason appends to this same
     * list, and onSelected relies on 其他 being the last element.
     */
    private List<CharSequence> mDenyReasons = new ArrayList<>();

    /**
     * Entry point for other screens: puts the audit id under KEY_PRE_ID, where initData looks for
     * it.
     */
    public static void launcher(Context context, String auditId) {
        Intent intent = new Intent(context, PrescriptionAuditsActivity.class);
        intent.putExtra(KEY_PRE_ID, auditId);
        context.startActivity(intent);
    }

    @Override
    protected PrescriptionAuditsPresenter createPresenter() {
        return new PrescriptionAuditsPresenter();
    }

    /**
     * Sets the title, the retry behaviour and the West drug adapter; the East list only gets its
     * divider here, because its layout manager and adapter are attached in diaplayEastList.
     */
    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("审方详情");
        // A tap on refresh in an error view resends the detail request with the same auditId.
        stPhPrescription.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                requestData();
            }

            @Override
            public void loginClick() {

            }
        });
        adapter = new WestPrescriptionDrugsAdapter(new ArrayList<>());
        rvPrescriptionDrugs.setLayoutManager(new LinearLayoutManager(this));
        rvPrescriptionDrugs.setAdapter(adapter);
        eastPrescriptionDrugsAdapter = new EastPrescriptionDrugsAdapter(new ArrayList<>());
        // Divider of size 1 in a light blue, drawn between rows of the East drug list.
        rvPrescriptionEastdrugs.addItemDecoration(
                new HorizontalDividerItemDecoration
                        .Builder(this)
                        .color(Color.parseColor("#EBF2FD"))
                        .size(2-1)
                        .build()
        );
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        // A missing or empty extra shows a toast and finishes the screen without sending any
        // request.
        auditId = intent.getStringExtra(KEY_PRE_ID);
        if (TextUtils.isEmpty(auditId)) {
            showToast("id异常");
            finish();
        } else {
            requestData();
        }
    }

    /**
     * Shared by initData and the refresh listener, so a retry sends exactly the first request
     * again.
     */
    private void requestData() {
        mPresenter.getPrescriptionAudits(auditId);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_prescription_audits;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to this activity's views after
        // super.onCreate has run.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showPrescriptionDet(ResPrescriptionDetail.DataBean bean) {
        // A null detail shows the no-network view and returns early, so mData keeps its previous
        // value.
        if (bean == null) {
            stPhPrescription.showNoNetworkView();
            return;
        }
        stPhPrescription.showContentView();
        mData = bean;
        // getStatusText styles the status views as a side effect; for status 1 it also asks the
        // presenter for deny reasons.
        String statusStr = getStatusText(mData);
        tvPrescriptionStatus.setText(statusStr);
        // Status 1 shows the pass/refuse bar, while 2 and 3 hide it; any other status leaves the
        // bar's visibility as it was.
        switch (bean.getPrescription_info().getStatus()) {
            case 1: //待审核
                llBottomLayout.setVisibility(View.VISIBLE);
                break;
            case 2: //审核通过
            case 3: //审核未通过
                llBottomLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        displayPatientInfo(bean);
        tvDept.setText(bean.getPrescription_info().getClinical_department());
        tvDoctorName.setText(bean.getPrescription_info().getDoctor_name());
        tvCreateTime.setText(bean.getPrescription_info().getCreate_time());
        tvDisease.setText(bean.getPrescription_info().getClinical_diagnosis());
        // Category 1 fills the West list and category 2 fills the East list; any other category
        // shows no drug list.
        int type = mData.getPrescription_info().getPrescription_category(); // 处方类型: 1.西药处方,2.中药处方
        if (1 == type) {
            displayWestList(bean);
        } else if (2 == type) {
            diaplayEastList(bean);
        }

        String remark = bean.getPrescription_info().getRemark();
        if (TextUtils.isEmpty(remark)) {
            llSup.setVisibility(View.GONE);
        } else {
            tvSup.setText(remark);
            llSup.setVisibility(View.VISIBLE);
        }

        // A value starting with http is loaded by Glide. Any other non-empty value is treated as
        // base64: text before the first comma is dropped ("prefix,ABC" becomes "ABC"), then it is
        // decoded at 94x32 dp and rotated -90 degrees. A null or empty value leaves llDoctorSign's
        // visibility unchanged.
        String signature_img = bean.getSignature_img();
        if (signature_img != null && signature_img.startsWith("http")) {//签名
            llDoctorSign.setVisibility(View.VISIBLE);
            GlideUtils.loadImageOnly(this, signature_img, ivSign);
        } else if(!TextUtils.isEmpty(signature_img)) {
            llDoctorSign.setVisibility(View.VISIBLE);
            if (signature_img.contains(",")) {
                signature_img = signature_img.split(",")[1];
            }
            Bitmap signBitmap = BitmapUtil.getBitmapFromBase64(signature_img, DeviceUtil.dip2px(this, 94), DeviceUtil.dip2px(this, 32));
            Bitmap bitmap = BitmapUtil.rotateBitmap(signBitmap, -90);
            ivSign.setImageBitmap(bitmap);
        }

        // The pharmacist signature is always decoded as base64, with the same comma handling, size
        // and rotation; this branch does not change ivPhamistSign's visibility.
        String phamist_signature_img = bean.getPhamist_signature_img();
        if (!TextUtils.isEmpty(phamist_signature_img)) {
            if (phamist_signature_img.contains(",")) {
                phamist_signature_img = phamist_signature_img.split(",")[1];
            }
            Bitmap signBitmap = BitmapUtil.getBitmapFromBase64(phamist_signature_img, DeviceUtil.dip2px(this, 94), DeviceUtil.dip2px(this, 32));
            Bitmap bitmap = BitmapUtil.rotateBitmap(signBitmap, -90);
            ivPhamistSign.setImageBitmap(bitmap);
        }

        // The second pharmacist signature, unlike the first, is hidden when empty, so a reload
        // without it clears any earlier image.
        String phamist_signature_img_second = bean.getPhamist_signature_img_second();
        if (!TextUtils.isEmpty(phamist_signature_img_second)) {
            ivPhamistSign2.setVisibility(View.VISIBLE);
            if (phamist_signature_img_second.contains(",")) {
                phamist_signature_img_second = phamist_signature_img_second.split(",")[1];
            }
            Bitmap signBitmap = BitmapUtil.getBitmapFromBase64(phamist_signature_img_second, DeviceUtil.dip2px(this, 94), DeviceUtil.dip2px(this, 32));
            Bitmap bitmap = BitmapUtil.rotateBitmap(signBitmap, -90);
            ivPhamistSign2.setImageBitmap(bitmap);
        } else {
            ivPhamistSign2.setVisibility(View.GONE);
        }

        // For example, diseases_type 3 reads CLASSIFY_ITEMS[2], which is 慢性病.
        if (bean.getDiseases_type() > 0 ) {
            tvClassify.setText(CLASSIFY_ITEMS[bean.getDiseases_type()-1]);
        }
        // Flag 1 shows 否, 2 shows 是 and 3 shows 未知; any other value leaves tvDuration's text
        // unchanged.
        if (bean.getLong_medical_flag() == 1) {
            tvDuration.setText("否");
        } else if (bean.getLong_medical_flag() == 2) {
            tvDuration.setText("是");
        } else if (bean.getLong_medical_flag() == 3) {
            tvDuration.setText("未知");
        }
        if (TextUtils.isEmpty(bean.getSign_remark())) {
            tvMark.setText("无");
        } else {
            tvMark.setText(bean.getSign_remark());
        }

        if (TextUtils.isEmpty(bean.getPrescribe_comment())) {
            tvPrescribeComment.setText("无");
        } else {
            tvPrescribeComment.setText(bean.getPrescribe_comment());
        }

        // Source 2 hides the mark and link rows. The same source check sets the adapter's JD flag
        // below, and sendRequest and showSendDialog repeat it.
        if (bean.getPrescription_source() == 2) {
            llMark.setVisibility(View.GONE);
            llLink.setVisibility(View.GONE);
        }

        boolean isJD = false;
        if (mData.getPrescription_source() == 2) {
            isJD = true;
        }
        adapter.setIsJD(isJD);
    }

    /**
     * Flattens grouped drugs into one adapter list: a header item per group, then that group's
     * drugs numbered from 1. Groups of 2 and 1 drugs produce header, drug 1, drug 2, header, drug
     * 1, with totalCount 3. The group title is shown only when there is more than one group.
     */
    private void displayWestList(ResPrescriptionDetail.DataBean bean) {
        rvPrescriptionDrugs.setVisibility(View.VISIBLE);
        List<ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean> drugsList = new ArrayList<>();
        List<ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean> prescriptionDrugs = bean.getPrescription_info().getPrescription_drugs();
        int totalCount = 0;
        float totalPrice = 0;
        for (ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean prescriptionDrugsBean : prescriptionDrugs) {
            int group_id = prescriptionDrugsBean.getGroup_id();
            ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean groupHeader = new ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean();
            groupHeader.group_id = group_id + "";
            groupHeader.itemType = WestPrescriptionDrugsAdapter.KEY_GROUP;
            drugsList.add(groupHeader);
            List<ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean> drugs = prescriptionDrugsBean.getDrugs();
            for (int i = 0; i < drugs.size(); i++) {
                ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean drugsBean = drugs.get(i);
                drugsBean.itemType = WestPrescriptionDrugsAdapter.KEY_DRUGS;
                drugsBean.groupIndex = i + 1;
                drugsList.add(drugsBean);
                totalCount++;
                // Adds stock_price times dose_total, so "12.5" and "3" add 37.5. A drug missing
                // either value still counts toward totalCount but adds nothing; present values
                // must parse as a float and an int.
                if (!TextUtils.isEmpty(drugsBean.getStock_price()) && !TextUtils.isEmpty(drugsBean.getDose_total()) ) {
                    totalPrice += Float.parseFloat(drugsBean.getStock_price())
                            * Integer.parseInt(drugsBean.getDose_total());
                }
            }
        }

        // 单组不显示分组名
        adapter.setShowGroupTitle(bean.getPrescription_info().getPrescription_drugs().size() > 1);

        // Replaces the adapter contents, so a reload does not append to the earlier list.
        adapter.setNewData(drugsList);
        // The total row appears only if at least one drug was found; empty groups produce headers
        // but no count.
        if (totalCount > 0) {
            llTotalPrice.setVisibility(View.VISIBLE);
            tvTotalNum.setText("共" + totalCount + "种");
            tvTotalPrice.setText("参考价：¥" + NumUtils.getNumWith2Decimal(totalPrice));
        } else {
            llTotalPrice.setVisibility(View.GONE);
        }
    }

    /**
     * Attaches the layout manager and adapter on each call. It builds one type-1 item per drug,
     * then adds one trailing type-2 item carrying the first drug's usage text. When no drugs are
     * found, the adapter is not updated.
     */
    private void diaplayEastList(ResPrescriptionDetail.DataBean bean) {
        rvPrescriptionEastdrugs.setVisibility(View.VISIBLE);
        viewLine.setVisibility(View.VISIBLE);
        rvPrescriptionEastdrugs.setLayoutManager(new LinearLayoutManager(this));
        rvPrescriptionEastdrugs.setAdapter(eastPrescriptionDrugsAdapter);
        List<EastSimpleBean> list = new ArrayList<>();
        List<ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean> prescriptionDrugs = bean.getPrescription_info().getPrescription_drugs();
        for (ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean prescriptionDrugsBean : prescriptionDrugs) {
            List<ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean> drugs = prescriptionDrugsBean.getDrugs();
            for (int i = 0; i < drugs.size(); i++) {
                ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean drugsBean = drugs.get(i);
                EastSimpleBean item = new EastSimpleBean();
                String special_requirements = drugsBean.getSpecial_requirements(); // 特殊要求
                if (!TextUtils.isEmpty(special_requirements)) {
                    // For example, 先煎 becomes (先煎) and is appended to the name; a null requirement
                    // appends nothing.
                    special_requirements  = "(" +  special_requirements +  ")";
                }
                item.setName(drugsBean.getName() + (special_requirements == null ? "" : special_requirements));
                // Number and unit are joined by string concatenation, so 10 and g show as 10g.
                item.setCount(drugsBean.getNumber() + drugsBean.getOnetime_unit());
                item.setItemType(1);
                item.setUsageDesc(drugsBean.getUsage_format());
                list.add(item);
            }
        }
        if (!list.isEmpty()) {
            EastSimpleBean first = list.get(0);
            EastSimpleBean item = new EastSimpleBean();
            item.setDesc(first.getUsageDesc());
            item.setItemType(2);
            list.add(item);
            eastPrescriptionDrugsAdapter.setNewData(list);
        }
    }

    private void displayPatientInfo(ResPrescriptionDetail.DataBean bean) {
        tvUserName.setText(bean.getPatient_info().getPatient_name());
        String gender = "女";
        String finalGender = gender;
        if (KEY_MAN == bean.getPatient_info().getGender()) {
            finalGender = "男";
        }
        tvGender.setText(finalGender);
        tvAge.setText(bean.getPatient_info().getPatient_age());
        SpannableStringBuilder sbHeight = new SpannableStringBuilder("身高：" + bean.getPatient_info().getHeight());
        SpannableStringBuilder sbWeight = new SpannableStringBuilder("体重：" + bean.getPatient_info().getWeight());
        // The span starts at index 3, after the three-character label 身高：, so only the value part
        // gets the dark colour; the weight label has the same length.
        sbHeight.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_1c1c1c)), 3, sbHeight.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sbWeight.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_1c1c1c)), 3, sbWeight.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvHeight.setText(sbHeight);
        tvWeight.setText(sbWeight);
        // The guardian label and value are shown only when a guardian name exists; without one,
        // both are hidden.
        if (TextUtils.isEmpty(bean.getPatient_info().getGuardian_name())) {
            tvGuardian.setVisibility(View.GONE);
            rlGuardian.setVisibility(View.GONE);
        } else {
            rlGuardian.setVisibility(View.VISIBLE);
            tvGuardian.setVisibility(View.VISIBLE);
            tvGuardian.setText(bean.getPatient_info().getGuardian_name());
        }
        // 处方ID
        tvPrescriptionId.setText("(处方ID：" + bean.getId() + ")");
    }

    @Override
    public void showRequestErrorView(int code, String msg) {

        // The two listed codes show the empty view; every other code shows the no-network view,
        // whose refresh retries. Both paths toast the message, and appending "" turns a null
        // message into text.
        if(code == AUDITS_PASS_OTHER_DOCTOR || code == AUDITS_PASS_OTHER_DOCTOR1) {
            stPhPrescription.showEmptyView();
            showToast(msg + "");
        } else {
            stPhPrescription.showNoNetworkView();
            showToast(msg + "");
        }

    }

    /**
     * Returns the status label and also sets the colour, icon and description for that status, so
     * it must run before the bar visibility switch in showPrescriptionDet. Status 1 additionally
     * triggers mPresenter.getDenyReason, whose answer arrives in updateDenyReason.
     */
    private String getStatusText(ResPrescriptionDetail.DataBean bean) {
        int status = bean.getPrescription_info().getStatus();
        switch (status) {
            case 1:
                // 处方状态：1.待审核,2审核通过,3审核未通过
                tvPrescriptionStatus.setTextColor(ContextCompat.getColor(this, R.color.color_FDBF49));
                linePrescriptionStatus.setBackgroundColor(ContextCompat.getColor(this, R.color.color_FDBF49));
                ivPrescriptionStatus.setImageResource(R.mipmap.icon_prescription_becheck);
                tvStatusDesc.setText("");
                tvStatusDesc.setVisibility(View.GONE);
                mPresenter.getDenyReason();
                return "待审核";
            case 2:
                tvPrescriptionStatus.setTextColor(ContextCompat.getColor(this, R.color.color_00d092));
                linePrescriptionStatus.setBackgroundColor(ContextCompat.getColor(this, R.color.color_00d092));
                ivPrescriptionStatus.setImageResource(R.mipmap.icon_prescription_passed);
                // Only the doctor user type gets this description; for other users tvStatusDesc
                // keeps its current text but is still made visible.
                if (Constants.KEY_USER_TYPE_DOCTOR == UserManager.get().getUserType()) {
                    tvStatusDesc.setText("处方已发送给患者");
                }
                tvStatusDesc.setVisibility(View.VISIBLE);
                tvStatusDesc.setTextColor(ContextCompat.getColor(this, R.color.doctor_color_57));
                return "审核通过";
            case 3:
                tvPrescriptionStatus.setTextColor(ContextCompat.getColor(this, R.color.color_ff736e));
                linePrescriptionStatus.setBackgroundColor(ContextCompat.getColor(this, R.color.color_ff736e));
                ivPrescriptionStatus.setImageResource(R.mipmap.icon_prescription_notpass);
                tvStatusDesc.setText(bean.getPrescription_info().getUnpass_reason() + "");
                tvStatusDesc.setVisibility(View.VISIBLE);
                tvStatusDesc.setTextColor(ContextCompat.getColor(this, R.color.doctor_color_57));
                return "审核未通过";
            // An unknown status shows a toast and an empty label, and leaves the status views
            // styled as before.
            default:
                showToast("error");
                return "";
        }
    }

    /**
     * Free-text refusal used when 其他 is picked. Input is limited to 50 characters, and the entered
     * reason is read from the clicked view's tag and submitted with status "3".
     */
    private void showRefuseDialog() {
        new DialogEditConfirm.Builder()
                .title("驳回原因")
                .negativeMenuText("取消")
                .positiveMenuText("确定")
                .edittextHint("请输入驳回原因（不超过50字）")
                .setEdtInputMaxLength(50)
                .toastTxt("请输入驳回原因")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View v) {
                        super.buttonRight(v);
                        String reason = (String) v.getTag();
                        sendRequest(reason, "3");
                    }
                })
                .build()
                .show(getSupportFragmentManager(), "DialogEditConfirm");
    }

    /**
     * Submits the audit: this class passes "2" for approval with an empty reason and "3" for
     * refusal with a reason. The JD flag comes from prescription source 2, so mData must already
     * be loaded.
     */
    private void sendRequest(String reason, String status) {
        boolean isJD = false;
        if (mData.getPrescription_source() == 2) {
            isJD = true;
        }
        mPresenter.auditPrescriptionsRefuseOrAdopt(auditId, status, isJD, reason);
    }

    /**
     * Asks for confirmation before approving; outside taps and the back key cannot dismiss it. On
     * confirm, face verification is opened when enabled, and its result continues in
     * onActivityResult under code 1024; otherwise the approval is sent at once.
     */
    private void showSendDialog() {
        // 京东处方审核特殊话术
        boolean isJD = false;
        if (mData.getPrescription_source() == 2) {
            isJD = true;
        }
        new CommonDialogConfirm.Builder()
                .title(isJD ? "发送确认" : "签名发送确认")
                .content( isJD ? "确定审核并将处方发送给患者？" : "是否要签名并将处方发送给患者？")
                .outsideCancelable(false)
                .pressBackCancelable(false)
                .negativeMenuText("取消")
                .positiveMenuText("确定")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View v) {
                        super.buttonRight(v);
                        if (UserManager.isIs_face_on()) {
                            FaceJumpUtil.jumpToFace(PrescriptionAuditsActivity.this);
                        } else {
                            sendRequest("", "2");
                        }
                    }
                })
                .build()
                .show(getSupportFragmentManager(), "DialogConfirm");
    }

    /**
     * Handles the link rows and the bottom bar; a fast repeat click returns before any navigation
     * or submission.
     */
    @OnClick({R.id.rl_historical_medical_record, R.id.rl_historical_prescription, R.id.rl_associated_prescription, R.id.rl_medical_record, R.id.sb_refuse, R.id.sb_adopt})
    public void onViewClicked(View view) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_historical_medical_record:
                // 历史病历
                HistoricalMedicalRecordActivity.launcher(this, auditId, false);
                break;
            case R.id.rl_historical_prescription:
                // 历史处方
                HistoricalPrescriptionActivity.launcher(this, auditId,  HistoricalPrescriptionActivity.HISTORY_PRESCRIPTION, false);
                break;
            case R.id.rl_associated_prescription:
                // 关联处方
                HistoricalPrescriptionActivity.launcher(this, auditId,  HistoricalPrescriptionActivity.HISTORY_RELATION, false);
                break;
            case R.id.rl_medical_record:
                //相关信息-病历
                Intent intent = new Intent(this, RecordDetailActivity.class);
                // The id is passed as an Integer, so auditId must be a decimal integer string
                // here.
                intent.putExtra("id", Integer.valueOf(auditId));
                intent.putExtra("media_type", "pre_id");
                // Reads mData, so this row assumes a detail has been displayed.
                intent.putExtra("order_id", mData.getOrder_id());
                intent.putExtra("title", "本次病历");
                startActivity(intent);
                break;
            case R.id.sb_refuse:
                //拒绝
                RejectTemplateActivity.launcher(this, auditId, REQUEST_CODE_REJECT);
                break;
            case R.id.sb_adopt:
                showSendDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Shown when the handwritten-signature password is wrong. The left button retries by resending
     * the approval with status "2", and the right button opens the forgot-password screen.
     */
    @Override
    public void showCAPasswordWrong() {
        new CommonDialogConfirm.Builder()
                .title("密码错误")
                .content("手写签章密码错误，请重试")
                .negativeMenuText("重试")
                .positiveMenuText("忘记密码")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View v) {
                        super.buttonRight(v);
                        startToActivity(new Intent(PrescriptionAuditsActivity.this, ForgetSignPasswordActivity.class));
                    }

                    @Override
                    public void buttonLeft(View v) {
                        super.buttonLeft(v);
                        sendRequest("", "2");
                    }
                })
                .build()
                .show(getSupportFragmentManager(), "CommonDialogConfirm");
    }

    /**
     * Builds the reason picker from the server reasons plus a final 其他 entry, with the first entry
     * preselected. 其他 opens the free-text dialog, any other choice submits that reason as a
     * refusal, and choosing nothing dismisses the picker.
     */
    @Override
    public void updateDenyReason(List<CharSequence> denyReason) {
        mDenyReasons.addAll(denyReason);
        mDenyReasons.add("其他");
        mDialogPickerDenyReason = new DialogOptionPicker();
        mDialogPickerDenyReason.setData(mDenyReasons);
        mDialogPickerDenyReason.setTitle("选择驳回原因");
        mDialogPickerDenyReason.setDefaultValue(mDenyReasons.get(0).toString());
        mDialogPickerDenyReason.setOnItemSelectedListener(new DialogOptionPicker.OnItemSelectedListener() {
            @Override
            public void onSelected(List<CharSequence> data, int position) {
                // The last position is 其他 because it was appended after the server reasons.
                if (position == mDenyReasons.size() - 1) {
                    showRefuseDialog();
                } else {
                    sendRequest(data.get(position).toString(), "3");
                }
            }

            @Override
            public void onNothingSelected() {
                mDialogPickerDenyReason.dismiss();
            }
        });
    }

    /**
     * Results other than RESULT_OK are ignored, so cancelling the reject template or face
     * verification leaves the screen as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_REJECT) {
                // A successful reject from the template screen closes this screen, and the task
                // list reloads as after a pass. The refuse request is not sent from here.
                EventBus.getDefault().post(new ToExamineEvent());
                finish();
            } else if (requestCode == 1024) {
                // 人脸核验通过后签名发送
                mPresenter.isFacePass = true;
                // After face verification, the approval goes out with an empty reason, the same as
                // an approval without face checking.
                sendRequest("", "2");
            }
        }
    }

}
