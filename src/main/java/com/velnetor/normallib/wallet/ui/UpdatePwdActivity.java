/*
 * Screen for entering a new six-character payment password. Views are looked up first; attaching
 * the listeners also raises the keyboard on the input, and the submit button runs checkPassword.
 * The check trims the input and shows an error toast when the result is empty or not exactly 6
 * characters long.
 */
package com.velnetor.normallib.wallet.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.velnetor.normallib.R;
import com.velnetor.normallib.base.utils.KeyboardUtils;
import com.velnetor.normallib.base.utils.StringUtil;
import com.velnetor.normallib.base.utils.ToastUtil;
import com.velnetor.normallib.base.view.ClearEditText;
import com.velnetor.normallib.base.view.TitleBar;

public class UpdatePwdActivity extends BaseActivity {
    private ClearEditText pwdInput;
    private Button submitButton;

    @Override
    public int getLayoutId() {
        return R.layout.jrmf_w_activity_update_pwd;
    }

    @Override
    public void initViews() {
        titleBar = findViewById(R.id.titleBar);
        pwdInput = findViewById(R.id.cet_pwd);
        submitButton = findViewById(R.id.btn_submit);
    }

    @Override
    public void initListeners() {
        titleBar.getIvBack().setOnClickListener(this);
        submitButton.setOnClickListener(this);
        // Opens the keyboard on the password field as soon as listeners are attached, so the field
        // must already be found by initViews.
        KeyboardUtils.showKeyboard(pwdInput);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        titleBar.setTitle("修改支付密码");
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_back) {
            finish();
        } else if (i == R.id.btn_submit) {
            checkPassword();
        }
    }

    // 校验密码须为6位
    private void checkPassword() {
        String pwd = pwdInput.getText().toString().trim();
        // The length is checked after trimming, so " 123456 " passes as 6 characters, while "12345
        // " becomes 5 and shows the error.
        if (StringUtil.isEmpty(pwd) || pwd.length() != 6) {
            ToastUtil.showToast(activity, getString(R.string.jrmf_w_set_pwd_error));
        }

    }
}
