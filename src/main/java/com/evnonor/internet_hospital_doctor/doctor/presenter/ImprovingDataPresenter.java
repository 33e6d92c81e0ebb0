/*
 * Lets a user finish their profile: the user can optionally upload an avatar, then save the
 * profile, pick a department and a title, and load user-center data. The presenter gets network
 * data from ImprovingDataModel, or from OSSUploadUtil for the avatar file. Each stream is moved
 * onto the main thread with RxUtils.io2Main, and the results are passed to
 * ImprovingDataContract.View. saveUserInfo chains the avatar upload into the profile update. A
 * successful save marks the user info complete, posts RefreshMineEvent, may open a main screen,
 * and finishes the hosting activity with a result. uploadUserAvatar only uploads the file and
 * hands the URL to the view.
 */
package com.evnonor.internet_hospital_doctor.doctor.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.QYMainActivity;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.event.RefreshMineEvent;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.net.uploadFile.FileUploadObserver;
import com.evnonor.internet_hospital_doctor.common.repo.task.UploadMedia;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqUserProfile;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResDeptInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResTitlesInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserCenter;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserProfile;
import com.evnonor.internet_hospital_doctor.common.util.OSSUploadUtil;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.common.util.Tools;
import com.evnonor.internet_hospital_doctor.doctor.contract.ImprovingDataContract;
import com.evnonor.internet_hospital_doctor.doctor.model.ImprovingDataModel;
import com.evnonor.internet_hospital_doctor.pharmacist.view.PharmacistMainActivity;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import sj.mblog.L;

public class ImprovingDataPresenter extends BasePresenterImpl<ImprovingDataContract.View, ImprovingDataContract.Model> implements ImprovingDataContract.Presenter {

    @Override
    protected ImprovingDataContract.Model createModel() {
        // Supplies the model that the base class stores as mModel, which every network call below
        // goes through.
        return new ImprovingDataModel();
    }

    @Override
    public void saveUserInfo(final ReqUserProfile userProfile, String avatarPath, final int usertype, final boolean gotoQYMainActivity) {
        // The second argument is 30 * 1000 = 30000 here; the avatar-only upload below passes
        // 60000.
        getView().showLoadingTextDialog(R.string.text_loading, 30 * 1000);
        // This one subscriber is built up front so that both branches can end in the same success
        // handling. Per call only one branch subscribes it: either directly, or after the avatar
        // upload succeeds.
        final HttpSubscriber gotoQyMainActivitySubscriber = new HttpSubscriber<ResUserProfile>(getView(), this) {
            @Override
            protected void onFailure(int errorCode, String msg) {
                getView().showToastLong(msg + "");
            }

            @Override
            protected void onSuccess(ResUserProfile bean, int errorCode, String msg) {
                getView().showToastLong("个人信息更新成功");

                // The completion flag and the refresh event are set before any navigation, so they
                // also apply when the caller only wants the activity closed.
                UserManager.setIsInfoComplete(true);
                EventBus.getDefault().post(new RefreshMineEvent());

                // When gotoQYMainActivity is false, no new screen is opened, and the calling
                // activity just receives the result from exit.
                if (!gotoQYMainActivity) {
                    exit(userProfile);
                    return;
                }

                // usertype 1 opens QYMainActivity and 2 opens PharmacistMainActivity. Any other
                // value only logs, and in every case exit still finishes the current activity.
                if (usertype == 1) {
                    getView().startToActivity(new Intent(getView().getContext(), QYMainActivity.class));
                } else if (usertype == 2) {
                    getView().startToActivity(new Intent(getView().getContext(), PharmacistMainActivity.class));
                } else {
                    L.e("护士账户");
                }
                exit(userProfile);
            }
        };
        // An empty or null avatarPath skips the upload, and the profile is saved with whatever
        // portrait it already holds.
        if (TextUtils.isEmpty(avatarPath)) {
            mModel.update(userProfile).compose(RxUtils.<ResUserProfile>io2Main()).subscribe(gotoQyMainActivitySubscriber);
        } else {
            OSSUploadUtil util = new OSSUploadUtil(getView().getActivity());
            // The object key is "media/content/" plus a random name that Tools derives from the
            // local path.
            Observable<ResponseBody> uploadObservable = util.progressUploadRawFile(null, "media/content/" + Tools.getRandomPicName(avatarPath), avatarPath);
            uploadObservable.compose(RxUtils.<ResponseBody>io2Main()).subscribe(new FileUploadObserver<ResponseBody>() {
                @Override
                public void onUpLoadSuccess(ResponseBody responseBody) {
                    try {
                        String photoUrl = responseBody.string();
                        // An empty response body aborts the save: only a toast is shown, and the
                        // profile is never updated.
                        if (TextUtils.isEmpty(photoUrl)) {
                            getView().showToast("上传头像失败");
                        } else {
                            // The upload response is either a plain URL string or JSON starting
                            // with "[" or "{". For JSON the URL comes from UploadMedia data; missing data
                            // leaves photoUrl null.
                            photoUrl = UploadMedia.urlPathOf(photoUrl);
                            Log.i("TokenClient", "" + photoUrl);

                            // The uploaded URL is written into the request object itself, so exit
                            // later returns the same object that was sent.
                            userProfile.portrait = photoUrl;
                            mModel.update(userProfile).compose(RxUtils.<ResUserProfile>io2Main()).subscribe(gotoQyMainActivitySubscriber);
                        }
                    } catch (Exception e) {
                        // An error thrown while reading the body or updating the profile is caught
                        // here, and the user sees the same toast as for a failed upload.
                        e.printStackTrace();
                        getView().showToast("上传头像失败");
                    }
                }

                @Override
                public void onUpLoadFail(Throwable throwable) {
                    getView().showToast("上传头像失败");
                }

                @Override
                public void onProgress(int currentLength) {

                }

                @Override
                public void onComplete() {
                    // Hides the loading dialog that saveUserInfo showed, for the upload stream.
                    getView().hideLoadingTextDialog();
                }

                @Override
                public void onSubscribe(Disposable d) {

                }
            });
        }
    }

