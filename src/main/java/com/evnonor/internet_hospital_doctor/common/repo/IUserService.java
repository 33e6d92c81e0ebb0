/*
 * Declares the HTTP API a doctor-side client uses for account and practice data: app version
 * checks, SMS verification and login, profile and doc-setting status, shipping addresses,
 * online-status updates, CA e-signature enrollment and passwords, medals, statistics, service
 * settings and configuration. Retrofit builds the implementation and turns each annotated method
 * into one request whose relative path is resolved against the base URL of the Retrofit instance.
 * Each method returns an RxJava 2 Observable, so the request runs when it is subscribed and the
 * parsed response bean is emitted. The Retrofit instance therefore needs an RxJava 2 call adapter
 * and a converter for these beans.
 */
package com.evnonor.internet_hospital_doctor.common.repo;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;
import com.evnonor.internet_hospital_doctor.common.repo.task.PatientRegisterReceiveBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMedal;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResRawBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqCancelAccount;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqChangeDoctorServer;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqChangeReport;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqCheckPhoneBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqCheckSignPasswordBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqDoctorStatus;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqLoginBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqLoginVerifyCode;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqResetSignPassword;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqRoleValidBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqSetSignPasswordBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqUpdateAddressInfoBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqUserProfile;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResAddressInfoBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResAddressListBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResAdminConfigBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResAppUpdate;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResCASignStatusBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResCheckPhoneBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResCheckSignPassBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResDoctorServer;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResDoctorStatistics;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResDoctorStatus;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResGetCAAuthUrlBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResGetSmsCodeNoPhone;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResImPatientInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResLoginBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResLogout;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResPharmacistInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResPractisingScopeListBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResRoleValidBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResSaltBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResSetSignPasswordBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResTodayUserInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserCenter;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserConfig;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserProfile;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IUserService {
    /**
     * The version argument goes out as the query key virsion, spelled exactly as written; changing
     * the annotation value changes the key the server receives.
     */
    @GET("api/v1/common/app_virsion/")
    Observable<ResAppUpdate> checkUpdate(@Query("virsion") String version);

    @POST("api/v1/user-center/sms_verify/encrypt/")
    Observable<ResGetVerifyBean> getVerify(@Body ReqGetVerifyBean body);

    @POST("api/v1/user-center/update_profile/")
    Observable<ResUserProfile> updateProfile(@Body ReqUserProfile profile);

    /**
     * getStatus and commitStatus read and write the same doc-setting resource through its acquire
     * and modify paths; the write answers with only the base envelope, so the stored values can
     * only be seen through getStatus.
     */
    @GET("api/v1/user-center/doc-setting/acquire/")
    Observable<PatientRegisterReceiveBean> getStatus();

    @PUT("api/v1/user-center/doc-setting/modify/")
    Observable<BaseApiEntity> commitStatus(@Body ReqChangeReport reqChangeReport);

    @GET("api/v1/dict/standard_dept_list/")
    Observable<ResPractisingScopeListBean> getPractisingScopeList();

    /**
     * The phone check and both login calls post to encrypt paths; loginVerifyCode and login both
     * yield ResLoginBean, so either login route can feed one response handler.
     */
    @POST("api/v1/user-center/users/verify_phone/encrypt/")
    Observable<ResCheckPhoneBean> loginPhoneNum(@Body ReqCheckPhoneBean reqCheckPhoneBean);

    @POST("api/v1/user-center/users/login/verifycode/encrypt/")
    Observable<ResLoginBean> loginVerifyCode(@Body ReqLoginVerifyCode reqVerify);

    @POST("api/v1/user-center/users/login/encrypt/")
    Observable<ResLoginBean> login(@Body ReqLoginBean reqLogin);

    @GET("api/v1/user-center/users/logout/")
    Observable<ResLogout> userLogout();

    @GET("api/v1/user-center/userinfo/encrypt/")
    Observable<ResUserCenter> getUserCenterInfo();

    /**
     * Adding and updating an address both return a BaseApiEntity wrapping
     * ResAddressListBean.DataBean, the same type as the entries of getAddressList, so the returned
     * record can join or replace a list entry directly.
     */
    @POST("api/v1/user_center/shipping_address/add/")
    Observable<BaseApiEntity<ResAddressListBean.DataBean>> addAddress(@Body ReqUpdateAddressInfoBean req);

    /**
     * The int id fills the {id} path segment; the delete returns only the base envelope with no
     * address data.
     */
    @DELETE("api/v1/user_center/shipping_address/{id}/")
    Observable<BaseApiEntity> deleteAddress(@Path("id") int id);

    @GET("api/v1/user_center/shipping_address/list_encrypt/")
    Observable<ResAddressListBean> getAddressList();

    @GET("api/v1/user_center/shipping_address/{id}/info/")
    Observable<ResAddressInfoBean> getAddressInfo(@Path("id") int id);

    @PUT("api/v1/user_center/shipping_address/{id}/modify/")
    Observable<BaseApiEntity<ResAddressListBean.DataBean>> updateAddressInfo(@Path("id") int id ,@Body ReqUpdateAddressInfoBean req);

    /**
     * Both getPrescriptionVerify overloads post to the same path; this one sends no body, while
     * the next one sends the given map serialized as the request body.
     */
    @POST("api/v1/online_inquiry/sms_verify/")
    Observable<ResGetVerifyBean> getPrescriptionVerify();

    @POST("api/v1/online_inquiry/sms_verify/")
    Observable<ResGetVerifyBean> getPrescriptionVerify(@Body HashMap<String,Object> body);

    @GET("api/v1/user-center/users/sms_verify/")
    Observable<ResGetSmsCodeNoPhone> getSmsCodeNoPhone();

    /**
     * updateStatus posts to users/status, a different resource from the doc-setting paths behind
     * getStatus and commitStatus.
     */
    @POST("api/v1/user-center/users/status/")
    Observable<ResDoctorStatus> updateStatus(@Body ReqDoctorStatus body);

    @POST("api/v1/user-center/im_patient_infomation/")
    Observable<ResImPatientInfo> getImPatientInfo();
    
    @GET("api/v1/online-inquiry/esignbao/ca/veriry_sign_collected_status/")
    Observable<ResCASignStatusBean> queryCASignStatus();

    /**
     * Unlike the other paths, this one starts with a slash, so Retrofit resolves it against the
     * host root and drops any path part of the base URL.
     */
    @POST("/api/v1/online-inquiry/esignbao/ca/delete_user/")
    Observable<BaseApiEntity> deleteEsignbao();

    @GET("api/v1/online-inquiry/esignbao/ca/get_salt/")
    Observable<ResSaltBean> getSalt();

    @GET("api/v1/doctor_task/medal/")
    Observable<ResMedal> getMedalList();

    @POST("api/v1/doctor_task/medal/up_medal/")
    Observable<ResRawBean> setMedal(@Body HashMap<String,Object> body);

    /**
     * getDoctorStatistics and getPharmacistStatistics request the same users/{id}/statistics path
     * and differ only in the bean the response is parsed into.
     */
    @GET("api/v1/user-center/users/{id}/statistics/")
    Observable<ResDoctorStatistics> getDoctorStatistics(@Path("id") String id);

    /**
     * The user id segment is fixed to 1 here rather than taken from a parameter, unlike the
     * statistics paths.
     */
    @GET("api/v1/user-center/users/1/encrypt/")
    Observable<ResTodayUserInfo> getTodayUserInfo();

    @GET("api/v1/user-center/users/{id}/statistics/")
    Observable<ResPharmacistInfo> getPharmacistStatistics(@Path("id") String id);

    /**
     * The PUT sends a whole list of ReqChangeDoctorServer entries to services/, the same path
     * getDoctorServerList reads with GET, and both parse into ResDoctorServer.
     */
    @PUT("api/v1/user-center/services/")
    Observable<ResDoctorServer> changeDoctorServer(@Body List<ReqChangeDoctorServer> changeDoctorServer);
    /**
     * Despite the similar names, this method and changeDoctorServerWithEsign hit different
     * endpoints and return different types.
     */
    @PUT("api/v1/user-center/service_set/")
    Observable<ResDoctorServer> changeDoctorServerWithoutEsign(@Body ReqChangeDoctorServer er);
    /**
     * cancelAccount posts a ReqCancelAccount body to users/destroy and gets back only the base
     * envelope.
     */
    @POST("api/v1/user-center/users/destroy/")
    Observable<BaseApiEntity> cancelAccount(@Body ReqCancelAccount cancelAccount);
    @PUT("api/v1/user-center/esign_service_set/")
    Observable<ResRawBean> changeDoctorServerWithEsign(@Body ReqChangeDoctorServer er);

    @GET("api/v1/user-center/services/")
    Observable<ResDoctorServer> getDoctorServerList();

    /**
     * The CA endpoints from here on live under esignbao/ca except getSignUrl, which posts to
     * ca/collect_signature; getCAAuthUrl and getSignUrl share ResGetCAAuthUrlBean, and
     * setSignPassword and resetSignPassword share ResSetSignPasswordBean.
     */
    @POST("api/v1/online-inquiry/esignbao/ca/authentication/")
    Observable<ResRoleValidBean> roleValid(@Body ReqRoleValidBean req);

    @POST("api/v1/online-inquiry/esignbao/ca/real_name_veriry/")
    Observable<ResGetCAAuthUrlBean> getCAAuthUrl();

    @POST("api/v1/online-inquiry/esignbao/ca/set_ca_password/")
    Observable<ResSetSignPasswordBean> setSignPassword(@Body ReqSetSignPasswordBean req);

    @POST("api/v1/online-inquiry/ca/collect_signature/")
    Observable<ResGetCAAuthUrlBean> getSignUrl();

    @POST("api/v1/online-inquiry/esignbao/ca/reset_ca_password/")
    Observable<ResSetSignPasswordBean> resetSignPassword(@Body ReqResetSignPassword req);

    @POST("api/v1/online-inquiry/esignbao/ca/check_ca_password/")
    Observable<ResCheckSignPassBean> checkSignPassword(@Body ReqCheckSignPasswordBean req);

    @GET("api/v1/user-center/admin_config/")
    Observable<ResAdminConfigBean> adminConfig();

    @GET("api/v1/user-center/configinformation/")
    Observable<ResUserConfig> getUserConfig();
}
