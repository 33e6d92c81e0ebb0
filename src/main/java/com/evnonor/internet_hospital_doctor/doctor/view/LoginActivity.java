/*
 * Drives the login screen, which switches between a verification-code mode and a password mode
 * tracked by isCodeLogin. Views are bound through Butter Knife, and every tap goes through
 * onClick, which reads the trimmed field texts and hands the work to LoginPresenter. The presenter
 * answers through onRequestSuccess and onRequestFail with a numeric action id. Each id is routed
 * to a matching presenter callback or to a direct view update such as the code-request countdown.
 * The presenter is created in initView before initAccountFields uses it and is released in
 * onDestroy, and a LogoutEvent on the event bus closes the screen.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evnonor.framework.util.StatusBarHelper;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.AppConfig;
import com.evnonor.internet_hospital_doctor.common.event.LogoutEvent;
import com.evnonor.internet_hospital_doctor.common.global.CommonWebViewActivity;
import com.evnonor.internet_hospital_doctor.common.mvp2.view.QyActivityImpl;
import com.evnonor.internet_hospital_doctor.common.util.ClickUtils;
import com.evnonor.internet_hospital_doctor.doctor.adapter.SavedAccountAdapter;
import com.evnonor.internet_hospital_doctor.doctor.presenter.LoginPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself as text watcher and focus listener of both edtPhone and edtCaptcha, so the
 * callbacks below fire for either field.
 */
