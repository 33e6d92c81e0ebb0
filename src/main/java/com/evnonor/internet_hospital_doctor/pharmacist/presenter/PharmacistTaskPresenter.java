/*
 * Backs the pharmacist task home page. It loads the user header by combining two requests, checks
 * for an app update, changes the doctor's online status, fetches promotional pop-ups and pulls
 * upload credentials. Each method is independent, and results go to the view or, for credentials,
 * into static fields of OSSUploadUtil. Only the header load shows a loading dialog. The pop-up and
 * credential requests ignore failures silently.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.task.OssConfigBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.PharmacistTaskHead;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResActivityPop;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqDoctorStatus;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResAppUpdate;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResDoctorStatus;
import com.evnonor.internet_hospital_doctor.common.update.UpdateManager;
import com.evnonor.internet_hospital_doctor.common.util.OSSUploadUtil;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.pharmacist.contract.PharmacistTaskContract;
import com.evnonor.internet_hospital_doctor.pharmacist.model.PharmacistTaskMode;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 药师任务页
 */
public class PharmacistTaskPresenter extends BasePresenterImpl<PharmacistTaskContract.View, PharmacistTaskMode>
        implements PharmacistTaskContract.Presenter {

    @Override
    protected PharmacistTaskMode createModel() {
        return new PharmacistTaskMode();
    }

    //获取首页信息
    @Override
    public void getUserCenterInfo() {
        getView().showLoadingTextDialog(R.string.text_loading, 30000);
        // zip waits for one item from each source and builds a PharmacistTaskHead from the pair.
        // If either request fails, onError fires and no header is shown.
        Observable.zip(mModel.getUserCenterInfo(),
                mModel.getTodayStatistics(UserManager.get().getDoctorId()),
                PharmacistTaskHead::new)
                .compose(RxUtils.io2Main())
                .subscribe(new Observer<PharmacistTaskHead>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is added to the presenter base alongside the
                        // HttpSubscriber calls elsewhere.
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(PharmacistTaskHead myPharmacistBean) {
                        getView().showUserInfo(myPharmacistBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideLoadingTextDialog();
                        getView().showError(e);
                    }

                    @Override
                    public void onComplete() {
                        getView().hideLoadingTextDialog();
                    }
                });
    }

    //获取是否有新版本
    @Override
    public void checkUpdate(String version_number) {
        Log.i("主页", "checkUpdate:刷新 ");
        mModel.checkUpdate(version_number).compose(RxUtils.<ResAppUpdate>io2Main())
                .subscribe(new HttpSubscriber<ResAppUpdate>(getView(), this) {
                    @Override
                    protected void onSuccess(ResAppUpdate resAppUpdate, int status_code, String message) {
                        // The new-version flag is only ever cleared here, and only when the server
                        // explicitly reports is_update false. A null response, null data or
                        // is_update true leaves UpdateManager unchanged.
                        if (resAppUpdate == null || resAppUpdate.getData() == null || resAppUpdate.getData().isIs_update()) {
                        } else {
                            UpdateManager.get().setIsHasNewVersion(false);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().showToast(msg);
                    }
                });
    }

    @Override
    public void updateStatus(ReqDoctorStatus reqDoctorStatus) {
        // The view receives only the status value from the response; a null body or null data
        // leaves the displayed status as it was.
        mModel.updateStatus(reqDoctorStatus).compose(RxUtils.<ResDoctorStatus>io2Main())
                .subscribe(new HttpSubscriber<ResDoctorStatus>(getView(), this) {
                    @Override
                    protected void onSuccess(ResDoctorStatus resAppUpdate, int status_code, String message) {
                        if (resAppUpdate != null && resAppUpdate.getData() != null) {
                            getView().showDoctorStatus(resAppUpdate.getData().getStatus());
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().showToast(msg);
                    }
                });
    }

    @Override
    public void getPop() {
        mModel.getCommonService().getActivityPop()
                .compose(RxUtils.<ResActivityPop>io2Main())
                .subscribe(new HttpSubscriber<ResActivityPop>(getView(), this) {

                    @Override
                    protected void onSuccess(ResActivityPop resAppUpdate, int status_code, String message) {
                        // The pop-up is shown only for a non-empty list, and errors in onFailure
                        // are ignored, so a failed request is invisible to the user.
                        if (resAppUpdate != null && resAppUpdate.getData() != null && !resAppUpdate.getData().isEmpty()) {
                            getView().showActivityPop(resAppUpdate.getData());
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {

                    }
                });
    }

    @Override
    public void getOssConfig() {
        // A plain HttpSubscriber without view or presenter is used here, and onFailure is empty,
        // so failures leave the previous credentials in place.
        mModel.getHomeService().getStsToken().compose(RxUtils.<OssConfigBean>io2Main())
                .subscribe(new HttpSubscriber<OssConfigBean>() {
                    @Override
                    protected void onSuccess(OssConfigBean resInhalties, int status_code, String message) {
                        // resInhalties itself is dereferenced without a null check; only null data
                        // is skipped, and then no field changes.
                        if (resInhalties.getData() != null) {
                            String endpoint = resInhalties.getData().getEndpoint();
                            if (!TextUtils.isEmpty(endpoint) && !endpoint.contains("http")) {
                                OSSUploadUtil.ENDPOINT = "https://" + endpoint;
                            } else {
                                OSSUploadUtil.ENDPOINT = endpoint;
                            }
                            // These are static fields, so the values written here are seen by
                            // every user of OSSUploadUtil in the process until the next call
                            // overwrites them.
                            OSSUploadUtil.ACCESS_KEY_ID = resInhalties.getData().getAccess_key_id();
                            OSSUploadUtil.ACCESS_KEY_SECRET = resInhalties.getData().getAccess_key_secret();
                            OSSUploadUtil.SECURITY_TOKEN = resInhalties.getData().getSecurity_token();
                            OSSUploadUtil.BUCKET = resInhalties.getData().getBucket_name();
                        }

                    }

                    @Override
                    protected void onFailure(int code, String msg) {

                    }
                });
    }
}
