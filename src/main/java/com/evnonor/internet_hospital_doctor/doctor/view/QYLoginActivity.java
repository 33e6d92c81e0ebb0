/*
 * Login screen for doctors: it switches between SMS-code and password login, checks the phone
 * field as the user types, and hands every request to a LoginPresenter. The presenter reports
 * results back through onSuccess and onFail, keyed by Constants request codes, and the activity
 * updates views from them. The presenter must be created in initView before initData runs, because
 * initData immediately asks it for the admin config, the agreement text and saved credentials. A
 * long press on the title, or the server label in alpha builds, opens a dialog that switches the
 * backend base URLs.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.evnonor.framework.util.SharedPreUtil;
import com.evnonor.framework.util.StatusBarUtil;
import com.evnonor.internet_hospital_doctor.BuildConfig;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.Constants;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.event.ExitLoginEvent;
import com.evnonor.internet_hospital_doctor.common.global.CommonWebViewActivity;
import com.evnonor.internet_hospital_doctor.common.mvp2.view.QyActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResAdminConfigBean;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.util.LoginUtils;
import com.evnonor.internet_hospital_doctor.common.util.keyboard.PreventKeyboardBlockUtil;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.ServerChangeDialogPicker;
import com.evnonor.internet_hospital_doctor.doctor.adapter.TestAdapter;
import com.evnonor.internet_hospital_doctor.doctor.presenter.LoginPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 登录页面
 * 
 * 1. 设置沉浸模式
 * 2.适配键盘
 */
