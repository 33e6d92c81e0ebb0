/*
 * Shows one renewal-prescription order fetched by id and lets the doctor act on it. initData reads
 * the id from the launch intent and asks the presenter for the detail. The presenter answers
 * through displayMedicationConsultation, which stores the order in mData and fills the patient,
 * prescription, photo and status sections, or through showRequestError, which shows a retry view
 * that fetches again. Accept, refuse and finish clicks send an operation key to the presenter's
 * orderOperation, and the dialog methods show the presenter's outcomes. mData stays null until the
 * first detail arrives, so handlers that need it check for null first.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import butterknife.OnClick;

import com.fingdo.statelayout.StateLayout;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.netease.nim.doctor.hospital.IMLoginManager;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.DeviceUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResExtendedOrder;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMedicationConsultation;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.util.DateFormatUtils;
import com.evnonor.internet_hospital_doctor.common.util.GlideImageLoader;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogEditConfirm;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.PhotographsOfIllnessAdapter;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.ConsultationPrescriptionDetailActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.ImagePreviewActivity;
import com.evnonor.internet_hospital_doctor.pharmacist.contract.ExtendedOrderContract;
import com.evnonor.internet_hospital_doctor.pharmacist.presenter.ExtendedOrderPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desc: 续方(慢病复诊开方)订单详情：接诊/拒绝、开始服务、结束问诊
 */
public class ExtendedOrderActivity extends MVPActivityImpl<ExtendedOrderPresenter> implements ExtendedOrderContract.View {

    /**
     * Operation codes passed as the second argument of orderOperation: receive needs no
     * confirmation, refuse carries a typed reason, and finish is sent only after a confirm dialog.
     */
    public static final String KEY_FINISH = "finish";
    public static final String KEY_RECEIVE = "receive";
    public static final String KEY_REFUSE = "refuse";

    /**
     * Intent extra key shared by launcher and initData; if they differ, initData sees the -1
     * default and closes the screen.
     */
    private static final String KEY_ORDER_ID = "ORDER_ID";

