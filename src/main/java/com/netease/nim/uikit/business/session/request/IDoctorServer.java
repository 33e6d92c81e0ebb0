/*
 * Retrofit declaration of the doctor-side HTTP endpoints; every method returns the raw
 * ResponseBody so callers parse the JSON themselves, and each takes the Authorization and
 * X-Platform headers as its first two arguments. Paths are relative and resolve against the base
 * URL of the Retrofit instance that creates the service.
 */
package com.netease.nim.uikit.business.session.request;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * <p>医生端相关数据接口</p>
 **/
public interface IDoctorServer {

    /**
     * POSTs the caller's JSON body, which getImPatientInfo builds as a one-element array of group
     * ids.
     */
    @POST("api/v1/user-center/im_group_patient_infomation/")
    Call<ResponseBody> getImPatientInfo(@Header("Authorization") String jwtToken,
                                        @Header("X-Platform") String type,
                                        @Body RequestBody body);


    /**
     * Form-encoded PUT: orderId fills {id}, while action and refuse_cause travel as form fields.
     */
    @FormUrlEncoded
    @PUT("api/v1/wz_consult/wz_orders/{id}/")
    Call<ResponseBody> orderOperationWuZhou(@Header("Authorization") String jwtToken,
                                            @Header("X-Platform") String type,
                                            @Path("id") String orderId,
                                            @Field("action") String action,
                                            @Field("refuse_cause") String reason);

    /**
     * Lists the quick-reply groups; nothing is sent beyond the two headers.
     */
    @GET("api/v1/online_inquiry/useful_expression/group_list/")
    Call<ResponseBody> getQuickReplyGroup(@Header("Authorization") String jwtToken,
                                          @Header("X-Platform") String type);


    /**
     * The search argument is appended as the search query parameter.
     */
    @GET("api/v1/online_inquiry/useful_expression/expression_list/")
    Call<ResponseBody> getQuickReplyBySearch(@Header("Authorization") String jwtToken,
                                             @Header("X-Platform") String type,
                                             @Query("search") String search);



    /**
     * Same form shape as orderOperationWuZhou, but under the online_inquiry order path ending in
     * modify/.
     */
    @FormUrlEncoded
    @PUT("api/v1/online_inquiry/orders/{id}/modify/")
    Call<ResponseBody> orderOperation(@Header("Authorization") String jwtToken,
                                      @Header("X-Platform") String type,
                                      @Path("id") String orderId,
                                      @Field("action") String action,
                                      @Field("refuse_cause") String reason);
}