@SuppressLint("NonConstantResourceId")
public class LoginActivity extends QyActivityImpl implements TextWatcher, View.OnFocusChangeListener {

    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_captcha)
    EditText edtCaptcha;
    @BindView(R.id.iv_icon_delete_phone)
    ImageView ivIconDeletePhone;
    @BindView(R.id.rv_temp_list)
    RecyclerView rvTempList;
    @BindView(R.id.tv_test_account)
    ImageView tvTestAccount;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.cb_save_pwd)
    CheckBox cbSavePwd;
    @BindView(R.id.line_pwd)
    View linePwd;
    @BindView(R.id.line_code)
    View lineCode;
    @BindView(R.id.ll_pwd)
    LinearLayout llPwd;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.tv_label_pwd)
    TextView tvLabelPwd;
    @BindView(R.id.tv_label_code)
    TextView tvLabelCode;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.iv_check_code)
    ImageView ivCheckCode;
    @BindView(R.id.line_psd)
    View linePsd;

    @BindView(R.id.tv_version)
    TextView tvVersion;

    @BindView(R.id.tv_get_code)
    TextView tvGetCode;

    /**
     * Created in initView and released in onDestroy; it is null until initView has run.
     */
    private LoginPresenter presenter;
    /**
     * Starts true, so the screen is treated as opening in code mode, and showCodeLogin does
     * nothing until showPwdLogin has run once.
     */
    private boolean isCodeLogin = true;

    /**
     * phone must not be null. An empty string adds no extra, so the screen opens without a
     * prefilled number.
     */
    public static void startWithPhone(Context context, String phone) {
        Intent intent = new Intent(context, LoginActivity.class);
        if (!phone.equals("")) {
            intent.putExtra("phone", phone);
        }
        context.startActivity(intent);
    }

    public static void startClearTop(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK removes every activity in the existing task, leaving login as
        // the only screen, and also allows starting from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected boolean needLogin() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean useEventBus() {
        // onExitLoginEvent only receives LogoutEvent while this activity is registered on the
        // event bus, which this flag requests.
        return true;
    }

    @Override
    protected void initStatusBar() {
        StatusBarHelper.setStatusBar(this, 0);
    }

    @Override
    protected void initView() {
        super.initView();
        presenter = new LoginPresenter(this);
        edtCaptcha.setOnFocusChangeListener(this);
        edtPhone.setOnFocusChangeListener(this);
        edtPhone.addTextChangedListener(this);
        edtCaptcha.addTextChangedListener(this);
        // Each toggle is written to AppConfig at once, not at login time.
        cbSavePwd.setOnCheckedChangeListener((buttonView, isChecked) -> onSavePwdChanged(buttonView, isChecked));
        initAccountFields(getIntent());
    }

    private static void onSavePwdChanged(CompoundButton buttonView, boolean isChecked) {
        AppConfig.getInstance().setSavePwd(isChecked);
    }

    private void initAccountFields(Intent intent) {
        presenter.initAgreement(this, tvAgreement, tvVersion, tvRegister);
        String phone = intent.getStringExtra("phone");
        // phone is null when the screen was opened without the extra, for example through
        // startClearTop or through startWithPhone with an empty string; it is passed on unchanged.
        presenter.fillAccount(phone, edtPhone, edtCaptcha, cbSavePwd);
    }

    //***********************************点击事件***************************************
    @OnClick({R.id.tv_test_account, R.id.tv_forget, R.id.tv_login, R.id.rl_pwd,
            R.id.tv_register, R.id.tv_get_code, R.id.rl_code, R.id.tv_privacy,
            R.id.iv_check_code, R.id.iv_icon_delete_phone})
    public void onClick(View v) {
        int id = v.getId();
        // A fast repeat tap returns before any branch runs, on top of the debouncing in the view
        // binding.
        if (ClickUtils.isFastClick())
            return;
        switch (id) {
            case R.id.tv_test_account:
                // Toggles the saved-account list on each tap.
                if (rvTempList.isShown()) {
                    rvTempList.setVisibility(View.GONE);
                } else {
                    rvTempList.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_forget:
                ChangePasswordActivity.start(this, edtPhone.getText().toString().trim(), true);
                break;
            case R.id.tv_login:
                // Both the edtCaptcha and the etCode texts are sent; isCodeLogin tells the
                // presenter which one applies.
                presenter.login(this, edtPhone.getText().toString().trim(), edtCaptcha.getText().toString().trim(), etCode.getText().toString().trim(), isCodeLogin);
                break;
            case R.id.tv_register:
                // Only a non-blank phone is forwarded, so registration opens empty when the field
                // holds nothing but spaces.
                if (edtPhone.getText().toString().trim().length() == 0) {
                    RegisterAboutActivity.start(this, false);
                } else {
                    RegisterAboutActivity.start(this, false, edtPhone.getText().toString().trim());
                }
                break;
            case R.id.tv_get_code:
                presenter.requestCode(this, edtPhone.getText().toString().trim());
                break;
            case R.id.rl_code:
                showCodeLogin();
                break;
            case R.id.rl_pwd:
                showPwdLogin();
                break;
            case R.id.tv_privacy:
                CommonWebViewActivity.start(this, 2);
                break;
            case R.id.iv_check_code:
                presenter.refreshCheckCode();
                break;
            case R.id.iv_icon_delete_phone:
                edtPhone.setText("");
                break;
            default:
                break;
        }
    }

    private void showCodeLogin() {
        // Already in code mode: returning early skips redoing the view changes.
        if (isCodeLogin) {
            return;
        }
        // Shows the code input. The save-password row becomes INVISIBLE, so it keeps its space,
        // while edtCaptcha's row and its separator are removed with GONE.
        llCode.setVisibility(View.VISIBLE);
        ((RelativeLayout) cbSavePwd.getParent()).setVisibility(View.INVISIBLE);
        ((RelativeLayout) edtCaptcha.getParent()).setVisibility(View.GONE);
        linePsd.setVisibility(View.GONE);

        tvLabelCode.setTextColor(ContextCompat.getColor(this, R.color.color_1773FC));
        lineCode.setBackgroundColor(ContextCompat.getColor(this, R.color.color_1773FC));
        lineCode.setVisibility(View.VISIBLE);

        tvLabelPwd.setTextColor(ContextCompat.getColor(this, R.color.color_1c1c1c));
        linePwd.setBackgroundColor(ContextCompat.getColor(this, R.color.color_1c1c1c));
        linePwd.setVisibility(View.INVISIBLE);


        // The flag changes only after the views match the new mode.
        isCodeLogin = true;
    }

    private void showPwdLogin() {
        if (!isCodeLogin) {
            return;
        }
        // Reverses showCodeLogin: the code input is removed, and edtCaptcha's row, the
        // save-password row and their separator come back, with the highlight moved to the
        // password label.
        llPwd.setVisibility(View.VISIBLE);
        llCode.setVisibility(View.GONE);
        ((RelativeLayout) cbSavePwd.getParent()).setVisibility(View.VISIBLE);
        ((RelativeLayout) edtCaptcha.getParent()).setVisibility(View.VISIBLE);
        linePsd.setVisibility(View.VISIBLE);

        tvLabelPwd.setTextColor(ContextCompat.getColor(this, R.color.color_1773FC));
        linePwd.setBackgroundColor(ContextCompat.getColor(this, R.color.color_1773FC));
        linePwd.setVisibility(View.VISIBLE);

        tvLabelCode.setTextColor(ContextCompat.getColor(this, R.color.color_1c1c1c));
        lineCode.setBackgroundColor(ContextCompat.getColor(this, R.color.color_1c1c1c));
        lineCode.setVisibility(View.INVISIBLE);

        isCodeLogin = false;
    }

    //***************************EditText相关***************************************************
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Runs after each edit of either field. Its visible effect is the delete-icon update
        // inside checkPhoneError, and the two checks stop at the first one that fails.
        if (checkPhoneError() != null) return;
        if (!isCaptchaFilled()) return;
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The same check runs only when a field loses focus, which refreshes the delete icon.
        if (!hasFocus) {
            if (checkPhoneError() != null) return;
            if (!isCaptchaFilled()) return;
        }
    }

    /**
     * Returns the error message to show, or null when the number passes, and sets the delete icon
     * as a side effect. The test looks only at length after trimming: empty input hides the icon,
     * a 10-character entry shows the icon and returns the format error, and any 11-character entry
     * passes.
     */
    private String checkPhoneError() {
        String phone = edtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ivIconDeletePhone.setVisibility(View.GONE);
            return getString(R.string.user_input_phone);
        } else if (phone.length() != 11) {
            ivIconDeletePhone.setVisibility(View.VISIBLE);
            return getString(R.string.user_number_format_error);

        } else {
            ivIconDeletePhone.setVisibility(View.VISIBLE);
            return null;
        }
    }

    private boolean isCaptchaFilled() {
        // Input made only of whitespace counts as empty.
        return !TextUtils.isEmpty(edtCaptcha.getText().toString().trim());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitLoginEvent(LogoutEvent event) {
        // Closes this screen when a logout is broadcast.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy; the presenter must not be used after this.
        presenter.release();
    }


    @Override
    public void onRequestSuccess(int actionId, Object object, int pager, String message) {
        super.onRequestSuccess(actionId, object, pager, message);
        // Ids 20, 21, 15 and 14 pass the reply to the presenter along with the field text as it is
        // when the reply arrives, not when the request was sent.
        if (actionId == 20) {
            presenter.onVerifyCaptchaSuccess(this, object, edtCaptcha.getText().toString().trim());
        } else if (actionId == 21) {
            presenter.onSendCodeSuccess(this, object, edtPhone.getText().toString().trim());
        } else if (actionId == 15) {
            presenter.onCheckPhoneSuccess(edtPhone.getText().toString().trim());
        } else if (actionId == 14) {
            presenter.onLoginSuccess(this, object);
        } else if (actionId == 22) {
            presenter.showCheckCode(object, ivCheckCode);
        } else if (actionId == 23) {
            // The object must be a SavedAccountAdapter.SavedAccount. Setting both fields also
            // triggers afterTextChanged for each of them.
            SavedAccountAdapter.SavedAccount magAccount = (SavedAccountAdapter.SavedAccount) object;
            edtPhone.setText(magAccount.phone);
            edtCaptcha.setText(magAccount.password);
        } else if (actionId == 17) {
            // Ids 17, 18 and 19 drive the code-request button. It is disabled at the start,
            // relabelled with the remaining seconds on each tick (a Long of 59 shows "59s"), and
            // then re-enabled with its original label.
            tvGetCode.setEnabled(false);
        } else if (actionId == 18) {
            // tvGetCode is set to null when the binding is cleared, so a tick that arrives after
            // that is ignored instead of failing.
            if (tvGetCode != null) {
                tvGetCode.setText((Long) object + "s");
            }
        } else if (actionId == 19) {
            if (tvGetCode != null) {
                tvGetCode.setEnabled(true);
                tvGetCode.setText("发送验证码");
            }
        }
    }

    @Override
    public void onRequestFail(int actionId, Object object, int code, String errorMessage) {
        super.onRequestFail(actionId, object, code, errorMessage);
        // Only ids 20, 21, 15, 14 and 22 have failure handling; failures for any other id end
        // after the base class call.
        if (actionId == 20) {
            presenter.onVerifyCaptchaFail(this, edtPhone.getText().toString().trim(), code, errorMessage);
        } else if (actionId == 21) {
            presenter.onSendCodeFail(this, edtPhone.getText().toString().trim(), code, errorMessage);
        } else if (actionId == 15) {
            presenter.onCheckPhoneFail(this, edtPhone.getText().toString().trim(), code, errorMessage);
        } else if (actionId == 14) {
            presenter.onLoginFail(this, code, errorMessage);
        } else if (actionId == 22) {
            showToast(errorMessage);
        }

    }

}
