/*
 * Payment-password recovery screen with two forms in a ViewAnimator: child 0 asks for name, ID
 * card, phone and an SMS code, and child 1 asks only for name and ID card. The isBind extra from
 * start picks the form, and confirm is routed through submitForm to the check that matches it. The
 * send-code button works on the child 0 fields. Each action checks its fields locally, shows a
 * toast for the first failing field and stops, otherwise calls WalletApi with the shared userId
 * and thirdToken and a callback object built around this activity.
 */
package com.velnetor.normallib.wallet.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.velnetor.normallib.R;
import com.velnetor.normallib.base.fragment.LoadingDialog;
import com.velnetor.normallib.base.utils.ClickUtil;
import com.velnetor.normallib.base.utils.KeyboardUtils;
import com.velnetor.normallib.base.utils.StringUtil;
import com.velnetor.normallib.base.utils.ToastUtil;
import com.velnetor.normallib.base.view.ClearEditText;
import com.velnetor.normallib.base.view.TitleBar;
import com.velnetor.normallib.wallet.http.WalletApi;

public class GetPwdActivity extends BaseActivity {

    private ViewAnimator viewAnimator;
    private ClearEditText nameEdit;  // 姓名
    private ClearEditText idCardEdit; // 身份证
    private ClearEditText bindNameEdit;  // 姓名
    private ClearEditText bindIdCardEdit; // 身份证
    private ClearEditText bindPhoneEdit; // 电话号码
    private ClearEditText bindCodeEdit; // 验证码
    /**
     * Package-private, so classes in this package can reach it directly.
     */
    TextView sendCodeText;
    private Button confirmButton;   // 确认按钮

    /**
     * submitCode refuses to continue while this is empty, so a code has to be requested before the
     * entered code can be checked; it is package-private like sendCodeText.
     */
    String requestCode;
    /**
     * true selects the bind form (child 0) and routes confirm to submitCode.
     */
    private boolean isBind = false;

