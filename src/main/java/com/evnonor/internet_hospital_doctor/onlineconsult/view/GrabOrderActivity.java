/*
 * Shows the detail of one consultation order, whose id comes in the launching intent, and lets the
 * doctor accept it or call the presenter's afterAccept step. initView reads the id and asks
 * GrabOrderPresenter for the detail. The presenter answers through onSuccess and onFail with
 * integer request codes, and the detail codes feed checkDetails, which fills every section through
 * showDetail and its helpers. mData, mGroupId and mIsCreatingGroup are written by these callbacks
 * and read by the grab button handler, so a click acts on whatever the last response set. The
 * button label is set from the order status, and it decides whether a click requests acceptance or
 * goes straight to afterAccept.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.view;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fingdo.statelayout.StateLayout;
import com.netease.nim.uikit.common.util.QualificationSendMessage;
import com.netease.nim.uikit.common.util.string.TimeUtil;
import com.evnonor.framework.base.QYCustomDialog;
import com.evnonor.framework.util.SharedPreUtil;
import com.evnonor.framework.util.ToastUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.Mapping;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.event.RefreshingTaskList;
import com.evnonor.internet_hospital_doctor.common.global.CommonWebViewActivity;
import com.evnonor.internet_hospital_doctor.common.mvp2.view.QyActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMissionDetail;
import com.evnonor.internet_hospital_doctor.common.util.DateFormatUtils;
import com.evnonor.internet_hospital_doctor.common.util.StringUtil;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.AskMedicalDrugsAdapter;
import com.evnonor.internet_hospital_doctor.onlineconsult.presenter.GrabOrderPresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements StateLayout.OnViewRefreshListener so that the state layout's refresh action asks for
 * the detail again through refreshClick.
 */
public class GrabOrderActivity extends QyActivityImpl implements StateLayout.OnViewRefreshListener {

    /**
     * Intent extra key: launcher stores the order id under it and initData reads it back, so both
     * must use this same constant.
     */
    private static final String EXTRA_ORDER_ID = "EXTRA_ORDER_ID";

