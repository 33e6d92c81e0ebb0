/*
 * Runs the forgot-password screen: the user enters a phone number, an SMS verification code and a
 * new password. Clicks are handed to a ChangePasswordPresenter created in initView. The presenter
 * reports back through onSuccess and onFail, keyed by Constants type codes. The same callbacks
 * carry the countdown ticks that disable and relabel the send-code button.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.Constants;
import com.evnonor.internet_hospital_doctor.common.mvp2.view.QyActivityImpl;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.util.EditTextUtils;
import com.evnonor.internet_hospital_doctor.common.widget.clearableedittext.ClearableEditText;
import com.evnonor.internet_hospital_doctor.doctor.presenter.ChangePasswordPresenter;

public class ChangePasswordActivity extends QyActivityImpl{

    /**
     * Intent extra keys written by launcher and read in initView.
     */
    private static final String KEY_EXT_PHONE = "ext_phone";
    private static final String KEY_EXT_EDIT = "ext_edit";
    /**
     * True means the next toggle reveals the password; the value flips after every toggle.
     */
    private boolean showPassword = true;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edt_phone)
    ClearableEditText edtPhone;
    @BindView(R.id.edt_pwd)
    EditText edtPwd;
    @BindView(R.id.edt_msg)
    EditText edtMsg;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.iv_captcha_change)
    ImageView ivCaptchaChange;

    private ChangePasswordPresenter presenter;

    /**
     * Opens the screen with the phone number prefilled. Passing false for edit locks the phone
     * field.
     */
    public static void launcher(Context context,String phone,boolean edit){
        Intent intent = new Intent(context,ChangePasswordActivity.class);
        intent.putExtra(KEY_EXT_PHONE, phone);
        intent.putExtra(KEY_EXT_EDIT, edit);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void initView() {
        super.initView();
        presenter = new ChangePasswordPresenter(this);
        tvTitle.setText("忘记密码");
        // Restricts which characters can be typed into the password field, through EditTextUtils.
        EditTextUtils.setEditTextInhibitInputSpeChat(edtPwd);
        String value = getIntent().getStringExtra(KEY_EXT_PHONE);
        // Defaults to editable when the extra is absent.
        boolean edit = getIntent().getBooleanExtra(KEY_EXT_EDIT, true);
        edtPhone.setEnabled(edit);
        edtPhone.setText(value.trim());
    }

    @OnClick({R.id.iv_back, R.id.iv_icon_delete_phone, R.id.tv_get_code, R.id.iv_captcha_change, R.id.st_change, 2131297083})
    public void onClick(View view){
        // Rapid repeat clicks are dropped for every button handled here, including back.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }

        switch (view.getId()){

            case R.id.iv_back:
                this.finish();
                break;
            case R.id.iv_captcha_change:
                changeShowPwdImage();
                break;
            case R.id.iv_icon_delete_phone:
                edtPhone.setText("");
                break;
            case R.id.st_change:
                // Passes the trimmed phone, new password and code to the presenter only when all
                // three fields return text.
                if (edtPhone.getText() != null && edtPwd.getText() != null && edtMsg.getText() != null){
                    presenter.changePwd(this,edtPhone.getText().toString().trim(),edtPwd.getText().toString().trim(),edtMsg.getText().toString().trim());
                }
                break;
            case R.id.tv_get_code:
                // Sends an empty string when the phone field has no text.
                presenter.getCode(this,edtPhone.getText() != null ? edtPhone.getText().toString().trim() : "");
                break;
        }
    }

    private void changeShowPwdImage() {
        if(showPassword){
            // The open-eye icon is paired with visible text, and the hidden icon with masked text.
            ivCaptchaChange.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_login_open_grey));
            edtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }else{
            ivCaptchaChange.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_login_hide_grey));
            edtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Moves the cursor back to the end of the text after the display mode changes.
        edtPwd.setSelection(edtPwd.getText().toString().length());
        showPassword = !showPassword;
    }

    @Override
    public void onSuccess(int type, Object object, int status, String message) {
        super.onSuccess(type, object, status, message);

        if (type == Constants.TYPE_GET_VERIFY_CODE) {
            // 59 秒倒计时
            presenter.getCodeSucceed(this, 59, object);
        } else if (type == Constants.TYPE_CHECK_LOGIN_PHONE_NUM) {
            // Unlike the other calls, this passes the phone text untrimmed.
            presenter.loginPhoneSuccess(edtPhone.getText() != null ? edtPhone.getText().toString() : "");
        } else if (type == Constants.TYPE_CHANGE_PASSWORD_RESET_PASSWORD) {
            presenter.passwordResetSucceed(this);
        }  else if (type == Constants.TYPE_TIMER_START) {
            // Timer events also arrive through onSuccess. Start disables the button, each tick
            // shows the remaining seconds as "Ns" from a Long, and completion re-enables it and
            // restores its label.
            tvGetCode.setEnabled(false);
        } else if (type == Constants.TYPE_TIMER_NEXT) {
            if (tvGetCode != null) {
                Long number = (Long) object;
                tvGetCode.setText(number + "s");
            }
        } else if (type == Constants.TYPE_TIMER_COMPLETE) {
            if (tvGetCode != null) {
                tvGetCode.setEnabled(true);
                tvGetCode.setText("发送验证码");
            }
        }
    }

    @Override
    public void onFail(int type, Object object, int status, String message) {
        super.onFail(type, object, status, message);
        // A send-code failure is logged and shown as a toast. A phone-check failure goes to the
        // presenter along with its status code. A reset failure shows a toast only when the
        // message is non-empty.
        if (type == Constants.TYPE_GET_VERIFY_CODE) {
            Log.e("onFail", "TYPE_CHANGE_PASSWORD_VERIFY---》" + message);
            showToast(message);
        } else if (type == Constants.TYPE_CHECK_LOGIN_PHONE_NUM) {
            if (edtPhone.getText() != null) {
                presenter.loginPhoneError(this, edtPhone.getText().toString().trim(), status, message);
            }
        } else if (type == Constants.TYPE_CHANGE_PASSWORD_RESET_PASSWORD) {
            if (!TextUtils.isEmpty(message)) {
                showToast(message);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter release whatever it holds once the activity is destroyed.
        presenter.onDestroy();
    }
}
