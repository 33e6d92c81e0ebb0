/*
 * Shows the outcome of a face check, with the message and the button's action chosen by an int
 * type passed through launcher. initView reads type and sets the tip, the button label and, for
 * type 1, the closed image. The button then opens the set-password, re-certification or
 * change-password screen and closes this one. For type 0 it first fetches a salt from the user
 * service and moves on only if that request succeeds. The forget-password link opens its screen
 * through a result launcher and closes this screen when that screen returns RESULT_OK.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import butterknife.BindView;
import butterknife.OnClick;

import com.evnonor.framework.util.ToastUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.authvalid.view.CertifyWebViewActivity;
import com.evnonor.internet_hospital_doctor.authvalid.view.ForgetSignPasswordActivity;
import com.evnonor.internet_hospital_doctor.authvalid.view.ModifySignPassActivity;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.mvp2.view.QyActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResSaltBean;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;

/**
 * 人脸识别结果页面
 */

public class FaceVerifyResultActivity extends QyActivityImpl {

    @BindView(R.id.activity_face_verify_result_image)
    ImageView resultImg;
    @BindView(R.id.activity_face_verify_result_tip)
    TextView resultTip;
    @BindView(R.id.activity_face_verify_result_btn)
    TextView resultBtn;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_forget_sign_pwd)
    TextView tvForgetPwd;
    private int type;    //0设置签名密码 1认证不通过 2修改签名密码

    /**
     * Stores type under the key "type", which initView reads with a default of 0.
     */
    public static void launcher(Context context, int type) {
        Intent intent = new Intent(context, FaceVerifyResultActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_face_verify_result;
    }

    @Override
    protected void initView() {
        title.setText("人脸验证");
        // A missing extra reads as 0, the set-password case.
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            resultTip.setText("您已通过认证，请设置签名密码");
            resultBtn.setText("设置签名密码");
        } else if (type == 1) {
            resultTip.setText("刷脸认证不通过！");
            resultBtn.setText("重新认证");
            resultImg.setBackground(getResources().getDrawable(R.mipmap.closed));
        } else {
            resultTip.setText("您已通过认证");
            resultBtn.setText("修改签名密码");
        }
    }

    @OnClick({R.id.iv_back, R.id.activity_face_verify_result_btn, R.id.tv_forget_sign_pwd})
    public void onClick(View view) {
        if (CheckDoubleClick.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.activity_face_verify_result_btn:
                // For type 0 the salt must arrive before ModifySignPassActivity opens, because it
                // is passed on as extra_salt.
                if (type == 0) {
                    MVPModel mvpModel = new MVPModel();
                    // The request is composed with RxUtils.io2Main before subscribing. On failure
                    // the server message is shown as a centered toast and the screen stays open.
                    mvpModel.getUserService().getSalt().compose(RxUtils.io2Main()).subscribe(new HttpSubscriber<ResSaltBean>() {
                        @Override
                        protected void onFailure(int i, String message) {
                            hideLoadingTextDialog();
                            ToastUtil.showCenterToast(FaceVerifyResultActivity.this, message);
                        }

                        @Override
                        protected void onSuccess(ResSaltBean data, int i, String message) {
                            hideLoadingTextDialog();
                            Intent intent = new Intent(FaceVerifyResultActivity.this, ModifySignPassActivity.class);
                            intent.putExtra("extra_salt", data.getData().getSalt());
                            // This path sends extra_type 2 together with the salt, while the type
                            // 2 branch below sends extra_type 1 and no salt.
                            intent.putExtra("extra_type", 2);
                            startActivity(intent);
                            finish();
                        }
                    });
                } else if (type == 1) {
                    startToActivity(new Intent(this, CertifyWebViewActivity.class));
                    finish();
                } else if (type == 2) {
                    Intent intent = new Intent(this, ModifySignPassActivity.class);
                    intent.putExtra("extra_type", 1);
                    startToActivity(intent);
                    finish();
                }
                break;
            case R.id.tv_forget_sign_pwd:
                Intent intent = new Intent(this, ForgetSignPasswordActivity.class);
                // Started for a result so that this screen can close once the other screen reports
                // success.
                intentActivityResultLauncher.launch(intent);
                break;
        }
    }

    /**
     * Registered in a field initializer because androidx requires registerForActivityResult to be
     * called before the activity is started. Any result other than RESULT_OK leaves this screen
     * open.
     */
    ActivityResultLauncher<Intent> intentActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            finish();
        }
    });
}