    @BindView(R.id.st_doctor_mission)
    StateLayout stDoctorMission;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_accept_hint)
    TextView tvAcceptHint;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_gian)
    TextView tvGian;
    @BindView(R.id.tv_gian_second)
    TextView tvGianSecond;
    @BindView(R.id.vg_gian_second)
    View vgGianSecond;
    @BindView(R.id.tv_refuse_time)
    TextView tvRefuseTime;
    @BindView(R.id.rl_time)
    LinearLayout rlTime;
    @BindView(R.id.rl_refuse_time)
    LinearLayout rlRefuseTime;
    @BindView(R.id.rl_refund_time)
    LinearLayout rlRefundTime;
    @BindView(R.id.tv_cause)
    TextView tvCause;
    @BindView(R.id.tv_accepts_time)
    TextView tvAcceptsTime;
    @BindView(R.id.tv_refund_time)
    TextView tvRefundTime;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.tv_marital)
    TextView tvMarital;
    @BindView(R.id.tv_illness)
    TextView tvIllnessTip;
    @BindView(R.id.tv_allergy)
    TextView tvAllergy;
    @BindView(R.id.tv_last_time)
    TextView tvLastTime;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.tv_dept)
    TextView tvDept;
    @BindView(R.id.tv_disease)
    TextView tvDisease;
    @BindView(R.id.rv_orders_photo)
    RecyclerView rvOrdersPhoto;
    @BindView(R.id.ll_consultation)
    LinearLayout llConsultation;
    @BindView(R.id.ll_past_illness)
    LinearLayout llPastIllness;
    @BindView(R.id.tv_description_of_illness)
    TextView tvDescriptionOfIllness;
    @BindView(R.id.tv_history_of_past_illness)
    TextView tvHistoryOfPastIllness;
    @BindView(R.id.btn_grab)
    Button btnGrab;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.tv_interrogation_type)
    TextView tvInterrogationType;
    @BindView(R.id.tv_jiazu)
    TextView tvJiazu;
    @BindView(R.id.tv_liuxing)
    TextView tvLiuxing;
    @BindView(R.id.ll_jiazu)
    LinearLayout llJiazu;
    @BindView(R.id.ll_liuxing)
    LinearLayout llLiuxing;
    @BindView(R.id.ll_yanyoushi)
    LinearLayout llYanyoushi;
    @BindView(R.id.tv_gan)
    TextView tvGan;
    @BindView(R.id.tv_shen)
    TextView tvShen;
    @BindView(R.id.tv_yanyoushi)
    TextView tvYanyoushi;
    @BindView(R.id.vg_prescribe_comment)
    LinearLayout llPrescribeComment;
    @BindView(R.id.tv_prescribe_comment)
    TextView tvPrescribeComment;
    @BindView(R.id.ll_prescribe_add_content)
    LinearLayout llPrescribeAddContent;
    @BindView(R.id.tv_prescribe_add_content)
    TextView tvPrescribeAddContent;
    @BindView(R.id.rl_service_tag_rl)
    RelativeLayout serviceTagRl;
    @BindView(R.id.online_pre_medical)
    LinearLayout onlinePreMedicalLl;
    @BindView(R.id.rv_medical_photo)
    RecyclerView ivMedicalPhoto;
    @BindView(R.id.tv_diagnostic_form_status)
    TextView tvDiagnosticFormStatus;
    @BindView(R.id.ll_link)
    LinearLayout linkLl;
    @BindView(R.id.rv_orders_medical)
    RecyclerView rvDrugs;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_allergy_ll)
    LinearLayout allergyLl;
    @BindView(R.id.drugs_ll)
    LinearLayout drugsLl;
    @BindView(R.id.drugs_content_ll)
    LinearLayout drugsContentLl;
    @BindView(R.id.drugs_content_top_ll)
    LinearLayout drugTopContentLl;
    @BindView(R.id.tv_integral_title)
    TextView tvIntegralTitle;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    //是否首次显示提醒弹窗
    private boolean isFirstShow = true;
    /**
     * Order id from the intent. It is never empty after initData, because an empty id finishes the
     * activity before any request is made.
     */
    private String mOrderId;
    /**
     * IM group id. showDetail sets it from the detail, and a response with request code 5 replaces
     * it. It is passed to afterAccept, startChat and dismissTeam.
     */
    private String mGroupId;
    /**
     * Set true on request code 7 and set false when codes 6 or 2 fail. It is handed to the
     * presenter's afterAccept, startChat and createImGroup calls.
     */
    private boolean mIsCreatingGroup;

    private GrabOrderPresenter presenter;
    /**
     * Detail currently shown. It stays null until showDetail receives non-null data, and the click
     * handlers pass whatever value it holds at the time.
     */
    private ResMissionDetail.DataBean mData;
    /**
     * Status values. KEY_ONCONSULT and KEY_FINISH are compared with order_status to show the
     * accept-time row. KEY_REFUSE and KEY_REFUND are compared with status to show the refusal and
     * refund rows.
     */
    public static final int KEY_ONCONSULT = 3;//问诊中
    public static final int KEY_REFUSE = 4;
    public static final int KEY_FINISH = 5;//已完成
    public static final int KEY_REFUND = 6;//已退款

    /**
     * Returns the detail currently on screen, or null until showDetail has run with data.
     */
    public ResMissionDetail.DataBean getData(){
        return mData;
    }

    /**
     * Starts this screen for one order. The id goes into EXTRA_ORDER_ID, and an empty or missing
     * id makes the screen show a toast and close right after it is created.
     */
    public static void launcher(Context context, String orderId) {
        Intent launcher = new Intent(context, GrabOrderActivity.class);
        launcher.putExtra(EXTRA_ORDER_ID, orderId);
        context.startActivity(launcher);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_grab_order;
    }

    /**
     * Calls the base initView first. The refresh listener is registered before the first request,
     * so a failed load can be retried from the state layout.
     */
    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("诊单详情");
        stDoctorMission.setRefreshListener(this);
        initData(getIntent());
    }

    /**
     * The presenter is created before the id check, so it exists for onDestroy even when the
     * activity finishes at once because the id is empty.
     */
    protected void initData(Intent intent) {
        mOrderId = intent.getStringExtra(EXTRA_ORDER_ID);
        presenter = new GrabOrderPresenter(this);
        if (TextUtils.isEmpty(mOrderId)) {
            showToast("id出错");
            finish();
        } else {
            requestData();
        }
    }

    /**
     * Every detail load, first or refresh, goes through here, and the presenter replies through
     * onSuccess or onFail.
     */
    private void requestData() {
        presenter.getMissionDetail(this, mOrderId);
    }

    /**
     * Handles all bound click targets. The back icon calls onBackPressed, so it behaves like the
     * system back key.
     */
    @OnClick({R.id.btn_grab, R.id.rl_historical_medical_record
            , R.id.rl_historical_prescription, R.id.tv_order_copy, R.id.iv_gian_qus, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_grab:
                // The label reads "问诊" only after setOrderStatus has seen the in-consultation
                // status. An order already taken therefore skips acceptance and goes straight to
                // afterAccept with the current group id and detail.
                if ("问诊".equals(btnGrab.getText())) {
                    presenter.afterAccept(GrabOrderActivity.this, mGroupId, mData, mIsCreatingGroup);
                } else {
                    // Acceptance needs both the CA flag and the full-certificate flag from
                    // UserManager. If either is false, a QualificationSendMessage carrying the
                    // fragment manager is posted on EventBus instead.
                    if (!UserManager.isIs_ca_passed() || !UserManager.isFullCertificates()) {
                        EventBus.getDefault().post(new QualificationSendMessage(1, getSupportFragmentManager()));
                    } else {
                        // Asks the presenter to run the "receive" operation for mOrderId.
                        presenter.orderOperation(this, mOrderId, "receive");
                    }
                }
                break;
            case R.id.rl_historical_medical_record:
                if (presenter != null) {
                    presenter.showRecord(GrabOrderActivity.this, mData);
                }
                break;
            case R.id.rl_historical_prescription:
                if (presenter != null) {
                    presenter.show_historical_prescription(GrabOrderActivity.this, mData, mOrderId);
                }
                break;
            case R.id.tv_order_copy:
                // Copies the order number shown in tvOrderId, trimmed, to the clipboard.
                // displayOrderInfo is what sets that text.
                ClipboardManager cmd = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                cmd.setText(tvOrderId.getText().toString().trim());
                ToastUtil.showToast(GrabOrderActivity.this, "复制成功");
                break;
            case R.id.iv_gian_qus:
                CommonWebViewActivity.start(this, CommonWebViewActivity.INTEGRAL_SUBSIDY);
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            default:
        }
    }

    /**
     * Turns a detail response into UI. A null response shows the no-network view; otherwise
     * showDetail renders the inner data.
     */
    private void checkDetails(ResMissionDetail baseEntity) {
        if (baseEntity != null) {
            ResMissionDetail.DataBean response = baseEntity.getData();
            try {
                //加上try-catch防止提早退出时候出现空指针
                showDetail(response);
            } catch (Exception e) {
                e.printStackTrace();
                if (stDoctorMission != null)
                    stDoctorMission.showNoNetworkView();
            }
        } else {
            stDoctorMission.showNoNetworkView();
        }
    }

    /**
     * Sends presenter results to a handler by request code. Codes not listed here get only the
     * base class handling.
     */
    @Override
    public void onSuccess(int requestCode, Object response, int resCode, String resMsg) {
        super.onSuccess(requestCode, response, resCode, resMsg);
        if (requestCode == 1) {
            checkDetails((ResMissionDetail) response);
        } else if (requestCode == 24) {
            checkDetails((ResMissionDetail) response);
            EventBus.getDefault().post(new RefreshingTaskList());
            presenter.afterAccept(GrabOrderActivity.this, mGroupId, mData, mIsCreatingGroup);
        } else if (requestCode == 5) {
            // Code 5 delivers a group id string, which replaces the one read from the detail.
            mGroupId = (String) response;
        } else if (requestCode == 2) {
            // Code 2 starts the chat with the current group id. When code 2 fails, onFail
            // dismisses that team and clears mIsCreatingGroup.
            presenter.startChat(GrabOrderActivity.this, mGroupId,mData, mIsCreatingGroup);
        } else if (requestCode == 7) {
            mIsCreatingGroup = true;
        }
    }

    /**
     * Failures are routed like successes. Detail loads (codes 1 and 24) go to showDetailFail, and
     * the group-related codes reset mIsCreatingGroup or call createImGroup.
     */
    @Override
    public void onFail(int requestCode, Object info, final int resCode, String resMsg) {
        super.onFail(requestCode, info, resCode, resMsg);
        if (requestCode == 1 || requestCode == 24) {
            presenter.showDetailFail(requestCode, GrabOrderActivity.this, resCode, resMsg);
        } else if (requestCode == 6) {
            mIsCreatingGroup = false;
        } else if (requestCode == 2) {
            presenter.dismissTeam(mGroupId);
            mIsCreatingGroup = false;
        } else if (requestCode == 8) {
            // When code 8 fails, the presenter is asked to create the IM group using the current
            // detail and flag.
            presenter.createImGroup(GrabOrderActivity.this,mData,mIsCreatingGroup);
        }
    }

    /**
     * Required by OnViewRefreshListener; nothing here reacts to the login action.
     */
    @Override
    public void loginClick() {

    }

    /**
     * The state layout's refresh action reloads the same order id.
     */
    @Override
    public void refreshClick() {
        requestData();
    }

    /**
     * Fills every section from one detail object. Null data only shows the no-network view and
     * leaves mData unchanged.
     */
    private void showDetail(ResMissionDetail.DataBean data) {
        if (data == null) {
            stDoctorMission.showNoNetworkView();
            return;
        }
        if (data.isIs_light_questionnaire()) {
            serviceTagRl.setVisibility(View.VISIBLE);
        } else {
            serviceTagRl.setVisibility(View.GONE);
        }
        // The ask-medication type hides the top drug block and lists drugs_info through its own
        // adapter. Every other type lets the presenter fill the drug section.
        if (data.getInquiry_type() == Mapping.INQUIRY_TYPE.ASK_MEDICATION_CONSULTATION.getCode()) {
            //取药详情显示诊断信
            drugTopContentLl.setVisibility(View.GONE);
            drugsLl.setVisibility(View.VISIBLE);
            if (data.getPhysicianInfo() != null) {
                if (data.getPhysicianInfo().getDrugs_info() != null && data.getPhysicianInfo().getDrugs_info().size() > 0) {
                    //显示药信息
                    rvDrugs.setVisibility(View.VISIBLE);
                    // A new adapter and layout manager are created on each render, so a refresh
                    // replaces the old list instead of adding to it.
                    AskMedicalDrugsAdapter mAdapter = new AskMedicalDrugsAdapter();
                    rvDrugs.setLayoutManager(new LinearLayoutManager(this));
                    rvDrugs.setAdapter(mAdapter);
                    mAdapter.setNewData(data.getPhysicianInfo().getDrugs_info());
                }
            } else {
                // Without physician info, both the drug block and the online prescription block
                // are hidden.
                drugsLl.setVisibility(View.GONE);
                onlinePreMedicalLl.setVisibility(View.GONE);
            }
            // The link row is hidden only for ask-medication orders; other types leave it as laid
            // out.
            linkLl.setVisibility(View.GONE);
        } else {
            //正常情况下显示开出诊断常规数据
            presenter.showDrugInfo(GrabOrderActivity.this, data, drugsLl, drugsContentLl);
        }
        // Writes the group id, inquiry type and patient uniform id through SharedPreUtil on every
        // render. The uniform id is null when there is no patient info.
        SharedPreUtil.putString(this, "prescription_detail_to_im_group_id", data.getGroup_id());
        SharedPreUtil.putInt(this, "prescription_detail_to_im_inquiry_type", data.getInquiry_type());
        SharedPreUtil.putString(this, "prescription_detail_to_im_uniform_id",
                data.getPatient_info() != null ? data.getPatient_info().getUniform_id() : null);
        stDoctorMission.showContentView();
        // mData must be assigned before the treatment block below, because that block reads
        // mData.isIs_treat().
        this.mData = data;
        // The status header and order summary come first. The time rows after them read status and
        // order_status separately.
        setOrderStatus(tvDiagnosticFormStatus, data.getStatus(), data);
        displayOrderInfo(data);
        // The refusal row needs both a non-empty cause and status KEY_REFUSE. If either is
        // missing, the row keeps its layout visibility.
        if (!TextUtils.isEmpty(data.getRefuse_cause()) &&
                data.getStatus() == KEY_REFUSE) {
            tvCause.setText(data.getRefuse_cause());
            rlRefuseTime.setVisibility(View.VISIBLE);
            tvRefuseTime.setText(DateFormatUtils.dealDefaultDate(data.getRefuse_time()));
        }
        // The accept time is shown when order_status is KEY_FINISH or KEY_ONCONSULT and hidden
        // otherwise. This check uses order_status, while the refusal and refund rows test status.
        if (data.getOrder_status() == KEY_FINISH || data.getOrder_status() == KEY_ONCONSULT) {
            rlTime.setVisibility(View.VISIBLE);
            tvAcceptsTime.setText(DateFormatUtils.dealDefaultDate(data.getReceive_time()));
        } else {
            rlTime.setVisibility(View.GONE);
        }
        if (data.getStatus() == KEY_REFUND) {
            rlRefundTime.setVisibility(View.VISIBLE);
            tvRefundTime.setText(DateFormatUtils.dealDefaultDate(data.getRefund_time()));
        }
        displayPatientInfo(data);

        ResMissionDetail.DataBean.TreatmentInfoBean treatmentInfo = data.getTreatment_info();
        // Treatment fields are filled only when the info exists and is_treat is set, and each
        // empty field reads "无". Otherwise the whole consultation block is hidden.
        if (treatmentInfo != null && mData.isIs_treat()) {
            tvLastTime.setText(TextUtils.isEmpty(treatmentInfo.getLast_treatment()) ? "无" : treatmentInfo.getLast_treatment());
            tvHospital.setText(TextUtils.isEmpty(treatmentInfo.getHospital_name()) ? "无" : treatmentInfo.getHospital_name());
            tvDept.setText(TextUtils.isEmpty(treatmentInfo.getClinical_department()) ? "无" : treatmentInfo.getClinical_department());
            tvDisease.setText(TextUtils.isEmpty(treatmentInfo.getDiagnose()) ? "无" : treatmentInfo.getDiagnose());
        } else {
            llConsultation.setVisibility(View.GONE);
        }
        // Past history is shown only when it is non-empty and the order is not the ask-medication
        // type.
        if (!TextUtils.isEmpty(data.getPast_history())
                && data.getInquiry_type() != Mapping.INQUIRY_TYPE.ASK_MEDICATION_CONSULTATION.getCode()) {
            llPastIllness.setVisibility(View.VISIBLE);
            tvHistoryOfPastIllness.setText(data.getPast_history());
        } else {
            llPastIllness.setVisibility(View.GONE);
        }
        tvDescriptionOfIllness.setText(data.getDescription());
        // The presenter binds the order photos and the physician pictures into the given recycler
        // views.
        presenter.showPic(this, data, rvOrdersPhoto);
        presenter.showPhysicianPictures(this, data, onlinePreMedicalLl, ivMedicalPhoto);

        // mGroupId is reset from the detail on every render, replacing any value that request code
        // 5 delivered.
        mGroupId = data.getGroup_id();
        if (null != this.mData.getPatient_info()) {
            String phone;
            // The phone falls back from the submitter phone to the patient phone. For example, an
            // empty submitter phone with a patient phone set shows the patient phone masked by
            // StringUtil.maskPhoneNumber, and two empty phones show "无".
            if (!TextUtils.isEmpty(this.mData.getPatient_info().getSubmitter_phone())) {
                phone = this.mData.getPatient_info().getSubmitter_phone();
            } else if (!TextUtils.isEmpty(this.mData.getPatient_info().getPhone())) {
                phone = this.mData.getPatient_info().getPhone();
            } else {
                phone = "";
            }
            tvPhoneNum.setText(TextUtils.isEmpty(phone) ? "无" : StringUtil.maskPhoneNumber(phone));
            String marriage = this.mData.getPatient_info().getMarriage_status_show();
            // A null marriage label gives "婚姻状况:无". An empty string is kept as it is, which leaves
            // only the prefix.
            tvMarital.setText("婚姻状况:" + (marriage != null ? marriage : "无"));
            if (null != this.mData.getPatient_info().getMedical_history()) {
                ResMissionDetail.DataBean.PatientInfo.MedicalHistoryBean dataBean = this.mData.getPatient_info().getMedical_history();
                // The family and epidemic rows are only ever made visible here, never hidden, so
                // they keep their layout visibility when the text is empty.
                if (null != dataBean.getFamily_his_ctn() && !dataBean.getFamily_his_ctn().isEmpty()) {
                    llJiazu.setVisibility(View.VISIBLE);
                    tvJiazu.setText(dataBean.getFamily_his_ctn());
                }
                if (null != dataBean.getEpidemic_his_ctn() && !dataBean.getEpidemic_his_ctn().isEmpty()) {
                    llLiuxing.setVisibility(View.VISIBLE);
                    tvLiuxing.setText(dataBean.getEpidemic_his_ctn());
                }
                // Travel history is shown only for quick text orders whose travel status is 1 and
                // whose text is non-empty.
                if (data.getInquiry_type() == Mapping.INQUIRY_TYPE.QUICK_TEXT_DIAGNOSE.getCode()) {
                    if (dataBean.getTravel_his_status() == 1) {
                        if (null != dataBean.getTravel_his_ctn() && !dataBean.getTravel_his_ctn().isEmpty()) {
                            llYanyoushi.setVisibility(View.VISIBLE);
                            tvYanyoushi.setText(dataBean.getTravel_his_ctn());
                        }
                    }
                }
                // A liver or kidney status of 1 reads "异常"; any other value, 0 included, reads
                // "正常".
                tvGan.setText(dataBean.getLiver_fun_status() == 1 ? "异常" : "正常");
                tvShen.setText(dataBean.getKidney_fun_status() == 1 ? "异常" : "正常");
            }
        }
    }

    /**
     * Handles only the pending and in-consultation statuses. For any other status the header keeps
     * its earlier text and only the color is applied.
     */
    private void setOrderStatus(TextView tvDiagnosticFormStatus, int status, final ResMissionDetail.DataBean mData) {
        // Default header color. The pending branch sets the same color, and the consultation
        // branch keeps it.
        int color = getColor(this, R.color.color_1c1c1c);
        //待接诊
        if (Mapping.ORDER_STATUS.PENDING.getCode() == status) {
            tvDiagnosticFormStatus.setText(Mapping.ORDER_STATUS.PENDING.getName());
            color = getColor(this, R.color.color_1c1c1c);
            tvAcceptHint.setVisibility(View.VISIBLE);
            ivStatus.setBackgroundResource(R.mipmap.order_wait);
            tvStatus.setText("待接诊");
            // Ask-medication orders use a different wait-time string resource. Both format
            // order_time with TimeUtil.getTimeStringHM2.
            if (mData.getInquiry_type() == Mapping.INQUIRY_TYPE.ASK_MEDICATION_CONSULTATION.getCode()) {
                tvAcceptHint.setText(getString(R.string.grab_order_wait_time1, TimeUtil.getTimeStringHM2(mData.getOrder_time())));
            } else {
                tvAcceptHint.setText(getString(R.string.grab_order_wait_time, TimeUtil.getTimeStringHM2(mData.getOrder_time())));
            }
            tvGian.setVisibility(View.VISIBLE);
            // With the quick activity on, a second earnings line is built from quick_prescriptions
            // and income and parsed as HTML. The first line quotes payment.
            if (mData.is_quick_active()) {
                vgGianSecond.setVisibility(View.VISIBLE);
                tvGian.setText("本单预估获得" + mData.getOrder_integral() + "工分，即" + mData.getPayment() + "元");
                String text = getString(R.string.grab_order_detail_gain_subsidy_second, String.valueOf(mData.getQuick_prescriptions()), mData.getIncome());
                tvGianSecond.setText(Html.fromHtml(text));
            } else {
                // Without the quick activity, ask-medication orders quote income after the
                // work-point count, and other types quote payment.
                if (mData.getInquiry_type() == Mapping.INQUIRY_TYPE.ASK_MEDICATION_CONSULTATION.getCode()) {
                    tvGian.setText("本单预估获得" + mData.getOrder_integral() + "工分，即" + mData.getIncome() + "元");
                } else {
                    tvGian.setText("本单预估获得" + mData.getOrder_integral() + "工分，即" + mData.getPayment() + "元");
                }
            }
            // The warning dialog appears only on the first pending render in this activity
            // instance. Refreshes and repeated responses skip it.
            if (isFirstShow) {
                showWarnDialog();
                isFirstShow = false;
            }
        } else if (Mapping.ORDER_STATUS.INTERROGATION.getCode() == status) {
            tvDiagnosticFormStatus.setText(Mapping.ORDER_STATUS.INTERROGATION.getName());
            tvAcceptHint.setVisibility(View.GONE);
            tvGian.setVisibility(View.GONE);
            vgGianSecond.setVisibility(View.GONE);
            tvAcceptHint.setVisibility(View.VISIBLE);
            ivStatus.setBackgroundResource(R.mipmap.order_wait);
            tvStatus.setText("问诊中");
            tvAcceptHint.setText(Html.fromHtml(getString(R.string.order_remain_time, TimeUtil.getTimeStringHM2(mData.getOrder_time()))));
            btnGrab.setText("问诊");
        }
        tvDiagnosticFormStatus.setTextColor(color);
    }

    /**
     * Fills the order summary. The payment is shown with "元" appended; a payment of 30, for
     * example, displays "30元".
     */
    private void displayOrderInfo(ResMissionDetail.DataBean data) {
        tvUser.setText(data.getSubmitter_nickname());
        tvInterrogationType.setText(data.getOrder_type_show());
        tvOrderId.setText(data.getOrder_no());
        tvCreateTime.setText(DateFormatUtils.dealDefaultDate(data.getCreate_time()));
        tvPrice.setText(data.getPayment() + "元");
        tvPrice.setTextColor(ContextCompat.getColor(this, R.color.color_575757));

        // For completed orders the integral title becomes "获得工分：" and order_integral is set as it
        // is. For other statuses it is set only when non-null, otherwise the layout default stays.
        if (Mapping.ORDER_STATUS.COMPLETE.getCode() == data.getStatus()) {
            tvIntegral.setText(data.getOrder_integral());
            tvIntegralTitle.setText("获得工分：");
        } else {
            if (null != data.getOrder_integral()) {
                tvIntegral.setText(data.getOrder_integral());
            }
        }
        //展示医生处方点评
        if (data.getPrescribe_comment() != null && !data.getPrescribe_comment().isEmpty()) {
            llPrescribeComment.setVisibility(View.VISIBLE);
            tvPrescribeComment.setText(data.getPrescribe_comment());
        }
        //展示医生补充建议
        if (!TextUtils.isEmpty(data.getPrescribe_add_content())) {
            llPrescribeAddContent.setVisibility(View.VISIBLE);
            tvPrescribeAddContent.setText(data.getPrescribe_add_content());
        }
    }

    /**
     * Patient fields need patient info. A gender of "1" shows "男", and anything else, null
     * included, shows "女".
     */
    private void displayPatientInfo(ResMissionDetail.DataBean data) {
        ResMissionDetail.DataBean.PatientInfo patientInfo = data.getPatient_info();
        if (patientInfo != null) {
            tvUserName.setText(patientInfo.getPatient_name());
            tvGender.setText("1".equals(patientInfo.getGender()) ? "男" : "女");
            tvAge.setText(patientInfo.getAge());
        }
        // Ask-medication orders relabel the illness tip to "诊断:" and hide the allergy row, though
        // the allergy text is still set below.
        if (data.getInquiry_type() == Mapping.INQUIRY_TYPE.ASK_MEDICATION_CONSULTATION.getCode()) {
            tvIllnessTip.setText("诊断:");
            allergyLl.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.getAllergy_content())) {
            tvAllergy.setText(data.getAllergy_content());
        } else {
            tvAllergy.setText("无");
        }
        // Quick text orders with order_source 6 override the allergy text with "未知", replacing "无"
        // or any entered content.
        if (data.getInquiry_type() == Mapping.INQUIRY_TYPE.QUICK_TEXT_DIAGNOSE.getCode() && data.getOrder_source() == 6) {
            tvAllergy.setText("未知");
        }
    }

    /**
     * Resolves a color resource through ContextCompat; it is used for the status header color.
     */
    private int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /**
     * Request code 1024 with RESULT_OK triggers the "receive" operation directly through
     * requestOrderOperation.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //返回成功后接诊
        if ((resultCode == RESULT_OK) && (requestCode == 1024)) {
            presenter.requestOrderOperation(mOrderId, "receive");
        }
    }

    /**
     * A cancelable warning with one dismiss button and no listener, so closing it does not change
     * the grab flow.
     */
    private void showWarnDialog() {
        new QYCustomDialog.Builder(this).setWithoutTitle(true).setCancelable(true)
                .setMessage("根据患者提交的病历资料，请您务必先判断是否适合线上接诊，对危、急、重症患者，须向患者或家属进行警示和说明，建议患者立即线下就诊，避免延误病情。")
                .setPositiveButton("知道了", null).build().show();
    }

    /**
     * The presenter is released after the base onDestroy. initData creates it before the empty-id
     * finish, so it exists by this point.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
}
