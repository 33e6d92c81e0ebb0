/*
 * Drives the password reset screen: getCode validates the phone number and asks the server whether
 * it is registered. loginPhoneSuccess then requests an SMS code with the phone AES-encrypted.
 * changePwd validates all input and submits a reset whose password is hashed with SHA-256. The
 * three HttpRequestImpl fields all report to the ResultCallBack given to the constructor, and each
 * request is tagged with a type constant. loginPhoneSuccess, loginPhoneError and
 * passwordResetSucceed are public handlers for those replies; nothing in this class calls them.
 */
package com.evnonor.internet_hospital_doctor.doctor.presenter;

import android.text.TextUtils;
import android.view.View;

import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.Constants;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.event.ChangePwdSucceedEvent;
import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;
import com.evnonor.internet_hospital_doctor.common.mvp2.http.HttpRequestImpl;
import com.evnonor.internet_hospital_doctor.common.mvp2.http.ResultCallBack;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqCheckPhoneBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqPasswordReset;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqSmsVerify;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResCheckPhoneBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResSmsVerify;
import com.evnonor.internet_hospital_doctor.common.util.AESUtil;
import com.evnonor.internet_hospital_doctor.common.util.PasswordCheckUtil;
import com.evnonor.internet_hospital_doctor.common.util.Sha256;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.doctor.model.ChangePasswordModel;
import com.evnonor.internet_hospital_doctor.doctor.view.ChangePasswordActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.QYLoginActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.RegisterAboutActivity;

import org.greenrobot.eventbus.EventBus;

public class ChangePasswordPresenter extends TimerPresenter{
    /**
     * Carries both the SMS code request and the password reset request, so releasing it in
     * onDestroy ends both.
     */
    private final HttpRequestImpl<ResSmsVerify> httpRequest;//发送验证
    private final HttpRequestImpl<ResCheckPhoneBean> loginPhoneNumHttpRequest;//验证手机号
    private final HttpRequestImpl<BaseApiEntity> deleteEsignbao;//删除signbao
    private final ChangePasswordModel model = new ChangePasswordModel();


    /**
     * All three requests and the TimerPresenter parent share the same callback.
     */
    public ChangePasswordPresenter(ResultCallBack resultCallBack) {
        super(resultCallBack);
        httpRequest = new HttpRequestImpl<>(resultCallBack);
        loginPhoneNumHttpRequest = new HttpRequestImpl<>(resultCallBack);
        deleteEsignbao = new HttpRequestImpl<>(resultCallBack);
    }

    /**
     * 删除signbao
     */
    public void deleteSignbao() {
        // Tagged with the literal type 1 rather than a Constants value, so the callback sees this
        // reply under that number.
        deleteEsignbao.request(1,model.deleteEsignbao());
    }

    /**
     * 获取验证码
     * @param reqSmsVerify
     */
    public void getSmsVerify (ReqSmsVerify reqSmsVerify){
        httpRequest.request(Constants.TYPE_GET_VERIFY_CODE, model.getSmsVerify(reqSmsVerify));
    }

    /**
     * 验证手机号是否注册账号
     * @param reqLoginPhoneNum
     */
    public void loginPhoneNum(ReqCheckPhoneBean reqLoginPhoneNum) {
        loginPhoneNumHttpRequest.request(Constants.TYPE_CHECK_LOGIN_PHONE_NUM, model.loginPhoneNum(reqLoginPhoneNum));
    }

    /**
     * 重置密码
     * @param reqPasswordReset
     */
    public void passwordReset (ReqPasswordReset reqPasswordReset){
        httpRequest.request(Constants.TYPE_CHANGE_PASSWORD_RESET_PASSWORD, model.passwordReset(reqPasswordReset));
    }

    /**
     * 获取验证码
     * @param context
     * @param phone
     */
    public void getCode(ChangePasswordActivity context, String phone) {
        // Input is checked before any network call: an empty number and a number whose length is
        // not exactly Constants.KEY_PHONE_LEN each stop here with a toast. For example, a number
        // one digit short is rejected by the second check.
        if (TextUtils.isEmpty(phone)){
            context.showToast("请输入手机号码");
            return;
        }
        if (phone.length() != Constants.KEY_PHONE_LEN) {
            context.showToast(R.string.toast_phone_format_error);
            return;
        }
        ReqCheckPhoneBean reqLoginPhoneNum = new ReqCheckPhoneBean();
        reqLoginPhoneNum.setPhone_num(phone);
        // Only the registration check is sent here; the SMS code is requested later by
        // loginPhoneSuccess, once that check has succeeded.
        loginPhoneNum(reqLoginPhoneNum);
    }

