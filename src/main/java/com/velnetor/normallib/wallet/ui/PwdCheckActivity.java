/*
 * Asks for the payment password and checks it on the server. The Next button runs checkPassword,
 * which rejects input of the wrong length locally, then shows a loading dialog and calls
 * WalletApi.checkPassword with PwdCheckCallback. PwdChangedListener watches the password grid
 * while it is typed.
 */
package com.velnetor.normallib.wallet.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.velnetor.normallib.R;
import com.velnetor.normallib.base.fragment.LoadingDialog;
import com.velnetor.normallib.base.utils.KeyboardUtils;
import com.velnetor.normallib.base.utils.StringUtil;
import com.velnetor.normallib.base.utils.ToastUtil;
import com.velnetor.normallib.base.view.TitleBar;
import com.velnetor.normallib.base.view.passwordview.GridPasswordView;
import com.velnetor.normallib.wallet.http.WalletApi;

/**
 * 验证密码
 */

public class PwdCheckActivity extends BaseActivity {
    GridPasswordView passwordView;
    /**
     * Value the caller passed to start; when the activity is recreated, initData reads it back
     * from the saved state.
     */
    int fromKey;

    private Button nextButton;

    public static void start(Activity activity, int fromKey) {
        Intent intent = new Intent(activity, PwdCheckActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("fromKey", fromKey);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jrmf_w_activity_pwd_check;
    }

    @Override
    public void initViews() {
        titleBar = findViewById(R.id.titleBar);
        nextButton = findViewById(R.id.btn_next);
        passwordView = findViewById(R.id.gpv_pswd);
        // Opens the soft keyboard on the grid's inner edit text right away, so the user can type
        // without tapping the field.
        KeyboardUtils.showKeyboard(passwordView.getEditText());
    }

    @Override
    public void initListeners() {
        titleBar.getIvBack().setOnClickListener(this);
        nextButton.setOnClickListener(this);
        //监听密码框
        passwordView.setOnPasswordChangedListener(new PwdChangedListener(this));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        titleBar.setTitle("密码校验");
        if (savedInstanceState != null) {
            fromKey = savedInstanceState.getInt("fromKey");
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.btn_next) {
            checkPassword();
        }
    }

    final void checkPassword() {
        String password = passwordView.getPassWord();
        // Only exactly six characters pass: e.g. "12345" shows the password error toast and no
        // request is sent.
        if (StringUtil.isEmpty(password) || password.length() != 6) {
            ToastUtil.showToast(activity, getString(R.string.jrmf_w_pwd_error));
            return;
        }
        LoadingDialog.getInstance().showDialog(activity, getString(R.string.jrmf_w_loading), this);
        //密码校验
        WalletApi.checkPassword(activity, userId, thirdToken, password, new PwdCheckCallback(this));
    }
}
