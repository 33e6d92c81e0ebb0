/*
 * Lets the user pay for a red envelope order by one of five modes held in payMode: 0 is balance, 1
 * is a bound bank card confirmed by an SMS code, 2 is Alipay, 3 is WeChat and 4 means neither
 * balance nor card. onInitData reads the order from the intent and shows the total. calcPayMode
 * then picks a default mode, and updatePayView turns that mode into visible controls; the pop-up
 * list can change the mode later. A six-character password, a four-character code or a tap on the
 * pay button leads to pay() and then BankCardApi.pay, with the token field carrying the code-check
 * result between requests. On success the open sending screens get the order id and the activity
 * finishes; Alipay results come back through PayHandler on the main thread.
 */
package com.velnetor.normallib.rp.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.velnetor.normallib.R;
import com.velnetor.normallib.base.fragment.InputPwdErrorDialogFragment;
import com.velnetor.normallib.base.fragment.LoadingDialog;
import com.velnetor.normallib.base.manager.ActivityManager2;
import com.velnetor.normallib.base.utils.ClickUtil;
import com.velnetor.normallib.base.utils.ImageLoader;
import com.velnetor.normallib.base.utils.KeyboardUtils;
import com.velnetor.normallib.base.utils.LogUtils;
import com.velnetor.normallib.base.utils.SpUtils;
import com.velnetor.normallib.base.utils.StringUtil;
import com.velnetor.normallib.base.utils.ToastUtil;
import com.velnetor.normallib.base.view.passwordview.GridPasswordView;
import com.velnetor.normallib.rp.http.BankCardApi;
import com.velnetor.normallib.rp.http.model.PayInfo;
import com.velnetor.normallib.rp.pay.PayResult;
import com.velnetor.normallib.rp.widget.PayTypePopWindow;

import java.lang.ref.WeakReference;

/**
 * Also serves as the listener of the password-error and auth dialogs, so their left and right
 * buttons come back to onLeftClick and onRightClick.
 */
public class PayTypeActivity extends BaseActivity implements InputPwdErrorDialogFragment.OnDialogCancelListener {

    private TextView pswdTipsView, forgetPswdView, payTitleView;
    private ImageView exitIcon;
    private TextView envelopeNameView, envelopeAmountView;
    private LinearLayout payTypeLayout;
    private ImageView payTypeIcon;
    private TextView payTypeNameView;
    private Button payButton;
    GridPasswordView passwordView;
    private PayTypePopWindow payPopup;
    private boolean hasPayPassword;//是否设置了支付密码
    /**------发红包传递的数据----**/
    PayInfo envelope;
    /**
     * 红包类型
     */
    private int envelopeType;
    /**
     * 红包金额
     */
    private double amount;
    /**
     * 红包个数
     */
    private float number;
    /**
     * 账户余额
     */
    private double balance;
    private boolean hasBankCards; //是否有银行卡
    /**
     * 校验后token
     */
    String token = null;
    /**
     * Holds the last dialog opened by showDialog, so the two button handlers can dismiss it; it
     * stays null until the first dialog is shown.
     */
    private InputPwdErrorDialogFragment dialogFragment;
    /**
     * 红包支付的方式
     **/
    int payMode;
    /**
     * Set only when card mode is chosen in updatePayView, and read by showVerifyCodeInput to find
     * the card's mobile number.
     */
    private int selectedIndex = 0;//选取的是第几张银行卡
    /**
     * Lets the first arrival in mode 4 just show the add-card row; any later choice of mode 4 goes
     * straight to goToAddCardOrCertify.
     */
    private boolean isFirstAttempt = true; //第一次进入页面

    /**
     * A new timer is created on each successful code send, and it drives the countdown text on the
     * resend link.
     */
    PayCountDownTimer countDownTimer;//重新获取验证码
    /**
     * Remembers which dialog showDialog opened, so onLeftClick and onRightClick know whether to
     * offer a password reset or the setup route.
     */
    private PayErrorType errorType;
    /**
     * Built during construction on the main thread, so Alipay results posted from the worker
     * thread in queryPayResult are handled there.
     */
    PayHandler payHandler = new PayHandler(this);
    /**
     * The content view is hidden while a dialog or the pop-up is showing, and made visible again
     * by updatePayView or onLeftClick.
     */
    View rootView;

