/*
 * Runs the doctor verification form screen. It loads an existing verification record or the cached
 * profile, uploads the avatar and attachment images through OSSUploadUtil, and submits or creates
 * the verification. It also serves lookups for departments, titles, the ID card check, the bank
 * card and the e-signature status. Each action subscribes an Rx call from the model or an upload,
 * moves it to the main thread with RxUtils.io2Main, and reports through the contract's View.
 * Upload responses are read as strings and passed through UploadMedia.urlPathOf before use. The
 * bank card that getUserInfo stores is read later by deleteBankCard and checkBankNameTheSame, so
 * those depend on getUserInfo having succeeded first.
 */
package com.evnonor.internet_hospital_doctor.doctor.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.lzy.imagepicker.bean.ImageItem;
import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.authvalid.view.CertifyWebViewActivity;
import com.evnonor.internet_hospital_doctor.authvalid.view.SetSignWebViewActivity;
import com.evnonor.internet_hospital_doctor.authvalid.view.SignPassListActivity;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.event.ExitEmptyVerifyEvent;
import com.evnonor.internet_hospital_doctor.common.event.RefreshMineEvent;
import com.evnonor.internet_hospital_doctor.common.event.RefreshVerifyListEvent;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.net.uploadFile.FileUploadObserver;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResRawBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.UploadMedia;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqDoctorVerifyBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResCASignStatusBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResDeptInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResDoctorVerifyBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResTitlesInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserCenter;
import com.evnonor.internet_hospital_doctor.common.util.AESUtil;
import com.evnonor.internet_hospital_doctor.common.util.OSSUploadUtil;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.common.util.Tools;
import com.evnonor.internet_hospital_doctor.doctor.contract.AuthenticationInformationContract;
import com.evnonor.internet_hospital_doctor.doctor.model.AuthenticationInformationModel;
import com.evnonor.internet_hospital_doctor.doctor.model.DoctorSettingsModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class AuthenticationInformationPresenter extends BasePresenterImpl<AuthenticationInformationContract.View, AuthenticationInformationModel> implements AuthenticationInformationContract.Presenter {

    /**
     * Counts the uploads in the current uploadFiles batch that produced a URL. It is reset to 0
     * when each batch starts and compared with the batch size in onComplete.
     */
    int succeedCount = 0;
    /**
     * True from the start of getSignStatus until its response arrives, whether it succeeds or
     * fails. It is public so callers can check whether a sign-status request is still outstanding.
     */
    public boolean isLoadStatus = false;
    /**
     * Stays null until getUserInfo succeeds, and then holds whatever bank card info that response
     * carried, which may itself be null.
     */
    private ResUserCenter.DataBean.BankcardInfoBean bankcardInfoBean;
    /**
     * Disposable of the running uploadFiles batch. While it is set and not disposed, uploadFiles
     * refuses to start another batch.
     */
    private Disposable uploadSubscription;

    @Override
    protected AuthenticationInformationModel createModel() {
        return new AuthenticationInformationModel();
    }

    /**
     * auditRecordId goes to the model together with data. isSubmitVerify is captured by the
     * subscriber and handed back unchanged to submitSucceed.
     */
    @Override
    public void submitVerifyInfo(ReqDoctorVerifyBean data, String auditRecordId, boolean isSubmitVerify) {
        // The dialog opens before any avatar upload. On the avatar path, the upload observer's
        // onComplete hides it.
        getView().showLoadingTextDialog(R.string.text_loading, 30 * 1000);
        // One subscriber serves both branches of sendWithAvatar, so a direct submit and a submit
        // after the avatar upload report errors and success the same way.
        HttpSubscriber<ResDoctorVerifyBean> subscriber = new HttpSubscriber<ResDoctorVerifyBean>(getView(), this) {
            @Override
            protected void onFailure(int code, String msg) {
                // 400002: the ID card is already in use
                if (code == 400002) {
                    getView().showIdCardUsedDialog();
                } else {
                    getView().showToast(msg);
                }
            }

            @Override
            protected void onSuccess(ResDoctorVerifyBean resDoctorVerifyBean, int code, String msg) {
                // Posts the two events only after the view has been told of the success, so
                // listeners on the default bus react to a completed submit.
                getView().submitSucceed(isSubmitVerify);
                EventBus.getDefault().post(new ExitEmptyVerifyEvent());
                EventBus.getDefault().post(new RefreshVerifyListEvent());
            }
        };
        sendWithAvatar(data, mModel.submitVerifyInfo(data, auditRecordId), subscriber);
    }

    /**
     * Sends the form of submitVerifyInfo or createVerifyInfo, uploading a picked local avatar
     * first. The form request goes out only when subscribed, so it carries the portrait set here.
     */
    private void sendWithAvatar(ReqDoctorVerifyBean data, Observable<ResDoctorVerifyBean> form, HttpSubscriber<ResDoctorVerifyBean> subscriber) {
        //如果本地图片
        if (!TextUtils.isEmpty(data.getAvatarFilePath())) {
            OSSUploadUtil ossUploadUtil = new OSSUploadUtil(getView().getActivity());
            // The object key is "media/content/" plus a random name that Tools.getRandomPicName
            // derives from the local path.
            ossUploadUtil.progressUploadRawFile(null, "media/content/" + Tools.getRandomPicName(data.getAvatarFilePath()), data.getAvatarFilePath()).compose(RxUtils.<ResponseBody>io2Main()).subscribe(new FileUploadObserver<ResponseBody>() {
                @Override
                public void onSubscribe(Disposable disposable) {
                }

                @Override
                public void onComplete() {
                    // Runs when the upload stream ends. The form request subscribed from
                    // onUpLoadSuccess carries on with its own subscriber after this.
                    getView().hideLoadingTextDialog();
                }

                @Override
                public void onUpLoadSuccess(ResponseBody responseBody) {
                    try {
                        // string() reads the whole response body. The value is the raw upload
                        // reply, which may be a plain URL or JSON.
                        String url = responseBody.string();
                        if (TextUtils.isEmpty(url)) {
                            getView().showToast("上传头像失败");
                        } else {
                            // the response may be JSON wrapping the uploaded media
                            url = UploadMedia.urlPathOf(url);
                            if (url == null) {
                                // A missing data field leaves no URL, so a toast is shown and
                                // the form is not submitted.
                                getView().showToast("上传头像失败");
                                return;
                            }
                            // Sets the portrait on the caller's own ReqDoctorVerifyBean, so the
                            // caller also sees the uploaded URL afterwards.
                            data.setPortrait(url);
                            form.compose(RxUtils.<ResDoctorVerifyBean>io2Main()).subscribe(subscriber);
                        }
                    } catch (Exception e) {
                        // A read or parse error is logged and shown as a toast, and the form is
                        // then not submitted.
                        e.printStackTrace();
                        getView().showToast("上传头像失败");
                    }
                }

                @Override
                public void onUpLoadFail(Throwable throwable) {
                    // When the upload fails, the form is left unsent and only a toast is shown.
                    getView().showToast("上传头像失败");
                }

                @Override
                public void onProgress(int currentProgress) {

                }
            });

        } else {
            // When the avatar path is null or empty, the form goes out at once and keeps whatever
            // portrait data already holds.
            form.compose(RxUtils.<ResDoctorVerifyBean>io2Main()).subscribe(subscriber);

        }
    }

    @Override
    public void getVerifyDetail(String id) {
        // Uses the cached profile without any request when id is empty, or when UserManager
        // reports no qualification and holds no qualification id. For example, id "5" with the
        // qualification flag false and an empty qualification id still takes the cache path.
        if (TextUtils.isEmpty(id) || (!UserManager.isIsQualification() && TextUtils.isEmpty(UserManager.getQualificationId()))) {
            getView().showVerifyDetail(mModel.convertToRequestBean(UserManager.get().getUserInfo()), UserManager.get().getUserInfo().isIs_certification());
        } else {
            getView().showLoadingTextDialog(R.string.text_loading, 30 * 1000);
            mModel.getVerifyDetail(id).compose(RxUtils.<ResDoctorVerifyBean>io2Main()).subscribe(new HttpSubscriber<ResDoctorVerifyBean>(getView(), this) {
                @Override
                protected void onFailure(int code, String msg) {
                    // Errors go to getVerifyDetailError with their code rather than to a toast, so
                    // the view decides how to show them.
                    getView().getVerifyDetailError(code, msg);
                }

                @Override
                protected void onSuccess(ResDoctorVerifyBean resDoctorVerifyBean, int code, String msg) {
                    // Converting the reply gives the view the same bean type that submitVerifyInfo
                    // and createVerifyInfo take.
                    ReqDoctorVerifyBean data = mModel.convertToRequestBean(resDoctorVerifyBean.getData());
                    getView().showVerifyDetail(data, resDoctorVerifyBean.getData().isIs_certification());
                }
            });
        }

    }

    @Override
    public void createVerifyInfo(ReqDoctorVerifyBean data) {
        // Same avatar upload, 400002 handling and events as submitVerifyInfo. This path always
        // reports submitSucceed(true) and shows no loading dialog.
        sendWithAvatar(data, mModel.createVerifyInfo(data), new HttpSubscriber<ResDoctorVerifyBean>(getView(), this) {
            @Override
            protected void onFailure(int code, String msg) {
                if (code == 400002) {
                    getView().showIdCardUsedDialog();
                } else {
                    getView().showToast(msg);
                }
            }

            @Override
            protected void onSuccess(ResDoctorVerifyBean resDoctorVerifyBean, int code, String msg) {
                getView().submitSucceed(true);
                EventBus.getDefault().post(new ExitEmptyVerifyEvent());
                EventBus.getDefault().post(new RefreshVerifyListEvent());
            }
        });

    }

    @Override
    public void uploadFiles(ArrayList<ImageItem> paths, int type) {
        // A batch counts as running while its stored disposable exists and is not disposed. A
        // second call in that time only shows the uploading dialog and a toast, and then returns.
        if (uploadSubscription != null && !uploadSubscription.isDisposed()) {
            getView().showLoadingTextDialog(R.string.text_uploading, 30 * 1000);
            getView().showToast("正在上传附件，请稍后再试");
            return;
        }
        // Resetting here keeps successes from an earlier batch out of this batch's comparison with
        // paths.size().
        succeedCount = 0;
        getView().showLoading();
        // Emits each picked item and then completes. flatMap subscribes to one upload per item, so
        // results, and the order of appendPhotoData calls, need not follow the pick order.
        Observable.create(new ObservableOnSubscribe<ImageItem>() {
            @Override
            public void subscribe(ObservableEmitter<ImageItem> emitter) throws Exception {
                // paths is read at subscription time. An empty list completes at once, and then
                // succeedCount 0 equals size 0.
                for (ImageItem items : paths) {
                    try {
                        emitter.onNext(items);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                emitter.onComplete();
            }
        }).flatMap(new Function<ImageItem, ObservableSource<ResponseBody>>() {
            @Override
            public ObservableSource<ResponseBody> apply(ImageItem imageItem) throws Exception {
                OSSUploadUtil ossUploadUtil = new OSSUploadUtil(getView().getActivity());
                return ossUploadUtil.progressUploadRawFile(null, "media/content/" + Tools.getRandomPicName(imageItem.path), imageItem.path);
            }
        }).compose(RxUtils.<ResponseBody>io2Main()).subscribe(new FileUploadObserver<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // Stored so a later uploadFiles call can tell whether this batch is still active.
                uploadSubscription = disposable;
            }

            @Override
            public void onComplete() {
                // The loading view is dismissed here when every file returned a URL. For
                // example, with 3 paths and 2 successes it is dismissed in the check below.
                if (succeedCount == paths.size()) {
                    getView().dismissLoading();
                }
                getView().hideLoadingTextDialog();
                if (succeedCount != paths.size()) {
                    if (paths.size() > succeedCount) {
                        getView().dismissLoading();
                    }
                }
            }

            @Override
            public void onUpLoadSuccess(ResponseBody data) {
                try {
                    String url = data.string();
                    if (TextUtils.isEmpty(url)) {
                        // An empty body is shown as a format hint and is not counted in
                        // succeedCount.
                        getView().showToast("请上传jpg\\png\\gif格式的图片");
                    } else {
                        url = UploadMedia.urlPathOf(url);
                        if (url == null) {
                            getView().showToast("上传失败，请重新上传！");
                            return;
                        }
                        // A JSON response without data returns above and is not counted.
                        succeedCount++;
                        // Each success becomes a new ImageItem whose path and pathSmall both hold
                        // the remote URL. It is appended with the caller's type.
                        ImageItem item = new ImageItem();
                        item.pathSmall = item.path = url;
                        getView().appendPhotoData(item, type);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    getView().showToast("上传失败，请重新上传！");
                }
            }

            @Override
            public void onUpLoadFail(Throwable throwable) {
                // Every single file failure hides the dialog, shows a toast and dismisses the
                // loading view.
                getView().hideLoadingTextDialog();
                getView().showToast("上传失败，请重新上传！");
                getView().dismissLoading();
            }

            @Override
            public void onProgress(int currentProgress) {
            }
        });
    }

    @Override
    public void uploadImgFile(String path, final int type) {
        // Unlike uploadFiles, this upload uses only the text dialog, has no in-progress guard, and
        // reports through uploadImageSuccessfully or uploadError with the caller's type, so the
        // view can match each result to its request.
        getView().showLoadingTextDialog(R.string.text_uploading, 60 * 1000);
        OSSUploadUtil ossUploadUtil = new OSSUploadUtil(getView().getActivity());
        ossUploadUtil.progressUploadRawFile(null, "media/content/" + Tools.getRandomPicName(path), path).compose(RxUtils.<ResponseBody>io2Main()).subscribe(new FileUploadObserver<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onComplete() {
                getView().hideLoadingTextDialog();
            }

            @Override
            public void onUpLoadSuccess(ResponseBody data) {
                try {
                    String url = data.string();
                    if (TextUtils.isEmpty(url)) {
                        // An empty body is reported as an error for this type rather than as a
                        // toast.
                        getView().uploadError(type);
                    } else {
                        url = UploadMedia.urlPathOf(url);
                        // url is null here when a JSON response carried no data.
                        getView().uploadImageSuccessfully(url, type);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    getView().uploadError(type);
                }
            }

            @Override
            public void onUpLoadFail(Throwable throwable) {
                getView().uploadError(type);
            }

            @Override
            public void onProgress(int currentProgress) {

            }
        });
    }

    @Override
    public void getDepartments() {
        mModel.getDepartments().compose(RxUtils.<ResDeptInfo>io2Main()).subscribe(new HttpSubscriber<ResDeptInfo>(getView(), this) {
            @Override
            protected void onFailure(int code, String msg) {
                getView().getDepartmentsError(code, msg);
            }

            @Override
            protected void onSuccess(ResDeptInfo resDeptInfo, int code, String msg) {
                // A null body is reported through the same error callback, with the code and
                // message of the call.
                if (resDeptInfo != null) {
                    getView().setDepartments(resDeptInfo.getData());
                } else {
                    getView().getDepartmentsError(code, msg);
                }
            }
        });
    }

    @Override
    public void getTitleList(String id) {
        mModel.getTitleList(id).compose(RxUtils.<ResTitlesInfo>io2Main()).subscribe(new HttpSubscriber<ResTitlesInfo>(getView(), this) {
            @Override
            protected void onFailure(int code, String msg) {
                getView().showToast(msg);
            }

            @Override
            protected void onSuccess(ResTitlesInfo resTitlesInfo, int code, String msg) {
                // A missing level at any depth gives an empty list, so showTitleInfo always
                // receives a non-null list.
                if (resTitlesInfo != null && resTitlesInfo.getData() != null && resTitlesInfo.getData().title_list != null) {
                    getView().showTitleInfo(resTitlesInfo.getData().title_list);
                } else {
                    getView().showTitleInfo(new ArrayList<>());
                }
            }
        });
    }

    @Override
    public void checkIdCard(String idCard) {
        HashMap<String, Object> params = new HashMap<>();
        // Spaces are removed before AESUtil encrypts the number; for example, "1101 0119" is sent
        // encrypted as "11010119".
        params.put("id_card_number", AESUtil.encrypt(idCard.replace(" ", "")));
        mModel.getHomeService().checkIdCard(params).compose(RxUtils.<ResRawBean>io2Main()).subscribe(new HttpSubscriber<ResRawBean>(getView(), this) {
            @Override
            protected void onFailure(int code, String msg) {
                if (code == 400002) {
                    getView().showIdCardUsedDialog();
                } else {
                    getView().showToast(msg);
                }
            }

            // A free ID card needs no action; only the failure branch shows anything.
            @Override
            protected void onSuccess(ResRawBean resRawBean, int code, String msg) {

            }
        });
    }

    @Override
    public void deleteBankCard() {
        // A card id of 0 is treated the same as having no card info, and only a toast is shown.
        if (bankcardInfoBean != null && bankcardInfoBean.getBankcard_id() != 0) {
            getView().showLoadingTextDialog(R.string.text_loading, 30 * 1000);
            mModel.getCommonService().deleteBankCard(bankcardInfoBean.getBankcard_id()).compose(RxUtils.<ResRawBean>io2Main()).subscribe(new HttpSubscriber<ResRawBean>(getView(), this) {
                @Override
                protected void onFailure(int code, String msg) {
                    getView().showToast(msg);
                }

                @Override
                protected void onSuccess(ResRawBean resBankCardInfo, int code, String msg) {
                    getView().onDeleteSuccess();
                    // The cached bankcardInfoBean is left as it is until getUserInfo runs again.
                    EventBus.getDefault().post(new RefreshMineEvent());
                }
            });
        } else {
            getView().showToast("银行卡信息为空");
        }
    }

    /**
     * Uses its own DoctorSettingsModel, whose local name hides the presenter's mModel inside this
     * method. The response routes the user as follows: not certified goes to the certify page;
     * certified with a CA password set goes to the signature list; certified without one goes to
     * the set-sign page.
     */
    public void getSignStatus() {
        isLoadStatus = true;
        DoctorSettingsModel mModel = new DoctorSettingsModel();
        mModel.getSignStatus().compose(RxUtils.<ResCASignStatusBean>io2Main()).subscribe(new HttpSubscriber<ResCASignStatusBean>() {
            @Override
            protected void onFailure(int code, String msg) {
                getView().showToast(msg);
                isLoadStatus = false;
                // The view is notified on failure as well as on success, after the toast.
                getView().getSingStatusSuccess();
            }

            @Override
            protected void onSuccess(ResCASignStatusBean resCASignStatusBean, int code, String msg) {
                isLoadStatus = false;
                ResCASignStatusBean.DataBean data = resCASignStatusBean.getData();
                getView().getSingStatusSuccess();
                if (!data.isIs_certification()) {
                    jumpToCertify();
                } else {
                    if (data.isIs_ca_password_seted()) {
                        jumpToCAList();
                    } else {
                        // This branch is reached only when isIs_ca_password_seted is false, so
                        // extra_type is always false here.
                        jumpToSetSign(resCASignStatusBean.getData().isIs_ca_password_seted());
                    }
                }
            }
        });

    }

    public void getUserInfo() {
        mModel.getUserInfo().compose(RxUtils.<ResUserCenter>io2Main()).subscribe(new HttpSubscriber<ResUserCenter>(getView(), this) {
            @Override
            protected void onFailure(int code, String msg) {
                getView().showToast(msg);
            }

            @Override
            protected void onSuccess(ResUserCenter resUserCenter, int code, String msg) {
                // Cached for deleteBankCard and checkBankNameTheSame.
                bankcardInfoBean = resUserCenter.getData().getBankcard_info();
                getView().showUserInfo(resUserCenter.getData());
            }
        });
    }

    private void jumpToCertify() {
        Intent intent = new Intent(getView().getContext(), CertifyWebViewActivity.class);
        getView().startToActivity(intent);
    }

    private void jumpToCAList() {
        Intent intent = new Intent(getView().getContext(), SignPassListActivity.class);
        getView().startToActivity(intent);
    }

    private void jumpToSetSign(boolean isCASetPassword) {
        Intent intent = new Intent(getView().getContext(), SetSignWebViewActivity.class);
        intent.putExtra("extra_type", isCASetPassword);
        getView().startToActivity(intent);
    }


    /**
     * Returns false, after showing the unbind dialog, only when name is non-empty, a cached card
     * has a non-empty holder name, and the two differ under exact equals. For example, holder "A"
     * and name "B" give false, while a null name or no cached card gives true.
     */
    public boolean checkBankNameTheSame(String name) {
        if (name != null && !name.isEmpty()) {
            if (bankcardInfoBean != null && bankcardInfoBean.getUser_name() != null && !bankcardInfoBean.getUser_name().isEmpty()) {
                if (!bankcardInfoBean.getUser_name().equals(name)) {
                    getView().showUnbindBankCardDialog();
                    return false;
                }
            }
        }
        return true;
    }

}
