/*
 * Declares the roles for registration and the profile step after it. The model registers the
 * doctor, stores the token and user info, loads departments, loads titles for a department id and
 * submits a ReqUserInfo, with each server call returned as an RxJava Observable. The view gets
 * registration success, departments, a title list tagged with its department id, the enriched
 * profile, or error codes and messages.
 */
package com.evnonor.internet_hospital_doctor.doctor.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqRegisterInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqUserInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResDeptInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResLoginBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResTitlesInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.TitleListBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * @ClassName RegisterContract
 * @Description 完善资料
 */
public interface RegisterContract {
    interface Model extends IBaseModel {
        /**
         * 医生注册注册
         *
         * @param reqRegisterInfo
         * @return 注册成功回调
         */
        Observable<ResLoginBean> doctorRegister(ReqRegisterInfo reqRegisterInfo);

        /**
         * 保存token
         */
        void saveToken(String token);

        /**
         * 保存用户信息 持久化用户信息
         */
        void saveUserInfo(ResLoginBean.DataBean dataBean);

        Observable<ResDeptInfo> getDepartments();

        Observable<ResTitlesInfo> getTitleList(String deptId);

        Observable<ResUserInfo> registerInfo(ReqUserInfo req);
    }

    interface View extends IBaseView {
        /**
         * 注册成功
         */
        void registerSucceed(ResLoginBean.DataBean dataBean);

        void setDepartments(ResDeptInfo.Data response);

        /**
         * The deptId travels with the titles so the view can match a result to the department it
         * was requested for.
         */
        void showTitleInfo(List<TitleListBean> titleList, String deptId);

        void enrichMessageSucceed(ResUserInfo.DataBean dataBean);

        void getDepartmentsError(int errCode, String errMsg);

        void showRegisterError(int result, String message);
    }

    interface Presenter extends IBasePresenter {

        void register(ReqRegisterInfo reqRegisterInfo);

        void getDepartments();

        void getTitleList(String deptId);

        /**
         * Uses the same ReqUserInfo type as the model's registerInfo, whose ResUserInfo response
         * carries the DataBean that enrichMessageSucceed takes.
         */
        void enrichMessage(ReqUserInfo req);
    }
}
