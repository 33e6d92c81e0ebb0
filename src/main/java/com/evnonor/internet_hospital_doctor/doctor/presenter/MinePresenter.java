/*
 * Drives the doctor's own profile screen. It logs out, loads profile and statistics together,
 * fetches upload storage settings, and routes the signature setup flow. Each request runs through
 * RxUtils.io2Main and reports back only through view methods. getUserInfo zips two calls into one
 * MineData, so the view gets a single outcome with one code and message. getOssConfig writes its
 * result into static fields of OSSUploadUtil that upload code reads, and getSignStatus keeps
 * isLoadStatus raised until either of its callbacks runs.
 */
package com.evnonor.internet_hospital_doctor.doctor.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.authvalid.view.CertifyWebViewActivity;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.task.OssConfigBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResCASignStatusBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResDoctorStatistics;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResLogout;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserCenter;
import com.evnonor.internet_hospital_doctor.common.util.HttpStatusUtils;
import com.evnonor.internet_hospital_doctor.common.util.OSSUploadUtil;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.doctor.contract.MeContract;
import com.evnonor.internet_hospital_doctor.doctor.model.DoctorSettingsModel;
import com.evnonor.internet_hospital_doctor.doctor.model.MeInfoModel;
import com.evnonor.internet_hospital_doctor.doctor.view.FaceVerifyResultActivity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;

public class MinePresenter extends BasePresenterImpl<MeContract.View, MeContract.Model> implements MeContract.Presenter {
    /**
     * Set true when getSignStatus starts and set back to false in either of its callbacks; it is
     * public so callers can see that a status request is still pending.
     */
    public boolean isLoadStatus = false;

    @Override
    protected MeContract.Model createModel() {
        // MeInfoModel supplies the user center, statistics, logout and home service calls used
        // below.
        return new MeInfoModel();
    }


