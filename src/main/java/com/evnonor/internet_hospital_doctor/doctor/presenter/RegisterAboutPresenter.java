/*
 * Handles the phone-first registration path: checking whether a number is registered, requesting
 * an SMS code, and submitting the registration. loginPhoneNum leads into getSmsVerify when the
 * server reports the number as unregistered. register stores the returned login data and the
 * password before moving the view to the profile step. Each request shows a loading dialog first
 * and reports through view callbacks.
 */
package com.evnonor.internet_hospital_doctor.doctor.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqCheckPhoneBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqRegisterInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqSmsVerify;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResCheckPhoneBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResLoginBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResSmsVerify;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.doctor.contract.RegisterAboutContract;
import com.evnonor.internet_hospital_doctor.doctor.model.RegisterAboutModel;
import com.evnonor.internet_hospital_doctor.im.SysMsgCacheManager;

public class RegisterAboutPresenter extends BasePresenterImpl<RegisterAboutContract.View, RegisterAboutModel> implements RegisterAboutContract.Presenter {
    @Override
    protected RegisterAboutModel createModel() {
        return new RegisterAboutModel();
    }

    @Override
    public void register(ReqRegisterInfo reqInfo, String pwd) {
        getView().showLoadingTextDialog(R.string.text_loading, 30000);
        // pwd is not part of the request; it is stored through the model only after the server
        // returns login data.
        mModel.doctorRegister(reqInfo)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResLoginBean>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().showRegisterError(code, msg);
                    }

                    @Override
                    protected void onSuccess(ResLoginBean resLoginBean, int code, String msg) {
                        if (getView() != null) {
                            // The system message cache is reset on every successful response, even
                            // if that response then turns out to lack data.
                            SysMsgCacheManager.get().resetSystemMessage(getView().getContext());
                        }
                        // A success without data is reported as a registration error with the
                        // response code and message.
                        if (resLoginBean != null && resLoginBean.getData() != null) {
                            mModel.saveUserInfo(resLoginBean.getData());
                            mModel.savePwd(pwd);
                            getView().jumpEnrichMessage();
                        } else {
                            getView().showRegisterError(code, msg);
                        }
                    }
                });
    }

    @Override
    public void getSmsVerify(ReqSmsVerify verify) {
        getView().showLoadingTextDialog(R.string.text_loading, 30000);
        mModel.getSmsVerify(verify).compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResSmsVerify>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().getSmsCodeError(code, msg);
                    }

                    @Override
                    protected void onSuccess(ResSmsVerify resSmsVerify, int code, String msg) {
                        // The SMS code from the response is passed to the view; a response without
                        // data leads to no callback at all.
                        if (resSmsVerify != null && resSmsVerify.getData() != null) {
                            getView().getSmsVerifyCodeSucceed(resSmsVerify.getData().sms_code);
                        }
                    }
                });
    }

    @Override
    public void loginPhoneNum(ReqCheckPhoneBean bean) {
        // This dialog timeout is 15000 * 1000, far larger than the 30000 used by the other calls
        // here.
        getView().showLoadingTextDialog(R.string.text_loading, 15000 * 1000);
        mModel.loginPhoneNum(bean)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResCheckPhoneBean>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String errMsg) {
                        // errMsg is matched against exact server texts: the format error shows a
                        // local string resource, the unregistered case starts SMS verification
                        // with the same phone number, and any other message is shown as returned.
                        if ("手机号格式不正确".equals(errMsg)) {
                            getView().showToast(R.string.toast_phone_format_error);
                        } else if ("该号码尚未注册，是否立即注册？".equals(errMsg)) {
                            // unregistered number: request an SMS code to start registration
                            ReqSmsVerify reqSmsVerify = new ReqSmsVerify();
                            reqSmsVerify.phone = bean.getPhone_num();
                            getSmsVerify(reqSmsVerify);
                        } else {
                            getView().showToast(errMsg);
                        }
                    }

                    @Override
                    protected void onSuccess(ResCheckPhoneBean bean, int code, String msg) {
                        // Only the response code 200000 opens the view's dialog; any other
                        // successful code leads to no callback. The parameter bean here hides the
                        // outer request bean.
                        if (code == 200000) {
                            getView().showDialog();
                        }
                    }
                });
    }
}
