/*
 * Account and security screen that shows the registration time and a masked phone number and links
 * to phone binding, password change and account cancellation. initData asks the presenter for user
 * data, and the presenter answers through getData, which stores the bean and fills the two text
 * views. Because useEventBus returns true, a phone-binding success event on the bus repeats that
 * request, so the masked number follows the new binding. The binding row depends on the stored
 * bean and does nothing until it holds a phone.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.uikit.common.eventbus.CommonEvent;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserCenter;
import com.evnonor.internet_hospital_doctor.common.util.FlutterJumpUtil;
import com.evnonor.internet_hospital_doctor.doctor.contract.AccountSecurityContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.AccountSecurityPresenter;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountSecurityActivity extends MVPActivityImpl<AccountSecurityPresenter> implements AccountSecurityContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_register_time)
    TextView tvRegisterTime;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    public static void start(Context context) {
        Intent intent = new Intent(context, AccountSecurityActivity.class);
        context.startActivity(intent);
    }

    /**
     * Null until getData runs. Until then the binding row ignores clicks.
     */
    ResUserCenter.DataBean userInfo;

    @Override
    protected AccountSecurityPresenter createPresenter() {
        return new AccountSecurityPresenter();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_account_security;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("帐号与安全");
    }

    @Override
    protected void initData(Intent data) {
        // The first fetch; its answer arrives in getData.
        mPresenter.getStatis();
    }

    /**
     * Handled on the main thread, since it leads to view updates. Only BINDING_PHONE_SUCCESS is
     * acted on, and every other event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealChatEvent(CommonEvent event) {
        switch (event.event) {
            case CommonEvent.BINDING_PHONE_SUCCESS:
                mPresenter.getStatis();
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.rl_phone_binding, R.id.st_change_pwd, R.id.st_cancel_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_phone_binding:
                // Without loaded data or a phone number, the binding page would get no phone, so
                // the click is dropped.
                if (userInfo == null || TextUtils.isEmpty(userInfo.getPhone())) {
                    return;
                }
                Map<String, Object> params = new HashMap();
                params.put("phone", userInfo.getPhone());
                // Opens the page routed as "bindingChoose", passing the current full phone under
                // the key "phone".
                FlutterJumpUtil.nativeJumpToFlutter("bindingChoose", params);
                break;
            case R.id.st_change_pwd:
                //跳转修改密码，手机号传当前登陆的账号手机号
                ChangePasswordActivity.launcher(this, UserManager.get().getUserPhone(), false);
                break;
            case R.id.st_cancel_account:
                CancelAccountActivity.start(this);
                break;
        }
    }

    @Override
    public void getData(ResUserCenter.DataBean data) {
        // Kept for the binding click, which needs the unmasked number.
        userInfo = data;
        tvRegisterTime.setText(data.getCreate_time());
        // Keeps the first and last three digits, for example 13812345678 becomes 138*****678. A
        // null phone, or one shorter than three characters, is shown as it is.
        String phone = data.getPhone();
        if (phone != null && phone.length() >= 3) {
            tvPhone.setText(phone.substring(0, 3) + "*****" + phone.substring(phone.length() - 3));
        } else {
            tvPhone.setText(phone);
        }
    }
}
