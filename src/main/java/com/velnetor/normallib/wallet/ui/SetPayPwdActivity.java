/*
 * Form for entering and confirming a six-character pay password, then sending it by one of three
 * calls. initData reads fromKey from the extras and sets the title; key 4 also loads name and
 * idCardNum, and keys 3 and 6 load valiToken. submitForm checks the input and routes: 4 goes to
 * setPwdWithIdentity, 3 or 6 to updatePwd with valiToken, and any other key, including the default
 * -1, to setPwd. Each start method fills only the extras its route needs.
 */
package com.velnetor.normallib.wallet.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.velnetor.normallib.R;
import com.velnetor.normallib.base.fragment.LoadingDialog;
import com.velnetor.normallib.base.utils.ClickUtil;
import com.velnetor.normallib.base.utils.KeyboardUtils;
import com.velnetor.normallib.base.utils.StringUtil;
import com.velnetor.normallib.base.utils.ToastUtil;
import com.velnetor.normallib.base.view.ClearEditText;
import com.velnetor.normallib.base.view.TitleBar;
import com.velnetor.normallib.wallet.http.WalletApi;

/**
 * 设置支付密码，fromKey 为 3 或 6 时为修改支付密码
 */
public class SetPayPwdActivity extends BaseActivity {
    /**
     * Stays -1 when the screen opens without extras; submitForm then takes the plain setPwd route.
     */
    int fromKey = -1;
    private ClearEditText pwdInput;
    private ClearEditText confirmInput;

    String name;
    String idCardNum;

    private Button confirmButton;
    /**
     * 修改密码时使用的token
     */
    private String valiToken;

    public static void start(Activity activity, int fromKey) {
        Intent intent = new Intent(activity, SetPayPwdActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("fromKey", fromKey);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * The code argument is stored as valiToken, which modifyPwd sends for keys 3 and 6.
     */
    public static void startWithToken(Activity activity, int fromKey, String code) {
        Intent intent = new Intent(activity, SetPayPwdActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("fromKey", fromKey);
        bundle.putString("valiToken", code);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Note the parameter order: name and id card come before fromKey, unlike the other start
     * methods.
     */
    public static void startWithIdCard(Activity activity, String name, String idCard, int fromKey) {
        Intent intent = new Intent(activity, SetPayPwdActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putString("idCardNum", idCard);
        bundle.putInt("fromKey", fromKey);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jrmf_w_activity_set_pay_pwd;
    }

    @Override
    public void initViews() {
        titleBar = findViewById(R.id.titleBar);
        pwdInput = findViewById(R.id.cet_pwd);
        confirmInput = findViewById(R.id.cet_confirm_pwd);
        confirmButton = findViewById(R.id.btn_confirm);
        // Opens the soft keyboard on the first field as soon as the views are bound.
        KeyboardUtils.showKeyboard(pwdInput);
    }

    @Override
    public void initListeners() {
        titleBar.getIvBack().setOnClickListener(this);
        confirmButton.setOnClickListener(this);

    }

    @Override
    protected void initData(Bundle bundle) {
        if (bundle != null) {
            fromKey = bundle.getInt("fromKey");
            // Key 4 carries the identity data; 3 and 6 carry the token; 5, 2, 8 and 1 only set the
            // title. Any other key leaves the title unset.
            if (fromKey == 4) {
                name = bundle.getString("name");
                idCardNum = bundle.getString("idCardNum");
                titleBar.setTitle("设置支付密码");
            } else if (fromKey == 3 || fromKey == 6) {
                titleBar.setTitle("修改支付密码");
                valiToken = bundle.getString("valiToken");
            } else if (fromKey == 5 || fromKey == 2 || fromKey == 8 || fromKey == 1) {
                titleBar.setTitle("设置支付密码");
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.btn_confirm) {
            // isFastClick filters rapid repeated taps, so one tap sends one request.
            if (!ClickUtil.isFastClick()) {
                submitForm();
            }
        }
    }

    private void submitForm() {
        String pwd = pwdInput.getText().toString().trim();
        // The input is trimmed first, so " 123456 " passes as "123456", while "12345" and
        // "1234567" are rejected with a toast.
        if (StringUtil.isEmpty(pwd) || pwd.length() != 6) {
            ToastUtil.showToast(activity, getString(R.string.jrmf_w_set_pwd_error));
            return;
        }
        String pwdConfirm = confirmInput.getText().toString().trim();
        // The confirmation is trimmed the same way before the exact comparison.
        if (!pwd.equals(pwdConfirm)) {
            ToastUtil.showToast(activity, getString(R.string.jrmf_w_pwd_not_same));
            return;
        }
        // For example, SecureSettingActivity opens this screen with 2, which reaches setPwd.
        if (fromKey == 4) {
            setPwdWithIdCard(pwd);
        } else if (fromKey == 3 || fromKey == 6) {
            modifyPwd(pwd);
        } else {
            setPwd(pwd);
        }
    }

    private void modifyPwd(String pwd) {
        LoadingDialog.getInstance().showLoading(activity, "", this);
        // valiToken is null when a key of 3 or 6 came through start rather than startWithToken,
        // since getString returns null for a missing key.
        WalletApi.updatePwd(activity, userId, thirdToken, valiToken, pwd, new ModifyPwdCallback(this));
    }

    private void setPwdWithIdCard(String pwd) {
        LoadingDialog.getInstance().showLoading(activity, "", this);
        // Sends the name and id card number from the extras together with the new password.
        WalletApi.setPwdWithIdentity(activity, userId, thirdToken, name, idCardNum, pwd, new SetPwdWithIdCardCallback(this));
    }

    private void setPwd(String pwd) {
        LoadingDialog.getInstance().showLoading(activity, "", this);
        WalletApi.setPwd(activity, userId, thirdToken, pwd, new SetPwdCallback(this));
    }

}
