/*
 * Lets a doctor add a signed remark to a prescription that failed review and send it again.
 * initData reads the prescription id from the intent and asks the presenter for its detail;
 * showPrescriptionDet then shows the failed status, the unpass reason and the audit time. Pressing
 * confirm copies the trimmed remark and the sign flag into the shared request temp, then opens a
 * dialog whose positive button calls changePrescription with temp and preId. If the presenter
 * reports a wrong signature password, another dialog either retries with the same temp or opens
 * the password reset screen.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.authvalid.view.ForgetSignPasswordActivity;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqGeneratePrescriptions;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionDetail;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.PrescriptionDetailConfirmContract;
import com.evnonor.internet_hospital_doctor.onlineconsult.presenter.PrescriptionDetailConfirmPresenter;

public class PrescriptionDetailConfirmActivity extends MVPActivityImpl<PrescriptionDetailConfirmPresenter> implements PrescriptionDetailConfirmContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_prescription_status)
    TextView tvPrescriptionStatus;
    @BindView(R.id.iv_prescription_status)
    ImageView ivPrescriptionStatus;
    @BindView(R.id.tv_status_desc)
    TextView tvStatusDesc;
    @BindView(R.id.tv_pass_time)
    TextView tvPassTime;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.et_sign_remark)
    EditText etSignRemark;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    @BindView(R.id.tv_refuse_pass_time)
    TextView tvRefusePassTime;
    private ResPrescriptionDetail.DataBean mData;
    /**
     * This is the id from the launching intent, and both the detail request and every send use it.
     */
    private String preId;
    private boolean sign = false;
    /**
     * One request object is filled by the confirm button and sent as is by both the send dialog
     * and the password retry, so a retry repeats the same remark and sign flag.
     */
    ReqGeneratePrescriptions temp = new ReqGeneratePrescriptions();

    /**
     * The id goes under the key "id", which initData reads back.
     */
    public static void launcher(Context context, String id) {
        Intent intent = new Intent(context, PrescriptionDetailConfirmActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected PrescriptionDetailConfirmPresenter createPresenter() {
        return new PrescriptionDetailConfirmPresenter();
    }

    @Override
    protected void initData(@Nullable Intent intent) {
        // The title and status are set before the request; showPrescriptionDet later replaces
        // tvStatusDesc with the reason from the loaded detail.
        tvTitle.setText("补充备注");
        tvStatusDesc.setText("未通过");
        preId = intent.getStringExtra("id");
        mPresenter.getPrescriptionDetail(preId, "");
    }

    /**
     * mData is set only here. Both send paths use preId, the id this detail is loaded by, so they
     * do not wait for this callback.
     */
    @Override
    public void showPrescriptionDet(ResPrescriptionDetail.DataBean dataBean) {
        mData = dataBean;
        //填充预览数据
        tvPrescriptionStatus.setTextColor(ContextCompat.getColor(this, R.color.color_545454));
        ivPrescriptionStatus.setImageResource(R.mipmap.img_audit_failed);
        tvStatusDesc.setText(dataBean.getPrescription_info().getUnpass_reason());
        tvStatusDesc.setVisibility(View.VISIBLE);
        tvStatusDesc.setTextColor(ContextCompat.getColor(this, R.color.color_FF5943));
        tvPassTime.setText(dataBean.getAudit_time());
    }

    @Override
    public void cancelSuccess() {

    }

    @Override
    public void showCAPasswordWrong(boolean success) {
        // Neither an outside tap nor back closes this dialog, so the doctor must pick retry or the
        // password reset.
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
                        // Opens the signature password reset screen; nothing is resent on this
                        // path.
                        startToActivity(new Intent(PrescriptionDetailConfirmActivity.this, ForgetSignPasswordActivity.class));
                    }

                    @Override
                    public void buttonLeft(View view) {
                        super.buttonLeft(view);
                        // Retry resends temp unchanged under preId, carrying the remark and sign
                        // flag from the last confirm.
                        mPresenter.changePrescription("发送成功", temp, preId);
                    }
                })
                .build()
                .show(getSupportFragmentManager(), "CommonDialogConfirm");
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_prescription_detail_confirm;
    }

    @OnClick({R.id.iv_back, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_confirm:
                // The remark is stored in temp before the empty check, so "  ok " becomes "ok". An
                // all-space entry trims to empty, shows the toast and returns without setting the
                // sign flag or opening the dialog.
                temp.setSign_remark(etSignRemark.getText().toString().trim());
                if (TextUtils.isEmpty(etSignRemark.getText().toString().trim())) {
                    showToast("请输入署名确认备注");
                    return;
                }
                // sign is only ever set to true, and only after a non-empty remark, so temp
                // carries is_sign true whenever the send dialog opens.
                sign = true;
                temp.setIs_sign(sign);
                showSendDialog();
                break;
        }
    }

    //发送处方弹窗
    private void showSendDialog() {
        // Only the positive button has a handler here; cancelling sends nothing and leaves temp as
        // filled.
        new CommonDialogConfirm.Builder()
                .title(getResources().getString(R.string.send_prescription_tip_title))
                .content(getResources().getString(R.string.send_prescription_tip_content))
                .negativeMenuText("取消")
                .positiveMenuText("确定")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View view) {
                        super.buttonRight(view);
                        // preId picks the prescription, and temp carries the remark and sign flag
                        // set just before the dialog opened.
                        mPresenter.changePrescription("发送成功", temp, preId);
                    }
                })
                .build()
                .show(getSupportFragmentManager(), "DialogConfirm");
    }

    @Override
    public void showRequestErrorView(int code, String msg) {

    }
}
