package com.evnonor.internet_hospital_doctor.onlineconsult.view;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fingdo.statelayout.StateLayout;
import com.netease.nim.uikit.common.util.QualificationSendMessage;
import com.netease.nim.uikit.common.util.string.TimeUtil;
import com.evnonor.framework.base.QYCustomDialog;
import com.evnonor.framework.util.DateUtil;
import com.evnonor.framework.util.SharedPreUtil;
import com.evnonor.framework.util.ToastUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.common.Mapping;
import com.evnonor.internet_hospital_doctor.common.Mapping.ORDER_STATUS;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.global.CommonWebViewActivity;
import com.evnonor.internet_hospital_doctor.common.mvp2.view.QyActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMissionDetail;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.util.DateFormatUtils;
import com.evnonor.internet_hospital_doctor.common.util.FaceJumpUtil;
import com.evnonor.internet_hospital_doctor.common.util.StringUtil;
import com.evnonor.internet_hospital_doctor.doctor.view.DoctorRejectTemplateActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.AskMedicalDrugsAdapter;
import com.evnonor.internet_hospital_doctor.onlineconsult.presenter.MissionDetailPresenter;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * 诊单详情
 */
public class MissionDetailsActivity extends QyActivityImpl implements StateLayout.OnViewRefreshListener {
    /**
     * Conversation group id. Set from each full detail load and from KEY_FINISH results, cleared
     * by KEY_REFUSE results; the chat buttons and failure key 2 use it.
     */
    private String mOrderId;
    private String mGroupId;

