package com.evnonor.internet_hospital_doctor.pharmacist.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import butterknife.ButterKnife;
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
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMedicationConsultation;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.util.DateFormatUtils;
import com.evnonor.internet_hospital_doctor.common.util.GlideImageLoader;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogEditConfirm;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.PhotographsOfIllnessAdapter;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.ConsultationPrescriptionDetailActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.ImagePreviewActivity;
import com.evnonor.internet_hospital_doctor.pharmacist.contract.MedicationConsultation;
import com.evnonor.internet_hospital_doctor.pharmacist.presenter.MedicationConsultationPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desc: 用药咨询详情
 */
public class MedicationConsultationActivity extends MVPActivityImpl<MedicationConsultationPresenter>
        implements MedicationConsultation.View {

    public static final String KEY_FINISH = "finish";

    private static final String KEY_ORDER_ID = "ORDER_ID";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_head_right_text)
    TextView tvHeadRightText;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.rl_prescription)
    RelativeLayout rlPrescription;
    @BindView(R.id.ll_prescription)
    LinearLayout llPrescription;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_bottom_layout)
    ConstraintLayout llBottomLayout;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.rl_refund_time)
    LinearLayout rlRefundTime;
    @BindView(R.id.rl_refuse_time)
    LinearLayout rlRefuseTime;
    @BindView(R.id.rl_accept_time)
    LinearLayout rlAcceptTime;
    @BindView(R.id.rl_complete_time)
    LinearLayout rlCompleteTime;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.sl_medication_consultation)
    StateLayout slMedicationConsultation;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_interrogation_type)
    TextView tvInterrogationType;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_problem)
    TextView tvProblem;
    @BindView(R.id.ll_order_info)
    LinearLayout llOrderInfo;
    @BindView(R.id.ll_patient_info)
    LinearLayout llPatientInfo;
    @BindView(R.id.tv_refund_time)
    TextView tvRefundTime;
    @BindView(R.id.ll_refund)
    LinearLayout llRefund;
    @BindView(R.id.tv_refund)
    TextView tvRefund;
    @BindView(R.id.tv_refuse_time)
    TextView tvRefuseTime;
    @BindView(R.id.tv_cause)
    TextView tvCause;
    @BindView(R.id.ll_cause)
    LinearLayout llCause;
    @BindView(R.id.tv_accept_time)
    TextView tvAcceptTime;
    @BindView(R.id.tv_complete_time)
    TextView tvCompleteTime;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.sb_accept)
    TextView sbAccept;
    @BindView(R.id.sb_refuse)
    TextView sbRefuse;
    @BindView(R.id.ll_start_or_complete)
    ConstraintLayout llStartOrComplete;
    @BindView(R.id.tv_diagnosis)
    TextView tvDiagnosis;
    @BindView(R.id.tv_prescription_create_time)
    TextView tvPrescriptionCreateTime;
    @BindView(R.id.st_advisory_instrument)
    TextView stAdvisoryInstrument;
    @BindView(R.id.rl_advisory_instrument)
    RelativeLayout rlAdvisoryInstrument;
    @BindView(R.id.st_record_of_inquiry)
    TextView stRecordOfInquiry;
    @BindView(R.id.rv_orders_photo)
    RecyclerView rvOrdersPhoto;
    @BindView(R.id.ll_photo_list)
    LinearLayout llPhotoList;
    @BindView(R.id.tv_history_of_past_illness)
    TextView tvHistoryOfPastIllness;
    @BindView(R.id.ll_advisory_instrument)
    LinearLayout llAdvisoryInstrument;
    @BindView(R.id.sb_start)
    TextView sbStart;
    @BindView(R.id.sb_complete)
    TextView sbComplete;
    @BindView(R.id.ll_past_illness)
    LinearLayout llPastIllness;


    /**
     * 问诊 id
     */
    private int mOrderId;
    private ResMedicationConsultation.DataBean mData;
    private String mGroupId;

    public static void launcher(Context context, int order_id) {
        Intent intent = new Intent(context, MedicationConsultationActivity.class);
        intent.putExtra(KEY_ORDER_ID, order_id);
        context.startActivity(intent);
    }

    @Override
    protected MedicationConsultationPresenter createPresenter() {
        return new MedicationConsultationPresenter();
    }


    @Override
    protected void initView() {
        tvTitle.setText("诊单详情");

        slMedicationConsultation.setRefreshListener(new StateLayout.OnErrorClickListener() {
            @Override
            public void refreshClick() {
                mPresenter.httpGetOrderDetail(mOrderId);
            }
        });

    }

    @Override
    protected void initData(Intent intent) {

        mOrderId = intent.getIntExtra(KEY_ORDER_ID, -1);
        if (mOrderId == -1) {
            showToast("id异常");
            finish();
            return;
        }
        mPresenter.httpGetOrderDetail(mOrderId);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_medication_consultation;
    }


    @Override
    public void showRequestError(int status, String msg) {
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
        slMedicationConsultation.showNoNetworkView();
    }

    @Override
    public void displayMedicationConsultation(ResMedicationConsultation.DataBean dataBean) {
        slMedicationConsultation.showContentView();
        mData = dataBean;
        mGroupId = dataBean.getGroup_id();
        ResMedicationConsultation.OrderInfo orderInfo = dataBean.getOrder_info();
        ResMedicationConsultation.PatientInfo patientInfo = dataBean.getPatient_info();

        tvUser.setText(mData.getSubmitter_nickname());
        String pastHistory = dataBean.getPast_history();
        if (TextUtils.isEmpty(pastHistory)) {
            llPastIllness.setVisibility(View.GONE);
        } else {
            llPastIllness.setVisibility(View.VISIBLE);
            tvHistoryOfPastIllness.setText(pastHistory);
        }
        if (patientInfo != null) {
            displayUserInfo(patientInfo);
        }

        ResMedicationConsultation.Prescription prescription = dataBean.getPrescription();
        if (prescription != null) {
            llPrescription.setVisibility(View.VISIBLE);
            SpannableStringBuilder tmp = new SpannableStringBuilder("[诊断] " + prescription.getClinical_diagnosis());
            tmp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_1773FC)), 0, 5, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            tvDiagnosis.setText(tmp);
            tvPrescriptionCreateTime.setText("开方时间: " + prescription.getCreate_time());
        } else {
            llPrescription.setVisibility(View.GONE);
        }

        if (orderInfo != null) {
            displayOrderInfo(dataBean, orderInfo);
            switchOrderStatus(orderInfo, orderInfo.getOrder_status(), dataBean.getConsult_instrument() != null);
        }

    }

    /**
     * @param mOrderInfo
     * @desc: 展示不同状态下的订单
     */
    private void switchOrderStatus(ResMedicationConsultation.OrderInfo mOrderInfo, int order_status, boolean
            showAdvisoryInstrument) {
        rlRefundTime.setVisibility(View.GONE);
        switch (order_status) {
            case 2://待接诊
                tvOrderStatus.setTextColor(ContextCompat.getColor(this, R.color.color_FDBF49));
                llBottomLayout.setVisibility(View.VISIBLE);
                llStartOrComplete.setVisibility(View.GONE);
                stAdvisoryInstrument.setVisibility(View.GONE);
                llAdvisoryInstrument.setVisibility(View.GONE);
                break;
            case 3://进行中
                llBottomLayout.setVisibility(View.GONE);
                tvOrderStatus.setTextColor(ContextCompat.getColor(this, R.color.color_1c1c1c));
                rlAcceptTime.setVisibility(View.VISIBLE);
                tvAcceptTime.setText(mOrderInfo.getReceive_time());
                llStartOrComplete.setVisibility(View.VISIBLE);
                stAdvisoryInstrument.setVisibility(View.VISIBLE);
                llAdvisoryInstrument.setVisibility(View.GONE);
                break;
            case 4://已拒绝
                llBottomLayout.setVisibility(View.GONE);
                tvOrderStatus.setTextColor(ContextCompat.getColor(this, R.color.color_1c1c1c));
                rlRefuseTime.setVisibility(View.VISIBLE);
                tvRefuseTime.setText(mOrderInfo.getRefuse_time());
                llCause.setVisibility(View.VISIBLE);
                tvCause.setText(mOrderInfo.getRefuse_cause());
                llStartOrComplete.setVisibility(View.GONE);
                stAdvisoryInstrument.setVisibility(View.GONE);
                llAdvisoryInstrument.setVisibility(View.GONE);
                break;
            case 5://已完成
                llBottomLayout.setVisibility(View.GONE);
                tvOrderStatus.setTextColor(ContextCompat.getColor(this, R.color.color_1c1c1c));
                stRecordOfInquiry.setVisibility(View.VISIBLE);
                rlAcceptTime.setVisibility(View.VISIBLE);
                tvAcceptTime.setText(mOrderInfo.getReceive_time());
                rlCompleteTime.setVisibility(View.VISIBLE);
                tvCompleteTime.setText(mOrderInfo.getFinish_time());
                llStartOrComplete.setVisibility(View.GONE);
                stAdvisoryInstrument.setVisibility(View.GONE);
                llAdvisoryInstrument.setVisibility(showAdvisoryInstrument ? View.VISIBLE : View.GONE);
                break;
            case 6://  退款
                llBottomLayout.setVisibility(View.GONE);
                tvOrderStatus.setTextColor(ContextCompat.getColor(this, R.color.color_1c1c1c));
                rlRefuseTime.setVisibility(View.GONE);
                llCause.setVisibility(View.GONE);
                llStartOrComplete.setVisibility(View.GONE);
                stAdvisoryInstrument.setVisibility(View.GONE);
                llAdvisoryInstrument.setVisibility(View.GONE);
                rlRefundTime.setVisibility(View.VISIBLE);
                tvRefundTime.setText(DateFormatUtils.dealDefaultDate(mOrderInfo.getRefund_time()));
                llRefund.setVisibility(View.VISIBLE);
                tvRefund.setText(mOrderInfo.getRefund_cause());
                break;
            default:
                tvOrderStatus.setTextColor(ContextCompat.getColor(this, R.color.color_1c1c1c));
                llStartOrComplete.setVisibility(View.GONE);
                stAdvisoryInstrument.setVisibility(View.GONE);
                llAdvisoryInstrument.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * @param mOrderInfo
     * @desc: 订单基础信息
     */
    private void displayOrderInfo(ResMedicationConsultation.DataBean dataBean, ResMedicationConsultation
            .OrderInfo mOrderInfo) {
        tvOrderStatus.setText(mOrderInfo.getOrder_status_show());
        tvOrderNo.setText(mOrderInfo.getOrder_no());
        tvInterrogationType.setText(mOrderInfo.getOrder_type_show());
        tvCreateTime.setText(mOrderInfo.getCreate_time());
        tvPrice.setText(mOrderInfo.getPayment());
        tvProblem.setText(dataBean.getDescription());

        /*展示订单图片*/
        displayOrderPicture(dataBean);
    }

    private List<ImageItem>        mPhotosList = new ArrayList<>();
    /**
     * 展示订单图片
     *
     * @param dataBean
     */
    private void displayOrderPicture(ResMedicationConsultation.DataBean dataBean) {
        List<String> pictureList = dataBean.getPicture_list();
        if (pictureList != null && !pictureList.isEmpty()) {
            GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
            rvOrdersPhoto.setLayoutManager(layoutManager);
            rvOrdersPhoto.addItemDecoration(new GridSpacingItemDecoration(3, DeviceUtil.dip2px(getActivity(), 8f),
                    false));
            PhotographsOfIllnessAdapter adapter = new PhotographsOfIllnessAdapter();
            rvOrdersPhoto.setAdapter(adapter);
            llPhotoList.setVisibility(View.VISIBLE);
            adapter.setNewData(pictureList);
            mPhotosList.clear();
            for (String photoUrl:
                 pictureList) {
                ImageItem imageItem = new ImageItem();
                imageItem.path = photoUrl;
                mPhotosList.add(imageItem);
            }
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                launcherPreviewView(position);
            });
        } else {
            llPhotoList.setVisibility(View.GONE);
        }

    }

    private void launcherPreviewView(int position) {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setCrop(false);//不允许裁剪
        imagePicker.setImageLoader(new GlideImageLoader());
        Intent intentPreview        = new Intent(getActivity(), ImagePreviewActivity.class);
        intentPreview.putExtra("extra_image_items", new ArrayList<ImageItem>(mPhotosList));
        intentPreview.putExtra("selected_image_position", position);
        intentPreview.putExtra("extra_from_items", true);
        intentPreview.putExtra("extra_read_only", true);
        startActivity(intentPreview);
    }

    /**
     * @param patientInfo
     * @desc: 患者信息
     */
    private void displayUserInfo(ResMedicationConsultation.PatientInfo patientInfo) {
        tvUserName.setText(patientInfo.getPatient_name());
        tvGender.setText(patientInfo.getGender_show());
        tvAge.setText(patientInfo.getAge());
        SpannableStringBuilder tmp = new SpannableStringBuilder("身高: " + patientInfo.getHeight());
        SpannableStringBuilder tmp2 = new SpannableStringBuilder("体重: " + patientInfo.getWeight());
        tmp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_1c1c1c)), 3, tmp.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tmp2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_1c1c1c)), 3, tmp2.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvHeight.setText(tmp);
        tvWeight.setText(tmp2);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    @OnClick({R.id.iv_back, R.id.st_record_of_inquiry, R.id.sb_start, R.id.sb_refuse, R.id.sb_accept, R.id.sb_complete,
            R.id.rl_prescription, R.id.rl_advisory_instrument, R.id.st_advisory_instrument})
    public void onViewClicked(View view) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.st_record_of_inquiry:
            case R.id.sb_start://开始服务
                openChat();
                break;
            case R.id.sb_refuse://拒绝
                refuseClick();
                break;
            case R.id.sb_accept://接收
                mPresenter.orderOperation(String.valueOf(mOrderId), "receive", "");
                break;
            case R.id.sb_complete://完成咨询
                displayCompleteDialog();
                break;
            case R.id.rl_prescription:
                ResMedicationConsultation.Prescription prescription = mData.getPrescription();
                if (prescription != null) {
                    ConsultationPrescriptionDetailActivity.launcher(this, String.valueOf(prescription.getId()));
                }
                break;
            case R.id.rl_advisory_instrument:
            case R.id.st_advisory_instrument:
                AdvisoryInstrumentActivity.launcher(this, mOrderId);
                break;
        }

    }

    /**
     * @desc: 展示结束问诊框
     * 问诊结束后，不能在填写，咨询文书。是否结束
     */
    private void displayCompleteDialog() {
        new CommonDialogConfirm.Builder().title("结束问诊").content("结束问诊后，不能继续填写"+"" +
                " 咨询文书，确定结束吗？").negativeMenuText("取消").positiveMenuText("确定").callback(new BaseDialogFragment.BaseDialogCallback
                () {
            @Override
            public void buttonRight(View v) {
                mPresenter.orderOperation(String.valueOf(mOrderId), KEY_FINISH, "");
            }
        }).build().show(getSupportFragmentManager(), "DialogConfirm");
    }

    /**
     * @desc: 拒绝问诊
     */
    private void refuseClick() {
        new DialogEditConfirm.Builder().title("拒绝原因").negativeMenuText("取消").positiveMenuText("确定").edittextHint(getString
                (R.string.dialog_hint_refuse_reason)).toastTxt("请输入拒绝原因").callback(new BaseDialogFragment
                .BaseDialogCallback() {
            @Override
            public void buttonRight(View v) {
                super.buttonRight(v);
                String reason = (String) v.getTag();
                mPresenter.orderOperation(String.valueOf(mOrderId), "refuse", reason);
            }
        }).build().show(getSupportFragmentManager(), "DialogEditConfirm");
    }

    @Override
    public void sendCompleteMsg() {
    }

    /**
     * 开启聊天界面
     */
    private void openChat() {
        if (mData == null || mData.getPatient_info() == null) {
            return;
        }

        if (TextUtils.isEmpty(mGroupId)) {
            IMLoginManager.get().startChat(this, mData.getPatient_info().getUniform_id(), mData.getOrder_info()
                    .getOrder_status() == 3);
        } else {
            IMLoginManager.get().startGroupChat(this, mGroupId);
        }
    }

}
