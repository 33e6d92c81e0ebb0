/*
 * Drives doctor registration. It loads the department list, and titles for a department id, from
 * the common service. It then submits the registration and the follow-up user info, and saves the
 * returned login data and token into UserManager. The phone number in the registration request is
 * AES-encrypted before sending.
 */
package com.evnonor.internet_hospital_doctor.doctor.model;

import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqRegisterInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqUserInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResDeptInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResLoginBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResTitlesInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserInfo;
import com.evnonor.internet_hospital_doctor.common.util.AESUtil;
import com.evnonor.internet_hospital_doctor.doctor.contract.RegisterContract;

import io.reactivex.Observable;

public class RegisterModel extends MVPModel implements RegisterContract.Model {
    @Override
    public Observable<ResDeptInfo> getDepartments() {
        // Uses the same fixed "0" argument as ImprovingDataModel.getDepartments, so both get the
        // same list.
        return getCommonService().getDepartments("0");
    }

    @Override
    public Observable<ResTitlesInfo> getTitleList(String deptId) {
        return getCommonService().getTitleList(deptId);
    }

    @Override
    public Observable<ResLoginBean> doctorRegister(ReqRegisterInfo req) {
        // Encryption happens in place on the caller's request, so a request object must not be
        // submitted twice.
        req.setPhone_num(AESUtil.encrypt(req.getPhone_num()));
        return getCommonService().doctorRegister(req);
    }

    @Override
    public Observable<ResUserInfo> registerInfo(ReqUserInfo req) {
        return getCommonService().registerInfo(req);
    }

    @Override
    public void saveUserInfo(ResLoginBean.DataBean data) {
        UserManager.get().saveLoginInfo(data);
        // Auto-login is enabled whenever registration data is saved, matching RegisterAboutModel.
        // Unlike that model, this one offers no savePwd.
        UserManager.get().setAutoLogin(true);
    }

    @Override
    public void saveToken(String token) {
        UserManager.get().setToken(token);
    }
}