    /**
     * Returns be_adapt_at as "adapt" and description as "description" to the caller with
     * RESULT_OK, then closes the current activity.
     */
    private void exit(ReqUserProfile userProfile) {
        Intent intent = new Intent();
        intent.putExtra("adapt", userProfile.be_adapt_at);
        intent.putExtra("description", userProfile.description);


        getView().getActivity().setResult(Activity.RESULT_OK, intent);
        getView().getActivity().finish();
    }

    @Override
    public void uploadUserAvatar(String filePath) {
        getView().showLoadingTextDialog(R.string.text_uploading, 60 * 1000);
        OSSUploadUtil util = new OSSUploadUtil(getView().getActivity());
        Observable<ResponseBody> uploadObservable = util.progressUploadRawFile(null, "media/content/" + Tools.getRandomPicName(filePath), filePath);
        uploadObservable.compose(RxUtils.<ResponseBody>io2Main()).subscribe(new FileUploadObserver<ResponseBody>() {
            @Override
            public void onUpLoadSuccess(ResponseBody response) {
                try {
                    // 后台返回不按规律区分出list还是单个
                    String photoUrl = response.string();
                    if (TextUtils.isEmpty(photoUrl)) {
                        // An empty body counts as a failure, the same as a thrown exception or
                        // onUpLoadFail, so all three paths go through handleFailure.
                        handleFailure();
                    } else {
                        photoUrl = UploadMedia.urlPathOf(photoUrl);
                        Log.i("TokenClient", "" + photoUrl);
                        getView().updateUserAvatar(photoUrl);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    handleFailure();
                }
            }

            @Override
            public void onUpLoadFail(Throwable throwable) {
                handleFailure();
            }

            @Override
            public void onProgress(int currentLength) {
                // TODO: 上传进度
            }

            @Override
            public void onComplete() {
                getView().hideLoadingTextDialog();
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    @Override
    public void getUserCenterInfo() {
        getView().showLoadingTextDialog(R.string.text_loading, 1000 * 60);
        mModel.getUserCenterInfo().compose(RxUtils.<ResUserCenter>io2Main())
                .subscribe(new HttpSubscriber<ResUserCenter>(getView(), this) {
                    @Override
                    protected void onFailure(int errorCode, String msg) {
                        getView().showToast(msg);
                    }

                    @Override
                    protected void onSuccess(ResUserCenter bean, int errorCode, String msg) {
                        ResUserCenter.DataBean data = bean.getData();
                        if (data != null) {
                            // When the response has no data, nothing is shown and no error is
                            // reported.
                            getView().showUserInfo(data);
                        }
                    }
                });
    }

    /**
     * Shared by every upload failure path: hides the loading dialog and shows the upload_error
     * string resource.
     */
    private void handleFailure() {
        getView().hideLoadingTextDialog();
        getView().showToast(getView().getContext().getString(R.string.upload_error));
    }

    @Override
    public void getDepartments() {
        mModel.getDepartments().compose(RxUtils.<ResDeptInfo>io2Main())
                .subscribe(new HttpSubscriber<ResDeptInfo>(getView(), this) {
                    @Override
                    protected void onFailure(int errorCode, String msg) {
                        getView().getDepartmentsError(errorCode, msg);
                    }

                    @Override
                    protected void onSuccess(ResDeptInfo bean, int errorCode, String msg) {
                        // A null body is reported through getDepartmentsError, like a server
                        // failure, so the view has one error path.
                        if (bean == null) {
                            getView().getDepartmentsError(errorCode, msg);
                            return;
                        }
                        getView().setDepartments(bean.getData());
                    }


                });
    }

    @Override
    public void getTitleList(String departmentId) {
        mModel.getTitleList(departmentId)
                .compose(RxUtils.<ResTitlesInfo>io2Main())
                .subscribe(new HttpSubscriber<ResTitlesInfo>(getView(), this) {
                    @Override
                    protected void onFailure(int errorCode, String msg) {
                        getView().showToast(msg);
                    }

                    @Override
                    protected void onSuccess(ResTitlesInfo bean, int errorCode, String msg) {
                        // A null response, null data or null title_list all become an empty list,
                        // so showTitleInfo never receives null.
                        if (bean == null || bean.getData() == null || bean.getData().title_list == null) {
                            getView().showTitleInfo(new ArrayList<>());
                        } else {
                            getView().showTitleInfo(bean.getData().title_list);
                        }
                    }
                });
    }
}
