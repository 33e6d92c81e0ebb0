/*
 * Shows and edits a doctor's online services: text consultation with an optional free clinic,
 * video consultation, COVID consultation, chronic prescription and prescribing authority. The
 * presenter's service list arrives in showDoctorServer, which sorts the beans into per-service
 * fields by service key, renders them into switches, price fields and status labels, and then
 * attaches the switch listeners. The screen starts on a title list; tapping an entry hides the
 * list and opens one settings page, and back returns to the list and re-renders everything from
 * the stored beans. Saving validates the open page and sends a ReqChangeDoctorServer through the
 * presenter, with settingPage choosing which service is sent, while prescribing authority goes
 * through the presenter's CA-checked change call instead. The click handler and the shared date
 * picker both use mIsStartTime to agree on which date label is being edited.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.fingdo.statelayout.StateLayout;
import com.netease.nim.uikit.business.session.PlatformComplianceUtil;
import com.netease.nim.uikit.common.eventbus.CommonEvent;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.DateUtil;
import com.evnonor.framework.util.ToastUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.authvalid.view.CertifyWebViewActivity;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.global.CommonWebViewActivity;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqChangeDoctorServer;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResDoctorServer;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.util.EditTextUtils;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogDatePickerMultifunction;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DoctorPrescriptionAgreementDialog;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DoctorServerAgreementDialog;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.QualificationNotCompleteDialog;
import com.evnonor.internet_hospital_doctor.doctor.contract.DoctorServerContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.DoctorServerPresenter;

import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the contract's view callbacks, so the presenter reports the loaded list, load errors,
 * signature password errors, the resulting prescribing state and missing certification through the
 * methods below.
 */
public class DoctorServerActivity extends MVPActivityImpl<DoctorServerPresenter> implements DoctorServerContract.View {
    /**
     * Service keys compared with DataBean.getService() in getTextDiagnose; each one picks the
     * field that receives the bean, and an entry with any other key is ignored.
     */
    private static final String KEY_TEXT_DIAGNOSE = "text_diagnose";
    private static final String KEY_VIDEO_DIAGNOSE = "video_diagnose";
    private static final String KEY_CHRONIC_PRESCRIPTION = "chronic_prescription";
    private static final String KEY_COV2019 = "ncov2019_consult";
    private static final String KEY_AUTHORITY = "prescribing_authority";