    public static void start(Activity activity, boolean bind) {
        Intent intent = new Intent(activity, GetPwdActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isBind", bind);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jrmf_w_activity_get_pwd;
    }

    @Override
    public void initViews() {
        titleBar = findViewById(R.id.titleBar);
        viewAnimator = findViewById(R.id.viewAnim);
        nameEdit = findViewById(R.id.cet_name);
        idCardEdit = findViewById(R.id.cet_idCardNum);
        bindNameEdit = findViewById(R.id.cet_bind_name);
        bindIdCardEdit = findViewById(R.id.cet_bind_idCardNum);
        bindPhoneEdit = findViewById(R.id.cet_bind_phone);
        bindCodeEdit = findViewById(R.id.cet_bind_code);
        sendCodeText = findViewById(R.id.tv_send_code);
        confirmButton = findViewById(R.id.btn_confirm);

        // Runs before the mode is known; initData may then move the keyboard to nameEdit for the
        // other form.
        KeyboardUtils.showKeyboard(bindNameEdit);
    }

    @Override
    public void initListeners() {
        titleBar.getIvBack().setOnClickListener(this);
        sendCodeText.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle bundle) {
        titleBar.setTitle(getString(R.string.jrmf_w_get_pwd_title));
        // Without extras, neither setDisplayedChild call runs and isBind stays false.
        if (bundle != null) {
            isBind = bundle.getBoolean("isBind");
            if (isBind) {
                viewAnimator.setDisplayedChild(0);
                KeyboardUtils.showKeyboard(bindNameEdit);
            } else {
                viewAnimator.setDisplayedChild(1);
                KeyboardUtils.showKeyboard(nameEdit);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.btn_confirm) {
            // ClickUtil.isFastClick screens out rapid repeat taps, so a double tap starts at most
            // one submission.
            if (!ClickUtil.isFastClick()) {
                submitForm();
            }
        } else if (id == R.id.tv_send_code) {
            if (!ClickUtil.isFastClick()) {
                sendCode();
            }
        }
    }

    /**
     * Checks the bind form in order (name non-empty, ID card format, phone format), stopping at
     * the first failure, then shows a loading dialog and asks the server to send a bind code.
     */
    private void sendCode() {
        String name = bindNameEdit.getText().toString().trim();
        if (StringUtil.isEmpty(name)) {
            ToastUtil.showToast(activity, getString(R.string.jrmf_w_name_error));
            return;
        }

        String idCard = bindIdCardEdit.getText().toString().trim();
        if (!StringUtil.isIdCard(idCard)) {
            ToastUtil.showToast(activity, getString(R.string.jrmf_w_id_card_error));
            return;
        }

        String phone = bindPhoneEdit.getText().toString().trim();
        if (!StringUtil.isPhoneNum(phone)) {
            ToastUtil.showToast(activity, getString(R.string.jrmf_w_phone_num_error));
            return;
        }

        // this is passed as the cancel listener, which BaseActivity implements through
        // LoadingDialogFragment.OnDialogCancelListener.
        LoadingDialog.getInstance().showLoading(activity, "", this);
        WalletApi.sendBindCode(activity, userId, thirdToken, name, idCard, phone, new SendCodeCallback(this));
    }

    /**
     * Dispatches on the mode set in initData, so confirm always validates the form that matches
     * isBind.
     */
    private void submitForm() {
        if(isBind){
            submitCode();
        }else{
            submitNameAndIdCard();
        }
    }
    
    /**
     * 点击确定时提交表单信息
     */
    private void submitNameAndIdCard() {

        String name = nameEdit.getText().toString().trim();
        if (StringUtil.isEmpty(name)) {
            ToastUtil.showToast(activity, getString(R.string.jrmf_w_name_error));
            return;
        }

        String idCard = idCardEdit.getText().toString().trim();
        if (!StringUtil.isIdCard(idCard)) {
            ToastUtil.showToast(activity, getString(R.string.jrmf_w_id_card_error));
            return;
        }

        LoadingDialog.getInstance().showLoading(activity, "", this);
        // NameIdCardCallback receives the server's answer together with this activity.
        WalletApi.checkNameAndIdCard(activity, userId, thirdToken, name, idCard,new NameIdCardCallback(this));
    }

    /**
     * Repeats the sendCode checks so the fields cannot be changed between sending and confirming,
     * then also requires a requested code and a 6-character input.
     */
    private void submitCode(){
        String name = bindNameEdit.getText().toString().trim();
        if (StringUtil.isEmpty(name)) {
            ToastUtil.showToast(activity, getString(R.string.jrmf_w_name_error));
            return;
        }

        String idCard = bindIdCardEdit.getText().toString().trim();
        if (!StringUtil.isIdCard(idCard)) {
            ToastUtil.showToast(activity, getString(R.string.jrmf_w_id_card_error));
            return;
        }

        String phone = bindPhoneEdit.getText().toString().trim();
        if (!StringUtil.isPhoneNum(phone)) {
            ToastUtil.showToast(activity, getString(R.string.jrmf_w_phone_num_error));
            return;
        }

        if(StringUtil.isEmpty(requestCode)){
            ToastUtil.showToast(activity, getString(R.string.jrmf_w_req_code));
            return;
        }

        String code = bindCodeEdit.getText().toString().trim();
        // The entered code must be exactly 6 characters after trimming; "12345" and "1234567" both
        // get the input error toast.
        if(StringUtil.isEmpty(code)||code.length()!=6){
            ToastUtil.showToast(activity, getString(R.string.jrmf_w_input_code_error));
            return;
        }

        // Sends requestCode together with the typed code, so the server can match the entered code
        // to the earlier request; VerifyCodeCallback receives the result.
        WalletApi.checkBindCode(activity, userId, thirdToken,requestCode, code, new VerifyCodeCallback(this));
    }

}
