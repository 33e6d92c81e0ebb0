/*
 * MVP contract for video editing. The Model sends one multipart part and returns the raw
 * ResponseBody, leaving parsing to its caller. The Presenter uploads an image by path and a video
 * by path with a caller-supplied FileUploadObserver for progress. The View hears of progress, of
 * an image upload (big and small URLs) and of a video upload (its URL).
 */
package com.evnonor.internet_hospital_doctor.publishcontent.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.net.uploadFile.FileUploadObserver;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

public interface VideoEditContract {


    interface Model extends IBaseModel {

        Observable<ResponseBody> uploadVideo(MultipartBody.Part part);
    }

    interface View extends IBaseView {

        void progressUpdate();

        void uploadSucceed(String bigUrl, String smallUrl);

        void uploadVideoSucceed(String videoUrl);
    }

    interface Presenter extends IBasePresenter {

        void uploadImage(String photoPath);

        void uploadVideo(String videoPath, FileUploadObserver<ResponseBody> observer);
    }
}
