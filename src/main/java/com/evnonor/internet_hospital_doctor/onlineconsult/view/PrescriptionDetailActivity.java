/*
 * Shows one prescription's details to a doctor or pharmacist. A static launcher stores the
 * prescription id, entry mode and optional patient data in an Intent. initData reads them, sets
 * the header for that mode and asks the presenter for the detail. When the presenter calls back
 * showPrescriptionDet, the screen fills in the patient, department, diagnosis, a Western or
 * Chinese drug list, the remark and the signature image, and getStatusText switches the action
 * bars by review status. The same response is also copied into the shared prescriptionReq, which
 * the collect-template dialog and the sign-and-send dialog later submit through the presenter. The
 * recall button builds its own request instead, and success callbacks and EventBus events close
 * the screen.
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
import com.idlefish.flutterboost.FlutterBoost;
import com.netease.nim.doctor.hospital.IMLoginManager;
import com.netease.nim.uikit.business.session.request.ResImPatientInfo;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.DeviceUtil;
import com.evnonor.framework.util.SharedPreUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.authvalid.view.ForgetSignPasswordActivity;
import com.evnonor.internet_hospital_doctor.common.Constants;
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
 * @Description: 我的处方单里面的详情
 * 病人的处方详情
 */
public class PrescriptionDetailActivity extends MVPActivityImpl<PrescriptionDetailPresenter> implements PrescriptionDetailContract.View {
    /**
     * Intent key for the entry mode, whose value is one of KEY_DOCTOR,
     * KEY_PHARMACIST_HISTORY_PRESCRIPTION or KEY_PHARMACIST_RELATION_PRESCRIPTION; initData falls
     * back to KEY_DOCTOR when the extra is absent.
     */
    public static final String ENTRY_TYPE = "entry_type";
    public static final int KEY_DOCTOR = 1;
    public static final int KEY_PHARMACIST_HISTORY_PRESCRIPTION = 2;
    public static final int KEY_PHARMACIST_RELATION_PRESCRIPTION = 3;
    /**
     * Intent key for the prescription id that initData reads into preId; an empty id or "0" makes
     * the doctor, history and relation modes toast and finish before any request is made.
     */
    public static final String KEY_ID = "ID";
    /**
     * The value stored under this key is read back into auditId, and only the second launcher
     * overload puts it.
     */
    private static final String KEY_PRE_ID = "AUDIT_ID";
    private static final String KEY_PATIENT_INFO = "PATIENT_INFO";
    private static final String KEY_INQUIRY_TYPE = "inquiry_type";
    public static final int KEY_TEXT = 1;
    public static final int KEY_VIDEO = 2;
    /**
     * Passed unchanged to AddWestPrescriptionActivity.launcher when the agree button is pressed.
     */
    public static final String number = "add";
    private static final String KEY_GROUP_ID = "group_id";
    private static final String KEY_UNIFROM_ID = "uniform_id";
    private static final String TAG = "PrescriptionDetailActiv";
    /**
     * Shared request object reused across actions. saveTemplate refills it from each loaded
     * detail, and the signature-confirm step adds sign_remark and is_sign. Both the template-name
     * dialog and the send dialog submit this same instance, so a field set on one path is still
     * present when the other path submits.
     */
    ReqGeneratePrescriptions prescriptionReq = new ReqGeneratePrescriptions();
    private EastPrescriptionDrugsAdapter eastPrescriptionDrugsAdapter;
    private final String[] CLASSIFY_ITEMS = {"普通", "急性病", "慢性病", "未知"};
    /**
     * mInquiry_typ, mUniform_id and mGroupId are only assigned inside startChat, just before a
     * chat screen is opened.
     */
    private int mInquiry_typ;
    private String mUniform_id;
    private String mGroupId;
    /**
     * Last detail delivered by showPrescriptionDet. The click handlers and dialog callbacks
     * dereference it directly, so they rely on the detail having loaded first.
     */
    private ResPrescriptionDetail.DataBean mData;

