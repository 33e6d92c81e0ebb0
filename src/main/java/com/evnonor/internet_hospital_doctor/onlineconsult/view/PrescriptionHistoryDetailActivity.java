/*
 * Shows the detail of one prescription and adapts its header, action bars and buttons to the entry
 * type in the launching intent and to the prescription's audit status. A launcher puts the id and
 * entry type into the intent. initData reads them, sets the title, checks the id and asks the
 * presenter for the detail. The presenter answers through showPrescriptionDet, which fills the
 * shared request temp, resolves the status through getStatusText and renders the patient, drug
 * list, remark and signature. temp is later completed with a template name or sign remark and sent
 * by the presenter, and either sign event received on the event bus closes the screen.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fingdo.statelayout.StateLayout;
import com.netease.nim.doctor.hospital.IMLoginManager;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.DeviceUtil;
import com.evnonor.framework.util.SharedPreUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.authvalid.view.ForgetSignPasswordActivity;
import com.evnonor.internet_hospital_doctor.common.Mapping;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.event.SendSignEastEvent;
import com.evnonor.internet_hospital_doctor.common.event.SendSignWestEvent;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqGeneratePrescriptions;
import com.evnonor.internet_hospital_doctor.common.repo.task.AddDrugsItem;
import com.evnonor.internet_hospital_doctor.common.repo.task.EastSimpleBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionDetail;
import com.evnonor.internet_hospital_doctor.common.util.BitmapUtil;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.util.DateFormatUtils;
import com.evnonor.internet_hospital_doctor.common.util.GlideUtils;
import com.evnonor.internet_hospital_doctor.common.util.NumUtils;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogEditConfirm;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.EastPrescriptionDrugsAdapter;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.WestPrescriptionDrugsAdapter;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.PrescriptionDetailContract;
import com.evnonor.internet_hospital_doctor.onlineconsult.presenter.PrescriptionDetailPresenter;
import com.evnonor.internet_hospital_doctor.pharmacist.view.HistoricalPrescriptionActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 问诊：历史处方详情， 药师：1.历史处方  2.关系处方
 */