public class QYLoginActivity extends QyActivityImpl implements TextWatcher, View.OnFocusChangeListener {
    @BindView(R.id.line_code)
    View lineCode;
    @BindView(R.id.line_pwd)
    View linePwd;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.ll_pwd)
    LinearLayout llPwd;
    @BindView(R.id.tv_label_pwd)
    TextView tvLabelPwd;
    @BindView(R.id.tv_label_code)
    TextView tvLabelCode;
    @BindView(R.id.et_code)
    EditText etCode;

    @BindView(R.id.iv_icon_delete_phone)
    ImageView ivIconDeletePhone;
    @BindView(R.id.line_psd)
    View linePsd;
    @BindView(R.id.tv_welcome)
    TextView tvTitle;

    @BindView(R.id.edt_captcha)
    EditText edtCaptcha;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.cb_check_agree)
    CheckBox cbCheckAgree;
    @BindView(R.id.cb_save_pwd)
    CheckBox cbSavePwd;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_test_account)
    ImageView tvTestAccount;  // 测试
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_server)
    TextView tvServer;      //服务 UAT正式
    @BindView(R.id.rl_forget_pwd)
    RelativeLayout rlForgetFwd;
    @BindView(R.id.ll_image_code)
    LinearLayout llImageCode;
    @BindView(R.id.edt_check_code)
    EditText edtImageCode;
    @BindView(R.id.iv_check_code)
    ImageView ivCheckCode;
    @BindView(R.id.rv_temp_list)
    RecyclerView rvTempList;
    @BindView(R.id.root_view)
    RelativeLayout rootView;    //跟布局
    @BindView(R.id.rl_privacy)
    RelativeLayout rlPrivacy;      //监听键盘的时候位置改变

    /**
     * Created in initView and released in onDestroy; every click handler and callback assumes it
     * is non-null.
     */
    private LoginPresenter presenter;
    /**
     * True while the SMS-code layout is shown, false while the password layout is shown. It starts
     * true, so verifyCodeMode returns at once until pwdMode has run. It is sent to checkLoginInfo
     * so the presenter knows which fields apply.
     */
    private boolean pwdModel = true;    //true 验证码登录 false 密码登录
    /**
     * Mirrors cbCheckAgree and is sent with each login attempt; it only changes in the checkbox
     * listener.
     */
    private boolean agreeButton = false; //false 没有同意 true 同意
    /**
     * Set only by showImageCodeLayout from the admin config. It tells the presenter whether the
     * image captcha field takes part in login and in the phone check.
     */
    private boolean isShowPicCode = false;
    private static final String KEY_PHONE = "phone";

    public static void launcher(Context context) {
        context.startActivity(new Intent(context, QYLoginActivity.class));
    }

    /**
     * An empty phone adds no extra, so initData then reads null for KEY_PHONE, just as with the
     * one-argument launcher.
     */
    public static void launcher(Context context, String phone) {
        Intent intent = new Intent(context, QYLoginActivity.class);
        if (!phone.equals("")) {
            intent.putExtra(KEY_PHONE, phone);
        }
        context.startActivity(intent);
    }

    /**
     * With NEW_TASK and CLEAR_TASK, the login screen becomes the only activity in a fresh task, so
     * Back cannot return to screens from the previous session.
     */
    public static void launcherAndClear(Context context) {
        Intent intent = new Intent(context, QYLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        // Must come before initData below, which calls the presenter straight away.
        presenter = new LoginPresenter(this);
        edtCaptcha.setOnFocusChangeListener(this);
        edtPhone.setOnFocusChangeListener(this);
        edtPhone.addTextChangedListener(this);
        edtCaptcha.addTextChangedListener(this);
        // Writes the choice to UserManager as soon as it changes, not only at login time.
        cbSavePwd.setOnCheckedChangeListener((buttonView, isChecked) -> {
            UserManager.get().setSavePwd(isChecked);
        });
        initData(getIntent());
        tvTitle.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showServerChangeDialog();
                return true;
            }
        });
        // Tapping empty space on the root layout closes the soft keyboard.
        rootView.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(rootView);  //点击的时候强制收起键盘
        });
    }

    private void initData(Intent intent) {
        // The answer arrives in onSuccess as TYPE_ADMIN_CONFIG and decides whether the image
        // captcha row is shown.
        presenter.getAdminConfig(this);
        presenter.initTvAgreement(this, tvVersion, tvRegister);
        String phone = intent.getStringExtra(KEY_PHONE);

        //读取保存的账号密码
        presenter.initEditText(phone, edtPhone, edtCaptcha, cbSavePwd);
        // The server label is only visible in alpha builds, but its text is set in every build.
        tvServer.setVisibility(BuildConfig.IS_ALPHA ? View.VISIBLE : View.GONE);
        tvServer.setText(getServerText());

        //设置选择框
        cbCheckAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                agreeButton = isChecked;
                // Stores the inverse of the agreement state: checking the box writes false and
                // unchecking writes true.
                SharedPreUtil.putBoolean(QYLoginActivity.this, "isFirstTimeEnterTag", !agreeButton);
                if (agreeButton) {
                    //选中
                } else {
                    //未选中
                }
            }
        });
    }

    @Override
    protected void configureStatusBar() {
        StatusBarUtil.setStatusBarByPureColor(this, Color.TRANSPARENT);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered in onResume and removed in onPause so the listener is only active while the
        // screen is in the foreground. rlPrivacy is the view moved when the keyboard opens.
        PreventKeyboardBlockUtil.getInstance(this).setBtnView(rlPrivacy).register();
    }

    @Override
    protected void onPause() {
        super.onPause();
        PreventKeyboardBlockUtil.getInstance(this).unRegister();
    }

    @OnClick({R.id.iv_icon_delete_phone, 2131296606,
            R.id.rl_pwd, R.id.rl_code, R.id.tv_login, R.id.tv_forget, R.id.tv_agreement, R.id.tv_privacy, R.id.tv_register, R.id.tv_server,
            R.id.tv_get_code, R.id.tv_test_account, R.id.iv_check_code})
    public void onClick(View v) {
        // Drops the click when it follows another one too quickly, so one tap cannot send two
        // login or SMS requests.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_icon_delete_phone:
                if (edtPhone != null) {
                    edtPhone.setText("");
                }
                break;

            case R.id.rl_pwd:
                pwdMode();
                break;
            case R.id.rl_code:
                verifyCodeMode();
                break;

            case R.id.tv_login:
                if (edtPhone == null || edtCaptcha == null || etCode == null || edtImageCode == null) {
                    return;
                }
                // All inputs are trimmed and sent together with the mode, captcha and agreement
                // flags. The presenter decides which fields are required; etCode holds the SMS
                // code and edtCaptcha holds the password.
                presenter.checkLoginInfo(this, edtPhone.getText().toString().trim(), edtCaptcha.getText().toString().trim(), etCode.getText().toString().trim(),
                        edtImageCode.getText().toString().trim(), isShowPicCode, pwdModel, agreeButton);
                break;
            case R.id.tv_get_code:
                if (edtPhone == null || edtImageCode == null) {
                    return;
                }
                //登录验证码
                presenter.loginPhoneNumRequest(QYLoginActivity.this, edtPhone.getText().toString().trim());
                break;
            case R.id.tv_server:
                showServerChangeDialog();
                break;
            case R.id.tv_test_account:
                // Toggles the test-account list. Picking an entry comes back as
                // TYPE_TEST_ACCOUNT_SELECT and fills the phone and password fields.
                if (rvTempList.isShown()) {
                    rvTempList.setVisibility(View.GONE);
                } else {
                    rvTempList.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_check_code:
                presenter.getCheckImageCode();
                break;
            case R.id.tv_forget:
                if (edtPhone != null) {
                    ChangePasswordActivity.launcher(this, edtPhone.getText().toString().trim(), true);
                }
                break;
            case R.id.tv_register:
                // An empty phone opens registration without a number; otherwise the trimmed number
                // is passed on.
                if (edtPhone != null && edtPhone.getText().toString().trim().length() == 0) {
                    RegisterAboutActivity.launcher(this, false);
                } else if (edtPhone != null) {
                    RegisterAboutActivity.launcher(this, false, edtPhone.getText().toString().trim());
                }
                break;
            case R.id.tv_agreement:
                CommonWebViewActivity.start(this, CommonWebViewActivity.TYPE_STATEMENT);
                break;
            case R.id.tv_privacy://隐私声明
                CommonWebViewActivity.start(this, CommonWebViewActivity.TYPE_PRIVACY);
                break;
            default:
                break;

        }
    }

    /**
     * Shows the SMS-code layout: it hides the save-password row, the password row and its divider,
     * highlights the code tab and hides the forgot-password link. The early return makes repeated
     * taps on the active tab do nothing.
     */
    private void verifyCodeMode() {
        if (pwdModel) {
            return;
        }
        llCode.setVisibility(View.VISIBLE);
        ((RelativeLayout) cbSavePwd.getParent()).setVisibility(View.INVISIBLE);//保存密码checkBox
        ((RelativeLayout) edtCaptcha.getParent()).setVisibility(View.GONE);
        linePsd.setVisibility(View.GONE);

        tvLabelCode.setTextColor(ContextCompat.getColor(this, R.color.color_1773FC));
        lineCode.setBackgroundColor(ContextCompat.getColor(this, R.color.color_1773FC));
        lineCode.setVisibility(View.VISIBLE);
        //隐藏密码
        tvLabelPwd.setTextColor(ContextCompat.getColor(this, R.color.color_1c1c1c));
        linePwd.setBackgroundColor(ContextCompat.getColor(this, R.color.color_1c1c1c));
        linePwd.setVisibility(View.INVISIBLE);
        rlForgetFwd.setVisibility(View.GONE);
        pwdModel = true;
    }

    /**
     * Mirror of verifyCodeMode: it shows the password row and save-password box, hides the code
     * row, highlights the password tab and shows forgot-password. The guard skips the work when
     * password mode is already active.
     */
    private void pwdMode() {
        if (!pwdModel) {
            return;
        }
        llPwd.setVisibility(View.VISIBLE);
        llCode.setVisibility(View.GONE);

        ((RelativeLayout) cbSavePwd.getParent()).setVisibility(View.VISIBLE);//保存密码checkBox
        ((RelativeLayout) edtCaptcha.getParent()).setVisibility(View.VISIBLE);
        linePsd.setVisibility(View.VISIBLE);

        tvLabelPwd.setTextColor(ContextCompat.getColor(this, R.color.color_1773FC));
        linePwd.setBackgroundColor(ContextCompat.getColor(this, R.color.color_1773FC));
        linePwd.setVisibility(View.VISIBLE);
        //隐藏验证码
        tvLabelCode.setTextColor(ContextCompat.getColor(this, R.color.color_1c1c1c));
        lineCode.setBackgroundColor(ContextCompat.getColor(this, R.color.color_1c1c1c));
        lineCode.setVisibility(View.INVISIBLE);
        rlForgetFwd.setVisibility(View.VISIBLE);
        pwdModel = false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Runs after edits to either the phone or the password field. checkPhone is called mainly for
     * its side effect of showing or hiding the phone delete icon.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String phone = checkPhone();
        if (phone != null) {
            return;
        }
        boolean pwd = checkCaptcha();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Checks only when a field loses focus, with the same steps as afterTextChanged.
        if (!hasFocus) {
            String phone = checkPhone();    //手机号码框是否为空和格式
            if (phone != null) {
                return;
            }
            boolean pwd = checkCaptcha();   //密码框是否为空
        }
    }

    /**
     * Returns an error message, or null when the number is acceptable, and sets the delete icon as
     * it goes. Only the length is checked: "1380013" (7 characters) gives the format-error text
     * with the icon shown, an empty field gives the input-phone text with the icon hidden, and any
     * 11 characters return null.
     */
    private String checkPhone() {
        String text = edtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ivIconDeletePhone.setVisibility(View.GONE);
            return getString(R.string.user_input_phone);
        }

        if (text.length() != 11) {
            ivIconDeletePhone.setVisibility(View.VISIBLE);
            return getString(R.string.user_number_format_error);
        }
        ivIconDeletePhone.setVisibility(View.VISIBLE);
        return null;
    }

    /**
     * True when the trimmed password text is non-empty; for example, "   " counts as empty and
     * gives false.
     */
    private boolean checkCaptcha() {
        String captchaText = edtCaptcha.getText().toString().trim();
        if (TextUtils.isEmpty(captchaText)) {
            return false;
        }
        return true;
    }

    /**
     * Delivered on the main thread, so calling finish here is allowed; any ExitLoginEvent posted
     * elsewhere closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitLoginEvent(ExitLoginEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    // ------------------- callback -------------------
    @Override
    public void onSuccess(final int requestCode, final Object data, int totalCount, String msg) {
        // Each request code is matched to a presenter handler. The current field texts are read at
        // the moment the callback arrives, not when the request was sent.
        super.onSuccess(requestCode, data, totalCount, msg);
        if (requestCode == Constants.TYPE_LOGIN_LOGIN) {
            presenter.loginSuccess(QYLoginActivity.this, data, edtCaptcha.getText().toString().trim());
        } else if (requestCode == Constants.TYPE_LOGIN_VERIFY) { //新验证码登录
            presenter.loginVerifySuccess(QYLoginActivity.this, data, edtPhone.getText().toString().trim());
        } else if (requestCode == Constants.TYPE_CHECK_LOGIN_PHONE_NUM) { //新验证码登录
            // After the phone check passes, the presenter gets the phone, the captcha flag and the
            // typed image code, so it can go on to request the SMS code.
            presenter.checkPhoneSuccess(QYLoginActivity.this, edtPhone.getText().toString().trim(), isShowPicCode, edtImageCode.getText().toString().trim());
        } else if (requestCode == Constants.TYPE_GET_VERIFY_CODE) { //新验证码登录
            presenter.getSmsVerifySuccess(QYLoginActivity.this, data);
        } else if (requestCode == Constants.TYPE_LOGIN_GET_IMAGE_CODE) {
            // A new image is shown, so any code typed for the old image is cleared.
            presenter.getCheckImageCodeSuccess(data, ivCheckCode);
            if (edtImageCode != null) {
                edtImageCode.setText("");
            }
        } else if (requestCode == Constants.TYPE_TEST_ACCOUNT_SELECT) { //测试
            TestAdapter.LoginBean loginBean = (TestAdapter.LoginBean) data;
            if (edtPhone != null) {
                edtPhone.setText(loginBean.phone);
            }
            if (edtCaptcha != null) {
                edtCaptcha.setText(loginBean.pwd);
            }
        } else if (requestCode == Constants.TYPE_TIMER_START) {
            // The countdown's first event disables the button so no second SMS can be requested
            // while it runs.
            tvGetCode.setEnabled(false);
        } else if (requestCode == Constants.TYPE_TIMER_NEXT) {
            if (tvGetCode != null) {
                // Each tick sends the remaining time as a Long, shown as, for example, 59 → "59s".
                tvGetCode.setText((Long) data + "s");
            }
        } else if (requestCode == Constants.TYPE_TIMER_COMPLETE) {
            if (tvGetCode != null) {
                tvGetCode.setEnabled(true);
                tvGetCode.setText("发送验证码");
            }
        } else if (requestCode == Constants.TYPE_ADMIN_CONFIG) {     //管理系统
            ResAdminConfigBean adminConfigBean = (ResAdminConfigBean) data;
            if (adminConfigBean.getData() != null) {
                // An is_captcha of 1 shows the image captcha row; any other value hides it.
                // Nothing changes when the config has no data.
                showImageCodeLayout(adminConfigBean.getData().getIs_captcha() == 1 ? true : false);
            }
        }
    }

    @Override
    public void onFail(int requestCode, Object data, int state, String msg) {
        super.onFail(requestCode, data, state, msg);
        // Falls back to an empty string so the failure handlers still get a phone value if the
        // view is gone.
        String phone = edtPhone != null ? edtPhone.getText().toString().trim() : "";
        if (requestCode == Constants.TYPE_LOGIN_LOGIN) {
            presenter.loginFail(QYLoginActivity.this, phone, state, msg);
            // After a failed password login a new image captcha is always requested, even if the
            // row is hidden.
            presenter.getCheckImageCode();
        } else if (requestCode == Constants.TYPE_LOGIN_VERIFY) { //新验证码登录
            presenter.loginVerifyFail(QYLoginActivity.this, phone, state, msg);
        } else if (requestCode == Constants.TYPE_CHECK_LOGIN_PHONE_NUM) { //新验证码登录
            presenter.checkPhoneFail(QYLoginActivity.this, phone, state, msg);
        } else if (requestCode == Constants.TYPE_GET_VERIFY_CODE) { //新验证码登录
            presenter.getSmsVerifyFail(QYLoginActivity.this, state, msg);
        } else if (requestCode == Constants.TYPE_LOGIN_GET_IMAGE_CODE) {
            // A failed image fetch is only shown as a toast; the old image stays.
            showToast(msg);
        }
    }

    //管理系统服务切换
    private void showServerChangeDialog() {
        ServerChangeDialogPicker picker = new ServerChangeDialogPicker();
        picker.setDialogCallBack(new ServerChangeDialogPicker.ServerDialogCallBack() {
            @Override
            public void onButtonTest() {
                presenter.saveServerUrl(QYLoginActivity.this, "https://test-api.example", "https://test-mall-api.example", "https://mall-test.example/", "https://h5-test.example/html5/", "https://h5-test.example/v2/");
                tvServer.setText("测试服");
            }

            @Override
            public void onButtonUAT() {
                presenter.saveServerUrl(QYLoginActivity.this, "https://uat-api.example", "https://uat-mall-api.example", "https://mall-uat.example/", "https://h5-uat.example/html5/", "https://h5-uat.example/v2/");
                tvServer.setText("UAT");
            }

            @Override
            public void onButtonRelease() {
                presenter.saveServerUrl(QYLoginActivity.this, "https://api.example", "https://mall-api.example", "https://mall.example/", "https://h5.example/html5/", "https://h5.example/v2/");
                tvServer.setText("正式服");
            }
        });
        picker.show(getSupportFragmentManager(), "showServerChangeDialog");
    }

    /**
     * Turns the stored server type into the label text; any other type gives an empty label.
     */
    private String getServerText() {
        String text = "";
        switch (LoginUtils.getServerType()) {
            case LoginUtils.SERVER_TEST:
                text = "测试服";
                break;
            case LoginUtils.SERVER_UAT:
                text = "UAT";
                break;
            case LoginUtils.SERVER_PRODUCT:
                text = "正式服";
                break;
            default:
                break;
        }
        return text;
    }

    /**
     * Fetches a captcha image only when the row is being shown, then records the flag used by
     * login and the phone check.
     */
    private void showImageCodeLayout(boolean isShow) {
        if (isShow) {
            presenter.getCheckImageCode();
        }
        isShowPicCode = isShow;
        llImageCode.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }
}