    /**
     * 签名确认备注输入框
     */
    @BindView(R.id.et_sign_remark)
    EditText etSignRemark;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_head_right_text)
    TextView tvHeadRightText;
    @BindView(R.id.vg_action_history_collect)
    LinearLayout historyLl;

    /**
     * 标题
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * 用户姓名
     */
    @BindView(R.id.tv_user_name)
    TextView tvUserName;

    /**
     * 用户性别
     */
    @BindView(R.id.tv_user_gender_age)
    TextView tvGender;

    @BindView(R.id.tv_prescription_status)
    TextView tvPrescriptionStatus;

    @BindView(R.id.vg_action_not_pass)
    ViewGroup vgActionNotPass;

    @BindView(R.id.vg_action_pass)
    ViewGroup vgActionPass;

    @BindView(R.id.vg_action_chehui)
    ViewGroup vgActionChehui;

    @BindView(R.id.ll_pas_info)
    LinearLayout llPasInfo;

    @BindView(R.id.tv_dept)
    TextView tvDept;

    @BindView(R.id.tv_disease)
    TextView tvDisease;

    @BindView(R.id.rv_prescription_drugs)
    RecyclerView rvPrescriptionDrugs;

    @BindView(R.id.rv_prescription_eastdrugs)
    RecyclerView rvPrescriptionEastdrugs;


    private WestPrescriptionDrugsAdapter adapter;

    @BindView(R.id.tv_sup)
    TextView tvSup;

    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;

    //补充说明
    @BindView(R.id.comfirm_layout)
    LinearLayout comfirmLayout;
    //基础界面
    @BindView(R.id.detail_layout)
    LinearLayout detailLayout;
    //签名图片
    @BindView(R.id.iv_sign)
    ImageView ivSign;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;

    @BindView(R.id.ll_total_price)
    LinearLayout llTotalPrice;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.bottom_view)
    ViewGroup bottomView;
    //处方状态
    @BindView(R.id.tv_status_desc)
    TextView tvStatusDesc;
    //审核时间
    @BindView(R.id.tv_pass_time)
    TextView tvPassTime;
    //支付状态
    @BindView(R.id.img_pay_status)
    ImageView imgPayStatus;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    //加载状态布局
    @BindView(R.id.st_doctor_pre_detail)
    StateLayout stDoctorPreDetail;
    @BindView(R.id.iv_prescription_status)
    ImageView ivPrescriptionStatus;
    @BindView(R.id.btn_collect)
    TextView btnCollect;
    @BindView(R.id.btn_record)
    TextView btnRecord;

    /**
     * Set to true only by the confirm branch of onViewClicked and never reset, so later sends from
     * this screen carry is_sign true.
     */
    private boolean sign = false;

    /**
     * Read from KEY_INQUIRY_TYPE with a default of 0. Only the third launcher overload puts it,
     * and the value 8 changes the arguments the agree button passes on.
     */
    private int inquiryType;
    /**
     * Assigned inside getStatusText and read by changeStatus to keep the bottom bar when the
     * prescription is still awaiting review.
     */
    private ResPrescriptionDetail.DataBean mDataBean;
    private String preId;
    private String auditId;
    /**
     * Patient info forwarded to AddWestPrescriptionActivity on agree. It is null when the screen
     * was started through an overload that does not put KEY_PATIENT_INFO.
     */
    private ResImPatientInfo.DataBean dataBean;


    /**
     * Decides the title, which header and bottom views are shown, and whether the history layout
     * replaces the action bars in getStatusText.
     */
    private int entryType;

    @Override
    protected int getLayoutResID() {

        return R.layout.activity_prescription_detail;
    }

    /**
     * 跳转到处方详情界面
     *
     * @param context
     * @param preId
     * @param entryType
     */
    public static void launcher(Context context, String preId, int entryType, ResImPatientInfo.DataBean dataBean) {
        // Without an audit id or inquiry type, initData reads auditId as null and inquiryType as
        // 0.
        Intent intent = new Intent(context, PrescriptionDetailActivity.class);
        intent.putExtra(KEY_ID, preId);
        intent.putExtra(ENTRY_TYPE, entryType);
        intent.putExtra(KEY_PATIENT_INFO, dataBean);
        context.startActivity(intent);
    }

    public static void launcher(Context context, String preId, int entryType, String auditId, ResImPatientInfo.DataBean dataBean) {
        // Same as the overload above, but it also carries the audit id under KEY_PRE_ID.
        Intent intent = new Intent(context, PrescriptionDetailActivity.class);
        intent.putExtra(KEY_ID, preId);
        intent.putExtra(KEY_PRE_ID, auditId);
        intent.putExtra(ENTRY_TYPE, entryType);
        intent.putExtra(KEY_PATIENT_INFO, dataBean);
        context.startActivity(intent);
    }

    public static void launcher(Context context, String preId, int entryType, int inquiry_type) {
        // Variant for callers that know the inquiry type. It puts no patient info, so dataBean
        // stays null on this screen.
        Intent intent = new Intent(context, PrescriptionDetailActivity.class);
        intent.putExtra(KEY_ID, preId);
        intent.putExtra(ENTRY_TYPE, entryType);
        intent.putExtra(KEY_INQUIRY_TYPE, inquiry_type);
        context.startActivity(intent);
    }

    public static void launcher(Context context, String preId, int entryType) {
        // FLAG_ACTIVITY_NEW_TASK lets this start from a Context that is not an Activity, which
        // Android requires for startActivity from such contexts.
        Intent intent = new Intent(context, PrescriptionDetailActivity.class);
        intent.putExtra(KEY_ID, preId);
        intent.putExtra(ENTRY_TYPE, entryType);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // The retry button of the state layout reloads the detail with the same preId and the same
        // empty second argument that initData uses.
        stDoctorPreDetail.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                mPresenter.getPrescriptionDetail(preId, "");
            }

            @Override
            public void loginClick() {

            }
        });
        // The Western list gets its adapter and layout manager here. The Chinese list only gets
        // its divider, and displayEastList attaches its layout manager and adapter once a Chinese
        // prescription arrives.
        adapter = new WestPrescriptionDrugsAdapter(new ArrayList<>());
        rvPrescriptionDrugs.setLayoutManager(new LinearLayoutManager(this));
        rvPrescriptionDrugs.setAdapter(adapter);

        //中药列表
        eastPrescriptionDrugsAdapter = new EastPrescriptionDrugsAdapter(new ArrayList<>());
        // A 1-pixel light-blue divider between Chinese herb rows.
        rvPrescriptionEastdrugs.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).color(Color.parseColor("#EBF2FD"))
                .size(1).build());
    }

    @Override
    protected void initData(Intent intent) {

        // Every mode branch below that finds a bad id finishes and returns before the detail
        // request at the end of this method.
        entryType = intent.getIntExtra(ENTRY_TYPE, KEY_DOCTOR);
        preId = intent.getStringExtra(KEY_ID);
        auditId = intent.getStringExtra(KEY_PRE_ID);
        dataBean = (ResImPatientInfo.DataBean) intent.getSerializableExtra(KEY_PATIENT_INFO);
        inquiryType = intent.getIntExtra(KEY_INQUIRY_TYPE, 0);
        // Doctor mode sets the header's right text but keeps it hidden; only onBackPressed from
        // the remark layout makes it visible.
        if (entryType == KEY_DOCTOR) {
            tvTitle.setText("处方详情");
            tvHeadRightText.setText("历史处方");
            tvHeadRightText.setVisibility(View.GONE);
            if (TextUtils.isEmpty(preId) || "0".equals(preId)) {
                showToast("id 异常");
                finish();
                return;
            }
        } else if (entryType == KEY_PHARMACIST_HISTORY_PRESCRIPTION) {
            tvTitle.setText("历史处方详情");
            rlHead.setVisibility(View.VISIBLE);
            bottomView.setVisibility(View.VISIBLE);
            if (Constants.KEY_USER_TYPE_DOCTOR == UserManager.get().getUserType()) {
                btnCollect.setVisibility(View.VISIBLE);
            }
            if (checkPreId()) return;
        } else if (entryType == KEY_PHARMACIST_RELATION_PRESCRIPTION) {
            // In relation mode the id check comes after the title but before the header text is
            // configured.
            tvTitle.setText("关联处方详情");
            rlHead.setVisibility(View.VISIBLE);
            if (checkPreId()) return;
            tvHeadRightText.setText("历史处方");
            tvHeadRightText.setVisibility(View.GONE);
        }
        // For the three known entry modes this is only reached with a non-empty id other than "0";
        // for any other mode value no id check runs.
        mPresenter.getPrescriptionDetail(preId, "");
    }

    private boolean checkPreId() {
        // Returns true after toasting and finishing, so the caller must return at once; for
        // example a preId of "0" shows the toast, finishes and yields true.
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


    @Override
    public void showPrescriptionDet(ResPrescriptionDetail.DataBean data) {
        // saveTemplate ignores null itself, so it can run before the null check. A null detail
        // then swaps the content for the no-network view, whose retry reloads the detail.
        saveTemplate(data);
        if (null == data) {
            stDoctorPreDetail.showNoNetworkView();
            return;
        }

        stDoctorPreDetail.showContentView();

        mData = data;
        //判断是否是已开状态，则选择展现收藏按钮
        if (mData.getPrescription_info().getStatus() == 2 && Constants.KEY_USER_TYPE_DOCTOR == UserManager.get().getUserType()) {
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

        // getStatusText returns the label but also sets the status icon, action bars, pay badge,
        // record button and mDataBean as side effects, and it can override the collect-button
        // state set just above.
        String status = getStatusText(data);
        tvPrescriptionStatus.setText(status);

        displayPatientInfo(data);
        tvDept.setText("科室:" + data.getPrescription_info().getClinical_department());
        //日期信息只取前11位
        tvCreateTime.setText("日期:" + DateFormatUtils.dealDefaultDate(data.getPrescription_info().getCreate_time()).substring(0, 11));
        tvDisease.setText("初步诊断:" + data.getPrescription_info().getClinical_diagnosis());

        // Category 1 fills the Western list with a price total, 2 fills the Chinese herb list, and
        // any other value fills neither.
        int category = mData.getPrescription_info().getPrescription_category();
        if (1 == category) {
            displayWestList(data);
        } else if (2 == category) {
            displayEastList(data);
        }
        String remark = data.getPrescription_info().getRemark();
        if (remark.isEmpty()) {
            tvSup.setText("补充说明:" + "无");
        } else {
            tvSup.setText("补充说明:" + remark);
        }
        // The signature is either a URL loaded through Glide or Base64 text, which may carry a
        // data-URI header before a comma.
        String signatureImg = data.getSignature_img();
        //因为图片的问题，要进行旋转才能显示出效果
        if (signatureImg != null && signatureImg.startsWith("http")) {
            GlideUtils.loadImageOnly(this, signatureImg, ivSign);
        } else if (!TextUtils.isEmpty(signatureImg)) {
            // For text such as "data:image/png;base64,PAYLOAD", split(",") gives two parts and
            // index 1 keeps only PAYLOAD for decoding.
            if (signatureImg.contains(",")) {
                signatureImg = signatureImg.split(",")[1];
            }
            // The image is decoded at 94 by 32 dp converted to pixels, then turned by -90 degrees
            // before display.
            int width = DeviceUtil.dip2px(this, 94);
            int height = DeviceUtil.dip2px(this, 32);
            Bitmap bmpSign = BitmapUtil.getBitmapFromBase64(signatureImg, width, height);
            Bitmap bitmap = BitmapUtil.rotateBitmap(bmpSign, -90);
            ivSign.setImageBitmap(bitmap);
        }
    }

    private void saveTemplate(ResPrescriptionDetail.DataBean data) {
        // Copies the loaded detail into prescriptionReq so that it can be resubmitted as a
        // template or sent. prescription_type is fixed at 1. Drugs are flattened, so each drug in
        // every group becomes one AddDrugsItem tagged with its group id; for example groups of 3
        // and 1 drugs give 4 items. The drug list is replaced on every load, and null data leaves
        // the request as it was.
        if (data != null) {
            prescriptionReq.setPrescription_id(data.getId());
            prescriptionReq.setClinical_diagnosis_type(data.getClinical_diagnosis_type());
            prescriptionReq.setOrder_id(data.getOrder_id());
            prescriptionReq.setPrescription_type(1);
            prescriptionReq.setClinical_diagnosis_code(data.getClinical_diagnosis_code());
            prescriptionReq.setClinical_diagnosis(data.getPrescription_info().getClinical_diagnosis());
            prescriptionReq.setPrescription_category(data.getPrescription_info().getPrescription_category());
            prescriptionReq.setRemark(data.getPrescription_info().getRemark());
            prescriptionReq.setDiseases_type(data.getDiseases_type());
            prescriptionReq.setLong_medical_flag(data.getLong_medical_flag());

            List<AddDrugsItem> list = new ArrayList<>();
            for (ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean ite : data.getPrescription_info().getPrescription_drugs()) {
                for (ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean it : ite.getDrugs()) {
                    AddDrugsItem item = new AddDrugsItem();
                    item.setGroup_id(ite.getGroup_id());
                    item.setDose_total(it.getDose_total());
                    item.setDrug_id(String.valueOf(it.getDrug_id()));
                    item.setNumber(it.getNumber());
                    item.setUsage(it.getUsage());
                    item.setFreq(it.getFreq());
                    item.setDays_of_medication(it.getDays_of_medication());
                    item.setTotal_unit_name(it.getTotal_unit_name());
                    item.setOnetime_unit_name(it.getOnetime_unit_name());
                    list.add(item);
                }
            }
            prescriptionReq.setDrugs(list);
        }
    }

    private void showEditDialog() {
        // Asks for a template name of at most 50 characters. Outside taps do not dismiss the
        // dialog, and confirming saves prescriptionReq under that name.
        new DialogEditConfirm.Builder()
                .title("处方模板名称")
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
                        // The dialog hands the entered text over as the view's tag, and the cast
                        // here expects a String.
                        Object tag = view.getTag();
                        String s = (String) tag;
                        //请求参数，直接放在temp了
                        prescriptionReq.setTemplate_name(s);
                        //请求接口进行数据的保存
                        mPresenter.generatePrescriptionTemplate(prescriptionReq);
                    }
                })
                .build()
                .show(getSupportFragmentManager(), "DialogEditConfirm");
    }

    //显示中药列表
    private void displayEastList(ResPrescriptionDetail.DataBean data) {
        // Builds one type-1 row for each drug in every group. The name gets the special
        // requirement appended in parentheses, so a drug with requirement R shows as name(R), and
        // the count is the number followed by the one-time unit.
        rvPrescriptionEastdrugs.setVisibility(View.VISIBLE);
        rvPrescriptionEastdrugs.setLayoutManager(new LinearLayoutManager(this));
        rvPrescriptionEastdrugs.setAdapter(eastPrescriptionDrugsAdapter);
        List<EastSimpleBean> eastRows = new ArrayList<>();

        for (ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean ite : data.getPrescription_info().getPrescription_drugs()) {
            for (ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean it : ite.getDrugs()) {
                EastSimpleBean east = new EastSimpleBean();
                String special_requirements = it.getSpecial_requirements();
                if (!TextUtils.isEmpty(special_requirements)) {
                    special_requirements = "(" + special_requirements + ")";
                }
                // An empty requirement stays an empty string and a null one is replaced by "", so
                // in both cases only the name is shown.
                east.setName(it.getName() + (special_requirements == null ? "" : special_requirements));
                east.setCount(it.getNumber() + it.getOnetime_unit());
                east.setItemType(1);
                east.setUsageDesc(it.getUsage_format());
                eastRows.add(east);
            }
        }

        // One type-2 footer row is appended after all drug rows, and it carries only the first
        // drug's usage text. With no drugs the adapter is not updated and keeps the empty list it
        // was created with.
        if (!eastRows.isEmpty()) {
            EastSimpleBean eastSimpleBean = eastRows.get(0);
            EastSimpleBean east = new EastSimpleBean();
            //获取其中的用法用量
            east.setDesc(eastSimpleBean.getUsageDesc());
            east.setItemType(2);
            eastRows.add(east);
            eastPrescriptionDrugsAdapter.setNewData(eastRows);
        }
    }

    //显示西药列表及参考总价
    private void displayWestList(ResPrescriptionDetail.DataBean data) {
        // Flattens all groups into one adapter list. Each drug is marked as KEY_DRUGS and numbered
        // from 1 within its own group, so groups [a, b] and [c] give the indexes 1, 2 and 1.
        rvPrescriptionDrugs.setVisibility(View.VISIBLE);
        List<ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean> list = new ArrayList<>();
        float totalPrice = 0.0f;
        int totalTimes = 0;
        for (ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean item : data.getPrescription_info().getPrescription_drugs()) {
            List<ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean> drugs = item.getDrugs();
            for (int i = 0; i < drugs.size(); i++) {
                ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean beanX = drugs.get(i);
                beanX.itemType = WestPrescriptionDrugsAdapter.KEY_DRUGS;
                beanX.groupIndex = i + 1;
                list.add(beanX);
                // Counts rows rather than distinct drugs, so the same drug in two groups counts
                // twice in "共N种".
                totalTimes = totalTimes + 1;
                // The reference price adds stock price times total dose for each drug; for example
                // 12.5 × 2 plus 3.0 × 4 makes 37.0. A drug missing either value is still counted
                // in the total but adds nothing to the price.
                if (!TextUtils.isEmpty(beanX.getStock_price()) && !TextUtils.isEmpty(beanX.getDose_total())) {
                    totalPrice = totalPrice + Float.parseFloat(beanX.getStock_price()) * Integer.parseInt(beanX.getDose_total());
                }
            }

        }

        // Group titles are shown only when the prescription has more than one drug group.
        adapter.setShowGroupTitle(data.getPrescription_info().getPrescription_drugs().size() > 1);
        adapter.setNewData(list);

        // With no drug rows the whole total bar is hidden.
        if (totalTimes > 0) {
            llTotalPrice.setVisibility(View.VISIBLE);
            //展示总数和总价
            tvTotalNum.setText("共" + totalTimes + "种");
            tvTotalPrice.setText("参考价：¥" + NumUtils.getNumWith2Decimal(totalPrice));
        } else {
            llTotalPrice.setVisibility(View.GONE);
        }
    }

    private void displayPatientInfo(ResPrescriptionDetail.DataBean data) {

        // Gender code 1 shows 男, and every other value, including unknown ones, shows 女.
        String gender = 1 == data.getPatient_info().getGender() ? "男" : "女";
        tvUserName.setText("就诊人:" + data.getPatient_info().getPatient_name());
        tvGender.setText(gender + "  " + data.getPatient_info().getPatient_age());
    }


    @Override
    public void showRequestErrorView(int type, String errorMessage) {

        // Every request error, whatever its type, shows the no-network view, and its retry reloads
        // the detail.
        stDoctorPreDetail.showNoNetworkView();
    }

    @Override
    public void showDownLoadSuc(String s) {
        // Presenter callback after the download started from the iv_edit button, showing the
        // downloaded location it reports.
        new CommonDialogConfirm.Builder()
                .title("下载完成")
                .content("处方已下载：" + s)
                .positiveMenuText("确定")
                .build().show(getSupportFragmentManager(), "DialogConfirm");
    }

    @Override
    public void collectSucceed() {
        // Runs after a template is saved and gives the button the same grey "已收藏" look, so later
        // taps are ignored because the click handler checks the button text.
        btnCollect.setVisibility(View.VISIBLE);
        btnCollect.setText("已收藏");
        btnCollect.setBackground(getResources().getDrawable(R.drawable.shape_round_rect_gray));
        btnCollect.setTextColor(getResources().getColor(R.color.color_ABABAB));
    }

    @Override
    public void changeStatus(int status) {
        // Presenter reply to the recall-status query that getStatusText sends for pending
        // prescriptions. In doctor mode, 0 shows the bottom bar and recall button. Any other value
        // hides them, except while the loaded prescription is still pending with status 1, where
        // the bar is left as it is.
        if (status == 0) {
            if (entryType == KEY_DOCTOR) {
                bottomView.setVisibility(View.VISIBLE);
                btnCancel.setVisibility(View.VISIBLE);
            }
        } else {
            if (entryType == KEY_DOCTOR) {
                if (mDataBean != null && mDataBean.getPrescription_info().getStatus() == 1) {
                    return;
                }
                bottomView.setVisibility(View.GONE);
                btnCancel.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void cancelSuccess() {
        // Posts SendSignWestEvent, which every registered subscriber receives, including
        // onSendSignEvent of this activity. It then notifies the Flutter side by event name and
        // closes.
        EventBus.getDefault().post(new SendSignWestEvent());
        FlutterBoost.instance().sendEventToFlutter("sendMessagePrescriptionRemove", null);
        finish();
    }

    private String getStatusText(ResPrescriptionDetail.DataBean data) {
        // The record button is shown only to doctor users, for completed orders and outside
        // history mode. Once shown, it is not hidden again here.
        if (Constants.KEY_USER_TYPE_DOCTOR == UserManager.get().getUserType() &&
                data.getOrder_status() == Mapping.ORDER_STATUS.COMPLETE.getCode() && entryType != KEY_PHARMACIST_HISTORY_PRESCRIPTION) {
            btnRecord.setVisibility(View.VISIBLE);
        }
        mDataBean = data;
        // Review status 1 is pending, 2 is passed and 3 is rejected. Any other value toasts
        // "error" and returns an empty label. In history mode the three action bars are left alone
        // and the history layout is shown instead.
        switch (data.getPrescription_info().getStatus()) {
            case 1:
                ivPrescriptionStatus.setImageResource(R.mipmap.order_wait);
                tvStatusDesc.setText("");
                tvStatusDesc.setVisibility(View.GONE);
                // Only pending prescriptions ask the presenter for recall status, and the answer
                // arrives in changeStatus.
                mPresenter.getRecallStatus(data.getId());
                if (entryType != KEY_PHARMACIST_HISTORY_PRESCRIPTION) {
                    vgActionNotPass.setVisibility(View.GONE);
                    vgActionPass.setVisibility(View.GONE);
                    vgActionChehui.setVisibility(View.VISIBLE);
                } else {
                    historyLl.setVisibility(View.VISIBLE);
                }
                return "待审核";
            case 2:
                ivPrescriptionStatus.setImageResource(R.mipmap.order_finish);
                UserManager.get().getUserType();
                tvStatusDesc.setVisibility(View.GONE);
                tvStatusDesc.setTextColor(ContextCompat.getColor(this, R.color.doctor_color_57));
                tvPassTime.setVisibility(View.VISIBLE);
                tvPassTime.setText(DateFormatUtils.dealDefaultDate(data.getAudit_time()));

                // The pay badge matches exact status strings. An empty value hides it, and any
                // unrecognised non-empty value leaves the badge as it was.
                if (TextUtils.isEmpty(data.getPay_status())) {
                    imgPayStatus.setVisibility(View.GONE);
                } else if ("未购买".equals(data.getPay_status())) {
                    imgPayStatus.setVisibility(View.VISIBLE);
                    imgPayStatus.setImageDrawable(getResources().getDrawable(R.mipmap.img_not_purchased));
                } else if ("已购买".equals(data.getPay_status())) {
                    imgPayStatus.setVisibility(View.VISIBLE);
                    imgPayStatus.setImageDrawable(getResources().getDrawable(R.mipmap.img_purchased));
                } else if ("已退款".equals(data.getPay_status())) {
                    imgPayStatus.setVisibility(View.VISIBLE);
                    imgPayStatus.setImageDrawable(getResources().getDrawable(R.mipmap.img_refunded));
                }
                // showPrescriptionDet calls getStatusText after its own collect-button block, so
                // in doctor mode this setting is the one left on screen, for any user type.
                if (entryType == KEY_DOCTOR) {
                    bottomView.setVisibility(View.VISIBLE);
                    if (mData.isIs_template()) {
                        btnCollect.setVisibility(View.VISIBLE);
                        btnCollect.setText("已收藏");
                        btnCollect.setBackground(getResources().getDrawable(R.drawable.shape_round_rect_gray));
                        btnCollect.setTextColor(getResources().getColor(R.color.color_ABABAB));
                    } else {
                        btnCollect.setVisibility(View.VISIBLE);
                        btnCollect.setText("收藏处方");
                    }
                }
                if (entryType != KEY_PHARMACIST_HISTORY_PRESCRIPTION) {
                    vgActionNotPass.setVisibility(View.GONE);
                    vgActionPass.setVisibility(View.VISIBLE);
                    vgActionChehui.setVisibility(View.GONE);
                } else {
                    historyLl.setVisibility(View.VISIBLE);
                }
                return "已通过";
            case 3:
                ivPrescriptionStatus.setImageResource(R.mipmap.order_cacel);
                tvStatusDesc.setText(data.getPrescription_info().getUnpass_reason());
                tvStatusDesc.setVisibility(View.VISIBLE);
                tvPassTime.setVisibility(View.VISIBLE);
                tvPassTime.setText(DateFormatUtils.dealDefaultDate(data.getAudit_time()));
                if (entryType == KEY_DOCTOR) {
                    bottomView.setVisibility(View.VISIBLE);
                }
                // A rejected prescription that is no longer effective hides the bottom bar, which
                // overrides the doctor-mode line just above.
                if (!mData.isIs_effective()) {
                    bottomView.setVisibility(View.GONE);
                }
                //问药咨询的订单不显示未通过的操作栏
                try {
                    // This early return skips the switch below, so for this order type neither the
                    // history layout nor the pass and recall bars are changed.
                    if (!TextUtils.isEmpty(data.getOrder_inquiry_type()) &&
                            Integer.parseInt(data.getOrder_inquiry_type()) == Mapping.INQUIRY_TYPE.ASK_MEDICATION_CONSULTATION.getCode()) {
                        vgActionNotPass.setVisibility(View.GONE);
                        return "未通过";
                    }
                } catch (Exception e) {
                    //问诊类型无法解析时按普通订单处理
                }
                if (entryType != KEY_PHARMACIST_HISTORY_PRESCRIPTION) {
                    vgActionNotPass.setVisibility(View.VISIBLE);
                    vgActionPass.setVisibility(View.GONE);
                    vgActionChehui.setVisibility(View.GONE);
                } else {
                    historyLl.setVisibility(View.VISIBLE);
                }
                return "未通过";
            default:
                showToast("error");
                break;
        }
        return "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife binds the @BindView fields and the @OnClick handler to this activity's views
        // once super.onCreate has run.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected boolean useEventBus() {
        // Opts this screen into EventBus, and the two @Subscribe handlers at the end of the class
        // receive its events.
        return true;
    }

    @OnClick({R.id.btn_collect, R.id.btn_confirm, R.id.btn_agree, R.id.btn_refuse, R.id.iv_back, R.id.iv_edit, R.id.tv_head_right_text, R.id.btn_cancel, R.id.btn_record})
    public void onViewClicked(View view) {
        // Fast repeat taps are dropped before dispatch, for every button this method handles.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_agree:
                //同意
                if (inquiryType == 8) {
                    // When the screen was launched with inquiry type 8, agreeing also passes the
                    // order id and 10 as the last argument; otherwise the last argument is 1.
                    AddWestPrescriptionActivity.launcher(this, dataBean, preId, false, number, mData.getOrder_id() + "", 10);
                } else {
                    AddWestPrescriptionActivity.launcher(this, dataBean, preId, false, number, 1);
                }
                break;
            case R.id.btn_refuse:
                //补充药品中的备注说明
                detailLayout.setVisibility(View.GONE);
                // Switches to the remark-entry layout, and onBackPressed undoes exactly these
                // visibility changes.
                comfirmLayout.setVisibility(View.VISIBLE);
                tvTitle.setText("补充备注");
                tvHeadRightText.setVisibility(View.GONE);
                bottomView.setVisibility(View.GONE);
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_edit:
                //下载处方
                if (mData != null) {
                    // Requests a download address for this prescription id, and the result arrives
                    // in showDownLoadSuc.
                    mPresenter.getDownLoadUrl(mData.getId() + "");
                }
                break;
            case R.id.tv_head_right_text:
                //历史处方
                HistoricalPrescriptionActivity.launcher(this, mData.getOrder_id() + "", 1, true);
                break;

            case R.id.btn_cancel:
                //撤回处方
                cancelPrescription();
                break;
            case R.id.btn_collect:
                //处方收藏
                String str = btnCollect.getText().toString();
                // The button text serves as the collected state, so "已收藏" set by load, status or
                // collectSucceed blocks a second save.
                if ("已收藏".equals(str)) {
                    return;
                }
                showEditDialog();
                break;
            case R.id.btn_confirm:
                //签名确认
                prescriptionReq.setSign_remark(etSignRemark.getText().toString().trim());
                // The trimmed remark is stored before validation, so a blank entry still
                // overwrites sign_remark even though sending is refused.
                if (TextUtils.isEmpty(etSignRemark.getText().toString().trim())) {
                    showToast("请输入签名确认备注");
                    return;
                }
                sign = true;
                prescriptionReq.setIs_sign(sign);
                showSendDialog();
                break;
            case R.id.btn_record:
                //问诊记录
                startChat();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // While the remark layout is visible, back returns to the detail view instead of leaving.
        // It sets the title to "处方详情" and makes the header's right text visible, whatever the
        // entry mode set before.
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

    private void startChat() {
        // Routes by inquiry type. Type 1 opens a text chat, and types 2 or NCOV open a video chat;
        // each uses the group chat instead when a group id exists. Other types open only a group
        // chat, and nothing happens when no group id exists.
        mGroupId = mData.getIm_group();
        // An empty, missing or non-numeric inquiry type counts as 1.
        try {
            mInquiry_typ = (mData.getOrder_inquiry_type() != null && !mData.getOrder_inquiry_type().isEmpty()) ? Integer.parseInt(mData.getOrder_inquiry_type()) : 1;
        } catch (NumberFormatException e) {
            mInquiry_typ = 1;
        }
        // The peer id comes from a shared-preferences entry rather than from the loaded detail.
        mUniform_id = SharedPreUtil.getString(this, "prescription_detail_to_im_uniform_id");
        if (mInquiry_typ == 1) {
            if (TextUtils.isEmpty(mGroupId)) {
                // The last argument is true only while the order is in the interrogation status.
                IMLoginManager.get().startChat(PrescriptionDetailActivity.this, mUniform_id, mData.getOrder_status() == Mapping.ORDER_STATUS.INTERROGATION.getCode());
            } else {
                IMLoginManager.get().startGroupChat(PrescriptionDetailActivity.this, mGroupId);
            }
        } else if (mInquiry_typ == 2 ||
                mInquiry_typ == Mapping.INQUIRY_TYPE.NCOV_2019_INQUIRY.getCode()) {
            if (TextUtils.isEmpty(mGroupId)) {
                IMLoginManager.get().startVideoChat(PrescriptionDetailActivity.this, mUniform_id, mData.getOrder_status() == Mapping.ORDER_STATUS.INTERROGATION.getCode());
            } else {
                IMLoginManager.get().startGroupChat(PrescriptionDetailActivity.this, mGroupId);
            }
        } else {
            if (!TextUtils.isEmpty(mGroupId)) {
                IMLoginManager.get().startGroupChat(PrescriptionDetailActivity.this, mGroupId);
            }
        }
    }


    private void showSendDialog() {
        // Confirming sends the shared prescriptionReq, with its sign fields, under the loaded
        // prescription id, and "发送成功" is the success text handed to the presenter.
        new CommonDialogConfirm.Builder()
                .title(getResources().getString(R.string.send_prescription_tip_title))
                .content(getResources().getString(R.string.send_prescription_tip_content))
                .negativeMenuText("取消")
                .positiveMenuText("确定")
                .callback(new BaseDialogFragment.BaseDialogCallback() {

                    @Override
                    public void buttonRight(View view) {
                        super.buttonRight(view);
                        //发送处方
                        mPresenter.changePrescription("发送成功", prescriptionReq, String.valueOf(mData.getId()));
                    }
                })
                .build()
                .show(getSupportFragmentManager(), "DialogConfirm");
    }

    @Override
    public void showCAPasswordWrong(boolean serchDefault) {
        // Presenter callback for a wrong handwritten-signature password. Back and outside taps
        // cannot close the dialog. Retry resends the same prescriptionReq, and "忘记密码" opens
        // ForgetSignPasswordActivity.
        new CommonDialogConfirm.Builder()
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
                        startToActivity(new Intent(PrescriptionDetailActivity.this,
                                ForgetSignPasswordActivity.class));
                    }

                    @Override
                    public void buttonLeft(View view) {
                        super.buttonLeft(view);
                        //重新请求接口，
                        mPresenter.changePrescription("发送成功", prescriptionReq, String.valueOf(mData.getId()));
                    }
                })
                .build()
                .show(getSupportFragmentManager(), "CommonDialogConfirm");
    }

    /**
     * The recall request is built fresh from mData, not from prescriptionReq. Category is forced to 1 and
     * is_sign to false, and the drug number is sent as text.
     */
    private void cancelPrescription() {
        // Unlike saveTemplate, this sets action "recall" and the doctor id, and adds daily dose
        // and unit types to each drug. The prescription id is not set on the request; it goes to
        // changePrescription as the third argument.
        ReqGeneratePrescriptions reqGeneratePrescriptions = new ReqGeneratePrescriptions();
        reqGeneratePrescriptions.setAction("recall");
        reqGeneratePrescriptions.setDiseases_type(mData.getDiseases_type());
        reqGeneratePrescriptions.setLong_medical_flag(mData.getLong_medical_flag());
        reqGeneratePrescriptions.setOrder_id(mData.getOrder_id());
        reqGeneratePrescriptions.setPrescription_type(1);
        reqGeneratePrescriptions.setClinical_diagnosis(mData.getPrescription_info().getClinical_diagnosis());
        reqGeneratePrescriptions.setClinical_diagnosis_code(mData.getClinical_diagnosis_code());
        reqGeneratePrescriptions.setClinical_diagnosis_type(mData.getClinical_diagnosis_type());
        //这个不能缺
        reqGeneratePrescriptions.setDoctor_id(UserManager.get().getDoctorId());
        reqGeneratePrescriptions.setPrescription_category(1);
        reqGeneratePrescriptions.setIs_sign(false);
        reqGeneratePrescriptions.setRemark((mData.getPrescription_info().getRemark()));

        List<AddDrugsItem> drugs = new ArrayList<>();
        for (ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean item : mData.getPrescription_info().getPrescription_drugs()) {
            for (ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean it : item.getDrugs()) {
                AddDrugsItem drug = new AddDrugsItem();
                drug.setUsage(it.getUsage());
                drug.setDrug_id(it.getDrug_id() + "");
                drug.setNumber(it.getNumber() + "");
                drug.setDose_daily(it.getDose_daily());
                drug.setFreq(it.getFreq());
                drug.setDays_of_medication(it.getDays_of_medication());
                drug.setDose_total(it.getDose_total());
                drug.setSingle_unit_type(it.getSingle_unit_type());
                drug.setTotal_unit_type(it.getTotal_unit_type());
                drug.setOnetime_unit_name(it.getOnetime_unit_name());
                drug.setTotal_unit_name(it.getTotal_unit_name());
                // Each drug keeps the group id of its group, so a flattened list of 4 drugs from 2
                // groups still tells the server which group each one belongs to.
                drug.setGroup_id(item.getGroup_id());
                drugs.add(drug);
            }
        }
        reqGeneratePrescriptions.setDrugs(drugs);

        //发起请求
        mPresenter.changePrescription("撤回处方成功", reqGeneratePrescriptions, String.valueOf(mData.getId()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendSignEvent(SendSignWestEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendSignEastEvent(SendSignEastEvent event) {
        finish();
    }
}