    @Override
    public int getLayoutId() {
        return R.layout.jrmf_rp_activity_pay_type;
    }

    @Override
    public void initViews() {
        //界面的根布局
        rootView = findViewById(android.R.id.content);
        exitIcon = findViewById(R.id.iv_exit);
        envelopeNameView = findViewById(R.id.tv_redenvelope_name);
        envelopeAmountView = findViewById(R.id.tv_redenvelope_amount);
        payTypeLayout = findViewById(R.id.layout_paytype);
        payTypeIcon = findViewById(R.id.iv_paytype_icon);
        payTypeNameView = findViewById(R.id.tv_paytype_name);
        payButton = findViewById(R.id.btn_pay);
        passwordView = findViewById(R.id.gpv_pswd);
        pswdTipsView = findViewById(R.id.tv_pswd_tips);
        forgetPswdView = findViewById(R.id.tv_forget_pswd);
        payTitleView = findViewById(R.id.tv_pay_title);

    }

    @Override
    public void initListeners() {
        exitIcon.setOnClickListener(this);
        payTypeLayout.setOnClickListener(this);
        payButton.setOnClickListener(this);
        forgetPswdView.setOnClickListener(this);
        //支付密码输入监听
        passwordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onChanged(String psw) {

                // Six characters is a full password. It starts payment only while no code-check
                // token is stored, so once card mode has a token, a six-character entry does not
                // start a second payment.
                if (psw.length() == 6) {
                    if (TextUtils.isEmpty(token)) {
                        pay();
                    }

                } else if (psw.length() == 4) {
                    // Four characters is an SMS code and is acted on only in card mode. The server
                    // checks it against the token from sendVerifyCode and returns a new token,
                    // which must be stored before pay() because BankCardApi.pay sends it.
                    if (payMode == 1) {
                        //校验验证码然后支付
                        LoadingDialog.getInstance().showLoading(activity, getString(R.string.loading));
                        BankCardApi.checkVerifyCode(activity, false, userId, thirdToken, token, passwordView.getPassWord(), new RequestCallback() {

                            @Override
                            public void onSuccess(String token) {
                                PayTypeActivity.this.token = token;
                                pay();
                            }

                            @Override
                            public void onFail(String code, String msg) {
                                ToastUtil.showToast(PayTypeActivity.this, msg);
                            }

                            @Override
                            public void complete(String token) {
                                LoadingDialog.getInstance().close();
                            }
                        });
                    }
                }

            }

            @Override
            public void onMaxLength(String psw) {

            }
        });

    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        // These intent extras are read again whenever onNewIntent replays this method: isVailPwd,
        // temp (the PayInfo order), envelopestype, number and amount.
        hasPayPassword = getIntent().getBooleanExtra("isVailPwd", false);
        envelope = (PayInfo) getIntent().getSerializableExtra("temp");
        envelopeNameView.setText(SpUtils.getInstance().getString(this, "partner_name", ""));
        balance = StringUtil.toDouble(envelope.balance);
        envelopeType = getIntent().getIntExtra("envelopestype", -1);
        number = StringUtil.toFloat(getIntent().getStringExtra("number"));
        amount = StringUtil.toDouble(getIntent().getStringExtra("amount"));
        if (envelope.bankCards != null && envelope.bankCards.size() > 0) {
            hasBankCards = true;
        }

        // Types 2 and 1 show the amount as given, and type 0 shows amount times number. For
        // example, 0.5 each for 10 envelopes formats 5.0. Any other type leaves the amount text
        // unchanged.
        if (envelopeType == 2) {
            envelopeAmountView.setText(StringUtil.formatMoney(amount));
        } else if (envelopeType == 1) {
            envelopeAmountView.setText(StringUtil.formatMoney(amount));
        } else if (envelopeType == 0) {
            double totalAmount = amount * number;
            envelopeAmountView.setText(StringUtil.formatMoney(totalAmount));
        }
        // calcPayMode parses the amount text set just above, so this call must come after it. Card
        // index 0 and isSetPhoto false give the starting view.
        updatePayView(calcPayMode(), 0, false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent has to be stored first, because onInitData reads its extras through
        // getIntent() rather than from the bundle it is given.
        setIntent(intent);
        LogUtils.print("onNewIntent");
        onInitData(intent.getExtras());
    }


    @Override
    public void onClick(int id) {
        if (id == R.id.iv_exit) {
            //退出
            KeyboardUtils.hideKeyboard(activity);
            finish();
        } else if (id == R.id.layout_paytype) {
            //改变支付方式
            if (!ClickUtil.isFastClick()) {
                showPopup();
            }
        } else if (id == R.id.btn_pay) {
            //立即支付
            if (!ClickUtil.isFastClick()) {
                // In card mode the pay button asks for the SMS code instead of paying, and mode 4
                // routes to card or identity setup. Every other mode pays at once.
                if (payMode == 1) {
                    // 验证码支付
                    showVerifyCodeInput();
                } else if (payMode == 4) {
                    //无零钱无银行卡
                    goToAddCardOrCertify();
                } else {
                    pay();
                }
            }
        } else if (id == R.id.tv_forget_pswd) {
            // The link under the input is the forgot-password link in modes 0 and 4 and the
            // resend-code link in card mode.
            if (payMode == 0 || payMode == 4) {
                //忘记支付密码
                if (hasBankCards) {
                    CheckAuthActivity.start(activity);
                } else {
                    CheckUserInfoActivity.start(this);
                }
            } else if (payMode == 1) {
                sendVerifyCode();
            }

        }

    }

    private void showVerifyCodeInput() {
        setInputVisible(true);
        String phone = envelope.bankCards.get(selectedIndex).mobile;
        // Keeps the first three and the last four characters of an 11-digit number, so 12345678901
        // becomes 123****8901.
        String phoneStar = phone.substring(0, 3) + "****" + phone.substring(7, 11);

        pswdTipsView.setText(getString(R.string.input_verify_code).replace("{phonenum}", phoneStar));
        forgetPswdView.setText(getString(R.string.send_code));

        // The code request takes its card id from payButton's tag, which updatePayView set when
        // card mode was chosen.
        sendVerifyCode();

        payTitleView.setText(getString(R.string.input_verify_code_title));
    }

    /**
     * 更新支付界面
     *
     * @param payMode
     * @param which     所选卡的序号
     * @param isSetPhoto
     */
    private void updatePayView(int payMode, int which, boolean isSetPhoto) {

        // 每次先全部设置不显示
        passwordView.setPasswordVisibility(false);
        rootView.setVisibility(View.VISIBLE);
        // Clearing the tag means every mode except card sends a null target to sendVerifyCode and
        // BankCardApi.pay.
        payButton.setTag(null);

        Drawable icon = null;
        String text = "";


        // On the first arrival without isSetPhoto, this shows the add-card row with the pay
        // button; otherwise it goes straight to goToAddCardOrCertify. Either way isFirstAttempt is
        // cleared and the shared layout below is skipped.
        if (payMode == 4) {
            //无零钱无银行卡
            if (isFirstAttempt && !isSetPhoto) {
                setInputVisible(false);
                icon = getResources().getDrawable(R.drawable.jrmf_rp_ic_card);
                text = getString(R.string.add_card_pay);
                payTypeIcon.setImageDrawable(icon);
                payTypeNameView.setText(text);
            } else {
                goToAddCardOrCertify();
            }

            isFirstAttempt = false;
            return;
        } else if (payMode == 1) {
            //本行卡（验证码支付）
            passwordView.setPasswordVisibility(true);
            payTitleView.setText(getString(R.string.please_pay));
            setInputVisible(false);
            // which is the pop-up's item index, or 0 on the starting view.
            selectedIndex = which;

            // The card id stored here becomes the target for sendVerifyCode and BankCardApi.pay.
            payButton.setTag(envelope.bankCards.get(selectedIndex).bindCardId);

            text = envelope.bankCards.get(selectedIndex).bankName + "(" + envelope.bankCards.get(selectedIndex).cardNo + ")";
            payTypeNameView.setText(text);
            ImageLoader.getInstance().displayImage(payTypeIcon, (envelope.bankCards.get(selectedIndex).logoUrl));

            // Returns early, so the code input appears only once the pay button calls
            // showVerifyCodeInput.
            return;
        }

        //显示图片Icon和paytype
        if (!hasPayPassword || payMode == 2 || payMode == 3) {
            //如果支付密码为false || 支付宝微信显示隐藏
            //如果没有设置支付密码 不显示输入密码界面
            setInputVisible(false);
        } else {
            setInputVisible(true);
        }

        //更新界面
        if (payMode == 0) {
            icon = getResources().getDrawable(R.drawable.jrmf_rp_ic_charge);
            text = "零钱" + "（" + "余额 ¥  " + StringUtil.formatMoney(balance) + "）";

        } else if (payMode == 3) {
            //微信支付
            icon = getResources().getDrawable(R.drawable.jrmf_rp_ic_wx);
            text = "微信支付";
        } else if (payMode == 2) {
            //支付宝支付
            icon = getResources().getDrawable(R.drawable.jrmf_rp_ic_alipay);
            text = "支付宝支付";
        }

        // Only modes 0, 2 and 3 set an icon above; any other mode that reaches here gets a null
        // icon and empty text.
        payTypeIcon.setImageDrawable(icon);
        payTypeNameView.setText(text);

        // Only balance mode resets the tip and the forgot link, since card mode may have left the
        // link showing the code countdown. Its title depends on whether a password exists.
        if (payMode == 0) {
            pswdTipsView.setText(getString(R.string.input_pwd));
            forgetPswdView.setClickable(true);
            forgetPswdView.setText(getString(R.string.forget_pwd));
            if (hasPayPassword) {
                payTitleView.setText(getString(R.string.input_pwd));
            }else {
                payTitleView.setText(getString(R.string.please_pay));
            }
        }else if (payMode == 3||payMode == 2){
            payTitleView.setText(getString(R.string.please_pay));
        }

    }

    /**
     * Chooses by the order's status flags. cardStatus 1 goes to adding a card. Otherwise,
     * authStatus 1 with pwdStatus 1 shows the password input here, and authStatus 1 without it
     * goes to adding a card. Anything else goes to identity certification. Each route that opens
     * another screen finishes this one.
     */
    private void goToAddCardOrCertify() {
        if (envelope.cardStatus == 1) {
            startActivity(new Intent(this, AddCardActivity.class).putExtra("realname", envelope.realName));
            finish();
        } else if (envelope.authStatus == 1) {
            if (envelope.pwdStatus == 1) {
                setInputVisible(true);
                Drawable icon = getResources().getDrawable(R.drawable.jrmf_rp_ic_card);
                String text = getString(R.string.add_card_pay);
                pswdTipsView.setText(getString(R.string.input_pwd));
                forgetPswdView.setClickable(true);
                forgetPswdView.setText(getString(R.string.forget_pwd));
                payTitleView.setText(getString(R.string.input_pwd));
                payTypeIcon.setImageDrawable(icon);
                payTypeNameView.setText(text);
            } else {
                startActivity(new Intent(this, AddCardActivity.class).putExtra("realname", envelope.realName));
                finish();
            }
        } else {
            startActivity(new Intent(this, CertificationActivity.class));
            finish();
        }
    }

    /**
     * 设置输入密码是否可见
     *
     * @param isVisible
     */
    private void setInputVisible(boolean isVisible) {
        // The pay button and the password group are always shown as opposites. Focus, enabled
        // state and the keyboard follow, so a hidden grid is also disabled and the keyboard goes
        // away.
        if (isVisible) {
            payButton.setVisibility(View.GONE);
            passwordView.setFocusable(true);
            passwordView.setEnabled(true);
            passwordView.setVisibility(View.VISIBLE);
            pswdTipsView.setVisibility(View.VISIBLE);
            forgetPswdView.setVisibility(View.VISIBLE);
            KeyboardUtils.showKeyboard(passwordView.getEditText());
        } else {
            payButton.setVisibility(View.VISIBLE);
            passwordView.setVisibility(View.GONE);
            passwordView.setFocusable(false);
            passwordView.setEnabled(false);
            pswdTipsView.setVisibility(View.GONE);
            forgetPswdView.setVisibility(View.GONE);
            KeyboardUtils.hideKeyboard(this);
        }
    }

    private int calcPayMode() {
        double shownAmount = StringUtil.toDouble(envelopeAmountView.getText().toString().trim());
        if (shownAmount <= balance) {
            payMode = 0;
        } else {
            if (hasBankCards) {
                //有银行卡 显示验证码支付
                payMode = 1;
            } else {
                if ("1".equals(envelope.aliPayEnabled)) {
                    //支付宝
                    payMode = 2;
                } else if ("1".equals(envelope.wxPayEnabled)) {
                    //微信
                    payMode = 3;
                } else {
                    //添加银行卡
                    payMode = 4;
                }
            }
        }
        return payMode;
    }

    /**
     * 发送验证码
     */
    private void sendVerifyCode() {
        // The request sends the order id, the card id from the tag and the current token. On
        // success the returned token replaces the field for checkVerifyCode, and a 60-second
        // countdown in 1-second steps starts.
        KeyboardUtils.hideKeyboard(this);
        LoadingDialog.getInstance().showLoading(activity, getString(R.string.loading));
        BankCardApi.sendVerifyCode(activity, false, userId, thirdToken, envelope.orderId, (String) payButton.getTag(), token, new RequestCallback() {

            @Override
            public void onSuccess(String token) {
                PayTypeActivity.this.token = token;
                countDownTimer = new PayCountDownTimer(60000, 1000);
                countDownTimer.start();
            }

            @Override
            public void onFail(String code, String msg) {
                LoadingDialog.getInstance().close();
                ToastUtil.showToast(PayTypeActivity.this, msg);
            }

            @Override
            public void complete(String token) {
                LoadingDialog.getInstance().close();
            }

        });
    }

    /**
     * In balance mode, needSetPwd "1" sends the user to password setup and finishes; a known
     * password pays; otherwise the auth dialog opens. Every other mode pays straight away.
     */
    final void pay() {
        if (payMode == 0) {
            if ("1".equals(envelope.needSetPwd)) { //未设置过密码
                SettingPswdActivity.start(this, 0, 1);
                finish();
            } else if (hasPayPassword) {
                LogUtils.printWithTag("tag", "有支付密码");
                payWithPassword();
            } else {
                showDialog(false, "", PayErrorType.AUTH);
            }

        } else {
            payWithPassword();
        }
    }

    /**
     * 支付
     */
    private void payWithPassword() {
        // The loader is given this activity as its cancel argument, and it is closed in complete.
        LoadingDialog.getInstance().showLoadingWithCancel(activity, getString(R.string.loading), this);
        int type = payMode;
        String orderId = envelope.orderId;
        String targetMemberNo = (String) payButton.getTag();
        // Sends payMode as the type, the order id, the tag target (a card id in card mode,
        // otherwise null), the grid text and the token. In Alipay mode the success string is
        // handed to the Alipay SDK, and the other modes finish at once.
        BankCardApi.pay(activity, userId, thirdToken, type, orderId, targetMemberNo, passwordView.getPassWord(), token, new RequestCallback() {

            @Override
            public void onSuccess(final String respStr) {

                if (payMode == 2) {//支付宝支付
                    queryPayResult(respStr);
                } else {
                    finishWithResult();
                }
            }

            @Override
            public void onFail(String code, String msg) {
                // The first two codes open the same dialog; only the left button label differs,
                // with "确定" once the limit is reached and "重试" otherwise.
                if ("jrmf-B010000".equals(code)) { // 密码错误
                    showDialog(false, msg, PayErrorType.PWD_ERROR);
                } else if ("jrmf-B010001".equals(code)) {// 密码输入次数达到上限
                    showDialog(true, msg, PayErrorType.PWD_ERROR);
                } else if ("jrmf-B010002".equals(code)) { //未设置过支付密码
                    showDialog(false, "", PayErrorType.AUTH);
                } else {
                    ToastUtil.showToast(activity, msg);
                }
            }

            @Override
            public void complete(String token) {
                LoadingDialog.getInstance().close();
            }
        });
    }

    /**
     * 弹出提示框
     *
     * @param flag     true 显示确定按钮, false 显示重试按钮
     * @param message  提示信息
     */
    private void showDialog(boolean flag, String message, PayErrorType payErrorType) {

        // Hides the page behind the dialog; onLeftClick shows it again, while onRightClick
        // finishes instead. The auth dialog uses fixed strings and ignores flag and message.
        errorType = payErrorType;
        rootView.setVisibility(View.INVISIBLE);
        if (errorType == PayErrorType.PWD_ERROR) {
            // 密码输入错误
            dialogFragment = LoadingDialog.getInstance()
                    .createInputPwdErrorDialog(activity, message, flag ? "确定" : "重试", "重置密码", PayTypeActivity.this);
            // With cancelable off, back and outside touches are ignored, so the user must pick one
            // of the two buttons.
            dialogFragment.setCancelable(false);
            dialogFragment.show(getSupportFragmentManager(), "pwd_error");
        } else {
            //去设置  或去实名认证
            dialogFragment = LoadingDialog.getInstance().withCancel(false)
                    .createInputPwdErrorDialog(this, getString(R.string.jrmf_rp_identity_table),
                            getString(R.string.jrmf_rp_identity_left), getString(R.string.jrmf_rp_identity_right), PayTypeActivity.this);
            dialogFragment.show(getSupportFragmentManager(), "auth");
        }
    }

    @Override
    public void onLeftClick() {
        // After a password error the keyboard comes back so the user can type again; the auth
        // dialog just closes.
        dialogFragment.dismiss();
        if (errorType == PayErrorType.PWD_ERROR)
            KeyboardUtils.showKeyboard(passwordView.getEditText());
        rootView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRightClick() {
        // For password errors, the reset route depends on bank cards, just like the forgot link.
        // For auth, setup gets authStatus and cardStatus. The activity finishes either way.
        if (errorType == PayErrorType.PWD_ERROR) {
            if (hasBankCards) {
                activity.startActivity(new Intent(activity, CheckAuthActivity.class));
            } else {
                CheckUserInfoActivity.start(activity);
            }
        } else {
            SettingPswdActivity.start(activity, envelope.authStatus, envelope.cardStatus);
        }
        dialogFragment.dismiss();
        finish();

    }

    /**
     * 显示关于选择支付方式的弹窗
     */
    private void showPopup() {
        KeyboardUtils.hideKeyboard(this);
        initPopup();

        // The listener is attached on every call, while the pop-up itself is built only once. A
        // pick stores payMode and then redraws with the item index and isSetPhoto.
        payPopup.setPayPopupOnClickListener(new PayTypePopWindow.PayPopupOnClickListener() {
            @Override
            public void onItemClicked(int index, String text, int payMode, boolean isSetPhoto) {
                PayTypeActivity.this.payMode = payMode;
                updatePayView(payMode, index, isSetPhoto);
            }

            @Override
            public void onPopupDismiss() {
            }
        });
        // updatePayView makes the page visible again when an item is picked.
        rootView.setVisibility(View.INVISIBLE);
        payPopup.showAtLocation(findViewById(R.id.rootLayout), Gravity.CENTER, 0, 0);
    }

    /**
     * 初始化支付popup
     */
    private void initPopup() {
        // isPurchase tells the pop-up whether the balance covers the same total shown on screen;
        // for type 0 that is amount times number. The pop-up is built once and reused, so it keeps
        // the value from the first call.
        boolean isPurchase = false;

        if (envelopeType == 2) {
            isPurchase = balance >= amount;
        } else if (envelopeType == 1) {
            isPurchase = balance >= amount;
        } else if (envelopeType == 0) {
            double totalAmount = amount * number;
            isPurchase = balance >= totalAmount;
        }
        if (payPopup == null) {
            payPopup = new PayTypePopWindow(this, envelope, envelope.balance, isPurchase);
        }
    }

    /**
     * 支付宝的逻辑
     *
     * @param payinfo
     */
    public void queryPayResult(final String payinfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread. Its
                // result string is posted as message what 1 to payHandler, which handles it on the
                // main thread.
                PayTask alipay = new PayTask(PayTypeActivity.this);
                String result = alipay.pay(payinfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 支付成功后刷新发红包界面
     */
    public void finishWithResult() {
        // Looks up whichever sending screens are still open through ActivityManager2 and passes
        // them the paid order id. Either or both may be absent, and the activity then closes.
        SendGroupEnvelopesActivity sendGroupEnvelopesActivity = ActivityManager2.getInstance().getActivity(SendGroupEnvelopesActivity.class);
        if (sendGroupEnvelopesActivity != null) {
            sendGroupEnvelopesActivity.onPaySuccess(envelope.orderId);
        }
        SendSingleEnvelopesActivity sendSingleEnvelopesActivity = ActivityManager2.getInstance().getActivity(SendSingleEnvelopesActivity.class);
        if (sendSingleEnvelopesActivity != null) {
            sendSingleEnvelopesActivity.onPaySuccess(envelope.orderId);
        }
        finish();
    }

    /**
     * 重新获取验证码的倒计时
     */
    public class PayCountDownTimer extends CountDownTimer {

        public PayCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // The text changes only while still in card mode, because the same view is the
            // forgot-password link in other modes.
            if (payMode == 1) {
                forgetPswdView.setText(getString(R.string.re_send_code));
                forgetPswdView.setClickable(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (payMode == 1) {
                // With 45300 ms left this shows 45秒后重试; the link stays unclickable until onFinish.
                forgetPswdView.setText((millisUntilFinished / 1000) + "秒后重试");
                forgetPswdView.setClickable(false);
            }
        }
    }

    /**
     * 异步处理支付宝返回的结果
     */
    private class PayHandler extends Handler {

        /**
         * Used for the toasts and as a guard: once it has been cleared, a result arrives with no
         * toast and no finish.
         */
        private WeakReference<Context> contextRef;

        public PayHandler(Context context) {
            contextRef = new WeakReference<Context>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 1:
                    Context context = contextRef.get();
                    // PayResult parses the raw string from PayTask, and only its status field is
                    // checked here.
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 发完红包刷新发送者界面
                        if (context != null) {
                            SendGroupEnvelopesActivity sendGroupEnvelopesActivity = ActivityManager2.getInstance().getActivity(SendGroupEnvelopesActivity.class);
                            if (sendGroupEnvelopesActivity != null) {
                                sendGroupEnvelopesActivity.onPaySuccess(envelope.orderId);
                            }
                            SendSingleEnvelopesActivity sendSingleEnvelopesActivity = ActivityManager2.getInstance().getActivity(SendSingleEnvelopesActivity.class);
                            if (sendSingleEnvelopesActivity != null) {
                                sendSingleEnvelopesActivity.onPaySuccess(envelope.orderId);
                            }
                            finish();
                        }
                    } else {
                        // “8000”代表还在等待支付结果确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            if (context != null) {
                                ToastUtil.showToast(context, context.getString(R.string.pay_waiting));
                            }
                        } else {
                            // 其他值判断为支付失败
                            Log.i("alipay", resultStatus);
                            if (context != null) {
                                ToastUtil.showToast(context, context.getString(R.string.pay_failure));
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * PWD_ERROR covers a wrong or locked password, and AUTH covers a missing payment password,
     * which leads to setup.
     */
    enum PayErrorType {
        PWD_ERROR, AUTH
    }
}