public class PrescriptionHistoryDetailActivity extends MVPActivityImpl<PrescriptionDetailPresenter>
        implements PrescriptionDetailContract.View {
    /**
     * Intent key for the entry type. The int keys share values: KEY_TEXT equals KEY_DOCTOR (1),
     * and KEY_VIDEO equals KEY_PHARMACIST_HISTORY_PRESCRIPTION (2). An entry type of 2 therefore
     * takes the KEY_VIDEO branch in initData and also the pharmacist-history branches in
     * getStatusText.
     */
    public final static String ENTRY_TYPE    = "entry_type";
    /**
     * Compared against UserManager's user type, never against entryType, so it marks a doctor user
     * rather than an entry route.
     */
    public final static int    KEY_DOCTOR    = 1;
    public final static int    KEY_TEXT      = 1;
    public final static int    KEY_VIDEO     = 2;
    public final static int    KEY_PHARMACIST_HISTORY_PRESCRIPTION  = 2;
    public final static int    KEY_PHARMACIST_RELATION_PRESCRIPTION = 3;
    /**
     * Intent key for the prescription id, which is read into preId and used for every detail
     * request.
     */
    public final static String KEY_ID        = "ID";
    /**
     * Intent key for the audit id, which is read into auditId and is put into the intent only by
     * the four-argument launcher.
     */
    private final static String KEY_PRE_ID   = "AUDIT_ID";
    public final static String number        = "add";
    @BindView(R.id.btn_cancel)
    TextView         btnCancel;
    private final       String[]             CLASSIFY_ITEMS    = {"普通", "急性病", "慢性病", "未知"};
    @BindView(R.id.img_pay_status)
    ImageView            imgPayStatus;
    @BindView(R.id.tv_pass_time)
    TextView             tvPassTime;
    @BindView(R.id.vg_action_not_pass)
    ViewGroup            vgActionNotPass;
    @BindView(R.id.vg_action_pass)
    ViewGroup            vgActionPass;
    @BindView(R.id.vg_action_history_collect)
    LinearLayout         historyLl;
    @BindView(R.id.vg_action_chehui)
    ViewGroup            vgActionChehui;
    @BindView(R.id.btn_record)
    TextView             btnRecord;
    @BindView(R.id.tv_prescription_status)
    TextView             tvPrescriptionStatus;
    @BindView(R.id.iv_prescription_status)
    ImageView            ivPrescriptionStatus;
    @BindView(R.id.tv_status_desc)
    TextView             tvStatusDesc;
    @BindView(R.id.tv_duration)
    TextView             durationTv;
    @BindView(R.id.tv_sort)
    TextView             sortTv;
    @BindView(R.id.tv_dept)
    TextView             tvDept;
    @BindView(R.id.tv_sup)
    TextView             tvSup;
    @BindView(R.id.et_sign_remark)
    EditText             etSignRemark;
    @BindView(R.id.iv_sign)
    ImageView            ivSign;
    @BindView(R.id.comfirm_layout)
    LinearLayout         comfirmLayout;
    @BindView(R.id.detail_layout)
    LinearLayout         detailLayout;
    @BindView(R.id.rv_prescription_eastdrugs)
    RecyclerView         rvPrescriptionEastdrugs;
    private EastPrescriptionDrugsAdapter eastPrescriptionDrugsAdapter;
    @BindView(R.id.tv_head_right_text)
    TextView       tvHeadRightText;
    @BindView(R.id.tv_user_name)
    TextView       tvUserName;
    @BindView(R.id.btn_collect)
    TextView       btnCollect;
    @BindView(R.id.iv_back)
    ImageView      ivBack;
    @BindView(R.id.tv_create_time)
    TextView       tvCreateTime;
    @BindView(R.id.tv_disease)
    TextView       tvDisease;
    @BindView(R.id.tv_total_price)
    TextView       tvTotalPrice;
    @BindView(R.id.tv_total_num)
    TextView       tvTotalNum;
    @BindView(R.id.ll_total_price)
    LinearLayout   llTotalPrice;
    @BindView(R.id.rv_prescription_drugs)
    RecyclerView   rvPrescriptionDrugs;
    @BindView(R.id.tv_title)
    TextView       tvTitle;
    @BindView(R.id.bottom_view)
    ViewGroup      bottomView;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_refuse_pass_time)
    TextView       tvRefusePassTime;
    @BindView(R.id.ll_pas_info)
    LinearLayout   llPasInfo;
    @BindView(R.id.st_doctor_pre_detail)
    StateLayout    stDoctorPreDetail;

    /**
     * Chosen once in initData and then read by initData, getStatusText and changeStatus to decide
     * which views are visible.
     */
    private int                                entryType;
    /**
     * Prescription id from the intent; it is validated in initData and reused by the refresh
     * listener and by btn_agree.
     */
    private String                             preId;
    private String                             auditId;
    private WestPrescriptionDrugsAdapter       adapter;
    /**
     * Detail from the last successful load; click handlers, startChat and cancelPrescription
     * dereference it, so they need a load to have finished first.
     */
    private ResPrescriptionDetail.DataBean     mData;
    /**
     * Request shared by the collect and sign flows. saveTemplate fills it on every load, the
     * dialogs add the template name or sign remark, and the presenter sends it.
     */
    ReqGeneratePrescriptions temp             = new ReqGeneratePrescriptions();
    private boolean                            sign             = false;
    /**
     * Set inside getStatusText and read by changeStatus to keep the bottom bar for prescriptions
     * that are still pending.
     */
    private ResPrescriptionDetail.DataBean     mDataBean;
    /**
     * mGroupId, mInquiry_typ and mUniform_id are refreshed from shared preferences on each
     * startChat call and are used only there.
     */
    private String                             mGroupId;
    private int                                mInquiry_typ;
    private String                             mUniform_id;

    /**
     * Puts only the id and entry type into the intent, so auditId reads null on the new screen.
     */
    public static void launcher(Context context, String id, int entryType) {
        Intent intent = new Intent(context, PrescriptionHistoryDetailActivity.class);
        intent.putExtra(KEY_ID, id);
        intent.putExtra(ENTRY_TYPE, entryType);
        context.startActivity(intent);
    }

    /**
     * Same as the two-argument form, plus the audit id stored under KEY_PRE_ID.
     */
    public static void launcher(Context context, String id, int entryType, String auditId) {
        Intent intent = new Intent(context, PrescriptionHistoryDetailActivity.class);
        intent.putExtra(KEY_ID, id);
        intent.putExtra(KEY_PRE_ID, auditId);
        intent.putExtra(ENTRY_TYPE, entryType);
        context.startActivity(intent);
    }

    public static void launcher(Context context, String id, int entryType, String groupId, String uniformId,
                                int inquiryType) {
        Intent intent = new Intent(context, PrescriptionHistoryDetailActivity.class);
        intent.putExtra(KEY_ID, id);
        intent.putExtra(ENTRY_TYPE, entryType);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_prescription_history_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // The state layout's retry action repeats the same detail request as initData, with preId
        // and an empty second argument.
        stDoctorPreDetail.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                mPresenter.getPrescriptionDetail(preId,"");
            }

            @Override
            public void loginClick() {

            }
        });
        // The western list starts empty and receives its rows from displayWestList through
        // setNewData.
        adapter = new WestPrescriptionDrugsAdapter(new ArrayList<>());
        rvPrescriptionDrugs.setLayoutManager(new LinearLayoutManager(this));
        rvPrescriptionDrugs.setAdapter(adapter);

        // Only the divider (color #EBF2FD, size 1) is added here. The eastern list gets its layout
        // manager and this adapter in displayEastList.
        eastPrescriptionDrugsAdapter = new EastPrescriptionDrugsAdapter(new ArrayList<>());
        rvPrescriptionEastdrugs.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(Color.parseColor("#EBF2FD"))
                .size(1)
                .build());

    }



    @Override
    protected void initData(Intent intent) {
        // Falls back to KEY_TEXT when the extra is missing.
        entryType = intent.getIntExtra(ENTRY_TYPE, KEY_TEXT);
        preId = intent.getStringExtra(KEY_ID);
        auditId = intent.getStringExtra(KEY_PRE_ID);
        // Text entry keeps the right header link hidden and checks the id inline with the same
        // rule that checkPreId applies.
        if (entryType == KEY_TEXT) {
            tvTitle.setText("处方详情");
            tvHeadRightText.setText("历史处方");
            tvHeadRightText.setVisibility(View.GONE);
            // An empty id or the literal "0" is rejected. The screen toasts, finishes and returns
            // before any request is made.
            if (TextUtils.isEmpty(preId) || "0".equals(preId)) {
                showToast("id 异常");
                finish();
                return;
            }
        } else if (entryType == KEY_VIDEO) {
            tvTitle.setText("历史处方详情");
            rlHead.setVisibility(View.GONE);
            bottomView.setVisibility(View.VISIBLE);
            if (KEY_DOCTOR == UserManager.get().getUserType()) {
                btnCollect.setVisibility(View.VISIBLE);
            }
            if (checkPreId()) {
                return;
            }
        } else if (entryType == KEY_PHARMACIST_RELATION_PRESCRIPTION) {
            tvTitle.setText("关联处方详情");
            rlHead.setVisibility(View.GONE);
            if (checkPreId()) {
                return;
            }
            tvHeadRightText.setText("历史处方");
            tvHeadRightText.setVisibility(View.GONE);
        }

        // Entry types matching none of the branches skip id validation entirely and fall straight
        // through to this request.
        mPresenter.getPrescriptionDetail(preId,"");
    }

    /**
     * Returns true after toasting and finishing, so the caller must stop at once rather than issue
     * the request.
     */
    private boolean checkPreId() {
        if (TextUtils.isEmpty(preId) || "0".equals(preId)) {
            showToast("id 异常");
            finish();
            return true;
        }
        return false;
    }

    @Override
    protected PrescriptionDetailPresenter createPresenter() {
        return new PrescriptionDetailPresenter();
    }

    /**
     * Presenter callback for the detail. A null bean shows the no-network view. saveTemplate runs
     * before prescription_info is checked, and mData is assigned before getStatusText, whose
     * status 2 and 3 branches read mData's template and effective flags.
     */
    @Override
    public void showPrescriptionDet(ResPrescriptionDetail.DataBean data) {
        if (data == null) {
            stDoctorPreDetail.showNoNetworkView();
            return;
        }
        saveTemplate(data);
        stDoctorPreDetail.showContentView();
        mData = data;
        // Disease category and long-term medication use the server's display strings directly.
        sortTv.setText("疾病分类:"+mData.getDiseases_type_show());
        durationTv.setText("长期服药:"+mData.getLong_medical_flag_show());
        String statusDesc = getStatusText(data);
        tvPrescriptionStatus.setText(statusDesc);

        // Without prescription_info nothing below can be rendered, so the no-network view replaces
        // the content.
        if (mData.getPrescription_info() == null) {
            stDoctorPreDetail.showNoNetworkView();
            return;
        }
        // Collect is offered only on passed prescriptions (status 2) for doctor users. An existing
        // template shows the grey "已收藏" style, which onViewClicked treats as already collected.
        if (mData.getPrescription_info().getStatus() == 2 && KEY_DOCTOR == UserManager.get().getUserType()) {
            btnCollect.setVisibility(View.VISIBLE);
            if (mData.isIs_template()) {
                btnCollect.setBackground(getResources().getDrawable(R.drawable.shape_round_rect_gray));
                btnCollect.setText("已收藏");
                btnCollect.setTextColor(getResources().getColor(R.color.color_ABABAB));
            } else {
                btnCollect.setText("收藏处方");
            }
        } else {
            btnCollect.setVisibility(View.GONE);
        }
        displayPatientInfo(data);
        tvDept.setText("科室:" + data.getPrescription_info().getClinical_department());
        // Keeps the first 11 characters of the formatted date, so the formatted string must be at
        // least 11 characters long or substring throws.
        tvCreateTime.setText("日期:" + DateFormatUtils.dealDefaultDate(data.getPrescription_info()
                .getCreate_time()).substring(0, 11));
        tvDisease.setText("初步诊断:" + data.getPrescription_info().getClinical_diagnosis());

        // Category 1 renders the western list and 2 the eastern list. Any other value leaves both
        // drug lists unfilled.
        int prescription_category = mData.getPrescription_info().getPrescription_category();
        if (1 == prescription_category) {
            displayWestList(data);
        } else if (2 == prescription_category) {
            displayEastList(data);
        }
        String remark = data.getPrescription_info()
                .getRemark();
        // The remark is dereferenced directly, so an empty string shows "无" but the remark must
        // not be null.
        if (remark.isEmpty()) {
            tvSup.setText("补充说明:无");
        } else {
            tvSup.setText("补充说明:" + remark);
        }
        // With no signature, the method returns here and leaves the sign image as it was.
        String signImage = data.getSignature_img();
        if (TextUtils.isEmpty(signImage)) {
            return;
        }
        // A value starting with "http" is loaded as a URL. Anything else is treated as base64
        // image data.
        if (signImage.startsWith("http")) {
            GlideUtils.loadImageOnly(this, signImage, ivSign);
        } else {
            // Drops a data-URI header: "data:image/png;base64,AAAA" split on the comma leaves
            // "AAAA" at index 1.
            if (signImage.contains(",")) {
                signImage = signImage.split(",")[1];
            }
            // Decodes to a bitmap of 94×32 dp converted to pixels, then rotates it by -90 degrees
            // before display.
            Bitmap bitmap = BitmapUtil.getBitmapFromBase64(signImage, DeviceUtil.dip2px(this, 94),
                    DeviceUtil.dip2px(this, 32));

            bitmap = BitmapUtil.rotateBitmap(bitmap, -90f);
            ivSign.setImageBitmap(bitmap);
        }
    }

    /**
     * Copies the loaded detail into temp so that collecting a template or sending a sign reuses
     * the same drugs and diagnosis. The prescription type is fixed at 1. Drug groups are flattened
     * into one list, each item keeping its group id. For example, groups holding 2 and 1 drugs
     * produce 3 items, and the first two carry the first group's id.
     */
    private void saveTemplate(ResPrescriptionDetail.DataBean data) {
        temp.setPrescription_id(data.getId());
        temp.setClinical_diagnosis_type(data.getClinical_diagnosis_type());
        temp.setOrder_id(data.getOrder_id());
        temp.setPrescription_type(1);
        temp.setClinical_diagnosis_code(data.getClinical_diagnosis_code());
        temp.setClinical_diagnosis(data.getPrescription_info().getClinical_diagnosis());

        temp.setPrescription_category(data.getPrescription_info().getPrescription_category());
        temp.setRemark(data.getPrescription_info().getRemark());
        temp.setDiseases_type(data.getDiseases_type());
        temp.setLong_medical_flag(data.getLong_medical_flag());
        List<AddDrugsItem> drugs = new ArrayList<>();
        // Every group and its drug list are iterated directly, so both must be non-null. Each call
        // rebuilds the list, replacing the drugs from a previous load.
        for (ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean group : data.getPrescription_info().getPrescription_drugs()) {
            for (ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean bean : group.getDrugs()) {
                AddDrugsItem item = new AddDrugsItem();
                item.setGroup_id(group.getGroup_id());
                item.setDose_total(bean.getDose_total());
                item.setDrug_id(String.valueOf(bean.getDrug_id()));
                item.setNumber(bean.getNumber());
                item.setUsage(bean.getUsage());
                item.setFreq(bean.getFreq());
                item.setDays_of_medication(bean.getDays_of_medication());
                item.setTotal_unit_name(bean.getTotal_unit_name());
                item.setOnetime_unit_name(bean.getOnetime_unit_name());
                drugs.add(item);
            }
        }
        temp.setDrugs(drugs);
    }

    /**
     * Asks for a template name of at most 50 characters. The dialog cannot be dismissed by
     * touching outside it.
     */
    private void showEditDialog() {
        DialogEditConfirm.Builder builder = new DialogEditConfirm.Builder();
        builder.title("处方模板名称")
                .negativeMenuText("取消")
                .positiveMenuText("收藏")
                .outsideCancelable(false)
                .toastTxt("请输入处方模板名称")
                .edittextHint("请输入处方模板名称,最多50个字")
                .setEdtInputMaxLength(50)
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View view) {
                        super.buttonRight(view);
                        // The entered name arrives as the tag of the clicked view. It is stored on
                        // temp before generatePrescriptionTemplate sends the request;
                        // collectSucceed then greys the button.
                        String nowPrescription = (String) view.getTag();
                        temp.setTemplate_name(nowPrescription);
                        mPresenter.generatePrescriptionTemplate(temp);
                    }
                })
                .build()
                .show(getSupportFragmentManager(), "DialogEditConfirm");
    }

    /**
     * Turns each herbal drug into a type-1 row. The name gets any special requirement appended in
     * parentheses, and the count joins the number with the one-time unit.
     */
    private void displayEastList(ResPrescriptionDetail.DataBean data) {
        rvPrescriptionEastdrugs.setVisibility(View.VISIBLE);

        // The layout manager and adapter are attached here, only when an eastern prescription is
        // shown.
        rvPrescriptionEastdrugs.setLayoutManager(new LinearLayoutManager(this));
        rvPrescriptionEastdrugs.setAdapter(eastPrescriptionDrugsAdapter);
        List<EastSimpleBean> list = new ArrayList<>();
        for (ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean group : data.getPrescription_info().getPrescription_drugs()) {
            for (ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean bean : group.getDrugs()) {
                EastSimpleBean eastSimpleBean = new EastSimpleBean();
                String requirements = bean.getSpecial_requirements();
                if (!TextUtils.isEmpty(requirements)) {
                    requirements = "(" + requirements + ")";
                } else {
                    requirements = "";
                }
                eastSimpleBean.setName(bean.getName() + requirements);
                eastSimpleBean.setCount(bean.getNumber() + bean.getOnetime_unit());
                eastSimpleBean.setItemType(1);
                eastSimpleBean.setUsageDesc(bean.getUsage_format());
                list.add(eastSimpleBean);
            }
        }
        // Appends one type-2 footer whose text is the usage description of the first drug only.
        // With no drugs the adapter is not updated and keeps its earlier rows.
        if (!list.isEmpty()) {
            EastSimpleBean eastSimpleBean = list.get(0);
            EastSimpleBean footer = new EastSimpleBean();
            footer.setDesc(eastSimpleBean.getUsageDesc());
            footer.setItemType(2);
            list.add(footer);
            eastPrescriptionDrugsAdapter.setNewData(list);
        }

    }

    /**
     * Flattens every group into western rows and totals a reference price and a drug count for the
     * footer.
     */
    private void displayWestList(ResPrescriptionDetail.DataBean data) {
        rvPrescriptionDrugs.setVisibility(View.VISIBLE);
        float price = 0;
        int count = 0;
        List<ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean> list = new ArrayList<>();
        for (ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean group : data.getPrescription_info().getPrescription_drugs()) {
            List<ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean> drugsBeanList = group.getDrugs();
            for (int i = 0; i < drugsBeanList.size(); i++) {
                ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean bean = drugsBeanList.get(i);
                bean.itemType = WestPrescriptionDrugsAdapter.KEY_DRUGS;
                // groupIndex restarts at 1 in each group, so two groups of 2 drugs number their
                // rows 1, 2, 1, 2.
                bean.groupIndex = i + 1;
                list.add(bean);
                count++;
                // Adds the stock price times the total dose only when both strings are non-empty.
                // For example, "12.5" and "2" add 25.0. A non-numeric value makes the parse throw.
                if (!TextUtils.isEmpty(bean.getStock_price()) && !TextUtils.isEmpty(bean.getDose_total())) {
                    price += Float.parseFloat(bean.getStock_price()) * Integer.parseInt(bean.getDose_total());
                }
            }
        }
        // Group titles are shown only when the prescription holds more than one drug group.
        adapter.setShowGroupTitle(data.getPrescription_info().getPrescription_drugs().size() > 1);
        adapter.setNewData(list);
        // The count covers every drug in every group. With none, the price footer is hidden.
        if (count > 0) {
            llTotalPrice.setVisibility(View.VISIBLE);
            tvTotalNum.setText("共" + count + "种");
            tvTotalPrice.setText("参考价：¥" + NumUtils.getNumWith2Decimal(price));
        } else {
            llTotalPrice.setVisibility(View.GONE);
        }
    }

    private void displayPatientInfo(ResPrescriptionDetail.DataBean data) {
        // Gender 1 shows "男" and any other value shows "女".
        String sex = 1 == data.getPatient_info().getGender() ? "男" : "女";
        tvUserName.setText("就诊人:"+data.getPatient_info()
                .getPatient_name() + "  " + sex + "  " + data.getPatient_info()
                .getPatient_age());
    }

    /**
     * Every request error, whatever its code or message, shows the no-network view with its retry
     * action.
     */
    @Override
    public void showRequestErrorView(int resultCode, String message) {
        stDoctorPreDetail.showNoNetworkView();
    }


    /**
     * Presenter callback after the download requested from iv_edit; it shows the saved path in a
     * confirm dialog.
     */
    @Override
    public void showDownLoadSuc(String path) {
        CommonDialogConfirm.Builder builder = new CommonDialogConfirm.Builder();
        builder.title("下载完成")
                .content("处方已下载：" + path)
                .positiveMenuText("确定")
                .build()
                .show(getSupportFragmentManager(), "DialogConfirm");
    }

    /**
     * Applies the same grey "已收藏" styling as a loaded template, so a later tap on the button
     * returns early in onViewClicked.
     */
    @Override
    public void collectSucceed() {
        btnCollect.setVisibility(View.VISIBLE);
        btnCollect.setText("已收藏");
        btnCollect.setBackground(getResources().getDrawable(R.drawable.shape_round_rect_gray));
        btnCollect.setTextColor(getResources().getColor(R.color.color_ABABAB));
    }


    /**
     * Acts only for text entry. Status 0 shows the bottom bar and the cancel button. Any other
     * value hides both, unless the prescription loaded by getStatusText is still pending (status
     * 1).
     */
    @Override
    public void changeStatus(int status) {
        if (status == 0) {
            if(entryType == KEY_TEXT) {
                bottomView.setVisibility(View.VISIBLE);
                btnCancel.setVisibility(View.VISIBLE);
            }
        } else {
            if(entryType == KEY_TEXT) {
                // keep the bottom actions for prescriptions still awaiting audit
                if(mDataBean != null && mDataBean.getPrescription_info().getStatus() == 1){
                    return;
                }
                bottomView.setVisibility(View.GONE);
                btnCancel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Posts SendSignWestEvent, which every registered subscriber receives, including open
     * instances of this screen, then closes this one.
     */
    @Override
    public void cancelSuccess() {
        EventBus.getDefault().post(new SendSignWestEvent());
        finish();
    }

    /**
     * Besides returning the status label, this sets the status icon, the action groups and the
     * collect button, and stores data in mDataBean. Pharmacist-history entry (2) shows the history
     * layout instead of the pass, not-pass and recall groups.
     */
    private String getStatusText(ResPrescriptionDetail.DataBean data) {
        // The record button appears only for doctor users whose order is complete, and never for
        // entry type 2.
        if (KEY_DOCTOR == UserManager.get().getUserType()) {
            if (data.getOrder_status() == Mapping.ORDER_STATUS.COMPLETE.getCode()) {
                if(entryType != KEY_PHARMACIST_HISTORY_PRESCRIPTION){
                    btnRecord.setVisibility(View.VISIBLE);
                }
            }
        }
        mDataBean = data;
        int status = data.getPrescription_info().getStatus();
        switch (status) {
            // Pending (1): the recall group is shown and the presenter is asked for the recall
            // status of this prescription id.
            case 1:
                ivPrescriptionStatus.setImageResource(R.mipmap.order_wait);
                tvStatusDesc.setText("");
                tvStatusDesc.setVisibility(View.GONE);
                mPresenter.getRecallStatus(data.getId());
                if(entryType != KEY_PHARMACIST_HISTORY_PRESCRIPTION){
                    vgActionNotPass.setVisibility(View.GONE);
                    vgActionPass.setVisibility(View.GONE);
                    vgActionChehui.setVisibility(View.VISIBLE);
                }else{
                    historyLl.setVisibility(View.VISIBLE);
                }
                return "待审核";
            // Passed (2): shows the audit time, and for text entry the bottom bar with the collect
            // button in its collected or uncollected style.
            case 2:
                ivPrescriptionStatus.setImageResource(R.mipmap.order_finish);
                UserManager.get().getUserType();
                tvStatusDesc.setVisibility(View.GONE);
                tvStatusDesc.setTextColor(ContextCompat.getColor(this, R.color.doctor_color_57));
                tvPassTime.setVisibility(View.VISIBLE);
                tvPassTime.setText(data.getAudit_time());
                // Maps the pay-status text to an icon. An empty value hides it, and an unknown
                // text leaves the icon unchanged.
                if (TextUtils.isEmpty(data.getPay_status())) {
                    imgPayStatus.setVisibility(View.GONE);
                } else if ("未购买".equals(data.getPay_status())) {//未购买
                    imgPayStatus.setVisibility(View.VISIBLE);
                    imgPayStatus.setImageDrawable(getResources().getDrawable(R.mipmap.img_not_purchased));
                } else if ("已购买".equals(data.getPay_status())) {//已购买
                    imgPayStatus.setVisibility(View.VISIBLE);
                    imgPayStatus.setImageDrawable(getResources().getDrawable(R.mipmap.img_purchased));
                } else if ("已退款".equals(data.getPay_status())) {//已退款
                    imgPayStatus.setVisibility(View.VISIBLE);
                    imgPayStatus.setImageDrawable(getResources().getDrawable(R.mipmap.img_refunded));
                }
                if(entryType == KEY_TEXT) {
                    bottomView.setVisibility(View.VISIBLE);
                    if(mData.isIs_template()){
                        btnCollect.setVisibility(View.VISIBLE);
                        btnCollect.setText("已收藏");
                        btnCollect.setBackground(getResources().getDrawable(R.drawable.shape_round_rect_gray));
                        btnCollect.setTextColor(getResources().getColor(R.color.color_ABABAB));
                    }else{
                        btnCollect.setVisibility(View.VISIBLE);
                        btnCollect.setText("收藏处方");
                    }
                }
                if(entryType != KEY_PHARMACIST_HISTORY_PRESCRIPTION){
                    vgActionNotPass.setVisibility(View.GONE);
                    vgActionPass.setVisibility(View.VISIBLE);
                    vgActionChehui.setVisibility(View.GONE);
                }else{
                    historyLl.setVisibility(View.VISIBLE);
                }
                return "已通过";
            // Rejected (3): shows the rejection reason and the audit time. The audit time is made
            // visible only for text entry.
            case 3:
                tvPrescriptionStatus.setTextColor(ContextCompat.getColor(this, R.color.color_545454));
                ivPrescriptionStatus.setImageResource(R.mipmap.order_cacel);
                tvStatusDesc.setText(data.getPrescription_info()
                        .getUnpass_reason());
                tvStatusDesc.setVisibility(View.VISIBLE);
                tvRefusePassTime.setText(data.getAudit_time());
                if(entryType == KEY_TEXT) {
                    bottomView.setVisibility(View.VISIBLE);
                    tvRefusePassTime.setVisibility(View.VISIBLE);
                }
                // A prescription that is no longer effective hides the bottom bar, even after text
                // entry has just shown it.
                if(!mData.isIs_effective()){
                    bottomView.setVisibility(View.GONE);
                }
                if(entryType != KEY_PHARMACIST_HISTORY_PRESCRIPTION){
                    vgActionNotPass.setVisibility(View.VISIBLE);
                    vgActionPass.setVisibility(View.GONE);
                    vgActionChehui.setVisibility(View.GONE);
                }else{
                    historyLl.setVisibility(View.VISIBLE);
                }
                return "未通过";
            // Any other status toasts "error" and falls through to an empty label.
            default:
                showToast("error");
        }


        return "";

    }

    @OnClick({R.id.iv_back, R.id.btn_confirm, R.id.iv_edit, R.id.btn_agree,
            R.id.btn_refuse, R.id.btn_cancel, R.id.btn_collect, R.id.tv_head_right_text, R.id.btn_record})
    public void onViewClicked(View view) {
        // Taps in quick succession are dropped before any action runs.
        if(CheckDoubleClick.isFastDoubleClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btn_record:
                startChat();
                break;
            case R.id.tv_head_right_text:
                // Opens the historical prescriptions for this order, which needs mData to be
                // loaded.
                HistoricalPrescriptionActivity.launcher(this, mData.getOrder_id() + "", 1, true);
                break;
            case R.id.btn_collect:
                // The button's label is the collected flag, so a collected prescription never
                // reopens the name dialog.
                if("已收藏".equals(btnCollect.getText().toString())){
                    return;
                }
                showEditDialog();
                break;
            case R.id.btn_agree:
                AddWestPrescriptionActivity.launcher(this,null,preId,false,
                        "add",-2);
                break;
            case R.id.btn_cancel:
                cancelPrescription();
                break;
            // Hides the detail and confirm layouts, the right link and the bottom bar, and
            // retitles the screen for a supplementary remark.
            case R.id.btn_refuse:
                detailLayout.setVisibility(View.GONE);
                comfirmLayout.setVisibility(View.GONE);
                tvTitle.setText("补充备注");
                tvHeadRightText.setVisibility(View.GONE);
                bottomView.setVisibility(View.GONE);
                break;
            case R.id.btn_confirm:
                // The trimmed remark is stored on temp before validation. An empty remark only
                // toasts, while a non-empty one marks temp as signed and asks for confirmation.
                temp.setSign_remark(etSignRemark.getText().toString().trim());
                if (TextUtils.isEmpty(etSignRemark.getText().toString()
                        .trim())) {
                    showToast("请输入署名确认备注");
                } else {
                    sign = true;
                    temp.setIs_sign(true);
                    showSendDialog();
                }
                break;
            case R.id.iv_edit:
                // Requests a download URL only after a detail has loaded. The result arrives in
                // showDownLoadSuc.
                if (mData != null) {
                    mPresenter.getDownLoadUrl(mData.getId() + "");
                }
                break;
            default:
                break;
        }
    }




    @Override
    public void onBackPressed() {
        // While the confirm layout is shown, back restores the detail view, title, right link and
        // bottom bar instead of leaving.
        if (comfirmLayout.isShown()) {
            detailLayout.setVisibility(View.VISIBLE);
            comfirmLayout.setVisibility(View.GONE);
            tvTitle.setText("处方详情");
            tvHeadRightText.setVisibility(View.VISIBLE);
            bottomView.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }

    }

    /**
     * Reads the chat target from shared preferences, with the inquiry type defaulting to 1. A
     * non-empty group id always opens a group chat. Otherwise type 1 opens a text chat, and type 2
     * or the NCOV inquiry type opens a video chat with the uniform id. Other types do nothing.
     */
    private void startChat() {
        mGroupId = SharedPreUtil.getString(this, "prescription_detail_to_im_group_id");
        mInquiry_typ = SharedPreUtil.getInt(this, "prescription_detail_to_im_inquiry_type", 1);
        mUniform_id = SharedPreUtil.getString(this, "prescription_detail_to_im_uniform_id");
        if (mInquiry_typ == 1) {
            if (TextUtils.isEmpty(mGroupId)) {
                IMLoginManager.get()
                        .startChat(this, mUniform_id,mData.getOrder_status() == Mapping.ORDER_STATUS.INTERROGATION.getCode());
            } else {
                IMLoginManager.get()
                        .startGroupChat(this, mGroupId);
            }
        } else if (mInquiry_typ == 2 || mInquiry_typ == Mapping.INQUIRY_TYPE.NCOV_2019_INQUIRY
                .getCode()) {
            if(TextUtils.isEmpty(mGroupId)) {
                IMLoginManager.get()
                        .startVideoChat(this, mUniform_id,mData.getOrder_status() == Mapping.ORDER_STATUS.INTERROGATION.getCode());
            } else {
                IMLoginManager.get()
                        .startGroupChat(this, mGroupId);
            }
        }
    }

    /**
     * Confirmation before sending. Confirming hands temp, with its sign remark and sign flag, to
     * changePrescription under the success message "发送成功".
     */
    private void showSendDialog() {
        CommonDialogConfirm.Builder builder = new CommonDialogConfirm.Builder();
        builder.title(getResources().getString(R.string.send_prescription_tip_title))
                .content(getResources().getString(R.string.send_prescription_tip_content))
                .negativeMenuText("取消")
                .positiveMenuText("确定")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View view) {
                        super.buttonRight(view);
                        mPresenter.changePrescription("发送成功", temp, String.valueOf(mData.getId()));
                    }
                })
                .build()
                .show(getSupportFragmentManager(), "DialogConfirm");
    }

    /**
     * Shown when the handwritten-signature password is rejected. The dialog ignores outside
     * touches and back. "重试" resends the same temp, and "忘记密码" opens ForgetSignPasswordActivity.
     */
    @Override
    public void showCAPasswordWrong(boolean wrong) {
        CommonDialogConfirm.Builder builder = new CommonDialogConfirm.Builder();
        builder
                .title("密码错误")
                .content("手写签章密码错误，请重试")
                .outsideCancelable(false)
                .pressBackCancelable(false)
                .negativeMenuText("重试")
                .positiveMenuText("忘记密码")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View view) {
                        super.buttonRight(view);
                        startToActivity(new Intent(PrescriptionHistoryDetailActivity.this, ForgetSignPasswordActivity.class));
                    }

                    @Override
                    public void buttonLeft(View view) {
                        super.buttonLeft(view);
                        mPresenter.changePrescription("发送成功", temp, String.valueOf(mData.getId()));
                    }
                })
                .build()
                .show(getSupportFragmentManager(), "CommonDialogConfirm");
    }

    /**
     * Builds a fresh "recall" request from mData rather than reusing temp. The category is fixed
     * at 1 and signing is off. Unlike saveTemplate, each drug also carries its daily dose and unit
     * types. The presenter sends it with the success message "撤回处方成功".
     */
    private void cancelPrescription() {
        ReqGeneratePrescriptions req = new ReqGeneratePrescriptions();
        req.setAction("recall");
        req.setDiseases_type(mData.getDiseases_type());
        req.setLong_medical_flag(mData.getLong_medical_flag());
        req.setOrder_id(mData.getOrder_id());
        req.setPrescription_type(1);
        req.setClinical_diagnosis(mData.getPrescription_info().getClinical_diagnosis());
        req.setClinical_diagnosis_code(mData.getClinical_diagnosis_code());
        req.setClinical_diagnosis_type(mData.getClinical_diagnosis_type());
        req.setDoctor_id(UserManager.get().getDoctorId());
        req.setPrescription_category(1);
        req.setIs_sign(false);
        req.setRemark(mData.getPrescription_info().getRemark());
        List<AddDrugsItem> addDrugsItems = new ArrayList<>();
        for (ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean group : mData.getPrescription_info().getPrescription_drugs()) {
            int length = String.valueOf(group.getGroup_id()).length();
            for (ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean bean : group.getDrugs()) {
                AddDrugsItem item = new AddDrugsItem();
                item.setUsage(bean.getUsage());
                item.setDrug_id(bean.getDrug_id()+"");
                item.setNumber(bean.getNumber()+"");
                item.setDose_daily(bean.getDose_daily());
                item.setFreq(bean.getFreq());
                item.setDays_of_medication(bean.getDays_of_medication());
                item.setDose_total(bean.getDose_total());
                item.setSingle_unit_type(bean.getSingle_unit_type());
                item.setTotal_unit_type(bean.getTotal_unit_type());
                item.setOnetime_unit_name(bean.getOnetime_unit_name());
                item.setTotal_unit_name(bean.getTotal_unit_name());
                item.setGroup_id(group.getGroup_id());
                addDrugsItems.add(item);
            }
        }
        req.setDrugs(addDrugsItems);
        mPresenter.changePrescription("撤回处方成功", req, String.valueOf(mData.getId()));
    }

    /**
     * Returning true subscribes this activity to the event bus, which the two handlers below rely
     * on.
     */
    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Both sign events, western and eastern, close this screen on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendSignEvent(SendSignWestEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendSignEastEvent(SendSignEastEvent event) {
        finish();
    }

}
