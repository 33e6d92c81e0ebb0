package com.evnonor.internet_hospital_doctor.doctor.contract;

import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.mvp.IRepoModel;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqCheckPhoneBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqLoginVerifyCode;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqSmsVerify;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResAdminConfigBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResCheckCode;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResCheckPhoneBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResLoginBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResSmsVerify;

import io.reactivex.Observable;

import retrofit2.http.Body;

/**
 * 登录
 */
public interface LoginContract {
    interface Model extends IRepoModel {
        /**
         * 验证码登录请求
         *
         * @param reqLoginVerifyCode Json body
         * @return 返回用户相关信息
         */
        Observable<ResLoginBean> loginVerifyCode(@Body ReqLoginVerifyCode reqLoginVerifyCode);

        /**
         * 注册页面获取短信验证码
         *
         * @param requestSmsVerify Json body
         * @return 返回短信验证码
         */
        Observable<ResSmsVerify> getSmsVerify(ReqSmsVerify requestSmsVerify);

        /**
         * 登录页面检查手机号
         *
         * @param reqCheckPhoneBean Json body
         * @return 手机号在数据库中检测结果
         */
        Observable<ResCheckPhoneBean> loginPhoneNum(ReqCheckPhoneBean reqCheckPhoneBean);

        /**
         * 获取图片验证码
         *
         * @param tname 手机号
         * @return 图片验证码
         */
        Observable<ResCheckCode> getCheckCode(String tname);

        /**
         * 保存用户信息 持久化用户信息
         */
        void saveUserInfo(ResLoginBean.DataBean dataBean);

        /**
         * 保存token
         */
        void saveToken(String token);

        /**
         * Stores a password string alongside the token and user info; it is kept past this run only when the
         * user chose to save the password.
         */
        void savePwd(String pwd);

        /**
         * 获取管理员配置信息
         */
        Observable<ResAdminConfigBean> getAdminConfig();

    }

    interface View extends IBaseView {
        /**
         * 登录成功
         */
        void handleUserInfo(ResLoginBean.DataBean dataBean);

        /**
         * 获取验证码成功后的回调
         *
         * @param cd
         */
        void getSmsVerifyCodeSucceed(String cd);

        /**
         * 获取失败的回调
         *
         * @param err
         * @param msg
         */
        void getSmsCodeError(int err, String msg);


        void launcherTouristPage();

        /**
         * Receives an image URL rather than image data.
         */
        void showCheckCode(String url);

        /**
         * Both dialogs get an int code and a message, the same pair used by getSmsCodeError.
         */
        void showPhoneNumDialog(int errCode, String msg);

        void showRegisterFailDialog(int result, String message);

        void showRegisterDialog();
    }

    interface Presenter extends IBasePresenter {
        void loginVerifyCode(ReqLoginVerifyCode reqLoginVerifyCode);

        void getSmsVerify(ReqSmsVerify reqSmsVerify);

        void loginPhoneNum(ReqCheckPhoneBean reqCheckPhoneBean);

        /**
         * Takes no argument, while Model's getCheckCode needs tname, so the presenter must supply
         * that value from its own state.
         */
        void getCheckCode();

        /**
         * goVerifyCode is passed together with uname and pwd; loginVerifyCode is a separate entry
         * that takes a complete request object.
         */
        void login(boolean goVerifyCode, String uname, String pwd);
    }
}
