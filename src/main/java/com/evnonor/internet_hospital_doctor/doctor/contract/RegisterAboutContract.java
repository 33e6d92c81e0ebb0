/*
 * Declares the roles for a combined sign-up screen. The presenter requests an SMS code, checks the
 * phone number and submits registration together with a department id. The model returns these
 * server calls as RxJava Observables and stores the user info, token and password. The view is
 * told of code success or failure, registration success or error, the jump to the enrich step, or
 * a dialog. register passes the department id beside ReqRegisterInfo, not inside the request as
 * given.
 */
package com.evnonor.internet_hospital_doctor.doctor.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqCheckPhoneBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqRegisterInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqSmsVerify;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResCheckPhoneBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResLoginBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResSmsVerify;

import io.reactivex.Observable;

/**
 * @ClassName RegisterAboutContract
 * @Description 注册和补充资料合并
 */
public interface RegisterAboutContract {
    interface Model extends IBaseModel {
        /**
         * 获取短信验证码
         *
         * @param reqSmsVerify Json body
         * @return 返回短信验证码
         */
        Observable<ResSmsVerify> getSmsVerify(ReqSmsVerify reqSmsVerify);

        /**
         * 登录页面检查手机号
         *
         * @param reqCheckPhoneBean Json body
         * @return 手机号在数据库中检测结果
         */
        Observable<ResCheckPhoneBean> loginPhoneNum(ReqCheckPhoneBean reqCheckPhoneBean);

        /**
         * 医生注册注册
         *
         * @param reqRegisterInfo Json body
         * @return 注册成功回调
         */
        Observable<ResLoginBean> doctorRegister(ReqRegisterInfo reqRegisterInfo);

        /**
         * 保存用户信息 持久化用户信息
         */
        void saveUserInfo(ResLoginBean.DataBean dataBean);

        /**
         * 保存token
         */
        void saveToken(String token);

        /**
         * Stores the password string next to the user info and token kept by the two calls above.
         */
        void savePwd(String pwd);
    }

    interface View extends IBaseView {
        /**
         * 验证码获取成功回调
         *
         * @param code 验证码
         */
        void getSmsVerifyCodeSucceed(String code);

        /**
         * 验证码获取失败回调
         *
         * @param err
         * @param message
         */
        void getSmsCodeError(int err, String message);

        /**
         * 注册成功
         */
        void registerSucceed(ResLoginBean.DataBean dataBean);

        void jumpEnrichMessage();

        void showDialog();

        /**
         * Gets the server's int result code and message, the same pair shape as getSmsCodeError.
         */
        void showRegisterError(int result, String message);
    }

    interface Presenter extends IBasePresenter {
        /**
         * Takes the same ReqSmsVerify type that the model's getSmsVerify accepts, so the request
         * can be handed through unchanged.
         */
        void getSmsVerify(ReqSmsVerify reqSmsVerify);

        void loginPhoneNum(ReqCheckPhoneBean reqCheckPhoneBean);

        void register(ReqRegisterInfo reqRegisterInfo, String deptId);
    }
}
