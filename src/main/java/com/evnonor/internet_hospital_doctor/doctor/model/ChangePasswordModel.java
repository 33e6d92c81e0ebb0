/*
 * Groups the password-change calls. SMS verification, password reset and check-code lookups go to
 * the common service, while the phone login check and deleteEsignbao go to the user service.
 * Unlike the other models here, it implements no contract interface, so callers use this class
 * type directly.
 */
package com.evnonor.internet_hospital_doctor.doctor.model;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqCheckCode;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqCheckPhoneBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqPasswordReset;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqSmsVerify;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResCheckCode;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResCheckPhoneBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResSmsVerify;

import io.reactivex.Observable;

/**
 * @description:修改密码 - model
 */
public class ChangePasswordModel extends MVPModel {

    public Observable<ResSmsVerify> getSmsVerify(ReqSmsVerify smsVerify) {
        return getCommonService().getSmsVerify(smsVerify);
    }

    /**
     * Reset answers with the same ResSmsVerify type as the SMS request.
     */
    public Observable<ResSmsVerify> passwordReset(ReqPasswordReset passwordReset) {
        return getCommonService().passwordReset(passwordReset);
    }

    public Observable<ResCheckCode> getCheckCode(String uuid) {
        // Only the uuid is set on a fresh ReqCheckCode before it is sent.
        ReqCheckCode checkCode = new ReqCheckCode();
        checkCode.setUuid(uuid);
        return getCommonService().getCheckCode(checkCode);
    }

    public Observable<ResCheckPhoneBean> loginPhoneNum(ReqCheckPhoneBean bean) {
        return getUserService().loginPhoneNum(bean);
    }

    public Observable<BaseApiEntity> deleteEsignbao() {
        return getUserService().deleteEsignbao();
    }

}
