package com.evnonor.internet_hospital_doctor.common.repo;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Video upload through VideoClient; the body comes back unparsed.
 */
public interface IUploadVideo {

    @Multipart
    @POST("api/v1/common/upload-file/")
    Observable<ResponseBody> uploadFile(@Part MultipartBody.Part file);
}
