/*
 * Model side of the signing-password contract. Each request method wraps its strings in a request
 * bean, passes it to the user service inherited from MVPModel, and returns that service's
 * Observable unchanged. encPwd only delegates to AuthUtil. No fields are kept, so calls need no
 * set order.
 */
package com.evnonor.internet_hospital_doctor.authvalid.model;

import com.evnonor.internet_hospital_doctor.authvalid.contract.ModifySignPassContract;
import com.evnonor.internet_hospital_doctor.authvalid.view.AuthUtil;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqCheckSignPasswordBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqResetSignPassword;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqSetSignPasswordBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResCheckSignPassBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResSetSignPasswordBean;

import io.reactivex.Observable;

public class ModifySignPassModel extends MVPModel implements ModifySignPassContract.Model {

    @Override
    public String encPwd(String pwd) {
        // Passes the value straight to AuthUtil, so any encoding rule lives there and not in this
        // class.
        return AuthUtil.encPwd(pwd);
    }

    @Override
    public Observable<ResCheckSignPassBean> checkSignPass(String pwd) {
        ReqCheckSignPasswordBean checkSignPasswordBean = new ReqCheckSignPasswordBean();
        // The string is sent as given; this method never calls encPwd, so any encoding must happen
        // at the caller first.
        checkSignPasswordBean.setCa_password(pwd);
        return getUserService().checkSignPassword(checkSignPasswordBean);
    }

    @Override
    public Observable<ResSetSignPasswordBean> setSignPass(String pwd, String salt) {
        ReqSetSignPasswordBean setSignPasswordBean = new ReqSetSignPasswordBean();
        // Salt and password travel in one request, so the service receives both together.
        setSignPasswordBean.setSalt(salt);
        setSignPasswordBean.setCa_password(pwd);
        return getUserService().setSignPassword(setSignPasswordBean);
    }

    @Override
    public Observable<ResSetSignPasswordBean> resetSignPass(String oldPass, String newPass) {
        ReqResetSignPassword resetSignPasswordBean = new ReqResetSignPassword();
        // The parameters run old then new; swapping them at a call site would put each value in
        // the other's field.
        resetSignPasswordBean.setNew_ca_password(newPass);
        resetSignPasswordBean.setOld_ca_password(oldPass);
        return getUserService().resetSignPassword(resetSignPasswordBean);
    }
}