    /**
     * Intent extra for the inquiry type. initData falls back to 1 when it is absent.
     */
    public static final String KEY_INQUIRY_TYPE = "inquiry_type";
    /**
     * Request code for the reject-template screen. onActivityResult turns its result into a
     * "refuse" operation.
     */
    public static final int REQUEST_CODE_REJECT = 520;
    /**
     * Result keys that onSuccess and onFail switch on. Keys 1, 2 and 7 are handled there as plain
     * literals.
     */
    public static final int KEY_ONCONSULT = 3;
    public static final int KEY_REFUSE = 4;
    public static final int KEY_FINISH = 5;
    public static final int KEY_REFUND = 6;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_accepts_time)
    TextView tvAcceptsTime;
    @BindView(R.id.tv_accept_hint)
    TextView tvAcceptHint;
    @BindView(R.id.tv_return_hint)
    TextView tvReturnHint;
    @BindView(R.id.tv_cause)
    TextView tvCause;
    @BindView(R.id.tv_refuse_time)
    TextView tvRefuseTime;
    @BindView(R.id.tv_refund_time)
    TextView tvRefundTime;
    @BindView(R.id.vg_gian)
    View vgGian;
    @BindView(R.id.tv_gian)
    TextView tvGian;

    @BindView(R.id.ll_action_group)
    LinearLayout llActionGroup;
    @BindView(R.id.tv_action_complete)
    TextView tvActionComplete;

    @BindView(R.id.ll_consultation)
    LinearLayout llConsultation;
    //就诊信息
    @BindView(R.id.tv_last_time)
    TextView tvLastTime;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.tv_dept)
    TextView tvDept;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_disease)
    TextView tvDisease;


    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.tv_diagnostic_form_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_complete_time)
    TextView tvCompleteTime;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;//工分
    @BindView(R.id.vg_integral)
    LinearLayout vgIntegral;//工分
    @BindView(R.id.tv_integral_title)
    TextView tvIntegralTitle;//工分
    /*接诊的时候显示*/
    @BindView(R.id.tv_integral1)
    TextView tvIntegral1;
    //历史处方开关
    @BindView(R.id.rl_historical_prescription)
    RelativeLayout rlPrescription;
    @BindView(R.id.rl_time)
    LinearLayout rlTime;
    @BindView(R.id.rl_refund_time)
    LinearLayout rlRefundTime;
    @BindView(R.id.rl_refuse_time)
    LinearLayout rlRefuseTime;
    @BindView(R.id.rl_service_tag_rl)
    RelativeLayout serviceTagRl;// 是否有视力情况问卷

    /*底部按钮*/
    @BindView(R.id.btn_accept)
    TextView btnAccept;
    @BindView(R.id.btn_refuse)
    TextView btnRefuse;
    @BindView(R.id.bottom)
    View bottomView;


    @BindView(R.id.ll_link)
    LinearLayout llLink;

    @BindView(R.id.btn_record_of_inquiry)
    TextView btnRecordOfInquiry;

    @BindView(R.id.rv_orders_photo)
    RecyclerView rvOrdersPhoto;
    @BindView(R.id.rv_orders_medical)
    RecyclerView rvDurgs;
    @BindView(R.id.st_doctor_mission)
    StateLayout stDoctorMission;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.ll_guardian)
    LinearLayout llGuardian;//监护人
    @BindView(R.id.tv_guardian_name)
    TextView tvGuardianName;//监护人
    @BindView(R.id.tv_description_of_illness)
    TextView tvDescriptionOfIllness;//患者主诉
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.tv_marital)
    TextView tvMarital;
    @BindView(R.id.ll_yanyoushi)
    LinearLayout llYanyoushi;
    @BindView(R.id.ll_jiazu)
    LinearLayout llJiazu;
    @BindView(R.id.ll_liuxing)
    LinearLayout llLiuxing;
    @BindView(R.id.tv_yanyoushi)
    TextView tvYanyoushi;
    @BindView(R.id.tv_jiazu)
    TextView tvJiazu;
    @BindView(R.id.tv_liuxing)
    TextView tvLiuxing;
    @BindView(R.id.tv_gan)
    TextView tvGan;
    //肾功能
    @BindView(R.id.tv_shen)
    TextView tvShen;
    @BindView(R.id.tv_history_of_past_illness)
    TextView tvHistoryOfPastIllness;
    @BindView(R.id.tv_allergy)
    TextView tvAllergy;
    @BindView(R.id.tv_tips)
    TextView tvTip;
    @BindView(R.id.tv_tip4)
    TextView tipTv4;
    /*处方点评信息*/
    @BindView(R.id.vg_prescribe_comment)
    LinearLayout llPrescribeComment;
    @BindView(R.id.tv_prescribe_comment)
    TextView tvPrescribeComment;
    /*追加用药意见*/
    @BindView(R.id.ll_prescribe_add_content)
    LinearLayout llPrescribeAddContent;
    @BindView(R.id.tv_prescribe_add_content)
    TextView tvPrescribeAddContent;
    @BindView(R.id.rl_illness)
    LinearLayout rlIllness;
    @BindView(R.id.rl_historical_medical_questions)
    RelativeLayout questionRl;
    @BindView(R.id.online_pre_medical)
    LinearLayout onlinePreMedicalLl;
    @BindView(R.id.rv_medical_photo)
    RecyclerView ivMedicalPhoto;

    // 问诊类型
    private int inquiryType;
    // 提交问卷后返回的答案id
    private int answer_id = 0;
    /**
     * Created in initView before initData runs, so requestData always has a presenter.
     */
    private MissionDetailPresenter presenter;
    @BindView(R.id.drugs_content_top_ll)
    LinearLayout drgusTopContentLl;
    //cancel_time
    @BindView(R.id.cancel_time_ll)
    LinearLayout cancelTimeLl;
    @BindView(R.id.tv_cancel_time)
    TextView cancelTimeTV;
    @BindView(R.id.tv_interrogation_type)
    TextView tvInterrogationType;
    @BindView(R.id.drugs_content_ll)
    LinearLayout drugsContentLl;
    @BindView(R.id.drugs_ll)
    LinearLayout drugsLl;
    //上次就诊时间
    @BindView(R.id.last_time_ll)
    LinearLayout lastTimeLl;
    @BindView(R.id.last_time_tv)
    TextView lastTimeTv;

    @BindView(R.id.tv_description_of_illness_ll)
    LinearLayout descriptionOfIllnessLl;
    @BindView(R.id.tv_description_of_illness_history_ll)
    LinearLayout historyLl;

    @BindView(R.id.tv_description_of_illness_history)
    TextView historyTv;
    @BindView(R.id.tv_allergy_ll)
    LinearLayout allergyLl;
    /**
     * 是否接诊后
     */
    private boolean mIsAccept;
    /**
     * The pre-consult warning dialog is shown at most once per activity instance, on the first
     * pending render.
     */
    private boolean isFirstShow = true;
    /**
     * Last fully loaded detail. Clicks are ignored while it is null. Status-only refreshes and
     * setOrderStatus read it, so it must be set before any status rendering.
     */
    private ResMissionDetail.DataBean mData;

    /**
     * 订单剩余时间
     */
    private long mOrderRemainTimeMillis;
    private Timer mTimer;
    /**
     * Time of the last accepted tap on btn_accept. It adds a 2-second throttle on top of the
     * shared double-click check.
     */
    private long clickTime = 0;

    public static void launcher(Context context, String orderId, int code) {
        Intent intent = new Intent(context, MissionDetailsActivity.class);
        intent.putExtra("EXTRA_ORDER_ID", orderId);
        intent.putExtra(KEY_INQUIRY_TYPE, code);
        // NEW_TASK lets callers start this screen from a non-Activity context such as the
        // application.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_mission_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public ResMissionDetail.DataBean getData() {
        return mData;
    }

    /**
     * Order matters: the presenter and refresh listener are set up before initData fires the first
     * request.
     */
    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("诊单详情");
        presenter = new MissionDetailPresenter(this);
        if (stDoctorMission != null) {
            stDoctorMission.setRefreshListener(this);
        }
        initData(getIntent());
    }

    protected void initData(Intent intent) {
        mOrderId = intent.getStringExtra("EXTRA_ORDER_ID");
        inquiryType = intent.getIntExtra(KEY_INQUIRY_TYPE, 1);
        // Shown before the id check. The full render later recomputes this row from the server's
        // inquiry type.
        if (inquiryType == Mapping.INQUIRY_TYPE.MEDICATION_CONSULTATION.getCode()) {
            questionRl.setVisibility(View.VISIBLE);
        }
        // Without an order id there is nothing to load, so the screen closes instead of showing an
        // empty state.
        if (TextUtils.isEmpty(mOrderId)) {
            showToast("id为空");
            finish();
            return;
        }
        requestData();
    }

    private void requestData() {
        presenter.getMissionDetail(MissionDetailsActivity.this, mOrderId, inquiryType);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void loginClick() {

    }

    @Override
    public void refreshClick() {
        requestData();
    }

    @OnClick({R.id.tv_order_copy, R.id.iv_back, R.id.btn_refuse, R.id.btn_record_of_inquiry, R.id.tv_action_start, R.id.btn_accept, R.id.rl_historical_medical_record, R.id.rl_historical_medical_questions, R.id.tv_action_complete, R.id.rl_medical_record, R.id.rl_service_tag_rl, R.id.iv_gian_qus, R.id.rl_ready_medical_record, R.id.rl_historical_prescription})
    public void onViewClicked(View view) {
        // Every tap is dropped until the detail has loaded, including back and copy, because most
        // cases read mData.
        if (CheckDoubleClick.isFastDoubleClick()) { //防止重复点击
            return;
        }
        if (mData == null) {
            return;
        }
        boolean is_sign = mData.isMedical_record_is_sign();

        switch (view.getId()) {
            //复制
            case R.id.tv_order_copy:
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(tvOrderId.getText().toString().trim());
                ToastUtil.showToast(MissionDetailsActivity.this, "复制成功");
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_refuse:
                //拒绝
                DoctorRejectTemplateActivity.launcher(this, true, REQUEST_CODE_REJECT);
                break;
            case R.id.tv_action_start:
                //开始问诊1
                presenter.startChat(MissionDetailsActivity.this, mGroupId);
                break;
            case R.id.btn_record_of_inquiry:
                //开始问诊2
                presenter.startChat(MissionDetailsActivity.this, mGroupId);
                break;
            case R.id.iv_gian_qus:
                CommonWebViewActivity.start(MissionDetailsActivity.this, CommonWebViewActivity.INTEGRAL_SUBSIDY);
                break;
            case R.id.tv_action_complete:
                //订单完成
                presenter.showCompleteDialog(MissionDetailsActivity.this, mData, inquiryType);
                break;
            case R.id.rl_medical_record:
                //问诊记录
                presenter.startToRecordDetailActivity(MissionDetailsActivity.this, mData.getId());
                break;
            case R.id.rl_ready_medical_record:
                // 备诊信息
                presenter.startToReadyConsultMedicalRecordActivity(MissionDetailsActivity.this, mData.getId() + "");
                break;
            case R.id.rl_historical_prescription:
                // 历史处方
                presenter.historical_prescription(MissionDetailsActivity.this, mOrderId, mData);
                break;
            case R.id.rl_historical_medical_record:
                // 历史病历
                presenter.historical_medical_record(MissionDetailsActivity.this, mData, is_sign);
                break;
            case R.id.btn_accept: {
                //只有成功证书没有面部才去获取sign
                if (System.currentTimeMillis() - clickTime > 2000) {
                    clickTime = System.currentTimeMillis();
                    // Accepting needs both CA approval and a full certificate set; otherwise a
                    // qualification prompt is posted on EventBus instead.
                    if (UserManager.isIs_ca_passed() && UserManager.isFullCertificates()) {
                        // With face check on, acceptance continues in onActivityResult with
                        // request code 1024 after the face step succeeds.
                        if (UserManager.isIs_face_on()) {
                            //第一步人脸识别
                            FaceJumpUtil.jumpToFace(MissionDetailsActivity.this);
                        } else {
                            //第二步获取sign
                            presenter.afterAccept(MissionDetailsActivity.this, mOrderId, inquiryType);
                        }
                    } else {
                        EventBus.getDefault().post(new QualificationSendMessage(1, getSupportFragmentManager()));
                    }
                }
            }
            break;
            case R.id.rl_historical_medical_questions:
                String baseUrl;
                // The H5 host follows the API host: the test and UAT API bases map to their own H5
                // bases, and any other base uses the last one.
                if (TextUtils.equals(App.getHttpBaseUrl(), "https://test-api.hospital.example")) {
                    baseUrl = "https://h5-test.hospital.example/v2/";
                } else if (TextUtils.equals(App.getHttpBaseUrl(), "https://uat-api.hospital.example")) {
                    baseUrl = "https://h5-uat.hospital.example/v2/";
                } else {
                    baseUrl = "https://h5.hospital.example/v2/";
                }
                // answer_id stays 0 until a full load of a medication-consultation order sets it.
                String url = baseUrl + "#/article/doctorQues?answerId=" + answer_id;

                Intent intent1 = new Intent(MissionDetailsActivity.this, CommonWebViewActivity.class);
                intent1.putExtra("title", "乐托品问卷调查");
                intent1.putExtra("url", url);
                startToActivity(intent1);
                break;
            case R.id.rl_service_tag_rl:
                baseUrl = App.getH5V2BaseUrl();
                url = baseUrl + "#/doctor/questionnaire/question_info?order_id=" + mOrderId;
                Intent intent = new Intent(MissionDetailsActivity.this, CommonWebViewActivity.class);
                intent.putExtra("title", "视力情况问卷");
                intent.putExtra("url", url);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(int key, Object res, int status, String msg) {
        super.onSuccess(key, res, status, msg);
        // KEY_ONCONSULT comes after acceptance and repaints only the status. Key 1 is the initial
        // or refresh load and repaints everything.
        switch (key) {
            case KEY_FINISH:
                mGroupId = (String) res;
                break;
            case KEY_REFUSE:
                mGroupId = null;
                break;
            case KEY_ONCONSULT:
                // Set before setDetail. Status-only rendering returns before the mIsAccept check
                // in showDetail.
                mIsAccept = true;
                // 接诊后只刷新状态
                setDetail(key, res, status, msg, true);
                presenter.changeOperationSuccess(MissionDetailsActivity.this, mGroupId, res);
                break;
            case 1:
                mIsAccept = false;
                setDetail(key, res, status, msg, false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFail(int key, Object res, int status, String msg) {
        super.onFail(key, res, status, msg);

        switch (key) {
            // Initial or refresh load failed. The state layout's retry calls refreshClick, which
            // requests again.
            case 1:
                if (stDoctorMission != null) {
                    stDoctorMission.showNoNetworkView();
                }
                break;
            case 6:
                showToast("网络错误，请稍后再试");
                break;
            case KEY_ONCONSULT:
                //接诊问题
                presenter.changeOperationFail(MissionDetailsActivity.this, mOrderId, status, msg);
                break;
            case 2:
                presenter.dismissTeam(mGroupId);
                break;
            case 7:
                showToast("正在创建会话，请稍后");
                break;
            default:
                break;
        }
    }

    /**
     * Any exception while rendering is routed to onFail with the same key. For key 1 that shows
     * the no-network view instead of a half-filled screen.
     */
    private void setDetail(int key, Object res, int status, String msg, boolean onlyStatus) {
        if (res != null) {
            ResMissionDetail.DataBean data = ((ResMissionDetail) res).getData();
            try {
                showDetail(data, onlyStatus);
            } catch (Exception e) {
                e.printStackTrace();
                onFail(key, res, status, msg);
            }
        } else {
            onFail(key, null, status, msg);
        }
    }

    /**
     * Called when the countdown reaches zero. It switches the UI to completed locally without
     * reloading from the server.
     */
    private void endOrder() {
        tvAcceptHint.setVisibility(View.GONE);
        orderComplete();
        ivStatus.setBackgroundResource(R.mipmap.order_finish);
        tvStatus.setText("已完成");
    }

    /**
     * 显示倒计时接诊
     */
    private void showRemainTime(String receiveTime) {
        // Remaining time is the receive time plus 24 hours minus now. Example: received 23 hours
        // ago gives 3,600,000 ms. A negative value means the window has passed, so no hint is
        // shown and no timer is scheduled.
        mOrderRemainTimeMillis = TimeUtil.getTimeMillis(receiveTime) + (24 * 60 * 60 * 1000) - System.currentTimeMillis();
        if (mOrderRemainTimeMillis < 0) {
            return;
        }
        String cardMessage = getResources().getString(R.string.order_remain_time, TimeUtil.getTimeStringHM(mOrderRemainTimeMillis / 1000));
        if (tvAcceptHint != null) {
            tvAcceptHint.setVisibility(View.VISIBLE);
            tvAcceptHint.setText(Html.fromHtml(cardMessage));
        }
        // TimerTask runs on the timer's background thread. The UI work is posted to the view's
        // thread.
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                if (tvAcceptHint == null) {
                    return;
                }
                tvAcceptHint.post(() -> {
                    // Counts down by a fixed minute per tick instead of re-reading the clock,
                    // matching the 60-second period below.
                    mOrderRemainTimeMillis -= 60000L;
                    if (mOrderRemainTimeMillis >= 0) {
                        if (tvAcceptHint != null) {
                            tvAcceptHint.setVisibility(View.VISIBLE);
                            String cardMessage1 = getActivity().getResources().getString(R.string.order_remain_time, TimeUtil.getTimeStringHM(mOrderRemainTimeMillis / 1000));
                            tvAcceptHint.setText(Html.fromHtml(cardMessage1));
                        }
                    } else {
                        endOrder();
                    }

                });
            }
        };
        // One Timer per activity. Each call replaces the previous timer and its task.
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new Timer();
        // The first tick comes one minute after display and then every minute, because the initial
        // text already covers the current minute.
        mTimer.schedule(timerTask, 60000, 60000);
    }

    /**
     * 显示等待接诊
     */
    private void countdownTime(ResMissionDetail.DataBean dataBean) {
        // Elapsed time since order creation feeds the waiting-time hint for pending orders.
        String time = dataBean.getCreate_time();
        long createTime = DateUtil.parseServerTime(time);
        long countTime = System.currentTimeMillis() - createTime;
        // 计算时间
        formatTime(countTime);
    }

    /**
     * Splits milliseconds into day, hour and minute parts. Example: 90,061,000 ms gives 1 day, 1
     * hour, 1 minute (plus 1 s), shown as 1天1小时1分钟. Day and hour are omitted when zero. A zero
     * minute part is written as 1分钟, so the text always ends with a minute unit.
     */
    private void formatTime(long ms) {
        Integer ss = 1000;
        Integer mi = ss * 60;
        Integer hh = mi * 60;
        // 86,400,000 fits in an int. The products with the Long parts are computed in long.
        Integer dd = hh * 24;
        Long day = ms / dd;
        Long hour = (ms - day * dd) / hh;
        Long minute = (ms - day * dd - hour * hh) / mi;
        Long second = (ms - day * dd - hour * hh - minute * mi) / ss;
        Long milliSecond = ms - day * dd - hour * hh - minute * mi - second * ss;

        StringBuilder strTime = new StringBuilder();
        if (day > 0) {
            strTime.append(day + "天");
        }
        if (hour > 0) {
            strTime.append(hour + "小时");
        }
        if (minute > 0) {
            strTime.append(minute + "分钟");
        } else {
            strTime.append("1分钟");
        }
        String cardMessage = getActivity().getResources().getString(R.string.order_wait_time, strTime.toString());
        tvAcceptHint.setText(Html.fromHtml(cardMessage));
    }


    /**
     * 详情展示
     */
    public void showDetail(ResMissionDetail.DataBean data, boolean onlyStatus) {
        if (data == null) {
            if (stDoctorMission != null) {
                stDoctorMission.showNoNetworkView();
            }
            return;
        }
        // Used after acceptance: only the status area is redrawn, and it relies on mData from the
        // earlier full load.
        if (onlyStatus) {
            setOrderStatus(tvOrderStatus, data.getOrder_status(), data);
            return;
        }
        /**
         * 展示问卷的按钮，点击查看
         */
        if (data.isIs_light_questionnaire()) {
            serviceTagRl.setVisibility(View.VISIBLE);
        } else {
            serviceTagRl.setVisibility(View.GONE);
        }
        // Stores the patient's uniform id under a shared key for later lookup.
        SharedPreUtil.putString(MissionDetailsActivity.this, "prescription_detail_to_im_uniform_id",
                data.getPatient_info() != null ? data.getPatient_info().getUniform_id() : null);
        mGroupId = data.getGroup_id();
        if (stDoctorMission != null) {
            stDoctorMission.showContentView();
        }
        // Must stay before setOrderStatus and displayPatientInfo, which read mData rather than the
        // parameter.
        this.mData = data;
        // The subsidy banner appears only for pending orders with active_type 2.
        if (ORDER_STATUS.PENDING.getCode() == data.getOrder_status() && data.getActive_type() == 2) {
            vgGian.setVisibility(View.VISIBLE);
            String msg = getString(R.string.order_detail_gain_subsidy, data.getOrder_integral(), data.getQuick_prescriptions(), data.getIncome());
            tvGian.setText(Html.fromHtml(msg));
        }
        setOrderStatus(tvOrderStatus, data.getOrder_status(), data);
        // 基本信息
        displayOrderInfo(data);

        // Refuse details are shown only for status 4 with a non-empty cause.
        if (!TextUtils.isEmpty(data.getRefuse_cause()) && data.getOrder_status() == ORDER_STATUS.REJECTED.getCode()) {
            tvCause.setText(data.getRefuse_cause());
            rlRefuseTime.setVisibility(View.VISIBLE);
            tvRefuseTime.setText(DateFormatUtils.dealDefaultDate(data.getRefuse_time()));
        }
        // The accept-time row stays visible only for statuses 5, 3 and cancelled, and only when a
        // receive time exists.
        if (data.getOrder_status() != ORDER_STATUS.COMPLETE.getCode() && data.getOrder_status() != ORDER_STATUS.INTERROGATION.getCode() && ORDER_STATUS.CANCEL.getCode() != data.getOrder_status()) {
            rlTime.setVisibility(View.GONE);
        } else {
            if (data.getReceive_time() != null && !data.getReceive_time().isEmpty()) {
                rlTime.setVisibility(View.VISIBLE);
                tvAcceptsTime.setText(DateFormatUtils.dealDefaultDate(data.getReceive_time()));
            }

        }
        if (data.getOrder_status() == ORDER_STATUS.REFUNDED.getCode()) {
            rlRefundTime.setVisibility(View.VISIBLE);
            tvRefundTime.setText(DateFormatUtils.dealDefaultDate(data.getRefund_time()));
        }
        // 患者信息
        displayPatientInfo(data);

        ResMissionDetail.DataBean.TreatmentInfoBean treatment_info = data.getTreatment_info();
        // The visit block needs both a treatment_info object and the is_treat flag; otherwise the
        // whole block is hidden.
        if (treatment_info != null && mData.isIs_treat()) {
            tvLastTime.setText(TextUtils.isEmpty(treatment_info.getLast_treatment()) ? "无" : treatment_info.getLast_treatment());
            tvHospital.setText(TextUtils.isEmpty(treatment_info.getHospital_name()) ? "无" : treatment_info.getHospital_name());
            tvDept.setText(TextUtils.isEmpty(treatment_info.getClinical_department()) ? "无" : treatment_info.getClinical_department());
            // For inquiry type 7 an empty diagnosis hides the row instead of showing 无.
            if (data.getInquiry_type() == 7) {
                if (TextUtils.isEmpty(treatment_info.getDiagnose())) {
                    rlIllness.setVisibility(View.GONE);
                } else {
                    tvDisease.setText(treatment_info.getDiagnose());
                }
            } else {
                tvDisease.setText(TextUtils.isEmpty(treatment_info.getDiagnose()) ? "无" : treatment_info.getDiagnose());
            }

        } else {
            llConsultation.setVisibility(View.GONE);
        }

        //处理续方 药品添加
        if (data.getInquiry_type() == 7) {
            drgusTopContentLl.setVisibility(View.VISIBLE);
            rvDurgs.setVisibility(View.GONE);
            if (data.getRefill_rp() != null) {
                //上次就诊时间
                if (data.getRefill_rp() != null && data.getRefill_rp().getLast_treatment_time() != null && !data.getRefill_rp().getLast_treatment_time().isEmpty()) {
                    lastTimeLl.setVisibility(View.VISIBLE);
                    String lastTime = data.getRefill_rp().getLast_treatment_time();
                    // Keeps the first 16 characters, for example a value in YYYY-MM-DD HH:MM:SS
                    // form drops the :SS part.
                    lastTime = lastTime.length() > 16 ? lastTime.substring(0, 16) : lastTime;
                    lastTimeTv.setText(lastTime);
                }
                if (data.getRefill_rp() != null && data.getRefill_rp().getDrug_list() != null && data.getRefill_rp().getDrug_list().size() > 0) {

                    drugsLl.setVisibility(View.VISIBLE);
                    drugsContentLl.removeAllViews();
                    for (ResMissionDetail.DataBean.DrugsInfo drugsInfo : data.getRefill_rp().getDrug_list()) {

                        // Inflated without a parent, then added as a row of the drug list.
                        View convertView = LayoutInflater.from(this).inflate(R.layout.detail_drugs_info, null);
                        TextView drugsName = convertView.findViewById(R.id.drugs_name);
                        TextView drugsCount = convertView.findViewById(R.id.drugs_count);
                        drugsName.setText(drugsInfo.getName() + "   " + drugsInfo.getSpecification());
                        drugsCount.setText("x" + drugsInfo.getDose_total());
                        drugsContentLl.addView(convertView);
                    }

                }
            } else {
                descriptionOfIllnessLl.setVisibility(View.GONE);
            }
        }

        //问诊类型处理 用药咨询
        if (data.getInquiry_type() == Mapping.INQUIRY_TYPE.ASK_MEDICATION_CONSULTATION.getCode()) {//用药咨询
            allergyLl.setVisibility(View.GONE);
            tipTv4.setText("诊断:");
            historyLl.setVisibility(View.GONE);

            drgusTopContentLl.setVisibility(View.GONE);
            if (data.getPhysicianInfo() != null) {
                if (data.getPhysicianInfo().getDrugs_info() != null && data.getPhysicianInfo().getDrugs_info().size() > 0) {
                    drugsLl.setVisibility(View.VISIBLE);
                    rvDurgs.setVisibility(View.VISIBLE);
                    // A new adapter on each full load replaces the previous list.
                    AskMedicalDrugsAdapter adapter = new AskMedicalDrugsAdapter();
                    rvDurgs.setLayoutManager(new LinearLayoutManager(this));
                    rvDurgs.setAdapter(adapter);
                    adapter.setNewData(data.getPhysicianInfo().getDrugs_info());

                }
                presenter.showPhysicianPictures(this, data, onlinePreMedicalLl, ivMedicalPhoto);
            } else {
                drugsLl.setVisibility(View.GONE);
                onlinePreMedicalLl.setVisibility(View.GONE);
            }
            llLink.setVisibility(View.GONE);
        }
        // 主诉信息
        descriptionOfIllnessLl.setVisibility(TextUtils.isEmpty(data.getDescription()) ? View.GONE : View.VISIBLE);
        tvDescriptionOfIllness.setText(data.getDescription());
        //过敏信息-诊断
        if (data.getInquiry_type() == Mapping.INQUIRY_TYPE.MEDICATION_CONSULTATION.getCode()) {
            // Allergy flag 1 shows the content, 0 shows 无, and any other value shows 未知.
            if (data.getWz_is_allergy() == 1) {
                tvAllergy.setText(data.getAllergy_content());
            } else if (data.getWz_is_allergy() == 0) {
                tvAllergy.setText("无");
            } else {
                tvAllergy.setText("未知");
            }
            // Follow-up result 1 or 2 relabels the diagnosis row as a follow-up summary. Any other
            // value hides the row.
            if (data.getConsultation_result_status() == 1) {
                tipTv4.setText("随访小结:");
                tvDisease.setText("正常，未出现不良反应");
            } else if (data.getConsultation_result_status() == 2) {
                tipTv4.setText("随访小结:");
                tvDisease.setText("异常，建议暂停使用");
            } else {
                rlIllness.setVisibility(View.GONE);
            }
            rlPrescription.setVisibility(View.GONE);
            questionRl.setVisibility(View.VISIBLE);
            // Consumed by the questionnaire link in onViewClicked.
            answer_id = data.getAnswer_id();
        } else if (data.getInquiry_type() == Mapping.INQUIRY_TYPE.QUICK_TEXT_DIAGNOSE.getCode() && data.getOrder_source() == 6) {
            //过敏信息-远程
            tvAllergy.setText("未知");
        } else {
            if (!TextUtils.isEmpty(data.getAllergy_content())) {
                tvAllergy.setText(data.getAllergy_content());
            } else {
                tvAllergy.setText("无");
            }
            questionRl.setVisibility(View.GONE);
        }

        if (data.getPast_history() != null && !data.getPast_history().isEmpty()) {
            historyTv.setText(data.getPast_history());
        } else {
            historyTv.setText("无");
        }

        presenter.setAdapter(MissionDetailsActivity.this, mData, rvOrdersPhoto);

        if (mIsAccept) {
            presenter.updateTeamInfo(MissionDetailsActivity.this, mData, mGroupId);
        }
    }

    private void displayOrderInfo(ResMissionDetail.DataBean data) {
        //用户名
        tvUser.setText(data.getSubmitter_nickname());
        //问诊类型
        tvInterrogationType.setText(data.getOrder_type_show());
        //订单编号
        if (data.getInquiry_type() == Mapping.INQUIRY_TYPE.ASK_MEDICATION_CONSULTATION.getCode()) {
            // Medication-advice orders show the prescription order number. If physician info is
            // missing, the order id text is left as it was.
            if (data.getPhysicianInfo() != null) {
                tvOrderId.setText(data.getPhysicianInfo().getRp_order_no() == null ? "" : data.getPhysicianInfo().getRp_order_no());
            }
        } else {
            tvOrderId.setText(data.getOrder_no());
        }

        //问诊时间
        tvCreateTime.setText(DateFormatUtils.dealDefaultDate(data.getCreate_time()));
        //订单费用
        if (TextUtils.equals(data.getPayment(), "0.00")) {
            String priceStr = "";
            if (data.getOrder_source() == 3) {
                //0.00元(患者使用义诊包，24小时免费问诊)
                priceStr = "0.00元(患者使用义诊包，24小时免费问诊)";
            } else if (data.getOrder_source() == 4) {
                //0.00元(患者报到，24小时免费问诊)
                priceStr = "0.00元(患者报到，24小时免费问诊)";
            } else {
                priceStr = "0.00元";
            }
            SpannableString ss = new SpannableString(priceStr);
            // The amount "0.00元" (5 characters) gets the darker color.
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#575757")), 0, "0.00元".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (priceStr.length() > "0.00元".length()) {
                tvPrice.setGravity(Gravity.START);
                // The lighter span starts at index 6, one past the amount, so the opening
                // parenthesis keeps the view's default color.
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#737373")), "0.00元".length() + 1, priceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvPrice.setText(ss);
        } else {
            tvPrice.setText(data.getPayment() + "元");
            tvPrice.setTextColor(ContextCompat.getColor(this, R.color.color_575757));
        }
        //问诊信息
        //订单完成或取消
        if (ORDER_STATUS.COMPLETE.getCode() == data.getOrder_status() || ORDER_STATUS.CANCEL.getCode() == data.getOrder_status()) {
            tvIntegral.setText(data.getOrder_integral());
            tvIntegralTitle.setText("获得工分：");
        } else {
            if (data.getOrder_integral() != null) {
                tvIntegral1.setText("本单预估获得" + data.getOrder_integral() + "工分，即" + data.getIncome() + "元");
                tvIntegral.setText(data.getOrder_integral());
            }
        }
        // 处方点评
        if (data.getPrescribe_comment() != null && !data.getPrescribe_comment().isEmpty()) {
            llPrescribeComment.setVisibility(View.VISIBLE);
            tvPrescribeComment.setText(data.getPrescribe_comment());
        }
        //追加用药意见
        if (!TextUtils.isEmpty(data.getPrescribe_add_content())) {
            llPrescribeAddContent.setVisibility(View.VISIBLE);
            tvPrescribeAddContent.setText(data.getPrescribe_add_content());
        }
    }

    private void displayPatientInfo(ResMissionDetail.DataBean data) {
        ResMissionDetail.DataBean.PatientInfo patient_info = data.getPatient_info();
        if (patient_info != null) {
            //用户名
            tvUserName.setText(patient_info.getPatient_name());

            String sex = patient_info.getGender();
            // Only "1" maps to 男. Any other value, including null, shows 女.
            tvGender.setText("1".equals(sex) ? "男" : "女");
            tvAge.setText(patient_info.getAge());

            //监护人
            if (patient_info.getGuardian_name() != null && !patient_info.getGuardian_name().isEmpty()) {
                llGuardian.setVisibility(View.VISIBLE);
                tvGuardianName.setText(patient_info.getGuardian_name());
            }

            String phone = "";
            // The submitter's phone wins over the patient's own. The shown number is masked.
            if (!TextUtils.isEmpty(mData.getPatient_info().getSubmitter_phone())) {
                phone = mData.getPatient_info().getSubmitter_phone();
            } else if (!TextUtils.isEmpty(mData.getPatient_info().getPhone())) {
                phone = mData.getPatient_info().getPhone();
            }
            //患者电话
            tvPhoneNum.setText(TextUtils.isEmpty(phone) ? "无" : StringUtil.maskPhoneNumber(phone));
            String marital = mData.getPatient_info().getMarriage_status_show();
            tvMarital.setText("婚姻状况:" + (marital == null ? "无" : marital));

            //病史信息
            if (patient_info.getMedical_history() != null) {
                ResMissionDetail.DataBean.PatientInfo.MedicalHistoryBean medicalHistoryBean = patient_info.getMedical_history();
                if (medicalHistoryBean.getFamily_his_ctn() != null && !medicalHistoryBean.getFamily_his_ctn().isEmpty()) {
                    llJiazu.setVisibility(View.VISIBLE);
                    tvJiazu.setText(medicalHistoryBean.getFamily_his_ctn());
                }

                if (medicalHistoryBean.getEpidemic_his_ctn() != null && !medicalHistoryBean.getEpidemic_his_ctn().isEmpty()) {
                    llLiuxing.setVisibility(View.VISIBLE);
                    tvLiuxing.setText(medicalHistoryBean.getEpidemic_his_ctn());
                }
                // Travel history is shown only when its status is 1 and the text is non-empty.
                if (medicalHistoryBean.getTravel_his_status() == 1 && medicalHistoryBean.getTravel_his_ctn() != null && !medicalHistoryBean.getTravel_his_ctn().isEmpty()) {
                    llYanyoushi.setVisibility(View.VISIBLE);
                    tvYanyoushi.setText(medicalHistoryBean.getTravel_his_ctn());
                }
                // Status 1 means abnormal; any other value reads 正常.
                tvGan.setText((medicalHistoryBean.getLiver_fun_status() == 1) ? "异常" : "正常");
                tvShen.setText(medicalHistoryBean.getKidney_fun_status() == 1 ? "异常" : "正常");
            }

        }
        String height = "身高: " + data.getHeight();
        String weight = "体重: " + data.getWeight();
        SpannableStringBuilder spannableString1 = new SpannableStringBuilder(height);
        SpannableStringBuilder spannableString2 = new SpannableStringBuilder(weight);
        spannableString1.setSpan(new ForegroundColorSpan(getColor(this, R.color.color_1c1c1c)), 3, spannableString1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString2.setSpan(new ForegroundColorSpan(getColor(this, R.color.color_1c1c1c)), 3, spannableString2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @ColorInt
    private int getColor(Context context, @ColorRes int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    /**
     * 设置订单状态
     *
     * @param textView 订单状态
     * @param status   订单状态码
     * @param data     全部数据
     */

    private void setOrderStatus(TextView textView, int status, ResMissionDetail.DataBean data) {
        // Besides the label, this sets which action buttons, hints and status icon are visible for
        // each status.
        String statusName;
        int color = getColor(this, R.color.color_1c1c1c);
        if (ORDER_STATUS.TO_BE_PAID.getCode() == status) {
            statusName = ORDER_STATUS.TO_BE_PAID.getName();
            color = getColor(this, R.color.color_1c1c1c);
            llActionGroup.setVisibility(View.GONE);
            bottomView.setVisibility(View.GONE);
            ivStatus.setBackgroundResource(R.mipmap.order_wait);
            tvStatus.setText("待支付");
        } else if (ORDER_STATUS.PENDING.getCode() == status) {
            statusName = ORDER_STATUS.PENDING.getName();
            color = getColor(this, R.color.color_1c1c1c);
            llActionGroup.setVisibility(View.GONE);
            btnAccept.setVisibility(View.VISIBLE);//开始问诊
            btnRefuse.setVisibility(View.VISIBLE);//拒诊
            bottomView.setVisibility(View.VISIBLE);
            tvAcceptHint.setVisibility(View.VISIBLE);
            tvReturnHint.setVisibility(View.VISIBLE);
            // The auto-return notice says 120 hours for medication consultation and 24 hours for
            // others.
            if (mData.getInquiry_type() == Mapping.INQUIRY_TYPE.MEDICATION_CONSULTATION.getCode()) {//用药咨询
                tvReturnHint.setText("若患者病情与您执业范围不符请拒接，超过120小时未处理订单，系统将自动退诊。");
            } else {
                tvReturnHint.setText("若患者病情与您执业范围不符请拒接，超过24小时未处理订单，系统将自动退诊。");
            }
            tvIntegral1.setVisibility(View.VISIBLE);
            ivStatus.setBackgroundResource(R.mipmap.order_wait);
            tvStatus.setText("待接诊");

            countdownTime(data);
            // Medication-consultation orders never show the warning, and for them isFirstShow
            // stays true.
            if (isFirstShow) {
                if(mData.getInquiry_type() != Mapping.INQUIRY_TYPE.MEDICATION_CONSULTATION.getCode()) {
                    showWarnDialog();
                    isFirstShow = false;
                }
            }

        } else if (ORDER_STATUS.INTERROGATION.getCode() == status) {
            statusName = ORDER_STATUS.INTERROGATION.getName();
            llActionGroup.setVisibility(View.VISIBLE);
            // The complete button shows only in alpha builds.
            if (!App.isAlpha()) {
                tvActionComplete.setVisibility(View.GONE);
            }
            btnAccept.setVisibility(View.GONE);//开始问诊
            tvIntegral1.setVisibility(View.GONE);
            btnRefuse.setVisibility(View.GONE);//拒诊
            bottomView.setVisibility(View.VISIBLE);
            tvReturnHint.setVisibility(View.GONE);
            tvAcceptHint.setVisibility(View.VISIBLE);
            ivStatus.setBackgroundResource(R.mipmap.order_wait);
            tvStatus.setText("问诊中");
            // Starts the 24-hour countdown from the receive time.
            showRemainTime(data.getReceive_time());
        } else if (ORDER_STATUS.REJECTED.getCode() == status) {
            statusName = ORDER_STATUS.REJECTED.getName();
            // Inquiry type 8 never shows the link row, here or in orderComplete.
            if (data.getInquiry_type() != Mapping.INQUIRY_TYPE.ASK_MEDICATION_CONSULTATION.getCode()) {
                llLink.setVisibility(View.VISIBLE);
            }
            llActionGroup.setVisibility(View.GONE);
            btnAccept.setVisibility(View.GONE);//开始问诊
            tvIntegral1.setVisibility(View.GONE);
            btnRefuse.setVisibility(View.GONE);//拒诊
            bottomView.setVisibility(View.GONE);
            tvReturnHint.setVisibility(View.GONE);
            ivStatus.setBackgroundResource(R.mipmap.order_cacel);
            tvStatus.setText("已拒绝");
            tvAcceptHint.setVisibility(View.VISIBLE);
            tvAcceptHint.setText("拒绝原因：" + data.getRefuse_cause());
            // 隐藏预估工分
            vgIntegral.setVisibility(View.GONE);
        } else if (ORDER_STATUS.COMPLETE.getCode() == status) {
            statusName = ORDER_STATUS.COMPLETE.getName();
            color = getColor(this, R.color.color_1c1c1c);
            orderComplete();
            ivStatus.setBackgroundResource(R.mipmap.order_finish);
            tvStatus.setText("已完成");
            tvAcceptHint.setVisibility(View.GONE);
            tvReturnHint.setVisibility(View.GONE);
        } else if (ORDER_STATUS.REFUNDED.getCode() == status || ORDER_STATUS.CANCEL.getCode() == status || ORDER_STATUS.REFUND.getCode() == status) {
            // 已退款、已取消

            statusName = ORDER_STATUS.CANCEL.getName();
            color = getColor(this, R.color.color_1c1c1c);
            llActionGroup.setVisibility(View.GONE);
            bottomView.setVisibility(View.VISIBLE);
            btnRecordOfInquiry.setVisibility(View.VISIBLE);
            ivStatus.setBackgroundResource(R.mipmap.order_cacel);
            tvStatus.setText("已取消");
            cancelTimeLl.setVisibility(View.VISIBLE);
            cancelTimeTV.setText(DateFormatUtils.dealDefaultDate(getData().getUpdate_time()));
            vgIntegral.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(data.getRemark())) {
                tvAcceptHint.setVisibility(View.VISIBLE);
                tvAcceptHint.setText(data.getRemark());
            }
            tvIntegral1.setVisibility(View.GONE);
            btnAccept.setVisibility(View.GONE);//开始问诊
            btnRefuse.setVisibility(View.GONE);//拒诊
            tvReturnHint.setVisibility(View.GONE);

        } else {
            statusName = "status " + status;
            llLink.setVisibility(View.GONE);
            llActionGroup.setVisibility(View.GONE);
            bottomView.setVisibility(View.GONE);
            // INVISIBLE keeps the icon's space so the header layout does not shift.
            ivStatus.setVisibility(View.INVISIBLE);
            vgIntegral.setVisibility(View.GONE);
        }

        textView.setText(statusName);
        textView.setTextColor(color);
    }

    /**
     * Shared by the completed status and the countdown expiry in endOrder.
     */
    private void orderComplete() {
        if (mData.getInquiry_type() != Mapping.INQUIRY_TYPE.ASK_MEDICATION_CONSULTATION.getCode()) {
            llLink.setVisibility(View.VISIBLE);
        }
        llActionGroup.setVisibility(View.GONE);
        tvCompleteTime.setText(DateFormatUtils.dealDefaultDate(mData.getFinish_time() + ""));
        btnAccept.setVisibility(View.GONE);//开始问诊
        btnRefuse.setVisibility(View.GONE);//拒诊
        tvIntegral1.setVisibility(View.GONE);
        btnRecordOfInquiry.setVisibility(View.VISIBLE);
        bottomView.setVisibility(View.VISIBLE);

    }

    private void showWarnDialog() {
        new QYCustomDialog.Builder(MissionDetailsActivity.this)
                .setWithoutTitle(true)
                .setCancelable(true)
                .setMessage("根据患者提交的病历资料，请您务必先判断是否适合线上接诊，对危、急、重症患者，须向患者或家属进行警示和说明，建议患者立即线下就诊，避免延误病情。")
                .setPositiveButton("知道了", null).build().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Result of the face check started from btn_accept. It leads to the same
                // acceptance call as the no-face path.
                case 1024:
                    presenter.afterAccept(MissionDetailsActivity.this, mOrderId, inquiryType);
                    break;
                case REQUEST_CODE_REJECT:
                    // A refusal is sent only when the template screen returns a reject message;
                    // otherwise nothing happens.
                    if (data != null && data.getStringExtra("reject_msg") != null) {
                        presenter.orderOperation(MissionDetailsActivity.this, mOrderId, "refuse", data.getStringExtra("reject_msg"), inquiryType);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter release what it holds once the screen is gone.
        presenter.onDestroy();
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

}
