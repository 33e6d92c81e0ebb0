/*
 * Drives the forgot-signing-password screen. getSmsCode asks for a code for a phone and passes
 * either the code or the error to the view. checkIInfo sends the phone and the code for a role
 * check. Each method shows a loading dialog first, runs the model call on an IO thread and handles
 * the result on the main thread. A passing check opens ModifySignPassActivity with the server's
 * salt, sets this activity's result to OK and closes it.
 */
package com.evnonor.internet_hospital_doctor.authvalid.presenter;

import android.app.Activity;
import android.content.Intent;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.authvalid.contract.ForgetSignPasswordContract;
import com.evnonor.internet_hospital_doctor.authvalid.model.ForgetSignPasswordModel;
import com.evnonor.internet_hospital_doctor.authvalid.view.ModifySignPassActivity;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.ResGetVerifyBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResRoleValidBean;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;

public class ForgetSignPasswordPresenter
        extends BasePresenterImpl<ForgetSignPasswordContract.View, ForgetSignPasswordContract.Model>
        implements ForgetSignPasswordContract.Presenter {
    @Override
    protected ForgetSignPasswordContract.Model createModel() {
        return new ForgetSignPasswordModel();
    }

    //验证用户角色信息
    @Override
    public void checkIInfo(String phone, String smsVerifyCode) {
        // Both onSuccess and onFailure hide this dialog again, so every way out of the request
        // clears it.
        getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        mModel.roleValid(phone, smsVerifyCode)
                .compose(RxUtils.<ResRoleValidBean>io2Main())
                .subscribe(new HttpSubscriber<ResRoleValidBean>() {
                    @Override
                    protected void onSuccess(ResRoleValidBean responseEntity, int errorCode, String message) {
                        getView().hideLoadingTextDialog();
                        // Only the is_correct flag decides the branch. When it is true, the salt
                        // from the same response goes on to ModifySignPassActivity so the new
                        // password can be set against it.
                        if (responseEntity.getData().isIs_correct()) {
                            Intent intent = new Intent(getView().getContext(), ModifySignPassActivity.class);
                            intent.putExtra(ModifySignPassActivity.EXTRA_SALT,
                                    responseEntity.getData().getSalt());
                            //标识页面功能类型，是修改密码或忘记密码
                            intent.putExtra(ModifySignPassActivity.EXTRA_TYPE, ModifySignPassActivity.TYPE_FIRST_TIME_SET_PASSWORD);
                            getView().startToActivity(intent);
                            // RESULT_OK is set before finish so the screen that started this one
                            // learns the check passed. The next screen has already been started on
                            // the line above.
                            getView().getActivity().setResult(Activity.RESULT_OK);
                            getView().getActivity().finish();
                        } else {
                            getView().showToast("校验失败，请重试！");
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
    public void getSmsCode(String phone) {
        // Neither callback below calls hideLoadingTextDialog. The subscriber is built with the
        // view and this presenter, not with the no-argument form that checkIInfo uses.
        getView().showLoadingTextDialog(R.string.text_loading, 30 * 1000L);
        mModel.getSmsVerify(phone)
                .compose(RxUtils.<ResGetVerifyBean>io2Main())
                .subscribe(new HttpSubscriber<ResGetVerifyBean>(getView(), this) {

                    @Override
                    protected void onSuccess(ResGetVerifyBean bean, int errorCode, String message) {
                        // A response with no body or no data is dropped. The view then hears
                        // neither success nor error.
                        if (null != bean && null != bean.getData()) {
                            getView().getSmsVerifyCodeSucceed(bean.getData().getSms_code());
                        }
                    }

                    @Override
                    protected void onFailure(int code, final String message) {
                        // Errors go to the view's own handler with their code kept, rather than
                        // straight to a toast.
                        getView().getSmsCodeError(code, message);
                    }
                });
    }
}
