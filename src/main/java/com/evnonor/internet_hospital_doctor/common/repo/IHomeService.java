/*
 * Declares the Retrofit HTTP API that the doctor app uses for orders, prescriptions, medical
 * records, patients and groups, remarks, content, messages and work schedules, with each method
 * bound to one relative URL and HTTP verb. Every call returns an RxJava Observable, so the
 * Retrofit instance that builds this interface needs an RxJava call adapter and a converter for
 * the request and response bean types. Several methods share a URL and differ only in parameters
 * or response type. This lets callers leave out a parameter, or read the same endpoint into a
 * different bean. Paths are relative and resolve against the Retrofit base URL.
 */
package com.evnonor.internet_hospital_doctor.common.repo;

import com.evnonor.internet_hospital_doctor.common.repo.push.ResSystemMsgListBean;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqAddComplains;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqAddRemarks;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqChangeAttention;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqChangeGroup;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqChangeNotes;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqCreateMedicalRecord;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqGeneratePrescriptions;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqGroupInfo;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqInstrument;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqPatientInfo;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqPatientInfo2;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqSubmitReview;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqWeekInfo;
import com.evnonor.internet_hospital_doctor.common.repo.task.ApkUpdateInfo;
import com.evnonor.internet_hospital_doctor.common.repo.task.EmptyResponse;
import com.evnonor.internet_hospital_doctor.common.repo.task.OssConfigBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ReqTransfer;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResAddAdvice;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResAditListBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResAudistAction;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResContentInfo;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResDepartmentListBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResExtendedOrder;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResGHBAddviceHistory;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResGeneratePrescriptions;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResGroups;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHealthContentList;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHistMedicalRecord;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHistoricalMedical;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHistoricalPres;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHistoricalPrescription;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHoursInfo;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResInstrument;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMedicalRecord;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMedicationConsultation;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMissionDetail;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResNotesInfo;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResNotesList;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResOrdersToday;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPatientInfo;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPatientReceive;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPatientRegistration;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPatientsGroupList;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionBean2;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionDetail;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionsTemplateDetail;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionsTemplateList;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResRawBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResReadyConsultMedicalRecord;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResReadyConsultRecordList;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResRerralRecordBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResReservationList;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResSearchPatient;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResSpacial;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResTimeSlot;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResTodayStatistics;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResWeekDetail;
import com.evnonor.internet_hospital_doctor.common.repo.task.WorkingHourList;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.PrescriptionAuditsReviewBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResMyOrderBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResMyOrderOverViewBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResRecordDetail;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IHomeService {

    /**
     * 获取用户的接诊信息
     *
     * @param id
     */
    @GET("api/v1/user-center/users/{id}/today_statistics/")
    Observable<ResTodayStatistics> getTodayStatistics(@Path("id") String id);

    /**
     * 根据id获取订单
     *
     * @param id//订单id
     */
    @GET("api/v1/online_inquiry/orders/{id}/?page=1")
    Observable<ResExtendedOrder> getExtendedOrder(@Path("id") int id);

    @FormUrlEncoded
    @PUT("api/v1/online_inquiry/orders/{id}/")
    Observable<ResExtendedOrder> extendedOrderOperation(@Path("id") String id,
                                                        @Field("action") String action,
                                                        @Field("refuse_cause") String refuse_cause);

    /**
     * 获取公式中的订单任务列表
     *
     * @param status null全部 accept 接诊中 processing 进行中 finished 已完成 timeover 已超时
     * @param page
     * @param isEOrder 是否已结单
     * @return
     */
    @GET("api/v1/online_inquiry/orders/")
    Observable<ResMyOrderBean> getEdoctorOrder(@Query("status") String status,
                                               @Query("page") String page,
                                               @Query("is_e_order") boolean isEOrder);

    /**
     * 获取订单的操作
     *
     * @param id 订单的id
     * @param action "reject" 是拒绝接诊 "accept" 是接诊 "redefine" 是拒绝接诊
     * @param refuse_cause 拒绝接诊 原因 限制字数 reject和redefine时必填
     */
    @FormUrlEncoded
    @PUT("api/v1/online_inquiry/orders/{id}/modify/")
    Observable<ResMissionDetail> orderOperation(@Path("id") String id,
                                                @Field("action") String action,
                                                @Field("refuse_cause")String refuse_cause);

    /**
     * Has the same verb, URL and form fields as orderOperation and the same ResMissionDetail
     * response. A caller may use either one, and the server gets an identical request.
     */
    @FormUrlEncoded
    @PUT("api/v1/online_inquiry/orders/{id}/modify/")
    Observable<ResMissionDetail> orderOperationRe(@Path("id") String id,
                                                @Field("action") String action,
                                                @Field("refuse_cause")String refuse_cause);

    /**
     * 结单
     * @param id
     * @return
     */
    @POST("api/v1/online_inquiry/orders/{id}/finish_encrypt/")
    Observable<ResMissionDetail> orderFinish(@Path("id") String id);


    /**
     * 查看中,药,西电子处方
     *
     * @param order_id
     * @return
     */
    @GET("api/v1/online_inquiry/treatment/")
    Observable<ResPrescriptionBean> getAdvicePrescriptionList(@Query("order_id") String order_id);

    /**
     * 生成中，药，西电子处方
     *
     * @param prescriptionBean
     * @return
     */
    @POST("api/v2/online_inquiry/prescriptions/add/")
    Observable<ResGeneratePrescriptions> generatePrescriptions(@Body ReqGeneratePrescriptions prescriptionBean);

    /**
     * 获取一个处方
     *
     * @param prescription_id
     * @return
     */
    @GET("api/v2/online_inquiry/prescriptions/{id}/")
    Observable<ResPrescriptionDetail> getPrescriptionDetail(@Path("id") String prescription_id, @Query("order_id") String orderId);

    /**
     * The body is listed before the path id here, but Retrofit places arguments by annotation, so
     * the URL is still built from id. The same ReqGeneratePrescriptions type that creates a
     * prescription is reused to modify one.
     */
    @PUT("api/v2/online_inquiry/prescriptions/{id}/modify/")
    Observable<ResGeneratePrescriptions> changePrescription(@Body ReqGeneratePrescriptions prescriptionBean, @Path("id") String id);

    /**
     * The reply is read into EmptyResponse. The configured converter has to accept whatever body
     * the server returns for a delete, or the Observable ends with an error.
     */
    @DELETE("api/v2/online_inquiry/prescriptions/{id}/")
    Observable<EmptyResponse> deletePrescription(@Path("id") String id);

    /**
     * 获取处方列表
     *
     * @param order_id//订单
     * @param drugs_type// WESTERN_MEDICINE = 1 CHINESE_MEDICINE = 2 PATENT_MEDICINE = 3
     * @return
     */
    @GET("api/v2/online_inquiry/prescriptions/")
    Observable<ResPrescriptionBean2> getPrescriptionList(@Query("order_id") String order_id, @Query("drugs_type") String drugs_type);

    /**
     * 提交病例
     *
     * @param reqCreateMedicalRecord //创建病例
     * @return
     */
    @POST("api/v1/online_inquiry/medical_records/add_encrypt/")
    Observable<ResMedicalRecord> createMedicalRecord(@Body ReqCreateMedicalRecord reqCreateMedicalRecord);

    /**
     * Pairs with createMedicalRecord, which POSTs the same ReqCreateMedicalRecord to add_encrypt.
     * This call PUTs it to the record's own modify_encrypt URL, so one built request bean works
     * for both creating and editing.
     */
    @PUT("api/v1/online_inquiry/medical_records/{id}/modify_encrypt/")
    Observable<ResMedicalRecord> changeMedicalRecord(@Path("id") String id, @Body ReqCreateMedicalRecord reqCreateMedicalRecord);

    /**
     * 获取一个病例
     *
     * @param order_id
     * @return
     */
    @GET("api/v1/prescription-orders/{id}/medical_record/")
    Observable<ResMedicalRecord> getMedicalRecord(@Path("id") String order_id);


    /***
     * 获取医院的科室
     *
     * @return
     */
    @GET("api/v1/hospital/clinical_departments/")
    Observable<ResDepartmentListBean> getDepartmentList();

    /**
     * 获取未更改的病例
     *
     * @param order_id
     * @return
     */
    @GET("api/v1/prescription-orders/{id}/medical_record/encrypt/")
    Observable<ResRecordDetail> getCurrentMedicalRecordsDetail(@Path("id") int order_id);

    /***
     * 获取病码病历的记录
     *
     * @param order_id
     * @return
     */
    @GET("api/v1/online_inquiry/orders/{id}/history_medical_records/")
    Observable<ResHistMedicalRecord> getMedicalRecordListFromDoctor(@Path("id") String order_id, @Query("page") String page);

    /*审方页面*/
    @GET("api/v1/online_inquiry/prescription_audits/{id}/history_medical_records/")
    Observable<ResHistMedicalRecord> getMedicalRecordList(@Path("id") String order_id, @Query("page") String page);

    /***
     * 获取个人的病历
     * @param order_id
     * @return
     */
    @GET("api/v1/online_inquiry/medical_records/{id}/info/")
    Observable<ResRecordDetail> getMedicalRecordsDetail(@Path("id") int order_id);

    /**
     * Reads a record into the same ResRecordDetail as getMedicalRecordsDetail, but from the
     * prescription_audits URL instead of medical_records. The int id is written into the path as a
     * decimal number.
     */
    @GET("api/v1/online_inquiry/prescription_audits/{id}/medical_record_encrypt/")
    Observable<ResRecordDetail> getMedicalRecordsDetail2(@Path("id") int order_id);

    /**
     * 审方
     * @param prescription_ids//处方id
     * @param prescription_id_str
     * @return
     */
    @GET("api/v1/online_inquiry/rp/create_params/")
    Observable<ResAddAdvice> getAddAdvice(@Query("order_id") String prescription_ids, @Query("prescription_id") int prescription_id_str);

    /**
     * 拒绝接诊
     *
     * @param order_id//订单id
     * @param body
     * @return
     */
    @POST("api/v1/online_inquiry/orders/{id}/reject/")
    Observable<ResMissionDetail> rejectOrder(@Path("id") String order_id,@Body HashMap<String,Object> body);

    /**
     * 获取所有任务
     *
     * @param page
     * @param status
     * @return
     */
    @GET("api/v1/online_inquiry/orders/order_list/")
    Observable<ResMyOrderBean> getMyOrderList(@Query("status") String status, @Query("page") String page, @Query("search") String search, @Query("type") int type, @Query("is_free") int is_free);

    /**
     * Uses the same URL as getMyOrderList. It exists because an int parameter can't be null, so
     * the only way to send no is_free query at all is a method without that parameter.
     */
    @GET("api/v1/online_inquiry/orders/order_list/")
    Observable<ResMyOrderBean> getMyOrderListNoFree(@Query("status") String status, @Query("page") String page, @Query("search") String search, @Query("type") int type);

    /**
     * Uses the same order_list URL again and drops both int filters, type and is_free. The server
     * then sees only status, page and search, and any of those that are null are left out.
     */
    @GET("api/v1/online_inquiry/orders/order_list/")
    Observable<ResMyOrderBean> getMyOrderListBySearch(@Query("status") String status, @Query("page") String page, @Query("search") String search);

    /**
     * Reads from list_encrypt, not order_list, but into the same ResMyOrderBean. order_by and
     * tag_search are sent as query parameters only when they are not null.
     */
    @GET("api/v1/online_inquiry/orders/list_encrypt/")
    Observable<ResMyOrderBean> getMyOrder(@Query("status") String status, @Query("page") String page, @Query("order_by") String order_by, @Query("tag_search") String tag_search);

    /**
     * 获取姓名，手机号等信息
     *
     * @param order_id
     * @return
     */
    @GET("api/v1/online_inquiry/orders/{id}/order_encrypt/")
    Observable<ResMissionDetail> getMissionDetail(@Path("id") String order_id);

    /**
     * 返回待接诊病历
     */
    @GET("api/v1/online_inquiry/orders/{id}/preinquiry_medicalrecord/")
    Observable<ResReadyConsultRecordList> getReadyConsultRecord(@Path("id") String order_id);

    /**
     * 返回待接诊医疗记录
     */
    @GET("api/v1/online_inquiry/orders/{id}/preinquiry_medicalrecord/")
    Observable<ResReadyConsultMedicalRecord> getReadyConsultMedical(@Path("id") String order_id);

    /**
     * The converter turns the HashMap into the request body, so the map's keys become the field
     * names the server gets. The raw ResRawBean reply leaves the caller to read the check result.
     */
    @POST("api/v1/user-center/verrify-doctor/check_id_card_number/")
    Observable<ResRawBean> checkIdCard(@Body HashMap<String,Object> map);

    /**
     * 开添加周日的接诊时间
     *
     * @param res
     * @param first_date// 周一的时间
     * @return
     */
    @POST("api/v1/user-center/doctor/arrangements/")
    Observable<ResWeekDetail> submitArrangement(@Body ReqWeekInfo res, @Query("first_date") String first_date);

    /**
     * *
     * <p>
     * * 获取周的时间
     *
     * @param first_date// 周一的时间
     * @return
     */
    @GET("api/v1/user-center/doctor/arrangements/{id}/week_detail/")
    Observable<ResWeekDetail> getWeekDetail(@Path("id") String id, @Query("first_date") String first_date);

    /**
     * 转诊操作
     *
     * @param order转诊操作
     * @return
     */
    @POST("api/v1/online_inquiry/orders/{id}/transfer_order/")
    Observable<EmptyResponse> commitTransferDetail(@Path("id") int order, @Body ReqTransfer res);

    /***
     * 获取所有的到诊患者的列表
     *
     * @return
     */
    @GET("api/v1/patient/patients/patient_register/")
    Observable<ResPatientRegistration> getPatientsRegistrationList();

    /***
     * 到诊患者
     * 到诊接受
     *
     * @param id
     * @return
     */
    @POST("api/v1/patient/patients/{id}/patient_register_receive/")
    Observable<ResPatientReceive> acceptRegistration(@Path("id") int id);

    /**
     * 到诊患者
     * 到诊拒绝
     */

    @POST("api/v1/patient/patients/{id}/patient_register_refuse/")
    Observable<ResRawBean> refuseRegistration(@Path("id") int id,@Body HashMap<String,Object> params);

    /**
     * 搜索患者
     *
     * @return
     */
    @GET("api/v1/patient/patients/no_group_encrypt/")
    Observable<ResSearchPatient> searchPatient(@Query("patient_name") String name);

    /**
     * 发送短信
     *
     * @param id
     * @return
     */
    @POST("api/v1/patient/patients/{id}/send_sms/")
    Observable<EmptyResponse> sendRegisterMsg(@Path("id") long id);

    /**
     * 清空系统消息
     */
    @PUT("api/v1/message_push/push_contents/1/")
    Observable<ResRawBean> clearSystemMsgList();

    /**
     * 到诊患者
     * 添加患者
     *
     * @param reqPatientInfo//
     * @return
     */
    @POST("api/v1/patient/patients/")
    Observable<EmptyResponse> addPatients(@Body ReqPatientInfo reqPatientInfo);

    /**
     * Overloads addPatients on the same URL. Java picks this version or the ReqPatientInfo one
     * from the static type of the argument, and each bean is serialized with its own fields.
     */
    @POST("api/v1/patient/patients/")
    Observable<EmptyResponse> addPatients(@Body ReqPatientInfo2 reqPatientInfo2);

    /**
     * 会员列表
     *
     * @return
     */
    @GET("api/v1/patient/patients/list_encrypt/")
    Observable<ResPatientsGroupList> getPatientsGroupList();

    /**
     * 会员列表
     *
     * @param is_group_manage 是否为管理组
     * @return
     */
    @GET("api/v1/patient/groups/list_encrypt/")
    Observable<ResGroups> getGroups(@Query("is_group_manage") int is_group_manage);

    /**
     * 获取特殊关注的人
     *
     * @param page
     * @return
     */
    @GET("api/v1/patient/patients/attention/")
    Observable<ResSpacial> getSpacial(@Query("page") int page);


    /***
     * 修改 特殊关注
     *
     * @param reqChangeAttention
     * @return
     */
    @PUT("api/v1/patient/patients/{id}/change_attention/")
    Observable<EmptyResponse> changeAttention(@Path("id") long id, @Body ReqChangeAttention reqChangeAttention);

    /**
     * Takes a long patient id, like changeAttention. changeGroup takes the patient id as a String,
     * so callers have to convert between the two forms.
     */
    @GET("api/v1/patient/patients/{id}/info/")
    Observable<ResPatientInfo> getPatientInfo(@Path("id") long id);

    /**
     * Moves one patient, given by the path id, with the group data in ReqChangeGroup. An empty
     * body is returned as EmptyResponse.
     */
    @PUT("api/v1/patient/patients/{id}/change_group/")
    Observable<EmptyResponse> changeGroup(@Path("id") String id, @Body ReqChangeGroup reqChangeGroup);

    /***
     * 添加分组
     *
     * @param reqGroupInfo
     * @return
     */
    @POST("api/v1/patient/groups/add/")
    Observable<EmptyResponse> addGroup(@Body ReqGroupInfo reqGroupInfo);

    /**
     * Group ids are ints here and in editGroup. Patient ids elsewhere in this interface are long
     * or String.
     */
    @DELETE("api/v1/patient/groups/{id}/")
    Observable<EmptyResponse> deleteGroups(@Path("id") int id);

    /**
     * PUTs to the group's modify URL and reuses ReqGroupInfo, the same bean addGroup POSTs. That
     * way a create form and an edit form can share one request type.
     */
    @PUT("api/v1/patient/groups/{id}/modify/")
    Observable<EmptyResponse> editGroup(@Path("id") int id, @Body ReqGroupInfo reqGroupInfo);

    /**
     * The list is sent as the whole request body, in the order the caller gives. That order is the
     * only thing that tells the adjust_order endpoint how the groups should be arranged.
     */
    @POST("api/v1/patient/groups/adjust_order/")
    Observable<EmptyResponse> saveGroupInfo(@Body List<String> groupIds);


    /**
     * 获取订单的概要
     *
     * @return
     */
    @GET("api/v1/online_inquiry/statistics/orders/top/")
    Observable<ResMyOrderOverViewBean> getMyOrderOverView();

    /**
     * 获取会员管理的 患者病历
     *
     * @param patient_id
     * @return
     */
    @GET("api/v1/patient/patients/{id}/platemr/")
    Observable<ResHistoricalMedical> getHistoricalMedical(@Path("id") String patient_id, @Query("page") int page);

    /**
     * 获取管理会员患者的处方
     *
     * @param patient_id
     * @param page
     * @return
     */
    @GET("api/v1/patient/patients/{id}/platrp/")
    Observable<ResHistoricalPrescription> getHistoricalPrescription(@Path("id") String patient_id, @Query("page") int page);

    /**
     * @param patient_id
     * @param page
     * @return
     */
    @GET("api/v1/online_inquiry/orders/{id}/history_prescriptions/")
    Observable<ResHistoricalPres> getHistoryPrescriptionsFromDoctor(@Path("id") String patient_id, @Query("page") String page);


    /**
     * 获取
     *
     * @param patient_id
     * @param page
     * @return
     */
    @GET("api/v1/online_inquiry/prescription_audits/{id}/history_prescriptions/")
    Observable<ResHistoricalPres> getHistoryPrescriptions(@Path("id") String patient_id, @Query("page") String page);

    @GET("api/v1/online_inquiry/prescription_audits/{id}/related_prescriptions/")
    Observable<ResHistoricalPres> getRelationPrescriptions(@Path("id") String patient_id, @Query("page") String page);

    @GET("api/v1/online_inquiry/orders/{id}/related_prescriptions/")
    Observable<ResHistoricalPres> getRelationPrescriptionsFromDoctor(@Path("id") String patient_id, @Query("page") String page);

    /**
     * 地址的处方
     *
     * @param prescription_id
     * @return
     */
    @GET("api/v1/online_inquiry/prescription_template/{id}/")
    Observable<ResPrescriptionsTemplateDetail> getPrescriptionTemplate(@Path("id") int prescription_id);

    /**
     * Both filters go in the query string. The int source is always sent, while prescription_info
     * is left out when it is null.
     */
    @GET("api/v1/online_inquiry/prescription_template/")
    Observable<ResPrescriptionsTemplateList> getPrescriptionTemplateList(@Query("source") int source, @Query("prescription_info") String prescription_info);

    /**
     * Edits a template with the same ReqGeneratePrescriptions bean and ResGeneratePrescriptions
     * reply that prescriptions use. The template id is passed as a String here but as an int in
     * the get and delete template calls.
     */
    @PUT("api/v1/online_inquiry/prescription_template/{id}/")
    Observable<ResGeneratePrescriptions> changePrescriptionTemplate(@Path("id") String prescriptionn_id, @Body ReqGeneratePrescriptions reqGeneratePrescriptionsBean);

    /**
     * Sends DELETE to the same template URL that getPrescriptionTemplate reads. Any reply body is
     * read into EmptyResponse.
     */
    @DELETE("api/v1/online_inquiry/prescription_template/{id}/")
    Observable<EmptyResponse> deletePrescriptionTemplate(@Path("id") int id);

    /**
     * POSTs to the template collection URL, the one getPrescriptionTemplateList reads with GET. A
     * new template is built from the same bean used to issue a prescription.
     */
    @POST("api/v1/online_inquiry/prescription_template/")
    Observable<ResGeneratePrescriptions> generatePrescriptionTemplate(@Body ReqGeneratePrescriptions reqGeneratePrescriptionsBean);

    /**
     * The collect state changes through a GET with an is_collect query, not through PUT or POST.
     * Callers have to pass the wanted state explicitly, since the int is always sent.
     */
    @GET("api/v1/online_inquiry/prescription_template/{id}/collect/")
    Observable<ResGeneratePrescriptions> collectPrescriptionTemplate(@Path("id") int id, @Query("is_collect") int is_collect);

    /**
     * The query keys "virsion" and "phone_type" are sent exactly as written, so the Java parameter
     * names don't affect the request. Both values are left out if they are null.
     */
    @GET("api/v1/common/app_virsion/")
    Observable<ApkUpdateInfo> checkUpdateApk(@Query("virsion") String versionType,
                                             @Query("phone_type") String phone_type);

    /***
     * 获取备注列表
     * @return
     */
    @GET("api/v1/patient/remarks/")
    Observable<ResNotesList> getNotesList(@Query("patient_id") long patient_id, @Query("page") int page);

    /***
     * 获取别注信息
     * @param id
     * @return
     */
    @GET("api/v1/patient/remarks/{id}/")
    Observable<ResNotesInfo> getNotesInfo(@Path("id") int id);

    /**
     * 删除备注
     *
     * @param id
     * @return
     */
    @DELETE("api/v1/patient/remarks/{id}/")
    Observable<EmptyResponse> deleteNotes(@Path("id") String id);

    /**
     * Replaces a remark by its int id with the data in ReqChangeNotes. deleteNotes addresses the
     * same URL but takes the id as a String.
     */
    @PUT("api/v1/patient/remarks/{id}/")
    Observable<EmptyResponse> changeNotes(@Path("id") int id, @Body ReqChangeNotes reqChangeNotes);

    /**
     * POSTs to the remarks collection that getNotesList reads with a patient_id filter. The new
     * remark is described wholly by ReqAddRemarks.
     */
    @POST("api/v1/patient/remarks/")
    Observable<EmptyResponse> addRemarks(@Body ReqAddRemarks reqAddRemarks);

    /**
     * The consult instrument for one order is read, saved and signed at this single URL, told
     * apart only by GET, POST and PUT.
     */
    @GET("api/v1/online_inquiry/consult_instrument/{id}/")
    Observable<ResInstrument> getConsultInstrument(@Path("id") int order_id);

    /**
     * Saving uses POST on the same URL and the same ReqInstrument body that signConsultInstrument
     * sends with PUT. Only the verb tells the server which of the two actions is meant.
     */
    @POST("api/v1/online_inquiry/consult_instrument/{id}/")
    Observable<EmptyResponse> saveConsultInstrument(@Path("id") int order_id, @Body ReqInstrument reqInstrument);


    /**
     * Signs the instrument with PUT. It takes the same order id and ReqInstrument bean as
     * saveConsultInstrument, so callers must pick the verb that matches the action.
     */
    @PUT("api/v1/online_inquiry/consult_instrument/{id}/")
    Observable<EmptyResponse> signConsultInstrument(@Path("id") int order_id, @Body ReqInstrument reqInstrument);

    /**
     * Takes no parameters. The server decides what goes into the returned OssConfigBean.
     */
    @GET("api/v1/common/get_sts_token/")
    Observable<OssConfigBean> getStsToken();

    /**
     * Sends a complaint as a JSON body built from ReqAddComplains. The reply is read into
     * EmptyResponse.
     */
    @POST("api/v1/customer_service/complaint/")
    Observable<EmptyResponse> addComPlains(@Body ReqAddComplains reqAddComplains);

    /*获取健康分类的内容*/
    @GET("api/v1/content/contents/")
    Observable<ResHealthContentList> getHealthContentList(@Query("license_status") String license_status, @Query("page") String page, @Query("limit") String limit);

    /**
     * Reads one content item by its String id. The same URL is used by changeContent with PUT.
     */
    @GET("api/v1/content/contents/{id}/")
    Observable<ResContentInfo> getContentInfo(@Path("id") String content_id);

    /**
     * Edits content with the same ReqSubmitReview bean that createContent POSTs. The path id
     * chooses which item is replaced.
     */
    @PUT("api/v1/content/contents/{id}/")
    Observable<EmptyResponse> changeContent(@Body ReqSubmitReview reqSubmitReview, @Path("id") String id);

    /**
     * Deletes through the collection URL with the ids passed as one String query value, not a path
     * id. The caller has to format several ids into that single value.
     */
    @DELETE("api/v1/content/contents/")
    Observable<EmptyResponse> deleteContent(@Query("ids") String id);

    /**
     * POSTs to the same collection URL that getHealthContentList reads and deleteContent deletes
     * from.
     */
    @POST("api/v1/content/contents/")
    Observable<EmptyResponse> createContent(@Body ReqSubmitReview reqSubmitReview);

    /**
     * Both paging values are ints, so they are always sent. clearSystemMsgList works on a fixed
     * item beneath this same push_contents URL.
     */
    @GET("api/v1/message_push/push_contents/")
    Observable<ResSystemMsgListBean> getSystemMsgList(@Query("page")int page, @Query("limit") int limit);

    /**
     * reservation_type is left out when it is null, while page is always sent.
     */
    @GET("api/v1/reservation/reservations/")
    Observable<ResReservationList> getReservationList(@Query("reservation_type")String reservation_type,@Query("page")int page);

    /**
     * Reads drug advice for an order into ResMedicationConsultation.
     * orderOperationFromConsultation then acts on the same order.
     */
    @GET("api/v1/online_inquiry/orders/{id}/drug_advice/")
    Observable<ResMedicationConsultation> getMedicationConsultation(@Path("id") int id);

    /**
     * Sends the same PUT form as extendedOrderOperation to the same URL, but reads the reply into
     * ResMedicationConsultation. It lets the consultation screen act on an order and get its own
     * bean back.
     */
    @FormUrlEncoded
    @PUT("api/v1/online_inquiry/orders/{id}/")
    Observable<ResMedicationConsultation> orderOperationFromConsultation(@Path("id")String id,@Field("action")String action,@Field("refuse_cause")String refuse_cause);

    /**
     * 抢单列表
     * */
    @GET("api/v1/online_inquiry/orders/quick_orders/")
    Observable<ResOrdersToday> getGrabOrders(@Query("page")String page);

    /**
     * 首页任务: 医生的诊单, isFinish 1 已处理 0 未处理
     */
    @GET("api/v1/online_inquiry/orders/today/")
    Observable<ResOrdersToday> getOrdersToday(@Query("page") String page, @Query("is_finish") int isFinish);

    /**
     * Fetches order details from the quick_order_encrypt URL into the same ResMissionDetail that
     * getMissionDetail returns. Both screens can therefore share one detail bean.
     */
    @GET("api/v1/online_inquiry/orders/{id}/quick_order_encrypt/")
    Observable<ResMissionDetail> getGrabOrderDetail1(@Path("id") String order_id);

    /**
     * Uses a HashMap body, so the keys the caller puts in the map become the JSON fields. The
     * request is not form encoded like orderOperation.
     */
    @PUT("api/v1/online_inquiry/orders/{id}/modify_quick_order/")
    Observable<ResMissionDetail> grabOrderOperation(@Path("id")String id,@Body HashMap<String,Object> body);

    /**
     * Reads an audit item into ResPrescriptionDetail, the same type getPrescriptionDetail returns.
     * Audit and prescription views can show one model.
     */
    @GET("api/v1/online_inquiry/prescription_audits/{id}/")
    Observable<ResPrescriptionDetail> getPrescriptionAudits(@Path("id") String id);

    /**
     * The decision to refuse or adopt, and any reason for it, goes in the
     * PrescriptionAuditsReviewBean body. The audit id is in the path.
     */
    @PUT("api/v1/online_inquiry/prescription_audits/{id}/review/")
    Observable<ResAudistAction> auditPrescriptionsRefuseOrAdopt(@Path("id")String id, @Body PrescriptionAuditsReviewBean prescriptionAuditsReviewBean);

    /**
     * Has the same URL, parameters and response as getAudistList, so the two calls send identical
     * requests.
     */
    @GET("api/v1/online_inquiry/prescription_audits/")
    Observable<ResAditListBean> getAuditPrescriptions(@Query("status")String status, @Query("page")String page);

    /**
     * Gives the same request as getAuditPrescriptions: a status and a page on the
     * prescription_audits list.
     */
    @GET("api/v1/online_inquiry/prescription_audits/")
    Observable<ResAditListBean> getAudistList(@Query("status")String status, @Query("page")String page);

    /**
     * Pages through the prescriptions of one order from the treatment URL. A null order_id or page
     * is left out of the query.
     */
    @GET("api/v1/online_inquiry/treatment/order_prescriptions/")
    Observable<ResGHBAddviceHistory> getGHBAddviceHistoryFromDoctor(@Query("order_id") String order_id, @Query("page") String page);

    /**
     * Uses GET on the prescription's recall URL. The reply is treated as empty, so only success or
     * error matters to the caller.
     */
    @GET("api/v2/online_inquiry/prescriptions/{id}/recall/")
    Observable<EmptyResponse> getRecallStatus(@Path("id") long id);

    /**
     * Gets order details from the wz_consult order URL into the same ResMissionDetail used for
     * online_inquiry orders.
     */
    @GET("api/v1/wz_consult/wz_orders/{id}/info/")
    Observable<ResMissionDetail> getMissionDetailWuZhou(@Path("id") String order_id);

    /**
     * Follows the same form shape as orderOperation but targets wz_consult orders. When
     * refuse_cause is null it is left out, as it is in the other form calls.
     */
    @FormUrlEncoded
    @PUT("api/v1/wz_consult/wz_orders/{id}/modify/")
    Observable<ResMissionDetail> orderOperationWuZhou(@Path("id") String id, @Field("action") String action, @Field("refuse_cause") String refuse_cause);

    /**
     * The URL has no trailing slash and no page query, unlike getHistoryPrescriptionsFromDoctor on
     * the same segment. The reply is read as a template list.
     */
    @GET("api/v1/online_inquiry/orders/{id}/history_prescriptions")
    Observable<ResPrescriptionsTemplateList> getHistoryTemplateList(@Path("id") String id);


    /**
     * Checks a quick order with a GET on its quick_order_check_transfer URL. The reply is read
     * into ResMissionDetail.
     */
    @GET("api/v1/online_inquiry/orders/{id}/quick_order_check_transfer/")
    Observable<ResMissionDetail> checkZhendanDetail(@Path("id") String id);

    /**
     * Reads static work-hour data with no parameters. getWorkhourList adds range filters on the
     * parent URL.
     */
    @GET("api/v1/user-center/doctor/workhours/static/")
    Observable<ResHoursInfo> getHoursInfo();

    /**
     * start, end and page are strings sent as query parameters. Any that are null are left out, so
     * the server gets an open range.
     */
    @GET("api/v1/user-center/doctor/workhours/")
    Observable<WorkingHourList> getWorkhourList(@Query("start") String start,@Query("end") String end,@Query("page") String page);

    @GET("api/v1/user-center/doctor/workhours/{timeslot_id}/")
    Observable<ResTimeSlot> getResTimeSlot(@Path("timeslot_id") String timeslot_id);

    @POST("api/v1/user-center/doctor/arrangements/copy/")
    Observable<ResWeekDetail> copyArrangements(@Query("first_date")String firstDate);

    /**
     * Paging uses ints, so page and limit are always sent. Callers must pass real values, not rely
     * on server defaults.
     */
    @GET("api/v1/online_inquiry/orders/transfer_list/")
    Observable<ResRerralRecordBean> getResferralList(@Query("page")int page,@Query("limit")int limit);
}