    /**
     * Labels passed as hintSign to checkTextServer and inserted into its toast messages.
     */
    private static final String KEY_TEXT = "图文接诊";
    private static final String KEY_VIDEO = "视语接诊";
    /**
     * Highest accepted price, used both by the input filters on the four price fields and by the
     * last range check in checkTextServer; a typed value of 100000 is rejected there with a toast
     * ending in "99999.99元".
     */
    private static final double KEY_MAX = 99999.99d;
    @BindView(R.id.rootView)
    ViewGroup rootView;
    @BindView(R.id.st_doctor_server)
    StateLayout stDoctorServer;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.vg_items)
    RelativeLayout vgItems;
    @BindView(R.id.vg_title)
    ViewGroup vgTitle;
    @BindView(R.id.st_text)
    SuperTextView stText;
    @BindView(R.id.st_free_clinic)
    SuperTextView stFreeClinic;
    @BindView(R.id.st_video)
    SuperTextView stVideo;
    @BindView(R.id.st_prescription)
    SuperTextView stPrescription;
    @BindView(R.id.st_cov_inquiry)
    SuperTextView stCovInquiry;
    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;
    @BindView(R.id.rl_price_text)
    RelativeLayout rlPriceText;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.et_input_text)
    EditText etInputText;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.rl_price_video)
    RelativeLayout rlPriceVideo;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.et_video_input)
    EditText etVideoInput;
    @BindView(R.id.ll_prescription)
    LinearLayout llPrescription;
    @BindView(R.id.rl_price_prescription)
    RelativeLayout rlPricePrescription;
    @BindView(R.id.tv_prescription)
    TextView tvPrescription;
    @BindView(R.id.et_prescription_input)
    EditText etPrescriptionInput;
    @BindView(R.id.ll_cov_inquiry)
    LinearLayout llCovInquiry;
    @BindView(R.id.rl_price_cov_inquiry)
    RelativeLayout rlPriceCovInquiry;
    @BindView(R.id.tv_cov_inquiry)
    TextView tvCovInquiry;
    @BindView(R.id.et_cov_inquiry_input)
    EditText etCovInquiryInput;
    @BindView(R.id.st_save_server)
    Button stSaveServer;
    @BindView(R.id.tv_free_setting_text)
    TextView tvFreeSettingPriceTv;
    @BindView(R.id.rl_free_setting_price_text)
    RelativeLayout vgFreeSettingPrice;
    @BindView(R.id.vg_free_time)
    LinearLayout vgFreeTime;
    @BindView(R.id.et_free_time)
    EditText etFreeTime;
    @BindView(R.id.tv_free_start_time)
    TextView tvFreeStartTime;
    @BindView(R.id.tv_free_end_time)
    TextView tvFreeEndTime;
    @BindView(R.id.rl_free_price_text)
    RelativeLayout rlFreePriceText;
    @BindView(R.id.st_prescription_online)
    SuperTextView stPrescriptionOnline;
    @BindView(R.id.vg_prescription)
    ViewGroup vgPrescription;
    @BindView(R.id.st_prescription_authority)
    SuperTextView st_prescription_authority;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.tv_text_status)
    TextView tvTextStatus;
    @BindView(R.id.tv_text_hint)
    TextView tv_text_hint;
    @BindView(R.id.tv_video_status)
    TextView tvVideoStatus;
    @BindView(R.id.tv_video_hint)
    TextView tv_video_hint;
    @BindView(R.id.tv_cov_status)
    TextView tvCovStatus;
    @BindView(R.id.tv_prescription_status)
    TextView tvPrescriptionStatus;

    /**
     * Set only by getTextDiagnose and stay null when the list has no matching entry; showData
     * checks each one for null before rendering, and checkTextServer turns a null bean into a
     * "缺失...数据" toast.
     */
    private ResDoctorServer.DataBean textDiagnose = null;               //图文接诊
    private ResDoctorServer.DataBean videoDiagnose = null;              //视频接诊
    private ResDoctorServer.DataBean prescription = null;               //开处方
    private ResDoctorServer.DataBean covInquiry = null;                  //新冠咨询
    private ResDoctorServer.DataBean prescribingAuthority;//处方授权

    /**
     * Snapshot of the loaded text and video switch state and price, rewritten each time showData
     * runs.
     */
    private boolean textBaseStatus = false;
    private boolean videoBaseStatus = false;
    private String textBasePrice;
    private String videoBasePrice;
    /**
     * Two placeholders: a service label and a minimum price. showData passes an empty label, so
     * the field hint shows only the minimum; checkTextServer passes the label and the parsed
     * double, so a minimum of "10" becomes "图文接诊请设置大于或等于10.0".
     */
    private String hint = "%s请设置大于或等于%s";
    /**
     * Toast templates that take the service label; each one matches a rejection branch in
     * checkTextServer.
     */
    private String tosPrice = "请设置%s价格";
    private String tosZero = "%s不能设置0元";
    private String tosEmpty = "%s运营端设置最少价格为空";
    /**
     * Chooses what saveServer sends: 0 text, 1 video, 2 COVID consultation. Set by the title
     * clicks; the prescription title leaves it unchanged because that page submits through
     * changePrescriptionWithCaCheck.
     */
    private int settingPage = 0;
    private DoctorServerAgreementDialog mDoctorServerAgreementDialog;
    private DoctorPrescriptionAgreementDialog mDoctorPrescriptionAgreementDialog;
    /**
     * Written by the start or end label click just before the shared picker opens, and read by the
     * picker callback to decide which label gets the chosen date.
     */
    private boolean mIsStartTime;
    private DialogDatePickerMultifunction mDialogDatePicker;
    /**
     * Upper bound for free clinic times: showData clamps the loaded remaining count to it, and
     * saveServer rejects any larger input.
     */
    private int maxCount = 999;

    /**
     * Starts this screen without extras; all data comes from the presenter request in initData.
     */
    public static void launcher(Context context) {
        Intent intent = new Intent(context, DoctorServerActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_doctor_server;
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        mPresenter.getDoctorServer("");
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("我的服务");

        // setFilters replaces the field's filter array, so each price field keeps only this range
        // filter bounded by KEY_MAX.
        etInputText.setFilters(new EditTextUtils.NumRangeInputFilter[]{new EditTextUtils.NumRangeInputFilter(KEY_MAX)});
        etVideoInput.setFilters(new EditTextUtils.NumRangeInputFilter[]{new EditTextUtils.NumRangeInputFilter(KEY_MAX)});
        etPrescriptionInput.setFilters(new EditTextUtils.NumRangeInputFilter[]{new EditTextUtils.NumRangeInputFilter(KEY_MAX)});
        etCovInquiryInput.setFilters(new EditTextUtils.NumRangeInputFilter[]{new EditTextUtils.NumRangeInputFilter(KEY_MAX)});
        // The retry action on the error view repeats the same request as initData.
        stDoctorServer.setRefreshListener(new StateLayout.OnErrorClickListener() {
            @Override
            public void refreshClick() {
                mPresenter.getDoctorServer("");
            }
        });
        // Both dialogs are built once and reused. Only the prescription agreement dialog gets
        // mAgreementListener, so its agree() is what finally turns stPrescriptionOnline on.
        mDoctorServerAgreementDialog = new DoctorServerAgreementDialog(this, R.style.ACP_Permission_Dialog);
        mDoctorPrescriptionAgreementDialog = new DoctorPrescriptionAgreementDialog(this, R.style.ACP_Permission_Dialog);
        mDoctorPrescriptionAgreementDialog.setOnDialogClick(mAgreementListener);

        // 创建日期选择器
        mDialogDatePicker = new DialogDatePickerMultifunction();
        // The callback writes the formatted date into the label chosen by mIsStartTime; saveServer
        // later parses those labels with DateUtil.parseYMDDate, so the label text is the value
        // that gets saved.
        mDialogDatePicker.setLimitDate(false);
        mDialogDatePicker.setOnTimeSelectListener((date, v) -> {
            if (mIsStartTime) {
                tvFreeStartTime.setText(DateUtil.getYMDDate(date.getTime()));
            } else {
                tvFreeEndTime.setText(DateUtil.getYMDDate(date.getTime()));
            }
        });
    }

    @Override
    protected DoctorServerPresenter createPresenter() {
        return new DoctorServerPresenter();
    }

    @Override
    public void showDoctorServer(List<ResDoctorServer.DataBean> data) {
        if (data != null) {
            stDoctorServer.showContentView();
            getTextDiagnose(data);
            showData();
            addServerListener();
        } else {
            getDoctorServerError();
        }
    }

    @Override
    public void getDoctorServerError() {
        // Switches the state layout to its no-network view, whose refresh action re-requests the
        // list.
        stDoctorServer.showNoNetworkView();
    }

    /**
     * Wires every switch on the screen. Text and video switches show or hide their price rows.
     * Prescribing authority, COVID consultation and online prescription check or confirm a change
     * before it takes effect. The free clinic, prescription and COVID switches also drive views
     * through checked-change listeners.
     */
    private void addServerListener() {
        stText.setSwitchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turning text consultation on reveals the price row and the free clinic switch,
                // and shows the free clinic details only if that switch was already on. Turning it
                // off hides all of them.
                if (stText.getSwitchIsChecked()) {
                    rlPriceText.setVisibility(View.VISIBLE);
                    stFreeClinic.setVisibility(View.VISIBLE);
                    if (stFreeClinic.getSwitchIsChecked()) {
                        rlFreePriceText.setVisibility(View.VISIBLE);
                        vgFreeTime.setVisibility(View.VISIBLE);
                    }

                    vgFreeSettingPrice.setVisibility(View.VISIBLE);
                    refreshFreeInfo(true);
                    showSoftInputFromWindow(etInputText);
                } else {
                    rlPriceText.setVisibility(View.GONE);
                    stFreeClinic.setVisibility(View.GONE);
                    rlFreePriceText.setVisibility(View.GONE);
                    vgFreeTime.setVisibility(View.GONE);
                    refreshFreeInfo(false);

                    vgFreeSettingPrice.setVisibility(View.GONE);
                }
                tv_text_hint.setVisibility(stText.getSwitchIsChecked() ? View.VISIBLE : View.GONE);
            }
        });
        // When the preconditions fail, the switch is forced back to off. On the prescribing page a
        // real change is sent right away with the CA check; on any other page the switch press
        // runs the normal save.
        st_prescription_authority.setSwitchOnClickListener(v -> {
            boolean isChecked = st_prescription_authority.getSwitchIsChecked();
            if (!checkPrescriptionAuthorityPreconditions(isChecked)) {
                st_prescription_authority.setSwitchIsChecked(false);
                return;
            }

            if (vgPrescription.isShown()) {
                if (!cbAgree.isChecked() && st_prescription_authority.getSwitchIsChecked()) {
                    // 协议未勾选
                    return;
                }
                // Compares against the loaded state, so switching on and then off again ends equal
                // to a loaded off state, and no request is sent; the page just returns to the
                // list.
                if (isChecked == prescribingAuthority.isIs_on()) {
                    onBackPressed();
                    return;
                }
                ReqChangeDoctorServer reqChangeDoctorServer = new ReqChangeDoctorServer();
                reqChangeDoctorServer.setService(prescribingAuthority.getService());
                reqChangeDoctorServer.setIs_on(isChecked);
                mPresenter.changePrescriptionWithCaCheck(reqChangeDoctorServer);
            } else {
                saveServer();
            }
        });

        stCovInquiry.setSwitchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The switch is flipped back off at once and set on only when the dialog is
                // confirmed; cancelling leaves it off. Switching off needs no confirmation.
                if (stCovInquiry.getSwitchIsChecked()) {
                    stCovInquiry.setSwitchIsChecked(false);
                    //弹窗提示
                    new CommonDialogConfirm.Builder()
                            .content("新冠咨询均免费为患者提供咨询服务，确认是否开通该服务？")
                            .negativeMenuText("取消")
                            .positiveMenuText("确定")
                            .callback(new BaseDialogFragment.BaseDialogCallback() {
                                @Override
                                public void buttonRight(View v) {
                                    super.buttonRight(v);
                                    stCovInquiry.setSwitchIsChecked(true);

                                }
                            })
                            .build()
                            .show(getSupportFragmentManager(), "CommonDialogConfirm");
                }
            }
        });
        stVideo.setSwitchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as the text switch: the price row follows the switch, and the
                // keyboard opens on the video price when it is turned on.
                if (stVideo.getSwitchIsChecked()) {
                    rlPriceVideo.setVisibility(View.VISIBLE);
                    showSoftInputFromWindow(etVideoInput);
                } else {
                    rlPriceVideo.setVisibility(View.GONE);
                }
                tv_video_hint.setVisibility(stVideo.getSwitchIsChecked() ? View.VISIBLE : View.GONE);
            }
        });

        //处方开通
        stPrescriptionOnline.setSwitchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turning this on is reverted at once; the switch is set on only by the agreement
                // dialog's agree() callback in mAgreementListener.
                if (stPrescriptionOnline.getSwitchIsChecked()) {
                    stPrescriptionOnline.setSwitchIsChecked(false);
                    mDoctorPrescriptionAgreementDialog.show();
                }
            }
        });
        //义诊开关
        stFreeClinic.setSwitchCheckedChangeListener((buttonView, isChecked) -> {
            rlFreePriceText.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            vgFreeTime.setVisibility(isChecked ? View.VISIBLE : View.GONE);

            if (!isChecked) {
                vgFreeSettingPrice.setVisibility(View.GONE);

            } else {
                vgFreeSettingPrice.setVisibility(View.VISIBLE);
                if (textDiagnose.getFree_info() != null) {
                    tvFreeSettingPriceTv.setText(textDiagnose.getFree_info().getPrice() + "元");
                } else {
                    tvFreeSettingPriceTv.setText(textDiagnose.getFree_price() + "元");

                }
            }
        });

        stPrescription.setSwitchCheckedChangeListener((buttonView, isChecked) -> rlPricePrescription.setVisibility(isChecked ? View.VISIBLE : View.GONE));

        // The COVID price row follows its switch; its field stays disabled, as set in showData.
        stCovInquiry.setSwitchCheckedChangeListener((buttonView, isChecked) -> rlPriceCovInquiry.setVisibility(isChecked ? View.VISIBLE : View.GONE));
    }

    /**
     * Makes the field focusable, focuses it, moves the cursor after the existing text, and asks
     * the window to keep the soft keyboard visible.
     */
    private void showSoftInputFromWindow(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.setSelection(editText.getText().toString().length());
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * Switching off always passes. Switching on needs the agreement checkbox ticked and
     * PlatformComplianceUtil.isOk() true; a compliance failure shows no toast here and only posts
     * NO_PRESCRIPTION_AUTHORITY_ONLINE on the default EventBus for subscribers to handle.
     */
    private boolean checkPrescriptionAuthorityPreconditions(boolean isChecked) {
        if (!isChecked) {
            // 未勾选
            return true;
        }
        if (!cbAgree.isChecked()) {
            ToastUtil.showToast(this, "请先阅读并勾选协议");
            return false;
        }
        if (!PlatformComplianceUtil.isOk()) {
            EventBus.getDefault().post(new CommonEvent(CommonEvent.NO_PRESCRIPTION_AUTHORITY_ONLINE));
            return false;
        }
        return true;
    }

    @Override
    public void showCAPasswordWrong(boolean isPrescriptionAuthority) {
        // Shows the same toast for both prescribing authority and other callers.
        showToast("手写签章密码错误，请重试");
    }

    @Override
    public void showPrescriptionOn(boolean is_on) {
        st_prescription_authority.setSwitchIsChecked(is_on);
    }

    @Override
    public void showCertificationDialog() {
        new QualificationNotCompleteDialog.Builder().qualificationPassed(UserManager.isFullCertificates()).signaturePassed(false).callback(new BaseDialogFragment.BaseDialogCallback() {
            @Override
            public void buttonRight(View v) {
                super.buttonRight(v);
                if (!UserManager.isFullCertificates()) {
                    MineFragment.goAuthentication(DoctorServerActivity.this, 1);
                } else {
                    jumpToCertify();
                }
            }
        }).build().show(getSupportFragmentManager(), "DialogConfirm");
    }

    private void jumpToCertify() {
        Intent intent = new Intent(this, CertifyWebViewActivity.class);
        startActivity(intent);
    }

    /**
     * Both actions hide the keyboard using the window token of etVideoInput, which belongs to this
     * activity's window. agree() also completes the revert-then-confirm flow of the online
     * prescription switch.
     */
    DoctorServerAgreementDialog.ServerAgreementListener mAgreementListener = new DoctorServerAgreementDialog.ServerAgreementListener() {
        @Override
        public void nextTime() {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(etVideoInput.getWindowToken(), 0);
        }

        @Override
        public void agree() {
            stPrescriptionOnline.setSwitchIsChecked(true);
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(etVideoInput.getWindowToken(), 0);
        }
    };

    /**
     * Opened services show "已开通" in grey; closed ones show "去开通" in the app color as a prompt.
     */
    private void setupStatusText(TextView tv, boolean isOpened) {
        if (isOpened) {
            tv.setText("已开通");
            tv.setTextColor(getResources().getColor(R.color.color_ABABAB));
        } else {
            tv.setText("去开通");
            tv.setTextColor(getResources().getColor(R.color.app_color));
        }
    }

    /**
     * Renders every bean that is present and leaves the sections of missing beans as they were.
     * Because it rewrites switches and fields from the beans, calling it again from onBackPressed
     * discards unsaved edits.
     */
    private void showData() {
        if (textDiagnose != null) {
            boolean isOn = textDiagnose.isIs_on();
            String price = textDiagnose.getPrice();
            stText.setSwitchIsChecked(isOn);
            rlPriceText.setVisibility(isOn ? View.VISIBLE : View.GONE);
            tv_text_hint.setVisibility(isOn ? View.VISIBLE : View.GONE);
            etInputText.setText(price);
            // A free_info object means a free clinic is configured, so its price label is shown
            // even before the free clinic switch is touched.
            if (textDiagnose.getFree_info() != null) {
                vgFreeSettingPrice.setVisibility(View.VISIBLE);
                tvFreeSettingPriceTv.setText(textDiagnose.getFree_info().getPrice() + "元");
            }

            etInputText.setHint(String.format(hint, "", textDiagnose.getMin_price()));
            textBaseStatus = isOn;
            textBasePrice = price;

            refreshFreeInfo(isOn);

            if (textDiagnose.getFree_info() != null) {
                stFreeClinic.setSwitchIsChecked(true);
                // Clamps the displayed count to maxCount and puts the cursor at the end: 1500
                // remaining shows "999" with the cursor at 3, and 42 shows "42" with the cursor at
                // 2.
                if (textDiagnose.getFree_info().getRemaining_free_times() > maxCount) {
                    etFreeTime.setText("999");
                    etFreeTime.setSelection(3);
                } else {
                    etFreeTime.setText(String.valueOf(textDiagnose.getFree_info().getRemaining_free_times()));
                    etFreeTime.setSelection(String.valueOf(textDiagnose.getFree_info().getRemaining_free_times()).length());
                }

                tvFreeStartTime.setText(textDiagnose.getFree_info().getService_start_date());
                tvFreeEndTime.setText(textDiagnose.getFree_info().getService_end_date());
                rlFreePriceText.setVisibility(View.VISIBLE);
                vgFreeTime.setVisibility(View.VISIBLE);

            } else {
                // Without free_info, the count is cleared and the date labels show placeholder
                // text.
                etFreeTime.setText("");
                tvFreeStartTime.setText("开始时间");
                tvFreeEndTime.setText("结束时间");
                stFreeClinic.setSwitchIsChecked(false);
            }

            // The free clinic switch is reachable only while text consultation is on.
            stFreeClinic.setVisibility(textDiagnose.isIs_on() ? View.VISIBLE : View.GONE);


            setupStatusText(tvTextStatus, textDiagnose.isIs_on());
        }
        if (videoDiagnose != null) {
            boolean isOn = videoDiagnose.isIs_on();
            String price = videoDiagnose.getPrice();
            rlPriceVideo.setVisibility(isOn ? View.VISIBLE : View.GONE);
            tv_video_hint.setVisibility(isOn ? View.VISIBLE : View.GONE);
            stVideo.setSwitchIsChecked(isOn);
            etVideoInput.setText(price);
            etVideoInput.setHint(String.format(hint, "", videoDiagnose.getMin_price()));
            videoBaseStatus = isOn;
            videoBasePrice = price;

            setupStatusText(tvVideoStatus, videoDiagnose.isIs_on());
        }
        if (prescription != null) {
            // The chronic prescription section is always hidden, even though its switch and price
            // are still filled in.
            llPrescription.setVisibility(View.GONE);
            final boolean isOn = prescription.isIs_on();
            String price = prescription.getPrice();
            rlPricePrescription.setVisibility(isOn ? View.VISIBLE : View.GONE);
            stPrescription.setSwitchIsChecked(isOn);
            etPrescriptionInput.setText(price);
            etPrescriptionInput.setHint(String.format(hint, "", prescription.getMin_price()));
        }
        if (covInquiry != null) {
            rlPriceCovInquiry.setVisibility(covInquiry.isIs_on() ? View.VISIBLE : View.GONE);
            stCovInquiry.setSwitchIsChecked(covInquiry.isIs_on());
            etCovInquiryInput.setText(covInquiry.getPrice());

            setupStatusText(tvCovStatus, covInquiry.isIs_on());
        }

        // The COVID price is shown but never editable here.
        etCovInquiryInput.setEnabled(false);
        if (prescribingAuthority != null) {
            setupStatusText(tvPrescriptionStatus, prescribingAuthority.isIs_on());
            st_prescription_authority.setSwitchIsChecked(prescribingAuthority.isIs_on());
            // Once authority is on, the agreement box is shown ticked and locked; while it is off,
            // the box starts unticked and can be changed.
            cbAgree.setChecked(prescribingAuthority.isIs_on());
            cbAgree.setEnabled(!prescribingAuthority.isIs_on());
        }
    }

    /**
     * Prepares the screen for a single settings page: it shows the state layout and save button
     * and hides the title list and every page, so the caller then shows exactly one page.
     * onBackPressed reverses this.
     */
    private void hideItems() {
        stDoctorServer.setVisibility(View.VISIBLE);
        stSaveServer.setVisibility(View.VISIBLE);
        vgTitle.setVisibility(View.GONE);
        vgTitle.setVisibility(View.GONE);
        llPhoto.setVisibility(View.GONE);
        llVideo.setVisibility(View.GONE);
        llCovInquiry.setVisibility(View.GONE);
        vgPrescription.setVisibility(View.GONE);
    }

    /**
     * Builds "used/total" with only the used number colored; for example, 3 and 10 give "3/10"
     * with "3" in color_1773FC.
     */
    private Spannable buildRestCountStr(int used, int total) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString usedSp = new SpannableString(used + "");
        usedSp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_1773FC)), 0, usedSp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(usedSp).append("/" + total);
        return builder;
    }

    /**
     * Entries with an empty or null service are skipped, and a repeated key overwrites the earlier
     * bean. Fields are only assigned, never cleared, so a service missing from a later list keeps
     * its previous bean.
     */
    private void getTextDiagnose(List<ResDoctorServer.DataBean> dataBeans) {
        for (ResDoctorServer.DataBean doctorServerBean : dataBeans) {
            String key = doctorServerBean.getService();
            if (!TextUtils.isEmpty(key)) {
                if (key.equals(KEY_TEXT_DIAGNOSE)) {
                    textDiagnose = doctorServerBean;
                } else if (key.equals(KEY_VIDEO_DIAGNOSE)) {
                    videoDiagnose = doctorServerBean;
                } else if (key.equals(KEY_CHRONIC_PRESCRIPTION)) {
                    prescription = doctorServerBean;
                } else if (key.equals(KEY_COV2019)) {
                    covInquiry = doctorServerBean;
                } else if (key.equals(KEY_AUTHORITY)) {
                    prescribingAuthority = doctorServerBean;
                }
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.st_save_server, R.id.tv_free_start_time, R.id.tv_free_end_time,
            R.id.iv_question2, R.id.iv_question1, R.id.vg_title_text, R.id.vg_title_video,
            R.id.vg_title_cov, R.id.vg_title_prescription, R.id.tv_agreement, R.id.cb_agree})
    public void onViewClicked(View view) {
        // Rapid repeat taps are dropped before any branch runs.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_question2:
            case R.id.iv_question1:
                mDoctorServerAgreementDialog.show();
                break;
            case R.id.vg_title_text:
                settingPage = 0;
                // The text page and its save path read textDiagnose, so when it is missing the
                // list is reloaded and the page is not opened.
                if (textDiagnose == null) {
                    mPresenter.getDoctorServer("");
                    showToast("请稍后再试");
                    return;
                }
                hideItems();
                llPhoto.setVisibility(View.VISIBLE);
                break;
            case R.id.vg_title_video:
                settingPage = 1;
                hideItems();
                llVideo.setVisibility(View.VISIBLE);
                break;
            case R.id.vg_title_prescription:
                // The prescribing page hides the save button, so on that page the authority switch
                // listener submits the change.
                hideItems();
                vgPrescription.setVisibility(View.VISIBLE);
                stSaveServer.setVisibility(View.GONE);
                break;
            case R.id.vg_title_cov:
                settingPage = 2;
                hideItems();
                llCovInquiry.setVisibility(View.VISIBLE);
                break;
            case R.id.st_save_server:
                // 处方开通页面
                if (vgPrescription.isShown()) {
                    boolean isChecked = st_prescription_authority.getSwitchIsChecked();
                    // Applies the same precondition, no-change and CA-check rules as the authority
                    // switch listener.
                    if (!checkPrescriptionAuthorityPreconditions(isChecked)) return;
                    if (isChecked == prescribingAuthority.isIs_on()) {
                        onBackPressed();
                        return;
                    }
                    ReqChangeDoctorServer reqChangeDoctorServer = new ReqChangeDoctorServer();
                    reqChangeDoctorServer.setService(prescribingAuthority.getService());
                    reqChangeDoctorServer.setIs_on(isChecked);
                    mPresenter.changePrescriptionWithCaCheck(reqChangeDoctorServer);
                } else {
                    saveServer();
                }
                break;
            case R.id.tv_agreement:
                CommonWebViewActivity.start(getActivity(), CommonWebViewActivity.TYPE_PRESCRIPTION_AGREEMENT);
                break;
            case R.id.tv_free_start_time:
                mIsStartTime = true;
                // Preselects the date already shown in the label when it parses to a nonzero time;
                // otherwise the picker opens with its current selection.
                long startTime = DateUtil.parseYMDDate(tvFreeStartTime.getText().toString());
                if (startTime != 0) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(startTime);
                    mDialogDatePicker.setSelectedDate(calendar);
                }
                mDialogDatePicker.show(DoctorServerActivity.this, rootView);
                break;
            case R.id.tv_free_end_time:
                mIsStartTime = false;
                long endTime = DateUtil.parseYMDDate(tvFreeEndTime.getText().toString());
                if (endTime != 0) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(endTime);
                    mDialogDatePicker.setSelectedDate(calendar);
                }
                mDialogDatePicker.show(DoctorServerActivity.this, rootView);
                break;
            case R.id.cb_agree:
                // Recolors the save button only while the authority switch is on: solid blue when
                // the agreement is ticked, light blue when it is not.
                if (!st_prescription_authority.getSwitchIsChecked()) {
                    return;
                }
                if (cbAgree.isChecked()) {
                    stSaveServer.setBackground(getResources().getDrawable(R.drawable.shape_round_rect_blue));
                } else {
                    stSaveServer.setBackground(getResources().getDrawable(R.drawable.shape_round_rect_blue_light));
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (!vgTitle.isShown()) {
            stDoctorServer.setVisibility(View.GONE);
            vgTitle.setVisibility(View.VISIBLE);
            stSaveServer.setBackground(getResources().getDrawable(R.drawable.shape_round_rect_blue));
            showData();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * True only when the text bean has free_info and that free_info reports is_free.
     */
    private boolean isInFreePeriod() {
        return textDiagnose != null
                && textDiagnose.getFree_info() != null
                && textDiagnose.getFree_info().isIs_free();
    }

    /**
     * During a free period the text price check is skipped. The video check runs on every page, so
     * a missing video bean or an invalid video price while video is on blocks saving any page.
     */
    private void saveServer() {
        if (!isInFreePeriod()) {
            if (!checkTextServer(stText, KEY_TEXT, etInputText, textDiagnose)) {
                return;
            }
        }

        if (!checkTextServer(stVideo, KEY_VIDEO, etVideoInput, videoDiagnose)) {
            return;
        }

        // Only the page chosen by settingPage is sent; edits on other pages are not part of the
        // request.
        if (settingPage == 0) {
            ReqChangeDoctorServer doctorServer = getCurrentServerInfo(textDiagnose, stText, etInputText);
            //设置义诊免费
            if (stFreeClinic.getSwitchIsChecked()) {
                if (TextUtils.isEmpty(etFreeTime.getText())) {
                    showToast("请输入义诊免费次数");
                    return;
                } else if (Integer.parseInt(etFreeTime.getText().toString()) <= 0) {
                    new CommonDialogConfirm.Builder()
                            .title("温馨提示")
                            .content("义诊次数需大于0")
                            .positiveMenuText("知道了")
                            .callback(new BaseDialogFragment.BaseDialogCallback() {
                                @Override
                                public void buttonRight(View v) {
                                }
                            })
                            .build()
                            .show(getSupportFragmentManager(), "DialogConfirm");
                    return;
                } else if (Integer.parseInt(etFreeTime.getText().toString()) > maxCount) {
                    new CommonDialogConfirm.Builder()
                            .title("温馨提示")
                            .content("义诊次数不能超过999次")
                            .positiveMenuText("知道了")
                            .callback(new BaseDialogFragment.BaseDialogCallback() {
                                @Override
                                public void buttonRight(View v) {
                                }
                            })
                            .build()
                            .show(getSupportFragmentManager(), "DialogConfirm");
                    return;
                } else if (DateUtil.parseYMDDate(tvFreeStartTime.getText().toString()) == 0) {
                    showToast("请选择服务开始时间");
                    return;
                } else if (DateUtil.parseYMDDate(tvFreeEndTime.getText().toString()) == 0) {
                    showToast("请选择服务结束时间");
                    return;
                } else if (DateUtil.parseYMDDate(tvFreeStartTime.getText().toString()) > DateUtil.parseYMDDate(tvFreeEndTime.getText().toString())) {
                    showToast("开始时间不能大于结束时间");
                    return;
                }

                // Free clinic fields are written directly on the request, in addition to the
                // service, switch and price set by getCurrentServerInfo.
                doctorServer.is_free = true;
                doctorServer.free_times = Long.parseLong(etFreeTime.getText().toString());
                doctorServer.service_start_date = tvFreeStartTime.getText().toString();
                doctorServer.service_end_date = tvFreeEndTime.getText().toString();
            } else {
                doctorServer.is_free = false;
            }

            mPresenter.changeDoctorServer(doctorServer);
        } else if (settingPage == 1) {
            ReqChangeDoctorServer doctorServer = getCurrentServerInfo(videoDiagnose, stVideo, etVideoInput);
            mPresenter.changeDoctorServer(doctorServer);
        } else if (settingPage == 2) {
            ReqChangeDoctorServer doctorServer = getCurrentServerInfo(covInquiry, stCovInquiry, etCovInquiryInput);
            mPresenter.changeDoctorServer(doctorServer);
        }
    }

    /**
     * Builds the request from the bean's service key and the switch state. The price comes from
     * the field only when the switch is on, so with the switch off, a field of "30" and a bean
     * price of "20", the request carries "20".
     */
    private ReqChangeDoctorServer getCurrentServerInfo(ResDoctorServer.DataBean dataBean, SuperTextView switchView, EditText editText) {
        ReqChangeDoctorServer server = new ReqChangeDoctorServer();
        server.setService(dataBean.getService());
        server.setIs_on(switchView.getSwitchIsChecked());
        server.setPrice(switchView.getSwitchIsChecked() ? editText.getText().toString().trim() : dataBean.getPrice());

        return server;
    }

    /**
     * Returns false after a toast on the first failed rule. A missing bean always fails; every
     * other rule applies only while the switch is on. For example, with the switch on, a minimum
     * of "10" and a price of "5", the toast is "图文接诊请设置大于或等于10.0".
     */
    private boolean checkTextServer(SuperTextView toggleView, String hintSign, EditText et, ResDoctorServer.DataBean key) {
        if (key == null) {
            showToast("缺失" + hintSign + "数据");
            return false;
        }
        String price = et.getText().toString().trim();
        if (TextUtils.isEmpty(price) && toggleView.getSwitchIsChecked()) {
            showToast(String.format(tosPrice, hintSign));
            return false;
        }
        // Only the exact text "0" is caught here; "0.0" passes this check and is then compared
        // against the minimum.
        if ("0".equals(price) && toggleView.getSwitchIsChecked()) {
            showToast(String.format(tosZero, hintSign));
            return false;
        }
        String min_price = key.getMin_price();
        if (TextUtils.isEmpty(min_price) && toggleView.getSwitchIsChecked()) {
            showToast(String.format(tosEmpty, hintSign));
            return false;
        }
        // Both strings are parsed only after the empty checks above, so neither is empty at this
        // point.
        if (toggleView.getSwitchIsChecked()) {
            Double minDouble = Double.valueOf(min_price);
            Double priceDouble = Double.valueOf(price);
            if (priceDouble < minDouble && toggleView.getSwitchIsChecked()) {
                showToast(String.format(hint, hintSign, minDouble + ""));
                return false;
            } else if (priceDouble > KEY_MAX && toggleView.getSwitchIsChecked()) {
                showToast(hintSign + "价格不能大于" + KEY_MAX + "元");
                return false;
            }
        }
        return true;
    }

    /**
     * Called with the text switch state from showData and the text switch listener.
     */
    private void refreshFreeInfo(boolean isChecked) {
    }
}
