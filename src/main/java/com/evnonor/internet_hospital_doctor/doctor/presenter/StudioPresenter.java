/*
 * Gathers data for one view from many independent requests, each starting one network call and
 * passing its result to one view callback. The calls do not depend on each other. Only
 * getContentList tracks its own subscription, and it cancels the previous one before starting. Two
 * methods also write shared static state: getUserInfos updates UserManager, and getOssConfig fills
 * the OSSUploadUtil fields. Several requests ignore failures entirely, which leaves the view as it
 * was.
 */
package com.evnonor.internet_hospital_doctor.doctor.presenter;

import android.text.TextUtils;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.task.ActivityBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ApkUpdateInfo;
import com.evnonor.internet_hospital_doctor.common.repo.task.OssConfigBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResActivityPop;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResColumnList;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMediaContentListBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMessage;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResRawBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResRotation;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResStudioStatistics;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserCenter;
import com.evnonor.internet_hospital_doctor.common.util.DeviceUtil;
import com.evnonor.internet_hospital_doctor.common.util.OSSUploadUtil;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.doctor.contract.StudioContract;
import com.evnonor.internet_hospital_doctor.doctor.model.StudioModel;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class StudioPresenter extends BasePresenterImpl<StudioContract.View, StudioModel> implements StudioContract.Presenter {

    @Override
    protected StudioModel createModel() {
        return new StudioModel();
    }

    /**
     * Unlike the other methods, this one also calls setLoadMoreFail on failure, besides reporting
     * the error.
     */
    @Override
    public void getCarouselFigures() {
        mModel.getRotation()
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResRotation>() {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().showRequestError(code, msg);
                        getView().setLoadMoreFail();
                    }

                    @Override
                    protected void onSuccess(ResRotation bean, int code, String msg) {
                        // A null body is reported through showRequestError with the code and
                        // message that came with the response.
                        if (bean != null) {
                            getView().showCarouselFigures(bean);
                        } else {
                            getView().showRequestError(code, msg);
                        }
                    }
                });
    }

    /**
     * Reports a carousel item's id to the server. Both callbacks are empty, so the result and any
     * error are ignored and the view is not touched.
     */
    @Override
    public void statisticsRotation(int id) {
        mModel.statisticsRotation(id)
            .compose(RxUtils.io2Main())
            .subscribe(
                new HttpSubscriber<ResRawBean>() {
                    @Override
                    protected void onFailure(int code, String msg) {
                    }

                    @Override
                    protected void onSuccess(ResRawBean bean, int code, String msg) {
                    }
                });
    }

    /**
     * This request is not tracked, so if calls overlap, every one of them delivers to
     * setColumnData.
     */
    @Override
    public void getColumnList(String sectionId) {
        mModel.getColumnList(sectionId)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResColumnList>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().showRequestError(code, msg);
                    }

                    @Override
                    protected void onSuccess(ResColumnList bean, int code, String msg) {
                        if (bean != null) {
                            getView().setColumnData(bean.getData());
                        } else {
                            getView().showRequestError(code, msg);
                        }
                    }
                });
    }

    //切换栏目，取消当前请求
    private Disposable mCurrentSubscription;

    /**
     * Only one content request is alive at a time: a new call disposes the previous subscription,
     * and the next onSubscribe replaces the stored reference. Example: choosing column B while A
     * is still loading means A's reply never reaches setListData.
     */
    @Override
    public void getContentList(String sectionId) {
        if (mCurrentSubscription != null && !mCurrentSubscription.isDisposed()) {
            mCurrentSubscription.dispose();
        }
        mModel.getContentList(sectionId)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResMediaContentListBean>(getView(), this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCurrentSubscription = d;
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().showRequestError(code, msg);
                    }

                    @Override
                    protected void onSuccess(ResMediaContentListBean bean, int code, String msg) {
                        getView().setListData(bean.getData());
                    }
                });
    }

    @Override
    public void getMessage() {
        // Notices are requested with category passed as the string "1", not a number.
        HashMap<String, Object> map = new HashMap<>();
        map.put("category", "1");
        mModel.getCommonService().getMessageNotices(map)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResMessage>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().showRequestError(code, msg);
                    }

                    @Override
                    protected void onSuccess(ResMessage bean, int code, String msg) {
                        getView().showMessage(bean.getData());
                    }
                });
    }

    @Override
    public void getStatistics() {
        mModel.getCommonService().getStudioStatistics()
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResStudioStatistics>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().showRequestError(code, msg);
                    }

                    @Override
                    protected void onSuccess(ResStudioStatistics bean, int code, String msg) {
                        getView().showStatisticsNum(bean.getData());
                    }
                });
    }

    @Override
    public void getPop() {
        mModel.getCommonService().getActivityPop()
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResActivityPop>(getView(), this) {
                    @Override
                    protected void onSuccess(ResActivityPop bean, int code, String msg) {
                        // The pop-up appears only for a non-null, non-empty list; an empty list
                        // and a failure both leave the view unchanged.
                        if (bean.getData() != null && !bean.getData().isEmpty()) {
                            getView().showActivityPop(bean.getData());
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {

                    }
                });
    }

    /**
     * 获取活动信息
     */
    @Override
    public void getActivityInfo() {
        // Failures are silent; on success the whole response bean goes to the view, not only its
        // data.
        mModel.getCommonService().getActivityInfo()
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ActivityBean>(getView(), this) {
                    @Override
                    protected void onSuccess(ActivityBean bean, int code, String msg) {
                        getView().setActivityData(bean);
                    }

                    @Override
                    protected void onFailure(int code, String msg) {

                    }
                });
    }

    @Override
    public void getUserInfos() {
        mModel.getUserInfo()
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResUserCenter>(getView(), this) {
                    @Override
                    protected void onSuccess(ResUserCenter bean, int code, String msg) {
                        // UserManager is updated before setUserInfo, so anything the view reads
                        // from UserManager during that call already sees the new title and flags.
                        UserManager.setTitle_type(bean.getData().getTitle());
                        UserManager.setHasPrescriptionAuthority(bean.getData().isPrescribing_authority());
                        UserManager.setIsQualification(bean.getData().isIs_qualification());
                        UserManager.setIsFullCertificates(bean.getData().isIs_full_certificates());
                        getView().setUserInfo(bean);
                    }

                    @Override
                    protected void onFailure(int code, String msg) {

                    }
                });
    }

    /**
     * 检查软件升级
     */
    @Override
    public void checkUpdate() {
        // The current version name and device brand are sent to the update check; the raw
        // ApkUpdateInfo goes to the view, and failures are ignored.
        String deviceBrand = DeviceUtil.getDeviceBrand();
        String versionName = DeviceUtil.getVersionName();
        mModel.getHomeService().checkUpdateApk(versionName, deviceBrand)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ApkUpdateInfo>() {
                    @Override
                    protected void onSuccess(ApkUpdateInfo result, int code, String msg) {
                        getView().checkUpdateResult(result);
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                    }
                });
    }

    /**
     * 获取OSS STS token配置
     */
    @Override
    public void getOssConfig() {
        mModel.getHomeService().getStsToken()
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<OssConfigBean>() {
                    @Override
                    protected void onSuccess(OssConfigBean bean, int code, String msg) {
                        // When data is null, every OSSUploadUtil field keeps its previous value.
                        if (bean.getData() != null) {
                            String endpoint = bean.getData().getEndpoint();
                            if(!TextUtils.isEmpty(endpoint)&& !endpoint.contains("http")){
                                OSSUploadUtil.ENDPOINT = "https://" + bean.getData().getEndpoint();
                            }else{
                                OSSUploadUtil.ENDPOINT = bean.getData().getEndpoint();
                            }

                            // These are static fields, so any code that later reads OSSUploadUtil
                            // sees the newest credentials and bucket name.
                            OSSUploadUtil.ACCESS_KEY_ID = bean.getData().getAccess_key_id();
                            OSSUploadUtil.ACCESS_KEY_SECRET = bean.getData().getAccess_key_secret();
                            OSSUploadUtil.SECURITY_TOKEN = bean.getData().getSecurity_token();
                            OSSUploadUtil.BUCKET = bean.getData().getBucket_name();
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                    }
                });
    }
}
