/*
 * Runs a phone-number sign-up screen. The user enters a phone number, requests an SMS code, types
 * a password twice and ticks the agreement box; the form is then checked locally and handed to the
 * presenter. The presenter answers through the view callbacks: a sent code starts a per-second
 * countdown on the send button, an already registered number raises a dialog that offers login,
 * and a successful registration posts EventBus events and hands off to LoginUtils. The launch
 * extras decide whether the login screen is told to close and whether the phone field is
 * prefilled. getCodeSucceed and onDestroy share the countdown subscription. The remaining helpers
 * configure Bugly upgrade and crash reporting and the QbSdk web environment.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.download.DownloadListener;
import com.tencent.bugly.beta.download.DownloadTask;
import com.tencent.bugly.beta.ui.UILifecycleListener;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.SharedPreUtil;
import com.evnonor.internet_hospital_doctor.QYMainActivity;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.Constants;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.event.ExitLoginEvent;
import com.evnonor.internet_hospital_doctor.common.event.ExitRegisterActivityEvent;
import com.evnonor.internet_hospital_doctor.common.global.CommonWebViewActivity;
import com.evnonor.internet_hospital_doctor.common.manager.VerifyCodeManager;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqCheckPhoneBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqRegisterInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResLoginBean;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.util.EditTextUtils;
import com.evnonor.internet_hospital_doctor.common.util.LoginUtils;
import com.evnonor.internet_hospital_doctor.common.util.PasswordCheckUtil;
import com.evnonor.internet_hospital_doctor.common.util.Sha256;
import com.evnonor.internet_hospital_doctor.common.widget.CustomLinkMovementMethod;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.doctor.contract.RegisterAboutContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.RegisterAboutPresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class RegisterAboutActivity extends MVPActivityImpl<RegisterAboutPresenter> implements RegisterAboutContract.View {

    /**
     * Intent extra keys, written by both launcher methods and read back in initData, so the
     * writers and the reader must keep the same keys.
     */
    private static final String KEY_LAUNCHER_LOGIN = "launcher_login";
    private static final String KEY_PHONE = "phone";

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_pwd_second)
    EditText etPwdSecond;
    @BindView(R.id.cb_check_agree)
    CheckBox cbCheckAgree;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;



    /**
     * Starting value of the countdown. The timer emits mCount + 1 values, so the button shows 59s
     * down to 0s before it is re-enabled.
     */
    private int mCount = 59;
    /**
     * Handle of the running countdown, kept so a new countdown or onDestroy can cancel the earlier
     * one.
     */
    private Disposable mSubscribe;
    /**
     * Mirrors the agreement checkbox. registerRequest refuses to submit while this is false, and
     * it starts false, so the box must be ticked first.
     */
    private boolean agreeButton = false;
    /**
     * True when the screen was opened from the launch flow. In that case registerSucceed does not
     * post ExitLoginEvent.
     */
    private boolean mLauncherLogin;
    private String mPhone;


    /**
     * Adds no phone extra, so initData reads null for mPhone and leaves the phone field empty.
     */
    public static void launcher(Context context, boolean launcherLogin) {
        Intent intent = new Intent(context, RegisterAboutActivity.class);
        intent.putExtra(KEY_LAUNCHER_LOGIN, launcherLogin);
        context.startActivity(intent);
    }

    /**
     * Same as the other launcher, but the phone number prefills the field. A null or empty phone
     * is skipped by initData.
     */
    public static void launcher(Context context, boolean launcherLogin, String phone) {
        Intent intent = new Intent(context, RegisterAboutActivity.class);
        intent.putExtra(KEY_LAUNCHER_LOGIN, launcherLogin);
        intent.putExtra(KEY_PHONE, phone);
        context.startActivity(intent);
    }

    @Override
    protected RegisterAboutPresenter createPresenter() {
        return new RegisterAboutPresenter();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_register_about;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("注册");
        // Gives both password fields the same EditTextUtils input filter, so the two entries are
        // limited in the same way before registerRequest compares them.
        EditTextUtils.setEditTextInhibitInputSpeChat(etPwd);
        EditTextUtils.setEditTextInhibitInputSpeChat(etPwdSecond);
        // Besides tracking the tick, stores the opposite value under "isFirstTimeEnterTag" in
        // shared preferences: ticking writes false and unticking writes true.
        cbCheckAgree.setOnCheckedChangeListener(((buttonView, isChecked) -> {
            agreeButton = isChecked;
            SharedPreUtil.putBoolean(RegisterAboutActivity.this, "isFirstTimeEnterTag", !isChecked);
        }));
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        // Falls back to false when the extra is missing, which means registerSucceed will post
        // ExitLoginEvent.
        mLauncherLogin = intent.getBooleanExtra(KEY_LAUNCHER_LOGIN, false);
        mPhone = intent.getStringExtra(KEY_PHONE);
        if (!TextUtils.isEmpty(mPhone)) {
            etPhone.setText(mPhone);
        }
    }

    @Override
    public void showRegisterError(int code, String msg) {
        // Appending an empty string turns a null message into the text "null", so showToast never
        // receives null.
        showToast(msg+"");
    }

    @Override
    public void registerSucceed(ResLoginBean.DataBean dataBean) {
        //关闭新手导引
        UserManager.get().setGuideIsShow(false);
        showToast("注册成功了");
        // ExitLoginEvent is posted only outside the launch flow, but ExitRegisterActivityEvent is
        // posted in both cases. LoginUtils.loginSucceed then continues with the returned
        // profession and qualification flag.
        if (!mLauncherLogin) {//不为启动页登录
            EventBus.getDefault().post(new ExitLoginEvent());
        }
        EventBus.getDefault().post(new ExitRegisterActivityEvent());
        LoginUtils.loginSucceed(this, dataBean.getProfession(), dataBean.isIs_qualification(), "");
    }

    @Override
    public void getSmsVerifyCodeSucceed(String code) {
        // The toast appears only when a non-empty code comes back, but the countdown starts either
        // way.
        if (!TextUtils.isEmpty(code)) {
            showToast(R.string.toast_verify_code_succeed);
        }
        getCodeSucceed();
    }

    @Override
    public void getSmsCodeError(int code, String msg) {
        // VerifyCodeManager decides how to report each SMS error code.
        VerifyCodeManager.handleCode(this, code, msg);
    }

    @Override
    public void jumpEnrichMessage() {
        RegisterActivity.launcher(getContext(), false);
    }

    @Override
    public void showDialog() {
        // Asks whether to log in with a number that is already registered. Only the right-hand
        // button gets custom behaviour here: it opens QYLoginActivity with the trimmed phone
        // number.
        CommonDialogConfirm dialogConfirm;
        CommonDialogConfirm.Builder builder = new CommonDialogConfirm.Builder();
        //设置Dialog内主申明内容
        builder.content("该号码已注册，是否立即登录？");
        builder.negativeMenuText("暂不登录");
        builder.positiveMenuText("立即登录");
        builder.callback(new BaseDialogFragment.BaseDialogCallback() {

            @Override
            public void buttonRight(View view) {
                /*
                跳转到登录页面
                 */
                QYLoginActivity.launcher(getContext(), etPhone.getText().toString().trim());
            }
        });
        dialogConfirm = builder.build();
        //设置Dialog为只能选择左右按钮选择,不能点击本身back和点击外面消失
        dialogConfirm.setCancelable(false);
        dialogConfirm.show(getSupportFragmentManager(), "DialogConfirm");
    }

    @OnClick({R.id.iv_back, R.id.iv_icon_delete_phone, R.id.st_login,
            R.id.tv_get_code, R.id.tv_privacy, R.id.tv_agreement})
    public void onClick(View view) {
        // Drops taps that fall inside the CheckDoubleClick window for every button, so a quick
        // double tap cannot send two code requests or two registrations.
        if (CheckDoubleClick.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.iv_back:
                RegisterAboutActivity.this.finish();
                break;
            case R.id.iv_icon_delete_phone:
                etPhone.setText("");
                break;
            case R.id.tv_get_code:
                // Runs the same empty and length checks as registerRequest. Any number whose
                // length differs from Constants.KEY_PHONE_LEN is rejected before the presenter is
                // called.
                String phoneNum = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNum)) {
                    showToast("请输入手机号码");
                    return;
                }
                if (phoneNum.length() != Constants.KEY_PHONE_LEN) {
                    showToast(R.string.toast_phone_format_error);
                    return;
                }
                ReqCheckPhoneBean reqCheckPhoneBean = new ReqCheckPhoneBean();
                reqCheckPhoneBean.setPhone_num(phoneNum);
                mPresenter.loginPhoneNum(reqCheckPhoneBean);
                break;
            case R.id.st_login:
                registerRequest();
                break;
            case R.id.tv_privacy:
                CommonWebViewActivity.start(this, CommonWebViewActivity.TYPE_PRIVACY);
                break;
            case R.id.tv_agreement:
                CommonWebViewActivity.start(this, CommonWebViewActivity.TYPE_STATEMENT);
                break;
        }
    }

    private void initTvAgreement() {
        SpannableStringBuilder spanProtocol = new SpannableStringBuilder();
        spanProtocol.append("注册代表已同意《健行医生用户协议》");
        // The span starts after the prefix and ends after the bracketed title, so only the title
        // and its brackets can be tapped. Tapping opens the statement page, and updateDrawState
        // removes the underline.
        int start = "注册代表已同意".length();
        int end = start + "《健行医生用户协议》".length();
        spanProtocol.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                CommonWebViewActivity.start(RegisterAboutActivity.this, CommonWebViewActivity.TYPE_STATEMENT);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAgreement.setText(spanProtocol);
        // The colour span is added after the first setText, so the text is set again at the end so
        // that it shows the colour as well.
        spanProtocol.setSpan(new ForegroundColorSpan(ContextCompat.getColor(RegisterAboutActivity.this, R.color.color_1773FC)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // CustomLinkMovementMethod handles touches on the text so the ClickableSpan receives taps.
        tvAgreement.setOnTouchListener(CustomLinkMovementMethod.getInstance());
        tvAgreement.setText(spanProtocol);
    }

    /**
     * Checks run in a fixed order, and the first failure shows its toast and returns. Phone:
     * non-empty, with the exact length. Code: non-empty. Both passwords: trimmed, then at least
     * Constants.KEY_PWD_LEN characters, equal to each other, and accepted by
     * PasswordCheckUtil.checkPsd. The agreement tick is checked last.
     */
    private void registerRequest() {
        String phoneNum = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNum)) {
            showToast("请输入手机号码");
            return;
        }
        if (phoneNum.length() != Constants.KEY_PHONE_LEN) {
            showToast(R.string.toast_phone_format_error);
            return;
        }
        String verifyCode = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(verifyCode)) {
            showToast("请输入验证码");
            return;
        }
        String pass = etPwd.getText().toString().trim();
        if (TextUtils.isEmpty(pass)) {
            showToast("请输入密码");
            return;
        }
        if (pass.length() < Constants.KEY_PWD_LEN) {
            showToast("账号密码不能低于8位字母或数字");
            return;
        }
        String reSecond = etPwdSecond.getText().toString().trim();
        if (TextUtils.isEmpty(reSecond)) {
            showToast("请输入确认密码");
            return;
        }
        if (reSecond.length() < Constants.KEY_PWD_LEN) {
            showToast("确认密码不能低于8位字母或数字");
            return;
        }
        if (!pass.equals(reSecond)) {
            showToast("输入的密码不一致请重新输入");
            return;
        }
        if (!PasswordCheckUtil.checkPsd(pass)) {
            showToast("密码要包含大小写字母及数字");
            return;
        }
        if (!agreeButton) {
            showToast("请阅读并勾选页面协议");
            return;
        }
        ReqRegisterInfo reqRegisterInfo = new ReqRegisterInfo();
        reqRegisterInfo.setPhone_num(phoneNum);
        reqRegisterInfo.setVerification_code(verifyCode);
        //密码 + 倒序密码 + 密码，再做SHA256
        String shaSalt = pass + new StringBuilder(pass).reverse().toString() + pass;
        reqRegisterInfo.setPassword1(Sha256.getSHA256(shaSalt));
        reqRegisterInfo.setPassword2(Sha256.getSHA256(shaSalt));
        mPresenter.register(reqRegisterInfo, pass);
    }


    /**
     * 验证码发送成功后开始倒计时
     */
    private void getCodeSucceed() {
        // Cancels any earlier countdown, otherwise two timers would write into the same button.
        if (mSubscribe != null && !mSubscribe.isDisposed()) {
            mSubscribe.dispose();
        }
        // interval emits 0, 1, 2 … starting at once. take(60) and the map turn these into 59 down
        // to 0, and the values are delivered on the main thread so the button can be changed.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(mCount + 1)
                .map(aLong -> mCount - aLong)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The button is disabled as soon as the countdown subscribes, so no new
                        // code can be requested until onComplete.
                        mSubscribe = d;
                        tvGetCode.setEnabled(false);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Guards against the bound view being gone while a tick is still
                        // delivered.
                        if (tvGetCode != null)
                            tvGetCode.setText(aLong + "s");
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // Re-enables the button and restores its label once 0 has been shown.
                        if (tvGetCode != null) {
                            tvGetCode.setEnabled(true);
                            tvGetCode.setText("发送验证码");
                        }
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here stops further ticks from touching the views after the activity is
        // destroyed.
        if (mSubscribe != null && !mSubscribe.isDisposed()) {
            mSubscribe.dispose();
        }
    }

    private void initBeta() {
        Beta.upgradeDialogLayoutId = R.layout.upgrade_dialog;
        // Uses the custom upgrade_dialog layout and hides its tv_info text when the dialog view is
        // created. The other lifecycle hooks do nothing.
        Beta.upgradeDialogLifecycleListener = new UILifecycleListener<UpgradeInfo>() {
            @Override
            public void onCreate(Context context, View view, UpgradeInfo upgradeInfo) {
                TextView textView = view.findViewById(R.id.tv_info);
                textView.setVisibility(View.GONE);
            }

            @Override
            public void onStart(Context context, View view, UpgradeInfo upgradeInfo) {

            }

            @Override
            public void onResume(Context context, View view, UpgradeInfo upgradeInfo) {

            }

            @Override
            public void onPause(Context context, View view, UpgradeInfo upgradeInfo) {

            }

            @Override
            public void onStop(Context context, View view, UpgradeInfo upgradeInfo) {

            }

            @Override
            public void onDestroy(Context context, View view, UpgradeInfo upgradeInfo) {

            }
        };

        /**
         * 设置是否自动初始化
         */
        Beta.autoInit = true;


        /**
         * 设置是否自动检查更新
         */
        Beta.autoCheckUpgrade = true;

        /**
         * 设置初始化延时，毫秒
         */
        Beta.initDelay = 3 * 1000L;

        /**
         * 设置通知栏大图标，largeIconId为项目中的图片资源;
         */
        Beta.largeIconId = R.drawable.icon_notes;

        /**
         * 设置状态栏小图标，smallIconId为项目中的图片资源Id;
         */
        Beta.smallIconId = R.drawable.icon_notes;

        /**
         * 设置更新包的存储位置;
         */
        Beta.storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

        /**
         * 设置是否显示打断策略;
         */
        Beta.showInterruptedStrategy = true;

        /**
         * 设置是否显示通知栏进度;
         */
        Beta.enableNotification = true;

        // Registers QYMainActivity as an activity where the upgrade dialog may appear.
        Beta.canShowUpgradeActs.add(QYMainActivity.class);
    }

    private void initBugly() {
        // The crash-report strategy carries a fixed app version and package name instead of values
        // read from the installed package.
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        strategy.setAppVersion("3.27.0");
        strategy.setAppPackageName("com.example.internet_hospital_doctor");
        // Every download callback posts the same DownloadTask object to EventBus, so subscribers
        // must read the task itself to tell progress, completion and failure apart.
        Beta.downloadListener = new DownloadListener() {
            @Override
            public void onReceive(DownloadTask downloadTask) {
                EventBus.getDefault().post(downloadTask);
            }

            @Override
            public void onCompleted(DownloadTask downloadTask) {
                EventBus.getDefault().post(downloadTask);
            }

            @Override
            public void onFailed(DownloadTask downloadTask, int i, String s) {
                EventBus.getDefault().post(downloadTask);
            }
        };
        // Initialises Bugly with the strategy above. The third argument enables its debug mode.
        Bugly.init(this, "YOUR_BUGLY_APP_ID", true, strategy);
    }

    private void initX5WebView() {
        //x5内核初始化接口
        HashMap map = new HashMap();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {


            @Override
            public void onViewInitFinished(boolean arg0) {
                //x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        // Starts the QbSdk environment with the application context, so its setup is not tied to
        // this activity's lifetime. The callbacks passed here do nothing on either result.
        QbSdk.initX5Environment(getApplicationContext(), cb);

    }
}
