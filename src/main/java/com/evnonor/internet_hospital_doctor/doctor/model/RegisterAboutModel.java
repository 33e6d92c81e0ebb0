/*
 * Supports a registration flow. It checks a phone number, requests an SMS code and submits the
 * doctor registration. It then stores the returned login info, password and token in UserManager.
 * Only doctorRegister encrypts the phone number with AESUtil; the SMS request goes out exactly as
 * the caller built it.
 */
package com.evnonor.internet_hospital_doctor.doctor.model;

import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqCheckPhoneBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqRegisterInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqSmsVerify;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResCheckPhoneBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResLoginBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResSmsVerify;
import com.evnonor.internet_hospital_doctor.common.util.AESUtil;
import com.evnonor.internet_hospital_doctor.doctor.contract.RegisterAboutContract;

import io.reactivex.Observable;

public class RegisterAboutModel extends MVPModel implements RegisterAboutContract.Model {
    @Override
    public Observable<ResLoginBean> doctorRegister(ReqRegisterInfo req) {
        // Overwrites the request's phone number with its encrypted form, mutating the caller's
        // object. Reusing the same request for a second submit would encrypt the number twice.
        req.setPhone_num(AESUtil.encrypt(req.getPhone_num()));
        return getCommonService().doctorRegister(req);
    }

    @Override
    public Observable<ResCheckPhoneBean> loginPhoneNum(ReqCheckPhoneBean req) {
        return getUserService().loginPhoneNum(req);
    }

    @Override
    public Observable<ResSmsVerify> getSmsVerify(ReqSmsVerify req) {
        return getCommonService().getSmsVerify(req);
    }

    @Override
    public void saveUserInfo(ResLoginBean.DataBean data) {
        // After storing the login info, auto-login is switched on. LoginModel's saveUserInfo does
        // not set this flag.
        UserManager.get().saveLoginInfo(data);
        UserManager.get().setAutoLogin(true);
    }

    @Override
    public void savePwd(String pwd) {
        UserManager.get().setPwd(pwd);
    }

    @Override
    public void saveToken(String token) {
        UserManager.get().setToken(token);
    }
}