    /**
     * 重置密码成功
     * @param context
     */
    public void passwordResetSucceed(ChangePasswordActivity context){
        // Auto-login is turned off and the user type set to -1 before leaving. The stored session
        // state therefore does not carry over to the login screen opened below.
        UserManager.get().setAutoLogin(false);
        UserManager.get().setUserType(-1);
        context.showToast( "密码修改成功");
        // Finishes this screen first, then opens the login screen with an empty string argument.
        context.getActivity().finish();
        QYLoginActivity.launcher(context,"");
        // The settings screen, when open, closes and signs the home out, so only the login screen is left.
        EventBus.getDefault().post(new ChangePwdSucceedEvent());
    }

    /**
     * 验证手机号成功
     * @param phone
     */
    public void loginPhoneSuccess (String phone){
        ReqSmsVerify reqSmsVerify = new ReqSmsVerify();
        // The SMS request sends the phone AES-encrypted, while the registration check and the
        // reset request send it as typed.
        reqSmsVerify.phone = AESUtil.encrypt(phone);
        getSmsVerify(reqSmsVerify);
    }
    /**
     * 验证手机号错误返回
     *
     * @param context
     * @param mobile
     * @param code
     * @param msg
     */
    public void loginPhoneError(ChangePasswordActivity context, String mobile, int code, String msg) {
        // Branches on the exact server message text. The unregistered message opens the register
        // dialog only when code is 400000; with any other code that message is just toasted. An
        // unrecognised non-empty message is toasted as is, and an empty or null message shows
        // nothing.
        if ("手机号格式不正确".equals(msg)) {
            context.showToast(R.string.toast_phone_format_error);
        } else if ("该号码尚未注册，是否立即注册？".equals(msg)) {
            if (400000 == code) {
                showRegisterDialog(context, mobile);
                return;
            } else {
                context.showToast(msg);
            }
        } else if (!TextUtils.isEmpty(msg)) {
            context.showToast(msg);
        }
    }
    /**
     * 弹出框手机号码尚未注册
     *
     * @param context
     */
    private void showRegisterDialog(ChangePasswordActivity context, String mobile) {
        // The dialog cannot be dismissed by back or outside taps, so the user must pick a button.
        // Only the right button has a handler: it opens registration for the same number, and this
        // screen stays open underneath.
        CommonDialogConfirm dialogConfirm = new CommonDialogConfirm.Builder()
                .content("该号码尚未注册，是否立即注册？")
                .negativeMenuText("暂不注册")
                .positiveMenuText("立即注册")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View anchor) {
                        RegisterAboutActivity.launcher(context, false, mobile);
                    }
                }).build();
        dialogConfirm.setCancelable(false);
        dialogConfirm.show(context.getSupportFragmentManager(), "DialogConfirm");
    }
    /**
     * 修改密码
     *
     * @param context
     * @param phoneNumber
     * @param newPassword
     * @param verifyCode
     */
    public void changePwd(ChangePasswordActivity context, String phoneNumber, String newPassword, String verifyCode) {
        // Checks run in a fixed order and the first failure toasts and returns: empty phone, phone
        // length, empty code, empty password, password shorter than Constants.KEY_PWD_LEN, then
        // PasswordCheckUtil.checkPsd. Nothing is sent unless all of them pass.
        if (TextUtils.isEmpty(phoneNumber)) {
            context.showToast("请输入手机号码");
            return;
        }
        if (phoneNumber.length() != Constants.KEY_PHONE_LEN) {
            context.showToast(R.string.toast_phone_format_error);
            return;
        }
        if (TextUtils.isEmpty(verifyCode)) {
            context.showToast("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(newPassword)) {
            context.showToast("请输入密码");
            return;
        }
        if (newPassword.length() < Constants.KEY_PWD_LEN) {
            context.showToast("账号密码不能低于8位字母或数字");
            return;
        }
        if (!PasswordCheckUtil.checkPsd(newPassword)) {
            context.showToast("密码要包含大小写字母及数字");
            return;
        }
        // The password is framed by its own reverse before hashing, so only the SHA-256 digest is
        // sent. For example, "Abcd1234" becomes "Abcd1234" + "4321dcbA" + "Abcd1234" =
        // "Abcd12344321dcbAAbcd1234", and that string is what gets hashed.
        newPassword = newPassword + new StringBuilder(newPassword).reverse() + newPassword;
        newPassword = Sha256.getSHA256(newPassword);
        ReqPasswordReset reqPasswordReset = new ReqPasswordReset(phoneNumber, verifyCode, newPassword);
        passwordReset(reqPasswordReset);
    }

    /**
     * 释放
     */
    @Override
    public void onDestroy() {
        // The parent is released first, then each of the three requests built in the constructor.
        super.onDestroy();
        httpRequest.onDestroy();
        loginPhoneNumHttpRequest.onDestroy();
        deleteEsignbao.onDestroy();
    }
}