    /**
     * 订单状态，与 ResExtendedOrder.DataBean#order_status 的注释一致
     */
    static final int STATUS_REFUNDED = 1;
    static final int STATUS_REFUSED = 2;
    static final int STATUS_WAIT_RECEIVE = 4;
    static final int STATUS_COMPLETED = 5;
    /**
     * The only status that shows the start/finish action group, and the only one for which
     * openChat passes true to startChat.
     */
    static final int STATUS_IN_CONSULTATION = 6;
    static final int STATUS_WAIT_COMMENT = 7;
    /**
     * Handled like STATUS_WAIT_RECEIVE in switchOrderStatus, so a reapplied order shows the bottom
     * bar again.
     */
    static final int STATUS_REAPPLY = 8;
    static final int STATUS_COMMENTED = 10;
    /**
     * Status values without a constant here, for example 3, 9 or 11, fall to the default case and
     * show only the base rows in the default colour.
     */
    static final int STATUS_FINISHED = 12;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_interrogation_type)
    TextView tvInterrogationType;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_refuse_time)
    TextView tvRefuseTime;
    @BindView(R.id.rl_refuse_time)
    LinearLayout rlRefuseTime;
    @BindView(R.id.tv_refund_time)
    TextView tvRefundTime;
    @BindView(R.id.rl_refund_time)
    LinearLayout rlRefundTime;
    @BindView(R.id.tv_accept_time)
    TextView tvAcceptTime;
    @BindView(R.id.rl_accept_time)
    LinearLayout rlAcceptTime;
    @BindView(R.id.tv_complete_time)
    TextView tvCompleteTime;
    @BindView(R.id.rl_complete_time)
    LinearLayout rlCompleteTime;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_order_info)
    LinearLayout llOrderInfo;
    @BindView(R.id.tv_cause)
    TextView tvCause;
    @BindView(R.id.ll_cause)
    LinearLayout llCause;
    @BindView(R.id.imageView)
    ImageView imageView;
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
    @BindView(R.id.ll_patient_info)
    LinearLayout llPatientInfo;
    @BindView(R.id.rv_orders_photo)
    RecyclerView rvOrdersPhoto;
    @BindView(R.id.ll_photo_list)
    LinearLayout llPhotoList;
    /**
     * Shown only for the four finished-type statuses; clicking it opens the chat just as
     * tvActionStart does.
     */
    @BindView(R.id.st_record_of_inquiry)
    TextView stRecordOfInquiry;
    /**
     * Switches between content and no-network views; its retry click re-requests the detail.
     */
    @BindView(R.id.sl_medication_consultation)
    StateLayout slMedicationConsultation;
    @BindView(R.id.tv_diagnosis)
    TextView tvDiagnosis;
    @BindView(R.id.tv_prescription_create_time)
    TextView tvPrescriptionCreateTime;
    @BindView(R.id.ll_prescription)
    LinearLayout llPrescription;
    @BindView(R.id.rl_prescription)
    RelativeLayout rlPrescription;
    @BindView(R.id.tv_history_of_past_illness)
    TextView tvHistoryOfPastIllness;
    @BindView(R.id.ll_past_illness)
    LinearLayout llPastIllness;
    @BindView(R.id.tv_refund)
    TextView tvRefund;
    @BindView(R.id.ll_refund)
    LinearLayout llRefund;
    @BindView(R.id.tv_extended_cause)
    TextView tvExtendedCause;
    @BindView(R.id.btn_accept)
    TextView btnAccept;
    @BindView(R.id.btn_refuse)
    TextView btnRefuse;
    @BindView(R.id.tv_action_complete)
    TextView tvActionComplete;
    @BindView(R.id.tv_action_start)
    TextView tvActionStart;
    @BindView(R.id.ll_action_group)
    LinearLayout llActionGroup;
    @BindView(R.id.rl_relevant_information)
    RelativeLayout rlRelevantInformation;
    @BindView(R.id.rl_medical_record)
    RelativeLayout rlMedicalRecord;
    @BindView(R.id.rl_associated_prescription)
    RelativeLayout rlAssociatedPrescription;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.tv_user)
    TextView tvUser;
    /**
     * Shown only in the STATUS_WAIT_RECEIVE and STATUS_REAPPLY cases of switchOrderStatus.
     */
    @BindView(R.id.bottom)
    ConstraintLayout bottomView;

    /**
     * 订单 id
     */
    private int mOrderId;
    /**
     * Last order detail from the presenter; null until the first non-null body arrives, and
     * replaced on each reload.
     */
    private ResExtendedOrder.DataBean mData;
    /**
     * Preview items for the current picture URLs, rebuilt by displayOrderPicture and read by
     * launcherPreviewView.
     */
    private final List<ImageItem> mPhotosList = new ArrayList<>();

    /**
     * Push and Flutter routes start this screen from the application context, so a new task is
     * asked for whenever the context is not an activity.
     */
    public static void launcher(Context context, int order_id) {
        Intent intent = new Intent(context, ExtendedOrderActivity.class);
        intent.putExtra(KEY_ORDER_ID, order_id);
        // Starting an activity from a non-activity context without FLAG_ACTIVITY_NEW_TASK throws
        // an AndroidRuntimeException, hence the flag.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected ExtendedOrderPresenter createPresenter() {
        return new ExtendedOrderPresenter();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_extended_order;
    }

    @Override
    protected void initView() {
        tvTitle.setText("续方详情");
        // Retry from the error view re-requests the same order by mOrderId.
        slMedicationConsultation.setRefreshListener(new StateLayout.OnErrorClickListener() {
            @Override
            public void refreshClick() {
                mPresenter.httpGetOrderDetail(mOrderId);
            }
        });
    }

    @Override
    protected void initData(Intent intent) {
        // -1 is returned when the extra is absent; the screen then toasts and closes without
        // sending any request.
        mOrderId = intent.getIntExtra(KEY_ORDER_ID, -1);
        if (mOrderId == -1) {
            showToast("id异常");
            finish();
            return;
        }
        mPresenter.httpGetOrderDetail(mOrderId);
    }

    @Override
    public void showRequestError(int code, String msg) {
        // Any error clears the loading dialog, shows the message only when it is non-empty, and
        // swaps to the no-network view, whose retry click initView set up.
        hideLoadingTextDialog();
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
        slMedicationConsultation.showNoNetworkView();
    }

    @Override
    public void displayMedicationConsultation(ResExtendedOrder.DataBean body) {
        hideLoadingTextDialog();
        // A null body leaves the state layout and every section as they were; only the loading
        // dialog is dismissed.
        if (body == null) {
            return;
        }
        slMedicationConsultation.showContentView();
        // Kept for the click handlers and openChat, which read the prescription id, group id,
        // patient and status from it.
        mData = body;

        tvUser.setText(body.getSubmitter_nickname());
        tvOrderStatus.setText(body.getOrder_status_show());
        tvOrderNo.setText(body.getOrder_no());
        tvInterrogationType.setText(body.getOrder_type_show());
        tvCreateTime.setText(body.getCreate_time());
        tvPrice.setText(body.getPayment());
        tvExtendedCause.setText(body.getContinue_prescription_reason());

        String pastHistory = body.getPast_history();
        // Empty or null past history hides the whole row rather than showing an empty label.
        if (TextUtils.isEmpty(pastHistory)) {
            llPastIllness.setVisibility(View.GONE);
        } else {
            llPastIllness.setVisibility(View.VISIBLE);
            tvHistoryOfPastIllness.setText(pastHistory);
        }
        displayUserInfo(body);
        displayPrescription(body.getPrescription_info());
        displayOrderPicture(body.getPicture_list());
        // 相关信息：病历只在已签名时展示
        rlMedicalRecord.setVisibility(body.isMedical_record_is_sign() ? View.VISIBLE : View.GONE);
        switchOrderStatus(body);
    }

    private void displayPrescription(ResMedicationConsultation.Prescription prescription) {
        // Without a prescription the block is hidden, and the rl_prescription click then finds no
        // prescription to open.
        if (prescription == null) {
            llPrescription.setVisibility(View.GONE);
            return;
        }
        llPrescription.setVisibility(View.VISIBLE);
        SpannableStringBuilder tmp = new SpannableStringBuilder("[诊断] " + prescription.getClinical_diagnosis());
        // The span covers indices 0 to 5, exactly the five characters of the bracketed prefix and
        // its trailing space, so only the label takes color_1773FC and the diagnosis text keeps
        // the default colour.
        tmp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_1773FC)), 0, 5,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDiagnosis.setText(tmp);
        tvPrescriptionCreateTime.setText("开方时间: " + prescription.getCreate_time());
    }

    /**
     * @desc: 展示不同状态下的订单：待接诊显示接诊/拒绝，问诊中显示开始服务/结束问诊
     */
    private void switchOrderStatus(ResExtendedOrder.DataBean data) {
        // Every status-dependent row and bar is hidden first, so a reload after a status change
        // does not leave rows from the old status visible.
        rlRefuseTime.setVisibility(View.GONE);
        rlRefundTime.setVisibility(View.GONE);
        rlAcceptTime.setVisibility(View.GONE);
        rlCompleteTime.setVisibility(View.GONE);
        llCause.setVisibility(View.GONE);
        llRefund.setVisibility(View.GONE);
        stRecordOfInquiry.setVisibility(View.GONE);
        bottomView.setVisibility(View.GONE);
        llActionGroup.setVisibility(View.GONE);
        // Default status colour, overridden only for the waiting states below.
        tvOrderStatus.setTextColor(ContextCompat.getColor(this, R.color.color_1c1c1c));
        switch (data.getOrder_status()) {
            // Waiting and reapplied orders get color_FDBF49 for the status and the bottom bar; no
            // time rows are shown.
            case STATUS_WAIT_RECEIVE:
            case STATUS_REAPPLY:
                tvOrderStatus.setTextColor(ContextCompat.getColor(this, R.color.color_FDBF49));
                bottomView.setVisibility(View.VISIBLE);
                break;
            // An order in consultation shows when it was accepted, plus the start and finish
            // buttons.
            case STATUS_IN_CONSULTATION:
                rlAcceptTime.setVisibility(View.VISIBLE);
                tvAcceptTime.setText(data.getReceive_time());
                llActionGroup.setVisibility(View.VISIBLE);
                break;
            // Refused orders show the refusal time and the reason side by side.
            case STATUS_REFUSED:
                rlRefuseTime.setVisibility(View.VISIBLE);
                tvRefuseTime.setText(data.getRefuse_time());
                llCause.setVisibility(View.VISIBLE);
                tvCause.setText(data.getRefuse_cause());
                break;
            // Four finished-type states share one layout: accept and finish times plus the
            // inquiry-record entry.
            case STATUS_COMPLETED:
            case STATUS_WAIT_COMMENT:
            case STATUS_COMMENTED:
            case STATUS_FINISHED:
                stRecordOfInquiry.setVisibility(View.VISIBLE);
                rlAcceptTime.setVisibility(View.VISIBLE);
                tvAcceptTime.setText(data.getReceive_time());
                rlCompleteTime.setVisibility(View.VISIBLE);
                tvCompleteTime.setText(data.getFinish_time());
                break;
            // Only the refund time goes through DateFormatUtils.dealDefaultDate; the other times
            // are shown as the server sent them.
            case STATUS_REFUNDED:
                rlRefundTime.setVisibility(View.VISIBLE);
                tvRefundTime.setText(DateFormatUtils.dealDefaultDate(data.getRefund_time()));
                llRefund.setVisibility(View.VISIBLE);
                tvRefund.setText(data.getRefund_cause());
                break;
            default:
                break;
        }
    }

    private void displayUserInfo(ResExtendedOrder.DataBean data) {
        ResExtendedOrder.DataBean.PatientInfoBean patientInfo = data.getPatient_info();
        // Missing patient info hides the patient block, so height and weight are not shown either,
        // even though they come from the order itself.
        if (patientInfo == null) {
            llPatientInfo.setVisibility(View.GONE);
            return;
        }
        llPatientInfo.setVisibility(View.VISIBLE);
        tvUserName.setText(patientInfo.getPatient_name());
        // Gender code 1 maps to 男, 2 to 女, and any other value to 未知.
        tvGender.setText(patientInfo.getGender() == 1 ? "男" : patientInfo.getGender() == 2 ? "女" : "未知");
        tvAge.setText(patientInfo.getAge());
        // nullToEmpty keeps a missing value from printing as the text null, so a missing height
        // shows just the label.
        SpannableStringBuilder height = new SpannableStringBuilder("身高: " + nullToEmpty(data.getHeight()));
        SpannableStringBuilder weight = new SpannableStringBuilder("体重: " + nullToEmpty(data.getWeight()));
        // The span runs from index 3, after the label and colon, to the end; for a height of 170
        // the text 身高: 170 has length 7, so indices 3 to 7 (the space and 170) take color_1c1c1c.
        height.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_1c1c1c)), 3, height.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        weight.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_1c1c1c)), 3, weight.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvHeight.setText(height);
        tvWeight.setText(weight);
    }

    private static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    /**
     * 展示检查报告单图片
     */
    private void displayOrderPicture(List<String> pictureList) {
        // Null or empty list hides the photo section and returns before mPhotosList is touched, so
        // the old items stay.
        if (pictureList == null || pictureList.isEmpty()) {
            llPhotoList.setVisibility(View.GONE);
            return;
        }
        llPhotoList.setVisibility(View.VISIBLE);
        // The layout manager and spacing decoration are added only on the first display; adding
        // the decoration on every reload would stack the spacing.
        if (rvOrdersPhoto.getAdapter() == null) {
            rvOrdersPhoto.setLayoutManager(new GridLayoutManager(this, 3));
            rvOrdersPhoto.addItemDecoration(new GridSpacingItemDecoration(3, DeviceUtil.dip2px(getActivity(), 8f), false));
        }
        // A new adapter per load replaces the previous one, and its click listener is attached
        // below.
        PhotographsOfIllnessAdapter adapter = new PhotographsOfIllnessAdapter();
        rvOrdersPhoto.setAdapter(adapter);
        adapter.setNewData(pictureList);
        // mPhotosList is rebuilt in the same order as pictureList, so a clicked grid position
        // indexes the same image in the preview.
        mPhotosList.clear();
        for (String photoUrl : pictureList) {
            ImageItem imageItem = new ImageItem();
            imageItem.path = photoUrl;
            mPhotosList.add(imageItem);
        }
        adapter.setOnItemClickListener((adapter1, view, position) -> launcherPreviewView(position));
    }

    private void launcherPreviewView(int position) {
        // getInstance returns a shared picker, so crop is turned off and the Glide loader set
        // before each preview instead of relying on earlier settings.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setCrop(false);//不允许裁剪
        imagePicker.setImageLoader(new GlideImageLoader());
        Intent intentPreview = new Intent(getActivity(), ImagePreviewActivity.class);
        // Wrapped in a new ArrayList so the extra has a Serializable type, which the List field's
        // declared type does not guarantee.
        intentPreview.putExtra("extra_image_items", new ArrayList<ImageItem>(mPhotosList));
        intentPreview.putExtra("selected_image_position", position);
        intentPreview.putExtra("extra_from_items", true);
        intentPreview.putExtra("extra_read_only", true);
        startActivity(intentPreview);
    }

    @OnClick({R.id.iv_back, R.id.st_record_of_inquiry, R.id.rl_prescription, R.id.btn_accept, R.id.btn_refuse,
            R.id.tv_action_complete, R.id.tv_action_start, R.id.rl_associated_prescription})
    public void onViewClicked(View view) {
        // When isFastDoubleClick reports true the whole click is ignored, before any branch can
        // send an operation.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.st_record_of_inquiry:
            // The inquiry-record entry and the start button open the same chat.
            case R.id.tv_action_start://开始服务
                openChat();
                break;
            case R.id.btn_accept://接诊
                // Accepting needs no confirmation and sends an empty reason.
                mPresenter.orderOperation(String.valueOf(mOrderId), KEY_RECEIVE, "");
                break;
            case R.id.btn_refuse://拒绝
                refuseClick();
                break;
            case R.id.tv_action_complete://结束问诊
                displayCompleteDialog();
                break;
            case R.id.rl_prescription:
                // mData is null before the first load, so the prescription row does nothing until
                // the detail has arrived.
                if (mData != null && mData.getPrescription_info() != null) {
                    ConsultationPrescriptionDetailActivity.launcher(this, String.valueOf(mData.getPrescription_info().getId()));
                }
                break;
            case R.id.rl_associated_prescription://关联处方
                // Uses mOrderId rather than mData, so it works even before the detail has loaded.
                HistoricalPrescriptionActivity.launcher(this, String.valueOf(mOrderId),
                        HistoricalPrescriptionActivity.HISTORY_RELATION, true);
                break;
            default:
                break;
        }
    }

    private void displayCompleteDialog() {
        // Finishing needs confirmation; only the right-hand button sends KEY_FINISH, and cancel
        // sends nothing.
        new CommonDialogConfirm.Builder().title("结束问诊").content("结束问诊后，不能继续开具处方，确定结束吗？")
                .negativeMenuText("取消").positiveMenuText("确定")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View v) {
                        mPresenter.orderOperation(String.valueOf(mOrderId), KEY_FINISH, "");
                    }
                }).build().show(getSupportFragmentManager(), "DialogConfirm");
    }

    private void refuseClick() {
        new DialogEditConfirm.Builder().title("拒绝原因").negativeMenuText("取消").positiveMenuText("确定")
                .edittextHint(getString(R.string.dialog_hint_refuse_reason)).toastTxt("请输入拒绝原因")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View v) {
                        super.buttonRight(v);
                        // The entered reason arrives as the clicked view's tag, so the cast
                        // assumes the dialog stored a String there.
                        String reason = (String) v.getTag();
                        mPresenter.orderOperation(String.valueOf(mOrderId), KEY_REFUSE, reason);
                    }
                }).build().show(getSupportFragmentManager(), "DialogEditConfirm");
    }

    /**
     * 结束问诊成功：订单状态已由接口返回并重新展示，这里只提示
     */
    @Override
    public void sendCompleteMsg() {
        showToast("问诊已结束");
    }

    @Override
    public void showNoSignRecordDialog(String msg) {
        // Each presenter outcome dialog dismisses the loading dialog first so the two are not
        // shown together.
        hideLoadingTextDialog();
        // Only a confirm button is configured and no callback, so this dialog just informs.
        new CommonDialogConfirm.Builder().title("结束问诊").content("" + msg).positiveMenuText("确定")
                .build().show(getSupportFragmentManager(), "CommonDialogConfirm");
    }

    @Override
    public void showTemporarilyUnableToEndDialog(String msg) {
        hideLoadingTextDialog();
        new CommonDialogConfirm.Builder().title("结束问诊").content("" + msg).negativeMenuText("")
                .positiveMenuText("确定").build().show(getSupportFragmentManager(), "CommonDialogConfirm");
    }

    /**
     * 处方已被修改：确认后重新拉取订单详情
     */
    @Override
    public void displayModifiedDialog(String msg) {
        // Shows the presenter's message with a cancel button and a refresh button.
        hideLoadingTextDialog();
        new CommonDialogConfirm.Builder().title("结束问诊").content("" + msg).negativeMenuText("取消")
                .positiveMenuText("刷新").callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View v) {
                        super.buttonRight(v);
                        mPresenter.httpGetOrderDetail(mOrderId);
                    }
                }).build().show(getSupportFragmentManager(), "CommonDialogConfirm");
    }

    /**
     * 开启聊天界面
     */
    private void openChat() {
        // Chat needs the loaded order and its patient; before that the click is ignored.
        if (mData == null || mData.getPatient_info() == null) {
            return;
        }
        // An order with a group id opens the group chat; otherwise a one-to-one chat with the
        // patient's uniform id opens, passing true only while the order is in consultation.
        if (TextUtils.isEmpty(mData.getGroup_id())) {
            IMLoginManager.get().startChat(this, mData.getPatient_info().getUniform_id(),
                    mData.getOrder_status() == STATUS_IN_CONSULTATION);
        } else {
            IMLoginManager.get().startGroupChat(this, mData.getGroup_id());
        }
    }
}
