/*
 * Persists login results through the UserManager singleton. The login data, password and token are
 * each saved by a separate call, so the presenter decides which of them are stored and in what
 * order.
 */
package com.evnonor.internet_hospital_doctor.doctor.model;

import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResLoginBean;
import com.evnonor.internet_hospital_doctor.doctor.contract.WelcomeContract;

public class WelcomeModel extends MVPModel implements WelcomeContract.Model {


    @Override
    public void saveUserInfo(ResLoginBean.DataBean data) {
        UserManager.get().saveLoginInfo(data);
    }

    @Override
    public void savePwd(String pwd) {
        UserManager.get().setPwd(pwd);
    }

    @Override
    public void saveToken(String token) {
        // The token is stored apart from saveLoginInfo, so both calls are needed if both should be
        // kept.
        UserManager.get().setToken(token);
    }
}
