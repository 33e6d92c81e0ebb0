/*
 * Drives a doctor verification form. The presenter loads departments and the title list for a
 * department id, fetches an existing verification or the user's info, uploads images by type, and
 * creates or submits the verification with an SMS code or as a draft. The model also converts
 * either a fetched verification or a login response into the request bean. The view shows that
 * bean with an edit flag. It has separate loading, success and error callbacks, plus dialogs for
 * unbinding a bank card and for an ID card already in use.
 */
package com.evnonor.internet_hospital_doctor.doctor.contract;

import com.lzy.imagepicker.bean.ImageItem;
import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqDoctorVerifyBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResDeptInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResDoctorVerifyBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResLoginBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResTitlesInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserCenter;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.TitleListBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public interface AuthenticationInformationContract {

    interface Model extends IBaseModel {

        Observable<ResDeptInfo> getDepartments();

        Observable<ResTitlesInfo> getTitleList(String deptId);

        Observable<ResUserCenter> getUserInfo();

        Observable<ResDoctorVerifyBean> getVerifyDetail(String verifyId);

        Observable<ResDoctorVerifyBean> submitVerifyInfo(ReqDoctorVerifyBean verifyBean, String smsCode);

        Observable<ResDoctorVerifyBean> createVerifyInfo(ReqDoctorVerifyBean verifyBean);

        /**
         * Two overloads build the same request bean from different sources, so the form can start
         * from saved verification data or from login data.
         */
        ReqDoctorVerifyBean convertToRequestBean(ResDoctorVerifyBean.DataBean verifyBean);

        ReqDoctorVerifyBean convertToRequestBean(ResLoginBean.DataBean loginBean);

    }

    interface View extends IBaseView {

        void getDepartmentsError(int code, String msg);

        void setDepartments(ResDeptInfo.Data departments);

        void showVerifyDetail(ReqDoctorVerifyBean verifyBean, boolean canEdit);

        void getVerifyDetailError(int code, String msg);

        void showTitleInfo(List<TitleListBean> titleInfo);

        void appendPhotoData(ImageItem imageItem, int type);

        void showLoading();

        void dismissLoading();

        void showUserInfo(ResUserCenter.DataBean userInfo);

        void showUnbindBankCardDialog();

        void showIdCardUsedDialog();

        void getSingStatusSuccess();

        void submitSucceed(boolean saveDraft);

        void submitError(int code, String msg);

        void onDeleteSuccess();

        void uploadError(int code);

        void uploadImageSuccessfully(String fileUrl, int type);
    }

    interface Presenter extends IBasePresenter {

        void getDepartments();

        void getTitleList(String deptId);

        /**
         * The int type passed here comes back on appendPhotoData and uploadImageSuccessfully, so
         * it identifies which slot an image belongs to.
         */
        void uploadImgFile(String fileName, int type);

        void uploadFiles(ArrayList<ImageItem> files, int type);

        void getVerifyDetail(String verifyId);

        void createVerifyInfo(ReqDoctorVerifyBean verifyBean);

        /**
         * @param verifyBean
         * @param verifyCode
         * @param asDraft    是否作为草稿箱提交
         */
        void submitVerifyInfo(ReqDoctorVerifyBean verifyBean, String verifyCode, boolean asDraft);

        /**
         * Takes no card id, so it acts on a card the presenter already holds.
         */
        void deleteBankCard();

        void checkIdCard(String idCard);
    }
}