    @Override
    public void logout() {
        mModel.userLogout()
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResLogout>() {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().logoutFailure(msg);
                    }

                    @Override
                    protected void onSuccess(ResLogout resLogout, int code, String msg) {
                        // Auto-login is turned off and the token cleared only after the server
                        // confirms logout; on failure both stay as they were and the view gets the
                        // server message.
                        UserManager.get().setAutoLogin(false);
                        getView().hideLoadingTextDialog();
                        UserManager.get().clearToken();
                        getView().logoutSuccess();
                    }
                });
    }

    @Override
    public void getUserInfo(String doctorId) {
        // zip pairs the first item of each request and emits one MineData once both have arrived;
        // if either request errors, no MineData is built and onError runs instead.
        Observable.zip(mModel.getUserCenterInfo(), mModel.getDoctorStatistics(doctorId),
                new BiFunction<ResUserCenter, ResDoctorStatistics, MineData>() {
                    @Override
                    public MineData apply(ResUserCenter msgCenter, ResDoctorStatistics doctorStatistics) throws Exception {
                        MineData mineData = new MineData(msgCenter, doctorStatistics);
                        boolean isSuccess = true;
                        int code = 0;
                        String msg = null;

                        if (!HttpStatusUtils.requestSucceed(msgCenter.getCode() + "")) {
                            isSuccess = false;
                            code = msgCenter.getCode();
                            msg = msgCenter.getDesc();
                        }
                        // a failed statistics request takes precedence over the user center result
                        if (!HttpStatusUtils.requestSucceed(doctorStatistics.getCode() + "")) {
                            isSuccess = false;
                            code = doctorStatistics.getCode();
                            msg = doctorStatistics.getDesc();
                        }
                        // Worked cases: if both succeed, the statistics code and desc are used; if
                        // only the user center check fails, with code 500 and desc A, MineData
                        // holds 500 and A; if both fail, the statistics values overwrite the user
                        // center ones.
                        mineData.setCode(isSuccess ? doctorStatistics.getCode() : code);
                        mineData.setDesc(isSuccess ? doctorStatistics.getDesc() : msg);
                        return mineData;
                    }
                }
        ).compose(RxUtils.io2Main()).subscribe(new Observer<MineData>() {
            @Override
            public void onError(Throwable e) {
                getView().hideLoadingTextDialog();
                // A null throwable falls back to a fixed network error text; the leading empty
                // string turns a null message into the text "null" rather than passing null to the
                // view.
                getView().showErrorView(0, "" + (e == null ? "网络错误" : e.getMessage()));
            }

            @Override
            public void onComplete() {
                getView().hideLoadingTextDialog();
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Hands the subscription to the base presenter through addSubscription so it is
                // kept with the presenter's other subscriptions.
                addSubscription(d);
            }

            @Override
            public void onNext(MineData mineData) {
                // The merged code decides the outcome: on failure the view gets both a toast and
                // the error view with the chosen message, and neither part of the data is shown.
                if (!HttpStatusUtils.requestSucceed(mineData.code + "")) {
                    getView().showToast(mineData.desc + "");
                    getView().showErrorView(mineData.code, mineData.desc);
                    return;
                }
                if (mineData.doctorStatistics != null) {
                    getView().showDoctorStatistics(mineData.doctorStatistics.getData());
                }
                // User info is both displayed and stored through UserManager, so later reads get
                // the refreshed profile; statistics are only displayed.
                if (mineData.userCenter != null) {
                    getView().showUserInfo(mineData.userCenter.getData());
                    UserManager.get().saveUserInfo(mineData.userCenter.getData());
                }
            }
        });
    }

    /**
     * Carries both responses plus one merged code and desc, filled inside the zip function so
     * onNext checks a single result.
     */
    public static class MineData {
        public ResUserCenter userCenter;
        public ResDoctorStatistics doctorStatistics;
        public int code;
        public String desc;

        public MineData(ResUserCenter userCenter, ResDoctorStatistics doctorStatistics) {
            this.userCenter = userCenter;
            this.doctorStatistics = doctorStatistics;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }

    @Override
    public void getOssConfig() {
        mModel.getHomeService().getStsToken()
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<OssConfigBean>() {
                    // Failure is ignored, leaving whatever values OSSUploadUtil already holds.
                    @Override
                    protected void onFailure(int code, String msg) {
                    }

                    @Override
                    protected void onSuccess(OssConfigBean ossConfigBean, int code, String msg) {
                        if (ossConfigBean.getData() != null) {
                            String endPoint = ossConfigBean.getData().getEndpoint();
                            if (!TextUtils.isEmpty(endPoint) && !endPoint.contains("http"))
                                OSSUploadUtil.ENDPOINT = "https://" + endPoint;
                            else
                                OSSUploadUtil.ENDPOINT = endPoint;
                            // These static fields are replaced together with the endpoint only
                            // when data is non-null, so later uploads use the values from the
                            // newest response.
                            OSSUploadUtil.ACCESS_KEY_ID = ossConfigBean.getData().getAccess_key_id();
                            OSSUploadUtil.ACCESS_KEY_SECRET = ossConfigBean.getData().getAccess_key_secret();
                            OSSUploadUtil.SECURITY_TOKEN = ossConfigBean.getData().getSecurity_token();
                            OSSUploadUtil.BUCKET = ossConfigBean.getData().getBucket_name();
                        }
                    }
                });
    }

    public void getSignStatus() {
        // Raised before the request starts; both callbacks lower it, the failure one after showing
        // the server message.
        isLoadStatus = true;
        // The sign status comes from a new DoctorSettingsModel rather than from mModel.
        new DoctorSettingsModel().getSignStatus().compose(RxUtils.io2Main()).subscribe(new HttpSubscriber<ResCASignStatusBean>() {
            @Override
            protected void onFailure(int code, String msg) {
                getView().showToast(msg);
                isLoadStatus = false;
            }

            @Override
            protected void onSuccess(ResCASignStatusBean resCASignStatus, int code, String msg) {
                isLoadStatus = false;
                ResCASignStatusBean.DataBean data = resCASignStatus.getData();
                // Doctors without real-name certification go to the certification web page;
                // certified ones go on to signature setup, where the flag for an existing CA
                // password picks the mode.
                if (!data.isIs_certification()) {
                    jumpToCertify();
                } else {
                    jumpToSetSign(data.isIs_ca_password_seted());
                }
            }
        });
    }

    /**
     * 跳转去实名认证
     */
    private void jumpToCertify() {
        // Built from the view's context and started through the view, so the view must still be
        // attached when the response arrives.
        Intent intent = new Intent(getView().getContext(), CertifyWebViewActivity.class);
        getView().startToActivity(intent);
    }

    /**
     * 跳转去设置
     */
    private void jumpToSetSign(boolean isSeted) {
        // A set CA password gives type 2, otherwise 0; FaceVerifyResultActivity receives it
        // through its launcher.
        int signType = isSeted ? 2 : 0;
        FaceVerifyResultActivity.launcher(getView().getContext(), signType);
    }
}
