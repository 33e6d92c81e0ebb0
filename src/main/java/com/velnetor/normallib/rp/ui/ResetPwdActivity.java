/*
 * Lets the user enter a new six-digit payment password twice and submit it with the validation
 * token from an earlier check step. Watchers on both fields re-run updateButtonState, so the next
 * button is enabled only while each field holds six characters after trimming. submit then
 * requires the two entries to match before calling BankCardApi.resetPassword. On success the open
 * CheckAuthActivity is closed through ActivityManager2 and this screen finishes.
 */
package com.velnetor.normallib.rp.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.velnetor.normallib.R;
import com.velnetor.normallib.base.fragment.LoadingDialog;
import com.velnetor.normallib.base.manager.ActivityManager2;
import com.velnetor.normallib.base.utils.ToastUtil;
import com.velnetor.normallib.rp.http.BankCardApi;
import com.velnetor.normallib.rp.widget.ActionBarView;

public class ResetPwdActivity extends BaseActivity {
    private EditText passwordInput, confirmPwdInput;
    private String valiToken;
    Button nextButton;

    /**
     * Places the token under the key valiToken in the extras bundle. Callers use this once they
     * have passed the check step.
     */
    public static void start(Activity activity, String valiToken) {
        Intent intent = new Intent(activity, ResetPwdActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("valiToken", valiToken);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jrmf_rp_activity_reset_pwd;
    }

    @Override
    public void initViews() {
        actionBar = findViewById(R.id.actionbar);
        passwordInput = findViewById(R.id.et_password);
        confirmPwdInput = findViewById(R.id.et_confirm_pwd);
        nextButton = findViewById(R.id.btn_next);
        // The button starts disabled until the watchers see both fields full.
        setButtonEnabled(false);
    }

    @Override
    public void initListeners() {
        actionBar.getIvBack().setOnClickListener(this);
        nextButton.setOnClickListener(this);
        //支付密码输入框的监听
        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateButtonState();
            }
        });
        //支付密码确认框的监听
        confirmPwdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateButtonState();
            }
        });
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            valiToken = savedInstanceState.getString("valiToken");
        }
    }

    @Override
    public void onClick(int id) {
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.btn_next) {
            submit();
        }
    }

    private void submit() {
        String pwd = passwordInput.getText().toString().trim();
        String confirmPwd = confirmPwdInput.getText().toString().trim();
        // Both lengths are already six by the button state, so only equality is checked here; a
        // mismatch shows a toast and sends nothing.
        if (!pwd.equals(confirmPwd)) {
            ToastUtil.showToast(activity, getString(R.string.pwd_not_same));
            return;
        }

        LoadingDialog.getInstance().showLoadingWithCancel(activity, getString(R.string.loading), this);
        BankCardApi.resetPassword(activity, userId, thirdToken, valiToken, pwd, new RequestCallback() {
            @Override
            public void onSuccess(String token) {
                ToastUtil.showToast(ResetPwdActivity.this, getString(R.string.modify_pwd_success));
                // Closes the check screen as well, so going back after a successful reset does not
                // land on it again.
                ActivityManager2.getInstance().finishActivity(CheckAuthActivity.class);
                finish();
            }

            @Override
            public void onFail(String code, String msg) {
                ToastUtil.showToast(ResetPwdActivity.this, msg);
            }

            @Override
            public void complete(String token) {
                LoadingDialog.getInstance().close();
            }
        });
    }

    /**
     * 更新提交按钮的状态
     */
    final void updateButtonState() {
        String inputPwd = passwordInput.getText().toString().trim();
        // Trimmed text is used, so "12345 " counts as five characters and keeps the button
        // disabled whatever the confirm field holds.
        if (inputPwd == null || inputPwd.length() != 6) {
            setButtonEnabled(false);
            return;
        }

        String confirmPwd = confirmPwdInput.getText().toString().trim();
        if (confirmPwd == null || confirmPwd.length() != 6) {
            setButtonEnabled(false);
        } else {
            setButtonEnabled(true);
        }
    }


    /**
     * 设置提交按钮的状态
     *
     * @param isEnabled
     */
    private void setButtonEnabled(boolean isEnabled) {
        // Enabled uses the common selector background with white text, and disabled uses a gray
        // rounded background with black text.
        if (isEnabled) {
            setViewEnabled(nextButton, true);
            nextButton.setBackgroundResource(R.drawable.jrmf_rp_selector_common_btn);
            nextButton.setTextColor(getResources().getColor(R.color.jrmf_b_white));
        } else {
            setViewEnabled(nextButton, false);
            nextButton.setBackgroundResource(R.drawable.jrmf_rp_bg_gray_round);
            nextButton.setTextColor(getResources().getColor(R.color.jrmf_rp_black));
        }
    }
}
