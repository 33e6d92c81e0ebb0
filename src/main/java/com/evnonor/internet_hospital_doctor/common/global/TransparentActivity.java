/*
 * Shows one permission dialog over a translucent activity, chosen by a type string in the
 * launching intent. Callers start it through launcher with one of the public TYPE_ constants.
 * onCreate sets the translucent status flag and calls init, which reads the extra and builds a
 * CommonDialogConfirm for that type. Each dialog is made non-cancelable, so the activity finishes
 * only through a button callback. A callback either opens a follow-up screen (the CA certification
 * page or DoctorServerActivity) and then finishes, or simply finishes.
 */
package com.evnonor.internet_hospital_doctor.common.global;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.internet_hospital_doctor.authvalid.view.CertifyWebViewActivity;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.doctor.view.DoctorServerActivity;

public class TransparentActivity extends FragmentActivity {
    /**
     * Intent extra key under which launcher stores the dialog type and init reads it back.
     */
    private static final String TYPE = "type";
    //无权限类型
    public static final String TYPE_NO_CA_AUTHORITY = "no_ca";//无ca权限类型，跳转CA认证
    /**
     * Type for the dialog asking the doctor to redo face verification; its positive button opens
     * the same CertifyWebViewActivity as TYPE_NO_CA_AUTHORITY.
     */
    public static final String TYPE_NO_ESING_CA_AUTHORITY ="no_ca_esign";
    public static final String TYPE_NO_PRESCRIPTION_AUTHORITY = "no_prescription";//无处方权限，跳转申请
    public static final String TYPE_NO_PRESCRIPTION_AUTHORITY_3YEAR = "no_prescription_3year";//少于3年不可开具权限，提示
    public static final String TYPE_NO_PRESCRIPTION_6_YEARS_OLD = "no_prescription_6_years_old";//6岁以下不可开具处方，提示

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The translucent status flag is added on every API level except 26 (O).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // init runs after the window flag is set, so the dialog appears over the already
        // translucent window.
        init();
    }

    /**
     * The type should be one of the TYPE_ constants; any other string reaches the default branch
     * in init and no dialog is shown.
     */
    public static void launcher(Context context,String type){
        Intent intent = new Intent(context,TransparentActivity.class);
        intent.putExtra(TYPE,type);
        context.startActivity(intent);
    }

    private void init(){
        String type = getIntent().getStringExtra(TYPE);
        // A String switch compares with equals, so the extra must match a constant exactly; for
        // example "no_ca" selects the CA certification dialog.
        switch (type) {
            case TYPE_NO_CA_AUTHORITY:
                CommonDialogConfirm build = new CommonDialogConfirm.Builder()
                        .title("CA认证开通确认")
                        .content("您尚未完成CA认证（CA认证需要1.通过人脸认证；2.设置签名密码；即认为完成），无法开启在线处方权，是否前往认证？")
                        .positiveMenuText("前往认证")
                        .negativeMenuText("暂不认证")
                        .callback(new BaseDialogFragment.BaseDialogCallback() {
                            @Override
                            public void buttonRight(View v) {
                                super.buttonRight(v);
                                // Right button opens the CA certification page, then finishes so
                                // this transparent screen is not left behind it on the back stack.
                                Intent intent = new Intent(TransparentActivity.this, CertifyWebViewActivity.class);
                                startActivity(intent);
                                finish();
                            }

                            @Override
                            public void buttonLeft(View v) {
                                super.buttonRight(v);
                                finish();
                            }
                        }).build();
                // setCancelable(false) stops the back key and outside touches from dismissing the
                // dialog, so the user must pick a button and a callback ends the activity.
                build.setCancelable(false);
                // Every dialog here uses this same tag; only one is shown per instance because
                // init runs once from onCreate.
                build.show(getSupportFragmentManager(), "showUserCertificationDialog");
                break;
            case TYPE_NO_ESING_CA_AUTHORITY:
                CommonDialogConfirm buildEnsignCA = new CommonDialogConfirm.Builder()
                        .title("")
                        .content("由于CA系统升级,请您再次完\n成人脸识别验证")
                        .positiveMenuText("马上认证")
                        .negativeMenuText("放弃验证")
                        .callback(new BaseDialogFragment.BaseDialogCallback() {
                            @Override
                            public void buttonRight(View v) {
                                super.buttonRight(v);
                                Intent intent = new Intent(TransparentActivity.this, CertifyWebViewActivity.class);
                                startActivity(intent);
                                finish();
                            }

                            @Override
                            public void buttonLeft(View v) {
                                super.buttonRight(v);
                                finish();
                            }
                        }).build();
                buildEnsignCA.setCancelable(false);
                buildEnsignCA.show(getSupportFragmentManager(), "showUserCertificationDialog");
                break;
            case TYPE_NO_PRESCRIPTION_AUTHORITY:
                // Unlike the CA dialogs this one sets no title; its right button opens
                // DoctorServerActivity to apply for prescription rights, and the left button only
                // finishes.
                CommonDialogConfirm prescription = new CommonDialogConfirm.Builder()
                        .content("您尚未开通在线处方权，暂时无法开具处方，是否开通？")
                        .positiveMenuText("前往开通")
                        .negativeMenuText("暂不开通")
                        .callback(new BaseDialogFragment.BaseDialogCallback() {
                            @Override
                            public void buttonLeft(View v) {
                                super.buttonRight(v);
                                finish();
                            }

                            @Override
                            public void buttonRight(View v) {
                                super.buttonRight(v);
                                DoctorServerActivity.launcher(TransparentActivity.this);
                                finish();
                            }
                        }).build();
                prescription.setCancelable(false);
                prescription.show(getSupportFragmentManager() , "showUserCertificationDialog");
                break;
            case TYPE_NO_PRESCRIPTION_6_YEARS_OLD:
                // Information-only dialog: only a positive label is set, and both callbacks just
                // finish the activity.
                CommonDialogConfirm prescriptionNewYes = new CommonDialogConfirm.Builder()
                        .content("根据相关政策要求，互联网医院" +
                                "不得为低龄儿童（6岁以下）开具互联网儿童用药处方，请引导患者家属到线下医院就诊。")
                        .positiveMenuText("知道了")
                        .pressBackCancelable(false)
                        .callback(new BaseDialogFragment.BaseDialogCallback() {
                            @Override
                            public void buttonLeft(View v) {
                                super.buttonRight(v);

                                finish();
                            }

                            @Override
                            public void buttonRight(View v) {
                                super.buttonRight(v);
                                finish();

                            }
                        }).build();
                prescriptionNewYes.setCancelable(false);
                prescriptionNewYes.show(getSupportFragmentManager(), "showUserCertificationDialog");
                break;
            case TYPE_NO_PRESCRIPTION_AUTHORITY_3YEAR:


                // Same shape as the under-six dialog: one acknowledgement label, and both
                // callbacks finish.
                CommonDialogConfirm prescription3Year = new CommonDialogConfirm.Builder()
                        .content("根据相关政策要求，医士和不具备3年以上独立临床工作经验的医师，暂时无法开通在线处方权。")
                        .positiveMenuText("知道了")
                        .pressBackCancelable(false)
                        .callback(new BaseDialogFragment.BaseDialogCallback() {
                            @Override
                            public void buttonLeft(View v) {
                                super.buttonRight(v);

                                finish();
                            }

                            @Override
                            public void buttonRight(View v) {
                                super.buttonRight(v);
                                finish();

                            }
                        }).build();
                prescription3Year.setCancelable(false);
                prescription3Year.show(getSupportFragmentManager(), "showUserCertificationDialog");
                break;
            // An unrecognized type shows no dialog and never calls finish, so the transparent
            // activity stays open.
            default:
                break;
        }
    }
}
