/*
 * Model for video editing: it wraps a single multipart part upload through getUploadVideoService()
 * from MVPModel and returns the unsubscribed raw ResponseBody stream.
 */
package com.evnonor.internet_hospital_doctor.publishcontent.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.publishcontent.contract.VideoEditContract;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

public class VideoEditModel extends MVPModel implements VideoEditContract.Model{

    @Override
    public Observable<ResponseBody> uploadVideo(MultipartBody.Part part) {
        return getUploadVideoService().uploadFile(part);
    }
}
