/*
 * Builds request beans for the forgot-signing-password flow and hands them to the shared user
 * service. Its observables are returned unsubscribed, so the presenter chooses the threads and
 * handles the results.
 */
package com.evnonor.internet_hospital_doctor.authvalid.model;

import com.evnonor.internet_hospital_doctor.authvalid.contract.ForgetSignPasswordContract;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.ReqGetVerifyBean;
import com.evnonor.internet_hospital_doctor.common.repo.ResGetVerifyBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqRoleValidBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResRoleValidBean;
import com.evnonor.internet_hospital_doctor.common.util.AESUtil;

import io.reactivex.Observable;

public class ForgetSignPasswordModel extends MVPModel implements ForgetSignPasswordContract.Model {

    @Override
    public Observable<ResRoleValidBean> roleValid(String phone, String smsVerifyCode) {
        ReqRoleValidBean bean = new ReqRoleValidBean();
        // The phone is AES-encrypted before it is sent, while the SMS code goes as typed.
        // getSmsVerify below encrypts the phone the same way, so both requests carry it in the
        // same form.
        bean.setPhone_number(AESUtil.encrypt(phone));
        bean.setVerify_code(smsVerifyCode);
        return getUserService().roleValid(bean);
    }

    @Override
    public Observable<ResGetVerifyBean> getSmsVerify(String phone) {
        ReqGetVerifyBean getVerifyParams = new ReqGetVerifyBean();
        getVerifyParams.setPhone(AESUtil.encrypt(phone));
        return getUserService().getVerify(getVerifyParams);
    }
}
