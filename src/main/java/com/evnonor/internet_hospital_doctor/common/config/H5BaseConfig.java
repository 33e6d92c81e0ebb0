/*
 * Holds the web page addresses the app opens, as static strings made by appending hash-route paths
 * to base addresses from App. All are computed once, when the class is first loaded, so App must
 * already return its base addresses by then, and later changes there are not picked up. Constants
 * ending in an equals sign expect an id or other value appended; those containing %d or %s are
 * templates for String.format.
 */
package com.evnonor.internet_hospital_doctor.common.config;

import com.evnonor.internet_hospital_doctor.common.App;

public class H5BaseConfig {

    /**
     * A fixed address, kept apart from the base supplied by App that the constants below build on.
     */
    public static final String H5_BASE_URL = "http://internet-hospital.example:8036";

    /**
     * Evaluated during static initialization. Static fields initialize in textual order, so each
     * constant that uses H5_URL_BASE must come after this line.
     */
    public static final String H5_URL_BASE = App.getH5BaseUrl();
    /**
     * An absolute address on another host, built from neither App base.
     */
    public static final String GHB_ADD_ADVICE = "https://clinic-order.example/order/order.php";
    /**
     * Not final, unlike most constants here, so AUDIT_DETAIL and TASK_DETAIL can be reassigned at
     * runtime; callers append the record id to AUDIT_DETAIL.
     */
    public static String AUDIT_DETAIL = H5_URL_BASE + "#/doctorApp/pages/auditDetail_new?id="; // 认证未通过详情
    public static String TASK_DETAIL = H5_URL_BASE + "#/doctorApp/pages/task/task"; // 首页-任务详情

    /**
     * 打开病例
     */
    public static final String PAGE_URL_MEDICAL_RECORD = H5_URL_BASE + "#/doctorApp/pages/caseHistoryDetail?id=%d&prescription_id=%s";

    /**
     * 广告页
     */
    public final static String PAGE_AD_PAGE = H5_URL_BASE + "#/pages/poster/poster";

    /**
     * The order id is appended directly, as in PAGE_URL + orderId. The medical record page above
     * instead needs String.format with an int id and a string prescription id; for example, 12 and
     * "A1" give ...?id=12&prescription_id=A1.
     */
    public final static String PAGE_URL = H5_URL_BASE + "#/doctorApp/pages/caseHistoryDetail?order_id=";

    /**
     * 医生排班表
     */
    public final static String ARRANGEMENTS_PAGE_URL = H5_URL_BASE + "#/doctorApp/pages/arrangements";

    /**
     * 文章详情
     */
    public static final String CONTENT_DETAIL_PAGE = H5_URL_BASE + "#/doctorApp/pages/knowledge/article?genre=%d&id=%s";
    /**
     * Takes a single %s for the id, while the article detail page above needs a %d genre first;
     * for example, format(CONTENT_DETAIL_PAGE, 2, "77") yields ...?genre=2&id=77.
     */
    public static final String CONTENT_DETAIL_PAGE_NOT_PASS = H5_URL_BASE + "#/doctorApp/pages/knowledge/articeleShare?id=%s";

    /**
     * 问诊交流平台
     */
    public static final String CONSULTING_PLATFORM_PAGE = H5_URL_BASE + "#/doctorApp/pages/question/index";

    /**
     * 隐私声明
     */
    public static final String PRIVACY_STATEMENT_PAGE = H5_URL_BASE + "#/pages/privacy/privacyyh";

    /**
     * From here on the constants mix two bases. Those using getH5V2BaseUrl point at a second route
     * tree such as #/doctor/..., while the rest keep H5_URL_BASE.
     */
    public static final String PRIVACY_PAGE = App.getH5V2BaseUrl() + "#/doctor/Privacy/privacy";
    /**
     * The client_name query value is fixed in the string, so nothing is appended to this address.
     */
    public static final String QUALIFICATION_PAGE = App.getH5V2BaseUrl() + "#/qualifications?client_name=doctor";

    /**
     * 法律声明
     */
    public static final String PRIVACY_LAW_PAGE = H5_URL_BASE + "#/pages/privacy/flsm";

    /**
     * 知识产权声明
     */
    public static final String PRIVACY_PUBLISH = H5_URL_BASE + "#/pages/privacy/zscq";

