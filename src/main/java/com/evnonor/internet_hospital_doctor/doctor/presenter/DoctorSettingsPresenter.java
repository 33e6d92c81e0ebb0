/*
 * Drives the doctor settings screen: logout, the entry into CA signature setup, and the
 * patient_register_receive switch. logout clears the login state in UserManager, resets cached
 * system messages and destroys CallKitUI, but only after the server accepts. getSignStatus sends
 * an uncertified user to CaChooseActivity. Otherwise it launches FaceVerifyResultActivity with a
 * command picked from the CA password flag. getReport reads the switch, commit writes it, and both
 * report the value through the view's setStatus.
 */
package com.evnonor.internet_hospital_doctor.doctor.presenter;

import android.content.Intent;

import com.netease.yunxin.nertc.ui.CallKitUI;
import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.task.PatientRegisterReceiveBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqChangeReport;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResCASignStatusBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResLogout;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.doctor.contract.DoctorSettingsContract;
import com.evnonor.internet_hospital_doctor.doctor.model.DoctorSettingsModel;
import com.evnonor.internet_hospital_doctor.doctor.view.CaChooseActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.FaceVerifyResultActivity;
import com.evnonor.internet_hospital_doctor.im.SysMsgCacheManager;

public class DoctorSettingsPresenter extends BasePresenterImpl<DoctorSettingsContract.View, DoctorSettingsModel>
    implements DoctorSettingsContract.Presenter {

    @Override
    protected DoctorSettingsModel createModel() {
        return new DoctorSettingsModel();
    }

    @Override
    public void logout() {
        // No loading dialog is opened here, yet both outcomes call hideLoadingTextDialog, closing
        // one the caller may have shown.
        mModel.userLogout().compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResLogout>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String message) {
                        getView().hideLoadingTextDialog();
                        getView().logoutFailure(message);
                    }

                    @Override
                    protected void onSuccess(ResLogout ResLogout, int code, String message) {
                        getView().hideLoadingTextDialog();
                        // Local login state is cleared only on success: the token is removed,
                        // auto-login is turned off and the user type is set to -1.
                        UserManager.get().clearToken();
                        UserManager.get().setAutoLogin(false);
                        UserManager.get().setUserType(-1);
                        // The system message reset needs a context, so it runs only while a view
                        // is attached.
                        if (getView() != null) {
                            SysMsgCacheManager.get().resetSystemMessage(getView().getContext());
                        }
                        getView().logoutSuccess();
                        // CallKitUI is destroyed last, after the view has been told the logout
                        // succeeded.
                        CallKitUI.destroy();
                    }
                });
    }

    @Override
    public void getSignStatus() {
        // Uses the no-argument HttpSubscriber, so neither the view nor this presenter is handed to
        // it, unlike logout.
        mModel.getSignStatus().compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResCASignStatusBean>() {
                    @Override
                    protected void onFailure(int code, String message) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(message);
                    }

                    @Override
                    protected void onSuccess(ResCASignStatusBean dataBean, int code, String message) {
                        getView().hideLoadingTextDialog();
                        ResCASignStatusBean.DataBean data = dataBean.getData();
                        // The certification flag decides first; the CA password flag is read only
                        // on the certified branch.
                        if(!data.isIs_certification()){
                            //先去认证
                            jumpToCertify();
                        }else {
                            boolean isCaPasswordSet = data.isIs_ca_password_seted();
                            jumpToSetSign(isCaPasswordSet);
                        }
                    }
                });
    }

    @Override
    public void getReport() {
        mModel.getStatus().compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<PatientRegisterReceiveBean>() {
                    @Override
                    protected void onFailure(int code, String message) {
                        getView().showToast(message);
                    }

                    @Override
                    protected void onSuccess(PatientRegisterReceiveBean dataBean, int code, String message) {
                        // The switch value read from the response data goes straight to the view.
                        boolean patientRegisterReceive = dataBean.getData().isPatient_register_receive();
                        getView().setStatus(patientRegisterReceive);
                    }
                });
    }

    @Override
    public void commit(ReqChangeReport bean) {
        mModel.commitStatus(bean).compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<BaseApiEntity>() {
                    @Override
                    protected void onFailure(int code, String message) {
                        getView().showToast(message);
                    }

                    @Override
                    protected void onSuccess(BaseApiEntity dataBean, int code, String message) {
                        // The response body is ignored; the view is set from the request bean, so
                        // it shows the value just committed.
                        boolean report = bean.isPatient_register_receive();
                        getView().setStatus(report);
                    }
                });
    }

    /**
     * Starts CaChooseActivity through the view's startToActivity rather than directly.
     */
    private void jumpToCertify() {
        Intent intent = new Intent(getView().getContext(), CaChooseActivity.class);
        getView().startToActivity(intent);
    }

    /**
     * Maps the password flag to the launch command: set gives 2, not set gives 0. For example,
     * is_ca_password_seted true launches FaceVerifyResultActivity with 2.
     */
    private void jumpToSetSign(boolean isCaPassWordSet) {
        int cmd;
        if(isCaPassWordSet){
            cmd = 2;
        }else {
            cmd = 0;
        }
        FaceVerifyResultActivity.launcher(getView().getContext(), cmd);
    }
}
