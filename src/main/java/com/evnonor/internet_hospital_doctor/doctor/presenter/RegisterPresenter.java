/*
 * Drives account registration and the following profile step. register creates the account and
 * stores its login data; enrichMessage then submits profile details and merges department and
 * activation flags back into the login info held by UserManager, so it needs that login data saved
 * first. getDepartments and getTitleList load the choices for the form, with titles loaded per
 * department.
 */
package com.evnonor.internet_hospital_doctor.doctor.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqRegisterInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqUserInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResDeptInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResLoginBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResTitlesInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserInfo;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.doctor.contract.RegisterContract;
import com.evnonor.internet_hospital_doctor.doctor.model.RegisterModel;
import com.evnonor.internet_hospital_doctor.im.SysMsgCacheManager;

import java.util.ArrayList;

/**
 * @Description: 注册模块Presenter
 */
public class RegisterPresenter extends BasePresenterImpl<RegisterContract.View, RegisterModel> implements RegisterContract.Presenter {

    @Override
    protected RegisterModel createModel() {
        return new RegisterModel();
    }

    @Override
    public void register(ReqRegisterInfo reqRegisterInfo) {
        getView().showLoadingTextDialog(R.string.text_loading, 30000);
        // On success the message cache is reset and the login data saved before the view is told,
        // so the view can rely on the stored user info.
        mModel.doctorRegister(reqRegisterInfo)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResLoginBean>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().showRegisterError(code, msg);
                    }

                    @Override
                    protected void onSuccess(ResLoginBean resLoginBean, int code, String msg) {
                        if (getView() != null) {
                            SysMsgCacheManager.get().resetSystemMessage(getView().getContext());
                        }
                        if (resLoginBean != null && resLoginBean.getData() != null) {
                            mModel.saveUserInfo(resLoginBean.getData());
                            getView().registerSucceed(resLoginBean.getData());
                        } else {
                            // Missing data on a success response goes through the same error
                            // callback as a failed request.
                            getView().showRegisterError(code, msg);
                        }
                    }
                });
    }

    @Override
    public void enrichMessage(ReqUserInfo reqRegisterInfo) {
        getView().showLoadingTextDialog(R.string.text_loading, 30000);
        mModel.registerInfo(reqRegisterInfo)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResUserInfo>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().showToast(msg);
                    }

                    @Override
                    protected void onSuccess(ResUserInfo resUserInfo, int i, String s) {
                        // Reads the stored login info and copies three fields from the response
                        // into it; this needs UserManager to already hold login data, as register
                        // leaves it.
                        ResLoginBean.DataBean loginInfo = UserManager.get().getUserInfo();
                        loginInfo.setDepartment_id(resUserInfo.getData().getDepartment_id());
                        loginInfo.setIn_quick_active(resUserInfo.getData().isIn_quick_active());
                        loginInfo.setQuick_active(resUserInfo.getData().isQuick_active());
                        // Saving the merged object keeps every other stored login field and
                        // updates only the three copied ones.
                        UserManager.get().saveLoginInfo(loginInfo);
                        getView().enrichMessageSucceed(resUserInfo.getData());
                    }
                });
    }

    @Override
    public void getDepartments() {
        // No loading dialog is shown here; a null response body is turned into the error callback.
        mModel.getDepartments()
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResDeptInfo>(getView(), this) {
                    @Override
                    protected void onFailure(int i, String s) {
                        getView().getDepartmentsError(i, s);
                    }

                    @Override
                    protected void onSuccess(ResDeptInfo info, int i, String s) {
                        if (info != null) {
                            getView().setDepartments(info.getData());
                        } else {
                            getView().getDepartmentsError(i, s);
                        }
                    }
                });
    }

    @Override
    public void getTitleList(final String departmentId) {
        getView().showLoadingTextDialog(R.string.text_loading, 30000);
        mModel.getTitleList(departmentId)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResTitlesInfo>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().showToast(msg);
                        // The dialog is hidden explicitly in both callbacks of this request.
                        getView().hideLoadingTextDialog();
                    }

                    @Override
                    protected void onSuccess(ResTitlesInfo resTitlesInfo, int code, String msg) {
                        getView().hideLoadingTextDialog();
                        // If data or title_list is missing, an empty list is sent instead, so the
                        // view always gets a list for the department.
                        if (resTitlesInfo != null && resTitlesInfo.getData() != null
                                && resTitlesInfo.getData().title_list != null) {
                            getView().showTitleInfo(resTitlesInfo.getData().title_list, departmentId);
                        } else {
                            getView().showTitleInfo(new ArrayList<>(), departmentId);
                        }
                    }
                });
    }
}