    /**
     * 文字发布管理规范条例
     */
    public static final String PRIVACY_PUBLISH_ARTICLE = H5_URL_BASE + "#/pages/privacy/twfb";

    /**
     * 视频发布管理规范条例
     */
    public static final String PRIVACY_PUBLISH_VIDEO = H5_URL_BASE + "#/pages/privacy/spfb";

    /**
     * 音频发布管理规范条例
     */
    public static final String PRIVACY_PUBLISH_AUDIO = H5_URL_BASE + "#/doctorApp/pages/knowledge/audio_rule";

    /**
     * 我的邀请
     */
    public static final String MY_ACTIVITY = H5_URL_BASE + "#/doctorApp/pages/invite/my_inviteList";

    /**
     * 收益结算规则
     */
    public static final String SETTLEMENT_INTRO = H5_URL_BASE + "#/doctorApp/pages/task/aloneTaskRule";

    /**
     * 出诊时间设置
     */
    public static final String ATTENDANCE_TIME = H5_URL_BASE + "#/doctorApp/pages/task/goduty";

    /**
     * 我的勋章
     */
    public static final String MEDAL = H5_URL_BASE + "#/doctorApp/pages/user/mybadge";

    /**
     * 处方流转合作意向书
     */
    public static final String PRESCRIPTION_AGREEMENT = H5_URL_BASE + "#/doctorApp/pages/user/Prescription_cooperation_rule";

    /**
     * 工资单说明
     */
    public static final String SALARY_STATEMENT = H5_URL_BASE + "#/doctorApp/pages/task/Salary_statement";

    /**
     * 积分规则
     */
    public static final String INTEGRAL_DESCRIPTION = H5_URL_BASE + "#/doctorApp/pages/task/workpoints_description";

    /**
     * 文章编辑
     */
    public static final String ARTICLE_EDIT = H5_URL_BASE + "#/doctorApp/pages/myRelease/detail";

    /**
     * 证书示例
     */
    public static final String CERTIFICATES_SAMPLE = H5_URL_BASE + "#/doctorApp/pages/user/License_example?profession=";

    /**
     * 资质示例
     */
    public static final String QUALIFICATION_SAMPLE = H5_URL_BASE + "#/doctorApp/pages/user/Qualification_certificate_example?profession=";

    /**
     * 执照
     */
    public static final String LICENCE_SAMPLE = H5_URL_BASE + "#/doctorApp/pages/user/Professional_certificate_example?profession=";

    /**
     * 直播问卷
     */
    public static final String LIVE_QUESTIONNAIRE = App.getH5V2BaseUrl() + "#/doctor/live/questionnaire?id=";


    /**
     * 医生笑脸
     */
    public static final String DOCTOR_SMILE = H5_URL_BASE + "#/doctorApp/pages/user/Professional_certificate_example?profession=";

    /**
     * 任务单补贴规则
     */
    public static final String INTEGRAL_SUBSIDY = H5_URL_BASE + "#/doctorApp/pages/user/Activity_subsidy_description";
    /**
     * 订单争抢规则
     */
    public static final String ORDER_GRAB_RULE = H5_URL_BASE + "#/doctorApp/pages/user/Inquiry_order_grabbing_rule";

    /**
     * 复制邀请文字分享
     */
    public static final String INVITE_TEXT = App.getH5V2BaseUrl() + "#/doctor/live/Invitation?id=";

    /**
     * 个人信息收集清单
     */
    public static final String PEOPLE = App.getH5V2BaseUrl() + "#/patient/Privacy/collection";

    /**
     * 第三方SDK列表
     */
    public static final String OTHER_SDK = App.getH5V2BaseUrl() + "#/doctor/Privacy/thirdList";

    /**
     * 隐私政策摘要
     */
    public static final String OTHER_SECRET = App.getH5V2BaseUrl() + "#/doctor/Privacy/privacyPolicy";

    /**
     * 应用权限申请列表
     */
    public static final String OTHER_PER = App.getH5V2BaseUrl() + "#/doctor/Privacy/permission";

    /**
     * 公告详情
     */
    public static final String NOTICE_DETAIL = H5_URL_BASE + "#/doctorApp/pages/newdetail/?id=";
}
