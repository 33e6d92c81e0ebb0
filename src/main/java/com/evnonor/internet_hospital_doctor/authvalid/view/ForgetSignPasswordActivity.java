/*
 * Collects the doctor's name, ID card number and an SMS code to verify identity for the
 * handwritten-signature password. initView reads the stored phone number from UserManager and
 * shows it masked. Clicks either ask the presenter to send a code to that number or validate the
 * form and pass the number and code to checkIInfo. When the presenter reports the code was sent,
 * timeDown runs a one-second RxJava countdown that disables the send button and writes the seconds
 * left on it; onDestroy disposes that countdown.
 */
package com.evnonor.internet_hospital_doctor.authvalid.view;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evnonor.framework.util.ToastUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.authvalid.contract.ForgetSignPasswordContract;
import com.evnonor.internet_hospital_doctor.authvalid.presenter.ForgetSignPasswordPresenter;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public class ForgetSignPasswordActivity extends MVPActivityImpl<ForgetSignPasswordContract.Presenter> implements ForgetSignPasswordContract.View {

    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_card_no)
    EditText edtCardNo;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.tv_get_sms_code)
    TextView tvGetCode;
    @BindView(R.id.edit_sms_code)
    EditText edtSmsCode;
    private String phoneNum;
    private Disposable subscribe;

    /**
     * The filter tests only the inserted chunk, never the whole text. For example, pasting "12x"
     * matches and is kept, while pasting "1x2" is rejected. Because each typed key is tested
     * alone, a single "x" can still be typed at any position. Deletions insert an empty source,
     * which matches "\d*[x]?", so they always pass.
     */
    static Pattern pattern = Pattern.compile("\\d*[x]?", Pattern.CASE_INSENSITIVE);

    @Override
    protected ForgetSignPasswordContract.Presenter createPresenter() {
        return new ForgetSignPasswordPresenter();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_forget_sign_password;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("身份验证");
        initFilter();
        // phoneNum is assigned inside the condition. If it is empty or not 11 characters, the
        // toast shows and the method returns before the hint text is set.
        if (TextUtils.isEmpty(phoneNum = UserManager.get().getUserPhone()) || phoneNum.length() != 11) {
            ToastUtil.showCenterToast(this, "手机号码为空，请重新登录");
            return;
        }
        // Keeps the first 3 and last 4 digits; for example, "12345678901" becomes "123****8901".
        String maskedPhone = phoneNum.substring(0, 3) + "****" + phoneNum.substring(7, 11);
        tvPhoneNum.setText("请输入" + maskedPhone + "收到的短信验证码");
    }

    private void initFilter() {
        // setFilters replaces the whole array, so any filters already on the field are copied
        // first and the digit filter is appended after them.
        InputFilter[] filters = edtCardNo.getFilters();
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (pattern.matcher(source).matches())
                    return null;
                return "";
            }
        };
        List<InputFilter> filterList;
        if (filters != null) {
            filterList = new ArrayList<>(filters.length + 1);
            filterList.addAll(Arrays.asList(filters));
        } else {
            filterList = new ArrayList<>(1);
        }
        filterList.add(filter);
        edtCardNo.setFilters(filterList.toArray(new InputFilter[0]));
    }


    @OnClick({R.id.iv_back, R.id.tv_confirm, R.id.tv_get_sms_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_confirm:
                validateInput();
                break;
            case R.id.tv_get_sms_code:
                // Sends whatever phoneNum initView stored, even when initView returned early.
                mPresenter.getSmsCode(phoneNum);
                break;
        }
    }

    private void validateInput() {
        // Fields are checked in order, and the first empty one shows its toast and stops
        // validation.
        if (TextUtils.isEmpty(edtName.getText().toString().trim())) {
            ToastUtil.showToast(this, "请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(edtCardNo.getText().toString().trim())) {
            ToastUtil.showToast(this, "请输入身份证号");
            return;
        }
        String smsCode = edtSmsCode.getText().toString().trim();
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtil.showToast(this, "请输入验证码");
            return;
        }
        // Only the phone number and SMS code go to the presenter; name and ID number are checked
        // here only for being non-empty.
        mPresenter.checkIInfo(phoneNum, smsCode);
    }

    @Override
    public void getSmsCodeError(int code, String message) {
        ToastUtil.showCenterToast(this, message);
    }

    @Override
    public void getSmsVerifyCodeSucceed(String message) {
        timeDown(60);
        showToast(R.string.toast_verify_code_succeed);
    }

    public void timeDown(int time) {
        // Disposes any running countdown first, so two tickers never write to the button at once.
        if (subscribe != null) {
            subscribe.dispose();
        }
        // interval emits 0, 1, 2… each second starting immediately, and take(time) keeps time
        // values. The map turns them into time…1; with 60 that is 60, 59, …, 1, then onComplete.
        Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(time)
                .map(v -> time - v)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stores the disposable before the first tick so that a later timeDown
                        // call or onDestroy can cancel it.
                        subscribe = d;
                        setTimeOut(17, null);
                    }

                    @Override
                    public void onNext(Long secondsLeft) {
                        setTimeOut(18, secondsLeft);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        setTimeOut(19, null);

                    }
                });

    }

    // 17: countdown started, 18: tick, 19: countdown finished
    private void setTimeOut(int type, Long time) {
        if (type == 17) {
            tvGetCode.setEnabled(false);
        } else if (type == 18) {
            if (tvGetCode != null)
                tvGetCode.setText(time + "s");
        } else if (type == 19) {
            if (tvGetCode != null) {
                tvGetCode.setEnabled(true);
                tvGetCode.setText("发送验证码");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so that no setTimeOut call runs after the activity is destroyed.
        if (subscribe != null) {
            subscribe.dispose();
        }
    }
}
