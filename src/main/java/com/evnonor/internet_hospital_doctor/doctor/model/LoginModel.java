/*
 * Serves the login screen with network calls for phone check, verify-code login, admin config, SMS
 * code and check code. It also writes the login result, password and token into the UserManager
 * singleton. The SMS and verify-code requests have their phone number AES-encrypted with AESUtil
 * before sending, while loginPhoneNum sends its request unchanged.
 */
package com.evnonor.internet_hospital_doctor.doctor.model;

import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqCheckCode;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqCheckPhoneBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqLoginVerifyCode;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqSmsVerify;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResAdminConfigBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResCheckCode;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResCheckPhoneBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResLoginBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResSmsVerify;
import com.evnonor.internet_hospital_doctor.common.util.AESUtil;
import com.evnonor.internet_hospital_doctor.doctor.contract.LoginContract;

import io.reactivex.Observable;

public class LoginModel extends MVPModel implements LoginContract.Model {
    @Override
    public void saveUserInfo(ResLoginBean.DataBean data) {
        // Unlike RegisterModel and RegisterAboutModel, saving login info here does not also turn
        // auto-login on.
        UserManager.get().saveLoginInfo(data);
    }

    @Override
    public void savePwd(String pwd) {
        UserManager.get().setPwd(pwd);
    }

    @Override
    public void saveToken(String token) {
        UserManager.get().setToken(token);
    }

    @Override
    public Observable<ResLoginBean> loginVerifyCode(ReqLoginVerifyCode req) {
        // Encrypts the phone number in place, so the caller's request object afterwards holds the
        // encrypted value. Passing the same object again would encrypt the already-encrypted
        // number a second time.
        req.setPhone_number(AESUtil.encrypt(req.getPhone_number()));
        return getUserService().loginVerifyCode(req);
    }

    @Override
    public Observable<ResCheckPhoneBean> loginPhoneNum(ReqCheckPhoneBean req) {
        return getUserService().loginPhoneNum(req);
    }

    @Override
    public Observable<ResAdminConfigBean> getAdminConfig() {
        return getUserService().adminConfig();
    }

    @Override
    public Observable<ResSmsVerify> getSmsVerify(ReqSmsVerify req) {
        // Same in-place encryption, applied to the public phone field.
        // RegisterAboutModel.getSmsVerify sends this field as the caller set it.
        req.phone = AESUtil.encrypt(req.phone);
        return getCommonService().getSmsVerify(req);
    }

    @Override
    public Observable<ResCheckCode> getCheckCode(String uuid) {
        // Wraps the uuid in a fresh ReqCheckCode, so callers pass only the string and never share
        // a request object.
        ReqCheckCode req = new ReqCheckCode();
        req.setUuid(uuid);
        return getCommonService().getCheckCode(req);
    }
}
