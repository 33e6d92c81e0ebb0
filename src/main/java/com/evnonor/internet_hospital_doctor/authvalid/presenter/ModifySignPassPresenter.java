/*
 * Handles three signing-password operations for the modify-password screen: checking the current
 * password, setting a first password against a server salt, and replacing an old password with a
 * new one. Each operation encodes the typed passwords through the model, shows a loading dialog,
 * runs the request on an IO thread and handles the result on the main thread. Every outcome hides
 * the dialog. A successful set or reset closes the activity. A failed set closes it only on the
 * salt-expired code.
 */
package com.evnonor.internet_hospital_doctor.authvalid.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.authvalid.contract.ModifySignPassContract;
import com.evnonor.internet_hospital_doctor.authvalid.model.ModifySignPassModel;
import com.evnonor.internet_hospital_doctor.authvalid.view.AuthUtil;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.event.RefreshMineEvent;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResCheckSignPassBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResSetSignPasswordBean;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;

import org.greenrobot.eventbus.EventBus;

public class ModifySignPassPresenter
        extends BasePresenterImpl<ModifySignPassContract.View, ModifySignPassContract.Model>
        implements ModifySignPassContract.Presenter {
    public ModifySignPassPresenter() {
    }

    @Override
    protected ModifySignPassContract.Model createModel() {
        return new ModifySignPassModel();
    }

    //验证旧密码
    @Override
    public void checkOldPwd(String oldPwd) {
        // With no logged-in user, nothing happens: no dialog and no toast. Of the three
        // operations, only this one checks for a user.
        if (UserManager.get().getUserInfo() == null)
            return;
        // Only the model's encoded form of the password is sent, never the raw text.
        String encodedPwd = mModel.encPwd(oldPwd);
        getView().showLoadingTextDialog(R.string.text_loading, 15000000L);

        mModel.checkSignPass(encodedPwd)
                .compose(RxUtils.<ResCheckSignPassBean>io2Main())
                .subscribe(new HttpSubscriber<ResCheckSignPassBean>() {
                    @Override
                    protected void onSuccess(ResCheckSignPassBean responseEntity, int errorCode, String message) {
                        getView().hideLoadingTextDialog();
                        // This event is posted on every successful response, whether or not the
                        // password matched. The argument 2 is passed unchanged to
                        // RefreshMineEvent.
                        EventBus.getDefault().post(new RefreshMineEvent(2));
                        if (responseEntity.getData().isIs_correct()) {
                            //只有旧密码正确，才输入新密码
                            getView().showEnterNewPwdView();
                        } else {
                            // A wrong password keeps the user on the old-password step rather than
                            // moving to new-password entry.
                            getView().showOldPwdError();
                        }
                    }

                    @Override
                    protected void onFailure(int errorCode, String errorMessage) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(errorMessage);
                    }
                });
    }

    @Override
    public void setPwd(String pwd, String salt) {//设置密码
        // Only the new password is encoded. The salt goes to the model exactly as received.
        String encodedPwd = mModel.encPwd(pwd);
        getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        mModel.setSignPass(encodedPwd, salt)
                .compose(RxUtils.<ResSetSignPasswordBean>io2Main())
                .subscribe(new HttpSubscriber<ResSetSignPasswordBean>() {
                    @Override
                    protected void onSuccess(ResSetSignPasswordBean responseEntity, int code, String message) {
                        getView().hideLoadingTextDialog();
                        getView().showToast("密码设置成功");
                        // This uses the no-argument RefreshMineEvent, unlike the value 2 posted
                        // after checkOldPwd.
                        EventBus.getDefault().post(new RefreshMineEvent());
                        getView().getActivity().finish();
                    }

                    @Override
                    protected void onFailure(int errorCode, String errorMessage) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(errorMessage);
                        // Only CODE_SALT_EXPIRED (400491) closes the screen. Any other code leaves
                        // it open with just the toast, so the user can try again.
                        if (AuthUtil.CODE_SALT_EXPIRED == errorCode) {
                            getView().getActivity().finish();
                        }
                    }
                });
    }

    @Override
    public void resetPwd(String oldPwd, String newPwd) {
        // Both passwords are encoded the same way, and unlike setPwd no salt is sent.
        String userOldPwd = mModel.encPwd(oldPwd);//加密旧密码
        String userNewPwd = mModel.encPwd(newPwd);//加密新密码
        getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        mModel.resetSignPass(userOldPwd, userNewPwd)
                .compose(RxUtils.<ResSetSignPasswordBean>io2Main())
                .subscribe(new HttpSubscriber<ResSetSignPasswordBean>() {
                    @Override
                    protected void onSuccess(ResSetSignPasswordBean responseBaseEntity,
                                             int errorCode, String errorMessage) {
                        getView().hideLoadingTextDialog();
                        getView().showToast("密码设置成功");
                        // Unlike setPwd, no RefreshMineEvent is posted before the activity closes.
                        getView().getActivity().finish();
                    }

                    @Override
                    protected void onFailure(int errorCode, String errorMessage) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(errorMessage);
                    }
                });
    }
}
