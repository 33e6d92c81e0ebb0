/*
 * Account-cancellation screen: the user requests an SMS code, types it and confirms. The presenter
 * makes both requests and calls back showGetSmsCodeSuc or showCancelAccountSuc. A successful code
 * request starts a 60-tick countdown on the send button, tracked by one Disposable that is
 * replaced on each new request and disposed in onDestroy. A successful cancellation wipes the
 * locally stored login, push and IM state, then opens the success screen and closes this one.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.doctor.hospital.IMLoginManager;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqCancelAccount;
import com.evnonor.internet_hospital_doctor.doctor.contract.CancelAccountContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.CancelAccountPresenter;
import com.evnonor.internet_hospital_doctor.im.PushManager;
import com.evnonor.internet_hospital_doctor.im.SysMsgCacheManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class CancelAccountActivity extends MVPActivityImpl<CancelAccountContract.Presenter> implements CancelAccountContract.View {
    @BindView(R.id.edt_check_code)
    EditText edtCheckCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    /**
     * Holds the running countdown so a new request or onDestroy can stop it.
     */
    private Disposable subscribe;

    /**
     * Starts the screen with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CancelAccountActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("注销账号");
    }

    @Override
    protected CancelAccountContract.Presenter createPresenter() {
        return new CancelAccountPresenter();
    }

    @OnClick({R.id.iv_back, R.id.tv_send_code, R.id.tv_sure_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_send_code:
                // The send button is only disabled once the countdown starts, which is after the
                // presenter reports success.
                mPresenter.getSmsCode();
                break;
            case R.id.tv_sure_cancel:
                cancelAccount();
                break;
            default:
                break;
        }
    }

    private void cancelAccount() {
        // Whitespace is trimmed first, so a code of only spaces counts as empty and no request is
        // made.
        if (TextUtils.isEmpty(edtCheckCode.getText().toString().trim())) {
            showToast("验证码不能为空");
            return;
        }
        ReqCancelAccount reqCancelAccount = new ReqCancelAccount();
        // Trimmed again for the request, matching the check above.
        reqCancelAccount.setSms_code(edtCheckCode.getText().toString().trim());
        mPresenter.cancelAccount(reqCancelAccount);
    }

    @Override
    public void showGetSmsCodeSuc() {
        showToast("发送验证码成功");
        getCodeSucceed();
    }

    @Override
    public void showCancelAccountSuc() {
        //清除本地登录信息并停止推送
        try {
            // Each clearing step runs in order inside one try; if one throws, the steps after it
            // are skipped, but the jump to the success screen still happens.
            UserManager.get().clearPhone();
            UserManager.get().setPwd("");//先将密码清除
            UserManager.get().setSavePwd(false);
            UserManager.get().setUserType(-1);
            PushManager.stopPush(App.getContext());
            SysMsgCacheManager.get().cleanLastUnReadSystemMsg(App.getContext());
            UserManager.get().setAutoLogin(false);
            UserManager.get().clearToken();
            IMLoginManager.get().resetLogoutStatus();

        } catch (Exception e) {
            e.printStackTrace();
        }
        //退出当前账号成功，跳转到成功页面

        CancelAccountSucActivity.start(this);
        // Finishing removes this screen, so going back from the success page does not return here.
        finish();
    }

    /**
     * Start value of the countdown; the timer emits count + 1 values, from 59 down to 0.
     */
    private int count = 59;

    private void getCodeSucceed() {
        // 重新获取倒计时
        if (subscribe != null && !subscribe.isDisposed()) {
            // Stops a countdown still running from an earlier request, so two timers never write
            // to the same label.
            subscribe.dispose();
        }
        // interval emits 0, 1, 2 and so on, once a second, starting at once; take(60) keeps 0 to
        // 59, and map turns them into 59 down to 0, so the label reads 59s first and 0s last,
        // about a minute later, before onComplete resets it.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(count + 1)
                .map(aLong -> count - aLong)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable is saved here because this form of subscribe returns
                        // nothing.
                        subscribe = d;
                        // The button stays disabled for the whole countdown.
                        tvSendCode.setEnabled(false);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // The view field can be null once the bindings are cleared, so such ticks
                        // are skipped.
                        if (tvSendCode != null) {
                            tvSendCode.setText(aLong + "s");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Same null guard; re-enables the button and restores its original label.
                        if (tvSendCode != null) {
                            tvSendCode.setEnabled(true);
                            tvSendCode.setText("发送验证码");
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here stops the ticks after the screen is gone.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_cancel_account;
    }
}
