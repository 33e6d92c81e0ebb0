/*
 * Backs the launch screen. login restores a session by fetching user-center info and, on success,
 * saves it in UserManager and marks auto-login. A missing service, a failed request or empty data
 * all lead to autoLoginError. getAd fetches the rotation ad in the background and stores the first
 * entry's id, image URL, jump URL and detail flag in shared preferences. getAd never touches the
 * view.
 */
package com.evnonor.internet_hospital_doctor.doctor.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.framework.util.SharedPreUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResRotation;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserCenter;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.doctor.contract.WelcomeContract;
import com.evnonor.internet_hospital_doctor.doctor.model.WelcomeModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class WelcomePresenter extends BasePresenterImpl<WelcomeContract.View, WelcomeContract.Model> implements WelcomeContract.Presenter {
    /**
     * Shared-preference keys for the cached ad. AD_IMAGE_PATH is the only public one, and this
     * class never writes it.
     */
    private final String AD_ID = "ad_id";
    private final String AD_IMAGE_URL = "ad_image_url";
    private final String AD_HAS_DETAIL = "ad_has_detail";
    private final String AD_JUMP_URL = "ad_jump_url";
    public final String AD_IMAGE_PATH = "ad_image_path";

    @Override
    protected WelcomeModel createModel() {
        return new WelcomeModel();
    }

    @Override
    public void login() {
        // The dialog is shown before the checks below, so it is already up when either error
        // branch calls autoLoginError.
        getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        // getUserCenterInfo() is called once for this check and again below. Only the second
        // observable is subscribed.
        if (null == mModel
                || null == mModel.getUserService()
                || null == mModel.getUserService().getUserCenterInfo()) {
            getView().autoLoginError();
        } else {
            mModel.getUserService().getUserCenterInfo()
                    .compose(RxUtils.io2Main())
                    .subscribe(new HttpSubscriber<ResUserCenter>(getView()) {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addSubscription(d);
                        }

                        @Override
                        protected void onFailure(int code, String msg) {
                            getView().showToast(msg);
                            getView().autoLoginError();
                        }

                        @Override
                        protected void onSuccess(ResUserCenter response, int code, String msg) {
                            ResUserCenter.DataBean user = response.getData();
                            // A successful request with null data still counts as a failed
                            // auto-login.
                            if (null != user) {
                                UserManager.get().saveUserInfo(user);
                                UserManager.get().setAutoLogin(true);
                                getView().handleUserInfo(user);
                            } else {
                                getView().autoLoginError();
                            }
                        }
                    });
        }
    }

    @Override
    public void getAd() {
        // No switch to the main thread is applied. onSuccess only writes preferences and never
        // calls the view.
        mModel.getCommonService().getAd().subscribeOn(Schedulers.io()).subscribe(new HttpSubscriber<ResRotation>() {
            @Override
            protected void onSuccess(ResRotation response, int code, String msg) {
                List<ResRotation.DataBean> beans = response.getData();
                // A null or empty list leaves any previously stored ad values unchanged.
                if (null == beans || beans.isEmpty()) {
                    return;
                }
                // Only the first entry is kept, and any further ones are dropped.
                ResRotation.DataBean bean = beans.get(0);
                SharedPreUtil.putInt(App.getContext(), AD_ID, bean.getId());
                SharedPreUtil.putString(App.getContext(), AD_IMAGE_URL, bean.getImage());
                SharedPreUtil.putString(App.getContext(), AD_JUMP_URL, bean.getJump_url());
                SharedPreUtil.putBoolean(App.getContext(), AD_HAS_DETAIL, bean.has_detail());
            }

            // A failure is ignored, and the stored ad stays as it was.
            @Override
            protected void onFailure(int code, String msg) {

            }
        });
    }

}
