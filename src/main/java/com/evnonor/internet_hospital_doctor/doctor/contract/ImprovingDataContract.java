/*
 * Declares the profile-completion roles. The presenter saves a profile, loads departments, loads
 * titles for a department id, fetches the user-center record and uploads an avatar from a file
 * path. The model exposes the matching server calls as RxJava Observables. The view receives
 * departments, titles, user info, a department error code and message, or the new avatar URL.
 */
package com.evnonor.internet_hospital_doctor.doctor.contract;

import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.mvp.IRepoModel;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqUserProfile;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResDeptInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResTitlesInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserCenter;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserProfile;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.TitleListBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * @ClassName ImprovingDataContract
 * @Description 完善资料
 */
public interface ImprovingDataContract {
    interface Model extends IRepoModel{
        Observable<ResUserProfile> update(ReqUserProfile req);
        Observable<ResDeptInfo> getDepartments();
        Observable<ResTitlesInfo> getTitleList(String deptId);
        Observable<ResUserCenter> getUserCenterInfo();
    }

    interface View extends IBaseView{
        void setDepartments(ResDeptInfo.Data response);

        void showTitleInfo(List<TitleListBean> titleList);

        void showUserInfo(ResUserCenter.DataBean dataBean);

        void getDepartmentsError(int errCode, String errMsg);

        void updateUserAvatar(String avatarUrl);
    }

    interface Presenter extends IBasePresenter{
        /**
         * The department id, the int order flag and the free-treatment boolean are passed beside
         * ReqUserProfile rather than inside it.
         */
        void saveUserInfo(ReqUserProfile req, String deptId, int isAcceptOrder, boolean isFreeTreatment);
        void getDepartments();
        void getTitleList(String deptId);
        void getUserCenterInfo();
        void uploadUserAvatar(String filePath);
    }
}
