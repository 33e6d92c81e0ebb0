/*
 * Declares the doctor app's HTTP API as a Retrofit interface, with one abstract method per
 * endpoint. The endpoints cover registration and identity verification, bank cards, consultations
 * and prescriptions, income, media and live-broadcast content with comments, message notices, and
 * task and sign-in records. Callers get an implementation from a Retrofit instance configured
 * elsewhere and subscribe to the returned RxJava Observable; no request is sent until that
 * subscription. Relative paths resolve against the instance's base URL, while the one path written
 * with a leading slash resolves from the host root instead. Request bodies, whether typed request
 * beans or loose HashMaps, pass through the instance's converter, and each response is parsed into
 * the declared bean type.
 */
package com.evnonor.internet_hospital_doctor.common.repo;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;
import com.evnonor.internet_hospital_doctor.common.repo.req.ConfigFreq;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqCommentReply;
import com.evnonor.internet_hospital_doctor.common.repo.task.ActivityBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ConfigUnit;
import com.evnonor.internet_hospital_doctor.common.repo.task.ConfigUsage;
import com.evnonor.internet_hospital_doctor.common.repo.task.DrugsInfo;
import com.evnonor.internet_hospital_doctor.common.repo.task.IncomeBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResActiveDrug;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResActivityPop;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResAskMedicalDrugsListBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResCarouselFigures;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResColumnList;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResComment;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResCommentDetailBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResCommentListBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResCommentListReplyBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResDenyReason;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResDownLoadFile;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResFaceToken;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHospitalList;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResIntegral;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResInteractiveMessage;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResLiveBroadcast;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResLiveBroadcastDetail;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResLiveQuestionnaire;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMediaColumnListBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMediaContentListBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMessage;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResNotSettlement;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResRawBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResRotation;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResSearchMedicalDict;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResSettledIncome;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResStudioStatistics;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResWZDrugsBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.UploadMedia;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqAttendanceBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqAttendanceRecordBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqCheckCode;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqDoctorVerifyBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqPasswordReset;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqRegisterInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqSmsVerify;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqUserInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResBankCard;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResBankCardInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResCheckCode;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResCityListBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResDeptInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResDoctorVerifyBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResLoginBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResMyDrugsBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResSmsVerify;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResTitlesInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResVerifyList;
import com.evnonor.internet_hospital_doctor.im.bean.ResChatTemplate;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ICommonService {
    //用户注册接口
    @POST("api/v1/user-center/doctor/register/encrypt/")
    Observable<ResLoginBean> doctorRegister(@Body ReqRegisterInfo registerInfo);

    // 启动页广告
    @GET("api/v1/rotation/startup/")
    Observable<ResRotation> getAd();

    // 首页轮播图
    @GET("api/v1/rotation/")
    Observable<ResRotation> getRotation();

    // 首页轮播图点击统计
    @POST("api/v1/rotation/")
    Observable<ResRawBean> statisticsRotation(@Body HashMap<String, Object> map);

    // 获取人脸识别token
    @POST("/api/v1/common/face_token/")
    Observable<ResFaceToken> getFaceToken(@Body HashMap<String, Object> map);

    // 获取任务中心列表
    @GET("api/v1/user-center/task/")
    Observable<ResRawBean> getTaskList(@QueryMap HashMap<String, Object> queryMap);

    /**
     * Sends a GET with no parameters and emits one parsed ResActivityPop, then completes. Like
     * every method here, it returns a cold Observable: each new subscription issues a fresh
     * request, so subscribing twice hits the server twice. An HTTP error status, a network
     * failure, or a body the converter cannot parse all reach the subscriber through onError
     * rather than as an emitted value. The caller's error handler must therefore cover non-2xx
     * responses as well as lost connections. Nothing is cached between calls, so repeated display
     * of the pop-up needs either a new request or a value the caller keeps itself.
     */
    @GET("api/v1/doctor_task/task/pop_up/")
    Observable<ResActivityPop> getActivityPop();

    // 获取活动信息
    @GET("api/v1/element/")
    Observable<ActivityBean> getActivityInfo();

    // 签到记录
    @GET("api/v1/doctor_task/visit/")
    Observable<ReqAttendanceRecordBean> getAttendanceRecord();

    // 签到次数
    @GET("api/v1/doctor_task/visit/visit_times/")
    Observable<ReqAttendanceBean> getAttendanceStatus();

    // 提交签到
    @POST("api/v1/doctor_task/visit/")
    Observable<ResRawBean> postAttendance(@Body HashMap<String, Object> map);

    /**
     *  获取banner
     */
    @Deprecated
    @GET("api/v1/hospital/carousel-figures/")
    Observable<ResCarouselFigures> getCarouselFigures();

    /**
     * 上传视频
     *
     * @param videos
     */
    @Multipart
    @POST("api/v1/common/upload-file/")
    Observable<UploadMedia> uploadVideo(@Part List<MultipartBody.Part> videos);

    // 获取验证码
    @POST("api/v1/user-center/captcha/")
    Observable<ResCheckCode> getCheckCode(@Body ReqCheckCode reqCheckCode);

    // 查询银行卡信息
    @POST("api/v1/user-center/bank_card/bank_card_affiliation_info/")
    Observable<ResBankCardInfo> getBankCardInfo(@Body HashMap<String, Object> map);

    // 添加银行卡
    @POST("api/v1/user-center/bank_card/add/")
    Observable<ResBankCard> addBankCard(@Body HashMap<String, Object> map);

    // 银行卡列表，加密的
    @GET("api/v1/user-center/bank_card/list_encrypt/")
    Observable<ResBankCard> getBankCardList();

    // 删除银行卡
    @DELETE("api/v1/user-center/bank_card/{id}/")
    Observable<ResRawBean> deleteBankCard(@Path("id") int id);

    //获取医院列表
    @GET("api/v1/dict/hospital_list/")
    Observable<ResHospitalList> getHospitalList(@Query("city") String city);

    //获取科室信息列表
    @GET("api/v1/user-center/clinical-departments/")
    Observable<ResDeptInfo> getDepartments(@Query("need_page") String needPage);

    //获取职称列表
    @GET("api/v1/user-center/users/titles/")
    Observable<ResTitlesInfo> getTitleList(@Query("profession") String profession);

    //获取地区列表
    @GET("api/v1/dict/district_list/")
    Observable<ResCityListBean> getCityList(@Query("level") int level, @Query("pharmacy") String pharmacy,
                                            @Query("delivery_method") Integer delivery_method);

    // 获取短信验证码
    @POST("api/v1/user-center/sms_verify/encrypt/")
    Observable<ResSmsVerify> getSmsVerify(@Body ReqSmsVerify reqCheckCode);

    // 上传注册信息
    @POST("api/v1/user-center/users/register_info/encrypt/")
    Observable<ResUserInfo> registerInfo(@Body ReqUserInfo reqUserInfo);

    // 重置密码
    @POST("api/v1/user-center/users/passwordreset/")
    Observable<ResSmsVerify> passwordReset(@Body ReqPasswordReset passwordReset);

    // 获取认证信息
    @GET("api/v1/user-center/verrify-doctor/")
    Observable<ResVerifyList> getVerifyList(@Query("page") String page);

    //创建认证信息
    @POST("api/v1/user-center/verrify-doctor/add/")
    Observable<ResDoctorVerifyBean> createVerifyInfo(@Body ReqDoctorVerifyBean reqDoctorVerifyBean);

    //提交审核信息
    @PUT("api/v1/user-center/verrify-doctor/{id}/modify/")
    Observable<ResDoctorVerifyBean> submitVerifyInfo(@Body ReqDoctorVerifyBean reqDoctorVerifyBean,
                                                     @Path("id") String id);

    //获取审核详情
    @GET("api/v1/user-center/verrify-doctor/{id}/info/")
    Observable<ResDoctorVerifyBean> getVerifyDetail(@Path("id") String id);

    /**
     * 获取义诊信息
     */
    @GET("api/v1/online_inquiry/free_clinic/free_clinic/")
    Observable<ResRawBean> getFreeClinic();

    /**
     * 提交义诊
     * @param param
     */
    @POST("api/v1/online_inquiry/free_clinic/add/")
    Observable<ResRawBean> sendFreeClinic(@Body HashMap<String, Object> param);

    /**
     * 获取订单药品列表
     * @param id
     */
    @GET("api/v1/pharmacy/drugs/{id}/order_drugs/")
    Observable<ResAskMedicalDrugsListBean> getDrugsInfo(@Path("id") String id);


    /**
     * 提交订单用药
     * @param map
     */
    @POST("api/v1/wz_consult/wz_orders/{id}/drug_report/")
    Observable<ResRawBean> changeMedical(@Path("id") String id,@Body HashMap<String, Object> map);


    /**
     * 获取问诊药品信息
     */
    @GET("api/v1/wz_consult/wz_orders/drug_info/")
    Observable<ResWZDrugsBean> getClinicalAndDrugs(@Query("inquiry_order_id") String inquiry_order_id);

    /**
     * 电子签名服务
     * 获取下载文件地址
     */
    @GET("api/v1/online-inquiry/esignbao/ca/down_file/")
    Observable<ResDownLoadFile> getDownLoadFileUrl(@Query("situation_type") String situation_type,
                                                         @Query("object_id") String object_id);

    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String url);

    /**
     * Issues a plain GET on the promote_drugs route of the pharmacy drugs collection, with no
     * query and no body, so the server alone decides what comes back. The Observable emits a
     * single ResActiveDrug and completes, or signals onError if the call fails. searchDrugsInfo2
     * on the same drugs route takes search and page arguments, but this method takes none, so a
     * caller cannot ask for a particular page or filter here.
     */
    @GET("api/v1/pharmacy/drugs/promote_drugs/")
    Observable<ResActiveDrug> getActiveDrugs();

    /**
     * 患者注册统计
     */
    @GET("api/v1/patient/patients/patient_register_count/")
    Observable<ResStudioStatistics> getStudioStatistics();

    /**
     * 获取IM群聊id
     */
    @POST("api/v1/online_inquiry/im_group/get_group_id/")
    Observable<ResRawBean> checkGroup(@Body HashMap<String, Object> map);

    /**
     * 创建im群id
     */
    @POST("api/v1/online_inquiry/im_group/")
    Observable<ResRawBean> uploadImGroup(@Body HashMap<String, Object> map);

    /**
     * 获取IM管理员信息
     */
    @GET("api/v1/online_inquiry/im_group/admin_info/")
    Observable<ResRawBean> getImAdminId();

    /**
     * 常用语列表
     *
     * @param purpose 用途
     */
    @GET("api/v1/online_inquiry/useful_expression")
    Observable<ResDenyReason> getDenyReason(@Query("purpose") int purpose);

    /**
     * 新增 常用语
     *
     */
    @POST("api/v1/online_inquiry/useful_expression/")
    Observable<ResRawBean> addDenyReason(@Body HashMap<String, Object> map);

    /**
     * 修改常用语
     *
     */
    @PUT("api/v1/online_inquiry/useful_expression/{id}/")
    Observable<ResRawBean> editDenyReason(@Path("id") int id, @Body HashMap<String, Object> map);

    /**
     * 删除常用语
     *
     */
    @DELETE("api/v1/online_inquiry/useful_expression/{id}/")
    Observable<ResRawBean> deleteDenyReason(@Path("id") int id);


    /**
     * 已结算收益记录
     */
    @GET("api/v1/online_inquiry/income/settlement_record/")
    Observable<ResSettledIncome> getSettledIncome();


    /**
     * 未结算收益
     */
    @GET("api/v1/online_inquiry/income/not_settlement/")
    Observable<ResNotSettlement> getNotSettlement();

    /**
     * 电子处方--药品用法
     */
    @GET("api/v1/electronic_prescription/usage/")
    Observable<ConfigUsage> getUsage();

    /**
     * 电子处方--药品单位
     */
    @GET("api/v1/electronic_prescription/unit")
    Observable<ConfigUnit> getDrugUnits();

    /**
     * 电子处方--药品搜索
     * @param search
     */
    @GET("api/v1/electronic_prescription/drugsinfo")
    Observable<DrugsInfo> searchDrugsInfo(@Query("search") String search, @Query("category") String category);

    /**
     * 药品搜索
     * @param page
     */
    @GET("api/v1/pharmacy/drugs")
    Observable<ResMyDrugsBean> searchDrugsInfo2(@Query("search") String search, @Query("page") String page);

    /**
     * 诊断字典搜索
     * @param search
     */
    @GET("api/v1/medical_dict/icd10s/")
    Observable<ResSearchMedicalDict> searchMedicalDict(@Query("search") String search);

    /**
     * 全部收益
     */
    @GET("api/v1/online_inquiry/income")
    Observable<IncomeBean> getIncome(@QueryMap HashMap<String, Object> params);

    /**
     * 药师处方收益
     */
    @GET("api/v1/online_inquiry/income/prescription_list/")
    Observable<IncomeBean> getPharmacistIncome(@QueryMap HashMap<String, Object> params);

    /**
     * 获取媒体栏目列表
     */
    @GET("api/v1/content/sections/")
    Observable<ResMediaColumnListBean> getMediaColumnList();

    /**
     * 获取栏目导航
     */
    @GET("api/v1/publish/sections/navigation/")
    Observable<ResColumnList> getColumnList(@Query("content_id") String content_id);

    /**
     * 按频道获取栏目导航
     */
    @GET("api/v1/publish/sections/navigation/")
    Observable<ResColumnList> getColumnListByChannel(@Query("channel_id") String channel_id);

    /**
     * 获取媒体内容列表
     */
    @GET("api/v1/content/contents/")
    Observable<ResMediaContentListBean> getContentList(@QueryMap HashMap<String, Object> params);

    /**
     * 获取媒体内容列表--发送
     */
    @GET("api/v1/patient/patients/content/")
    Observable<ResMediaContentListBean> getContentForSend(@QueryMap HashMap<String, Object> params);

    /**
     * 获取直播列表
     * @param params
     */
    @GET("api/v1/content/live_content/")
    Observable<ResLiveBroadcast> getBroadcastList(@QueryMap HashMap<String, Object> params);

    /**
     * 获取直播详情
     * @param id
     */
    @GET("api/v1/content/live_content/{id}/")
    Observable<ResLiveBroadcastDetail> getLiveDetail(@Path("id") int id);

    /**
     * 点赞
     * @param id
     */
    @POST("api/v1/content/live_content/{id}/like/")
    Observable<ResRawBean> liveLike(@Path("id") int id, @Body HashMap<String, Object> params);

    /**
     * 回放播放记录
     * @param id
     */
    @GET("api/v1/content/live_content/{id}/play_record/")
    Observable<ResRawBean> liveReplayRecord(@Path("id") int id);

    /**
     * 获取文章详情
     * @param id
     */
    @GET("api/v1/content/contents/content_share/{id}/")
    Observable<ResMediaContentListBean> getArticleDetail(@Path("id") String id);

    /**
     * 观看直播记录
     * @param id
     */
    @GET("api/v1/content/live_content/{id}/watch_live/")
    Observable<ResRawBean> livePlayRecord(@Path("id") int id);

    /**
     * 问卷
     * @param id
     */
    @GET("api/v1/questionnaire/question/{id}/live_question/")
    Observable<ResLiveQuestionnaire> getQuestionnaire(@Path("id") int id);

    /**
     * 评论列表
     * @param id
     */
    @GET("api/v1/content/live_content/{id}/comment_list/")
    Observable<ResCommentListBean> commentList(@Path("id") int id, @QueryMap HashMap<String, Object> params);

    /**
     * 评论详情
     * @param id
     */
    @GET("api/v1/content/live_content/{id}/comment_detail/")
    Observable<ResCommentDetailBean> commentDetail(@Path("id") int id);

    /**
     * 回复评论列表
     * @param id
     */
    @GET("api/v1/content/live_content/{id}/reply_list/")
    Observable<ResCommentListReplyBean> getreplyList(@Path("id") int id, @QueryMap HashMap<String, Object> params);

    /**
     * 回复
     * @param id
     */
    @POST("api/v1/content/live_content/{id}/comment_reply/")
    Observable<ResRawBean> commentLiveReply(@Path("id") int id, @Body ReqCommentReply params);

    /**
     * 评论
     * @param id
     */
    @POST("api/v1/content/live_content/{id}/comment/")
    Observable<ResRawBean> commentLive(@Path("id") int id, @Body ReqCommentReply params);

    /**
     * 报名直播
     * @param id
     */
    @GET("api/v1/content/live_content/{id}/apply/")
    Observable<ResRawBean> applyLive(@Path("id") int id);

    /**
     * 分享统计
     */
    @POST("api/v1/content/contents/{id}/share/")
    Observable<ResRawBean> knowledgeShareStatistics(@Path("id") String id);

    /**
     * 收藏/取消收藏
     */
    @POST("api/v1/content/contents/collect_new/")
    Observable<ResRawBean> deleteCollections(@Body HashMap<String, Object> param);

    /**
     * 收藏列表
     */
    @GET("api/v1/content/contents/collect_list/")
    Observable<ResMediaContentListBean> getCollections(@QueryMap HashMap<String, Object> param);

    /**
     * 删除评论
     */
    @DELETE("api/v1/content/live_content/{id}/comment_delete/")
    Observable<ResRawBean> deletComment(@Path("id") int id);

    /**
     * 我的评论
     */
    @GET("api/v1/user-center/content_comment/")
    Observable<ResComment> getMyComment(@QueryMap HashMap<String, Object> param);

    /**
     * 聊天模板列表
     */
    @GET("api/v1/patient/patients/template/")
    Observable<ResChatTemplate> getChatTemplate();

    /**
     * 添加
     * @param param
     */
    @POST("api/v1/patient/patients/add_template/")
    Observable<ResRawBean> addChatTemplate(@Body HashMap<String, Object> param);

    /**
     * 编辑
     * @param param
     */
    @PUT("api/v1/patient/patients/{id}/edit_template/")
    Observable<ResRawBean> editChatTemplate(@Path("id") int id, @Body HashMap<String, Object> param);

    /**
     * 删除
     * @param id
     */
    @DELETE("api/v1/patient/patients/{id}/del_template/")
    Observable<ResRawBean> deleteChatTemplate(@Path("id") int id);

    /**
     * Each entry of param becomes one query parameter named by its key, with the value converted
     * to a string. A map holding page=2 and type=1 therefore produces ?page=2&type=1 after the
     * path. An empty map sends the bare path. A null map, null key or null value makes the call
     * fail with an IllegalArgumentException, so callers must leave out unset filters rather than
     * store null. HashMap iteration order is unspecified, so the order of the parameters in the
     * URL is not fixed from one call to the next.
     */
    @GET("api/v1/doctor_task/all_integral/all/")
    Observable<ResIntegral> getIntegral(@QueryMap HashMap<String,Object> param);

    /**
     * Despite the get prefix, the criteria travel in a POST body rather than in the URL. The whole
     * map is serialized by the Retrofit converter, so the key names and value types are whatever
     * that converter writes for them. Unlike getIntegral, a null value here does not fail the
     * request; how it is written is up to the converter. The response is typed only as ResRawBean,
     * so the caller reads the details from that shared bean rather than from a dedicated type such
     * as the ResIntegral returned by getIntegral.
     */
    @POST("api/v1/doctor_task/all_integral/type_integral/")
    Observable<ResRawBean> getIntegralDetail(@Body HashMap<String, Object> param);

    /**
     * 获取消息通知列表
     **/
    @GET("api/v1/message_notice/message_notices/")
    Observable<ResMessage> getMessageNotices(@QueryMap HashMap<String, Object> map);

    /**
     * 消息全部标记为已读
     **/
    @POST("api/v1/message_notice/message_notices/mark_read/")
    Observable<BaseApiEntity> markMessageRead();

    /**
     * 反馈
     */
    @POST("api/v1/app_setting/feedback/")
    Observable<BaseApiEntity> feedback(@Body HashMap<String, Object> map);

    /**
     * 消息互动列表
     **/
    @GET("api/v1/message_notice/message_interactive/")
    Observable<ResInteractiveMessage> getMessageInteractive(@QueryMap HashMap<String, Object> map);

    /**
     * 互动消息标记已读
     */
    @POST("api/v1/message_notice/message_interactive/mark_read/")
    Observable<BaseApiEntity> markInteractiveMessageRead();

    /**
     * Fetches the freq configuration for electronic prescriptions. It sits alongside getUsage and
     * getDrugUnits under the same electronic_prescription prefix. All three take no arguments and
     * return one config bean each, and none depends on another's result, so they can be requested
     * in parallel, for example combined with Observable.zip. A failure in any one of them would
     * then end the combined stream through onError.
     */
    @GET("api/v1/electronic_prescription/freq/")
    Observable<ConfigFreq> getFreq();

}
