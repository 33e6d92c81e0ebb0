/*
 * Lets a user set or change a payment password, first asking for real name and ID number when
 * neither flag passed to start is 1. start packs the two flags into the Intent, and initViews
 * reads them to show either the identity form or the password grid. From then on the text of the
 * next button records which stage is showing. onClick uses that text and the flags to pick
 * verifyIdentity or one of three BankCardApi calls, each given a callback built with this
 * activity. The name and ID number accepted by verifyIdentity are kept in static fields until
 * submitIdentityAndPassword sends them.
 */
package com.velnetor.normallib.rp.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnetor.normallib.R;
import com.velnetor.normallib.base.fragment.LoadingDialog;
import com.velnetor.normallib.base.utils.ClickUtil;
import com.velnetor.normallib.base.utils.KeyboardUtils;
import com.velnetor.normallib.base.utils.LogUtils;
import com.velnetor.normallib.base.utils.StringUtil;
import com.velnetor.normallib.base.utils.ToastUtil;
import com.velnetor.normallib.base.view.floattextview.FloatingLabelTextView;
import com.velnetor.normallib.base.view.passwordview.GridPasswordView;
import com.velnetor.normallib.rp.http.BankCardApi;

/**
 * 设置支付密码
 */

public class SettingPswdActivity extends BaseActivity {

    /**
     * Static, so the value outlives this instance and is shared by every instance of the screen;
     * it is set only after verifyIdentity passes.
     */
    private static String realName; // 真实姓名
    /**
     * 标识用户身份证号码
     */
    private static String identityNo;

    private FloatingLabelTextView realNameView;
    private FloatingLabelTextView identityNoView;
    private Button nextButton;
    private TextView paymentPwdText;
    private LinearLayout passwordLayout;
    private GridPasswordView passwordView;

    /**
     * Both flags default to -1 when the Intent lacks the extra, which leads initViews into the
     * identity-form branch.
     */
    private int authentication;//是否完成真实名认证  1:已完成
    private int complete;//是否完成假实名认证  1:已完成


    /**
     * The parameters come as isComplete then isAuthentication, the reverse of the field order
     * above; the extra keys must match those initViews reads.
     */
    public static void start(Activity activity, int isComplete, int isAuthentication) {
        LogUtils.log("tag", "/isCompleteInfo  " + isComplete);
        Intent intent = new Intent(activity, SettingPswdActivity.class);
        intent.putExtra("isComplete", isComplete);
        intent.putExtra("isAuthentication", isAuthentication);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jrmf_rp_activity_setting_pswd;
    }

    @Override
    public void initViews() {
        authentication = getIntent().getIntExtra("isAuthentication", -1);
        complete = getIntent().getIntExtra("isComplete", -1);
        paymentPwdText = findViewById(R.id.payment_pwd_text);
        realNameView = findViewById(R.id.ftv_realname);
        identityNoView = findViewById(R.id.ftv_identityno);
        nextButton = findViewById(R.id.btn_next);
        passwordLayout = findViewById(R.id.payment_password_lly);
        passwordView = findViewById(R.id.grid_psd_view);

        // complete is tested before authentication, so when both flags are 1 the prompt text is
        // shown.
        if (complete == 1) {//说明完成假实名认证  弹出支付密码输入
            LogUtils.log("tag", "已经假实名");
            showPasswordInput(true);
        }else if(authentication == 1){//说明完成真实名认证   弹出支付密码输入
            LogUtils.log("tag", "已经真实名");
            showPasswordInput(false);
        } else {//没有认证   显示真实名输入框
            LogUtils.log("tag", "没有真实名");
            // Identity stage: the button gets the next-step label, which onClick later compares
            // against to route the press to verifyIdentity.
            actionBar.setTitle(getString(R.string.jrmf_rp_identity_actionbar_sm));
            nextButton.setText(getString(R.string.jrmf_rp_identity_bt_next));
            passwordLayout.setVisibility(View.GONE);
            KeyboardUtils.showSoftInput(realNameView.getEditText());
        }
    }

    @Override
    public void initListeners() {
        actionBar.getIvBack().setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    @Override
    public void onClick(int id) {
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.btn_next) {
            if (ClickUtil.isFastClick()) return;
            // The button label is the only stage marker; showPasswordInput swaps it for the
            // confirm label, so after a valid identity the next press reaches the password branch.
            if (nextButton.getText().toString().equals(getString(R.string.jrmf_rp_identity_bt_next))) {//验证实名信息
                verifyIdentity();
            } else {
                // A grid holding 5 characters, such as 12345, is rejected here with a notice and
                // nothing is sent.
                if (passwordView.getPassWord().length() < 6) {
                    ToastUtil.showNotice(this, "请设置正确的支付密码");
                    return;
                }
                // authentication is tested before complete, the reverse of initViews, so a user
                // with both flags 1 takes the update path.
                if (authentication == 1) {//真实名修改密码  这个按钮点击事件是修改密码
                    updatePassword(passwordView.getPassWord());
                } else if (complete == 1) { //  假实名设置密码
                    submitPassword(passwordView.getPassWord());
                } else { //没有真实名提交真实名和设置密码
                    submitIdentityAndPassword(passwordView.getPassWord());
                }
            }
        }
    }

    // 验证实名格式
    private void verifyIdentity() {
        String name = realNameView.getText().toString().trim();
        if (StringUtil.isEmpty(name)) {
            ToastUtil.showToast(activity, getString(R.string.name_error));
            return;
        }
        String idNo = identityNoView.getText().toString().trim();
        // The ID check runs only once the name is non-empty; each failure shows a toast and leaves
        // the form open.
        if (!StringUtil.isValidIdCard(idNo)) {
            ToastUtil.showToast(activity, getString(R.string.id_card_error));
            return;
        }
        // Stored before switching views so that submitIdentityAndPassword can read them after the
        // password is typed.
        this.realName = name;
        this.identityNo = idNo;
        showPasswordInput(true);
    }
    /**
     * showPromptText only controls the payment password prompt text. The rest of the switch to password entry
     * always happens.
     */
    public void showPasswordInput(boolean showPromptText){
        if (showPromptText){
            paymentPwdText.setVisibility(View.VISIBLE);
        }else {
            paymentPwdText.setVisibility(View.GONE);
        }
        realNameView.setVisibility(View.GONE);
        identityNoView.setVisibility(View.GONE);
        passwordLayout.setVisibility(View.VISIBLE);
        // The grid is cleared so it starts empty each time this stage is entered.
        passwordView.clearPassword();
        KeyboardUtils.showSoftInput(passwordView.getEditText());
        actionBar.setTitle(getString(R.string.jrmf_rp_identity_actionbar_mm));
        nextButton.setText(getString(R.string.jrmf_rp_identity_bt_ok));
    }
    //提交实名信息和支付密码
    private void submitIdentityAndPassword(final String pswd) {
        // Sends the name and ID stored by verifyIdentity with the inherited userId and thirdToken;
        // SubmitIdentityCallback handles the result.
        BankCardApi.submitIdentityAndPassword(userId, thirdToken, realName, identityNo, pswd, new SubmitIdentityCallback(this));
    }

    // 提交密码
    private void submitPassword(final String pswd) {
        BankCardApi.submitPassword(userId, thirdToken, pswd, new SubmitPasswordCallback(this));
    }

    private void updatePassword(final String pswd){
        // Of the three submit methods, only this one opens the loading dialog before calling
        // BankCardApi.
        LoadingDialog.getInstance().show(activity,getString(R.string.loading),this);
        BankCardApi.updatePassword(activity, userId, thirdToken, pswd, new UpdatePasswordCallback(this));
    }
}
