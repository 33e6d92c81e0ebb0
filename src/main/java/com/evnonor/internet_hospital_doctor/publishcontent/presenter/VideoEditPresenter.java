/*
 * Uploads a local video or image for published content and reports the result to the view.
 * uploadVideo builds one of two upload streams and subscribes the caller's observer to it, and
 * that observer also gets progress. One stream is a direct object-storage upload through
 * OSSUploadUtil under the "media/content/" key prefix; the other is a multipart post through the
 * model. uploadImage always uses the object-storage path, shows a loading dialog first and handles
 * the outcome itself, passing the resulting URL to the view. Both need an attached view, because
 * getView() supplies the activity and takes the callbacks.
 */
package com.evnonor.internet_hospital_doctor.publishcontent.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.framework.util.DateUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.net.uploadFile.FileUploadObserver;
import com.evnonor.internet_hospital_doctor.common.net.uploadFile.UploadFileRequestBody;
import com.evnonor.internet_hospital_doctor.common.repo.task.UploadMedia;
import com.evnonor.internet_hospital_doctor.common.util.OSSUploadUtil;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.common.util.Tools;
import com.evnonor.internet_hospital_doctor.publishcontent.contract.VideoEditContract;
import com.evnonor.internet_hospital_doctor.publishcontent.model.VideoEditModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import sj.mblog.L;

public class VideoEditPresenter extends BasePresenterImpl<VideoEditContract.View, VideoEditModel>
        implements VideoEditContract.Presenter {

    @Override
    protected VideoEditModel createModel() {
        return new VideoEditModel();
    }

    @Override
    public void uploadVideo(String filepath,  FileUploadObserver<ResponseBody> observer) {
        File file = new File(filepath);
        // The stored name is a compact timestamp of the current time plus ".mp4", so the source
        // file's own name and extension are not kept.
        String randomFileName = DateUtil.getCompactTimeStamp(System.currentTimeMillis()) + ".mp4";
        Observable<ResponseBody> upload;
        final String uploadHost = "https://oss-cn-shenzhen.aliyuncs.com";
        // With a non-empty host the object-storage stream is built; otherwise the multipart stream
        // from the model is used.
        if (!TextUtils.isEmpty(uploadHost)) {
            // just(0) only starts the chain. observeOn moves the flatMap onto an io thread, so
            // OSSUploadUtil is created, getView() is called and the upload begins there at
            // subscription time, not when uploadVideo returns.
            upload = Observable.just(0)
                    .observeOn(Schedulers.io())
                    .flatMap(new Function<Integer, ObservableSource<ResponseBody>>() {
                        @Override
                        public ObservableSource<ResponseBody> apply(Integer integer) throws Exception {
                            //上传文件
                            return new OSSUploadUtil(getView().getActivity()).progressUploadRawFile(observer,
                                    "media/content/" + randomFileName, filepath);

                        }
                    });
        } else {
            // The request body wraps the file together with the same observer so byte progress
            // reaches it. The part name is "form_file" and the file name goes through
            // Tools.string2URL.
            UploadFileRequestBody requestBody = new UploadFileRequestBody(file,observer);
            MultipartBody.Part body = MultipartBody.Part.createFormData("form_file",
                     Tools.string2URL(randomFileName), requestBody);
            upload = mModel.uploadVideo(body);
        }

        // Both branches join here, so the caller's observer gets its result on the threads set by
        // RxUtils.io2Main whichever branch ran.
        upload.compose(RxUtils.io2Main())
                .subscribe(observer);
    }

    @Override
    public void uploadImage(String photoPath) {
        L.e(photoPath);
        //弹窗提示
        getView().showLoadingTextDialog(R.string.text_uploading, 60000);
        //上传文件
        OSSUploadUtil oss = new OSSUploadUtil(getView().getActivity());
        // Unlike uploadVideo, null is passed where the observer goes, so no progress listener is
        // given to the upload. The key is the content prefix plus a name from
        // Tools.getRandomPicName.
        oss.progressUploadRawFile(null, "media/content/" + Tools.getRandomPicName(photoPath), photoPath)
                .compose(RxUtils.io2Main())
                .subscribe(new FileUploadObserver<ResponseBody>() {
                    @Override
                    public void onComplete() {
                        getView().hideLoadingTextDialog();
                    }

                    @Override
                    public void onUpLoadSuccess(ResponseBody responseBody) {
                        // A failure while reading or parsing the body is only printed, and the
                        // view then gets neither uploadSucceed nor a toast.
                        try {
                            String response = responseBody.string();
                            // An empty body is treated like a rejected format and reported with
                            // the same toast as onUpLoadFail.
                            if(TextUtils.isEmpty(response)) {
                                getView().showToast("请上传jpg\\png\\gif格式的图片");
                                return;
                            }
                            // A body starting with "[" or "{" is parsed as UploadMedia. Any other body
                            // is taken as the URL itself. If parsing gives no data, originalUrl is
                            // null.
                            String originalUrl = UploadMedia.urlPathOf(response);
                            Log.i("TokenClient", originalUrl);
                            // The same URL is passed as both arguments.
                            getView().uploadSucceed(originalUrl, originalUrl);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onUpLoadFail(Throwable e) {
                        getView().hideLoadingTextDialog();
                        getView().showToast("请上传jpg\\png\\gif格式的图片");
                    }

                    @Override
                    public void onProgress(int progress) {
                    }

                    // The disposable is not kept, so this upload cannot be cancelled from the
                    // presenter.
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                });
    }
}
