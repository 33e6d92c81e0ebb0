/*
 * Collects the app's shared fixed values: base addresses for the API, H5 pages and mall in UAT,
 * production and test form, token-expiry result codes, bundle and preference keys, integer type
 * codes for actions and results, status and category codes, file paths and a few flags. Everything
 * is a static field that other code reads directly. The non-final fields, IS_SHOW_UPDATE_DIALOG
 * (starts true), isNotificationAlert (starts false) and CYTY_JSON_TEMP, act as process-wide state
 * that any caller can change.
 */
package com.evnonor.internet_hospital_doctor.common;

import com.evnonor.internet_hospital_doctor.BuildConfig;

/**
 * The int codes reuse the same small numbers across groups: KEY_WAIT, KEY_STATUS_CREATE, KEY_MAN
 * and KEY_USER_TYPE_DOCTOR are all 1, so a value only means something together with its group. The
 * TYPE_ codes run from 1 to 27 with no repeats, so a new one should take 28.
 * KEY_DIAGNOSIS_SEPARATE is the full-width semicolon, not ASCII ';', so splitting on ';' finds no
 * boundary. Five diagnoses, the PRESCRIPTION_MAX_DIAGNOSIS limit, joined this way contain four
 * separators.
 */
public class Constants {

    /**
     * 健康频道ID
     */
    public static final String CHANNEL_ID_HEALTH = "15577201033590001017330";
    /**
     * 知识频道ID
     */
    public static final String CHANNEL_ID_KNOWLEDGE = "15577201033590001017331";


    /**
     * 管理员组ID
     */
    public static final String ADMINISTRATOR_GROUP_ID = "ta000000001";

    /**
     * 1. 网络请求标签
     */
    public static final String HTTP_TAG = "TokenClient";
    /**
     * 2.1 api的基本url
     */
    public static final String HTTP_URL_BASE = "httpBaseUrl";
    /**
     * HTTP_URL_BASE above is a key name, not an address; these three are the API bases for UAT,
     * production and test. They end at the host with no trailing slash, so each endpoint path
     * appended to them must begin with one.
     */
    public static final String HTTP_URL_BASE_UAT = "https://uat-ihd.hospital.example";
    /**
     * Nothing in this class picks among the three bases. Both the choice and the value kept under
     * HTTP_URL_BASE come from the code that reads these fields.
     */
    public static final String HTTP_URL_BASE_PRODUCT = "https://api-ihd.hospital.example";
    public static final String HTTP_URL_BASE_TEST = "https://test-ihd.hospital.example";
    /**
     * base URL_H5
     */
    public static final String HTTP_H5_URL = "httpH5Url";
    /**
     * HTTP_H5_URL above is likewise only a key name. Unlike the API bases, the H5 bases end with a
     * directory and a trailing slash, so a page path joined to them should not start with a slash
     * or the result gets a double one.
     */
    public static final String HTTP_H5_URL_UAT = "https://h5-uat.hospital.example/html5/";
    public static final String HTTP_H5_URL_PRODUCT = "https://h5.hospital.example/html5/";
    public static final String HTTP_H5_URL_TEST = "https://h5-test.hospital.example/html5/";

    public static final String HTTP_H5_V2_BASEURL = "httpH5V2BaseUrl";
    /**
     * These use the same hosts as the matching HTTP_H5_URL_ entries but a different final
     * directory and a separate key name. Moving to another environment therefore means picking the
     * matching entry in both sets.
     */
    public static final String HTTP_H5_V2_BASEURL_UAT = "https://h5-uat.hospital.example/v2/";
    public static final String HTTP_H5_V2_BASEURL_PRODUCT = "https://h5.hospital.example/v2/";
    public static final String HTTP_H5_V2_BASEURL_TEST = "https://h5-test.hospital.example/v2/";
    /**
     * base URL_MALL
     */
    public static final String HTTP_MALL_H5_BASE_UAT = "https://mall-uat.hospital.example/";
    /**
     * The mall H5 bases end at the site root with a trailing slash; HTTP_MALL_H5__BASE_SP below is
     * the key the chosen one is kept under.
     */
    public static final String HTTP_MALL_H5_BASE_PRODUCT = "https://mall.hospital.example/";
    public static final String HTTP_MALL_H5_BASE_TEST = "https://mall-test.hospital.example/";
    //商城H5地址的SP key
    public static final String HTTP_MALL_H5__BASE_SP = "httpMallBaseUrlH5SpKey";
    //商城接口地址
    public static final String HTTP_MALL_URL_BASE_UAT = "https://uat-mall.hospital.example";
    /**
     * The mall API bases follow the main API form, host only with no trailing slash;
     * HTTP_MALL_URL_BASE_SP is their key.
     */
    public static final String HTTP_MALL_URL_BASE_PRODUCT = "https://api-mall.hospital.example";
    public static final String HTTP_MALL_URL_BASE_TEST = "https://test-mall.hospital.example";
    /**
     * This key string and the mall H5 key differ only by the letters H5, so a mix-up silently
     * reads the other setting's address.
     */
    public static final String HTTP_MALL_URL_BASE_SP = "httpMallBaseUrlSpKey";
    /**
     * 2.2 网络请求超时时长
     */
    public static final long HTTP_TIMEOUT = 15000000L;
    /**
     * 4.1 token失效
     */
    public static final int TOKEN_INVALID_1 = 500001;
    /**
     * 4.2 token失效
     */
    public static final int TOKEN_INVALID_2 = 500002;
    /**
     * 4.3 token失效
     */
    public static final int TOKEN_INVALID_3 = 500003;
    /**
     * 4.4 token失效
     */
    public static final int TOKEN_INVALID_4 = 500004;
    /**
     * 5.1 页面type 全局跳转界面的标签
     */
    public static final String BUNDLE_KEY_TYPE = "bundle_key_type";
    /**
     * 5.1.1 页面type 全局跳转界面的标签
     */
    public static final String BUNDLE_KEY_ID = "bundle_key_id";
    /**
     * 5.1.2 页面type 全局跳转界面的标签
     */
    public static final String BUNDLE_KEY_DATA = "bundle_key_data";
    /**
     * 5.2 微信APP 标签
     */
    public static final String WEIXIN_APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * 5.3 微信小程序 标签
     */
    public static final String WEXIN_MINI_PROGRAM_ID = "YOUR_MINI_PROGRAM_ID";
    /**
     * 5.4 微信小程序渠道 版本
     */
    public static final boolean WEIXIN_MINI_PROGRAM_RELEASE = BuildConfig.WECHAT_MINI_PROGRAM_RELEASE;
    /**
     * 获取任务详情
     */
    public static final int TYPE_MISSION_DETAIL_GET_MISSION_DETAIL = 1;
    /**
     * 上传群ID
     */
    public static final int TYPE_UPLOAD_GROUP_ID = 2;
    /**
     * 任务详情 变更操作
     */
    public static final int TYPE_MISSION_DETAIL_CHANGE_OPERATION = 3;
    /**
     * 解散群 成功
     */
    public static final int TYPE_DISMISS_GROUP_TEAM_SUCCESS = 4;
    /**
     * 创建群 成功
     */
    public static final int TYPE_CREATE_GROUP_TEAM_SUCCESS = 5;
    /**
     * 创建群 失败
     */
    public static final int TYPE_CREATE_GROUP_TEAM_FAIL = 6;
    /**
     * 正在创建群
     */
    public static final int TYPE_MISSION_DETAIL_CREATE_GROUP_TEAM_CREATING = 7;
    /**
     * 检测群 失败
     */
    public static final int TYPE_MISSION_DETAIL_CHECK_GROUP_TEAM_FAIL = 8;
    /**
     * 拒绝 患者预约单信息
     */
    public static final int TYPE_PATIENT_REGISTRATION_INFO_REFUSE = 9;
    /**
     * 接受 患者预约单信息
     */
    public static final int TYPE_PATIENT_REGISTRATION_INFO_ACCEPT = 10;
    /**
     * 获取管理员Id
     */
    public static final int TYPE_GET_ADMIN_ID = 11;
    /**
     * Application 启动等待时间
     */
    public static final long SPLASH_TIME = 500;
    /**
     * 接受 患者成功消息
     */
    public static final int TYPE_PATIENT_REGISTRATION_INFO_AFTER_ACCEPT = 12;
    /**
     * 接受 患者成功,然后并且主动开启问诊
     */
    public static final int TYPE_PATIENT_REGISTRATION_INFO_START_CHAT = 13;
    /**
     * 请求验证码 type
     */
    public static final int TYPE_GET_VERIFY_CODE = 14;
    /**
     * 修改密码前置判断 账号是否存在
     */
    public static final int TYPE_CHECK_LOGIN_PHONE_NUM = 15;
    /**
     * 修改密码 重置密码
     */
    public static final int TYPE_CHANGE_PASSWORD_RESET_PASSWORD = 16;
    /**
     * 触发倒计时提醒
     */
    public static final int TYPE_TIMER_START = 17;
    /**
     * 倒下一组倒计时提醒
     */
    public static final int TYPE_TIMER_NEXT = 18;
    /**
     * 倒计时完成
     */
    public static final int TYPE_TIMER_COMPLETE = 19;
    /**
     * 登录 手机号码 和 密码 登录
     */
    public static final int TYPE_LOGIN_LOGIN = 20;
    /**
     * 登录 手机号码 和 验证码 登录
     */
    public static final int TYPE_LOGIN_VERIFY = 21;
    /**
     * 登录 获取图形验证码
     */
    public static final int TYPE_LOGIN_GET_IMAGE_CODE = 22;
    /**
     * 更新版本日期 KEY
     */
    public static final String KEY_UPDATE_VERSION_DATE = "key_update_version_date";
    /**
     * 版本名TEMP
     */
    public static final String KEY_UPDATE_VERSION_NAME = "key_update_version_name";
    /**
     * version dialog show switch
     */
    public static boolean IS_SHOW_UPDATE_DIALOG = true;
    /**
     * 测试账号 选择
     */
    public static final int TYPE_TEST_ACCOUNT_SELECT = 23;
    /**
     * 抢单详情 变更操作
     */
    public static final int TYPE_GRAB_DETAIL_CHANGE_OPERATION = 24;
    /**
     * 驳回订单
     */
    public static final int TYPE_REJECT_ORDER = 25;
    /**
     * 驳回病例
     */
    public static final int TYPE_REJECT_CASE = 26;
    /**
     * 管理员配置 TYPE
     */
    public static final int TYPE_ADMIN_CONFIG = 27;
    /**
     * 手机号码长度
     */
    public static final int KEY_PHONE_LEN = 11;
    /**
     * 密码长度
     */
    public static final int KEY_PWD_LEN = 8;
    /**
     * 診断登録可能数
     */
    public static final int PRESCRIPTION_MAX_DIAGNOSIS = 5;
    /**
     * 診断複数区切り文字
     */
    public static final String KEY_DIAGNOSIS_SEPARATE = "；";
    /**
     * 診断結果の一覧表示設定（未完了）
     */
    public static final int KEY_WAIT = 1;
    /**
     * 診断結果の一覧表示設定（完了）
     */
    public static final int KEY_COMPLETE = 2;
    /**
     * 診断結果の一覧表示設定（拒絶）
     */
    public static final int KEY_REFUSE = 3;
    /**
     * 診断結果の詳細画面作成
     */
    public static final int KEY_STATUS_CREATE = 1;
    /**
     * 診断結果の詳細画面編集
     */
    public static final int KEY_STATUS_EDIT = 2;
    /**
     * 診断結果の詳細画面完了
     */
    public static final int KEY_STATUS_COMPLETE = 3;
    /**
     * 订单状态
     */
    public static final int ORDER_STATUS_TO_BE_PAID = 1;
    /**
     * The order status codes form one sequence that starts at ORDER_STATUS_TO_BE_PAID = 1 and runs
     * without gaps up to 7. They are plain ints with no lookup or label in this class.
     */
    public static final int ORDER_STATUS_TO_BE_TREATED = 2;
    public static final int ORDER_STATUS_HAVE_IN_HAND = 3;
    public static final int ORDER_STATUS_REFUSE = 4;
    public static final int ORDER_STATUS_COMPLETE = 5;
    public static final int ORDER_STATUS_REFUND = 6;
    public static final int ORDER_STATUS_IN_REFUND = 7;
    /**
     * KEY_EDIT's value 4 equals ORDER_STATUS_REFUSE, so it must not share a field or a comparison
     * with the order status codes.
     */
    public static final int KEY_EDIT = 4;
    /**
     * 性別
     */
    public static final int KEY_MAN = 1;
    /**
     * 処方区分 西薬
     */
    public static final int KEY_PRESCRIPTION_CATEGORY_WEST = 1;
    /**
     * 処方区分 中藥
     */
    public static final int KEY_PRESCRIPTION_CATEGORY_EAST = 2;

    /**
     * 空内容显示文字
     */
    public static final String EMPTY_CONTENT = "无";
    /**
     * 空字符串
     */
    public static final String EMPTY_STR = "";
    /**
     * 字符串 "0"
     */
    public static final String KEY_ZERO = "0";
    /**
     * INTENT_DATA KEY
     */
    public final static String EXTRA_ORDER_ID = "EXTRA_ORDER_ID";
    /**
     * 共通のH5グループのURl
     */
    public static final String COMMON_H5_URL_HEAD = "ih://doctor/web?url=";
    /**
     * download url
     */
    public static final String DOWNLOAD_URL = "";
    /**
     * download path
     */
    public static final String DOWNLOAD_APP_PATH = "/Android/data/com.quanyi.internet_hospital_doctor";
    /**
     * 写真 download path
     */
    public static final String DOWNLOAD_PHOTO_PATH = "/DCIM/InternetHospital";
    /**
     * 手机类型 HEADER
     */
    public static final String PHONE_TYPE_HEADER = "android";
    /**
     * 録音ファイル保存場所
     */
    public static final String AUDIO_PATH = "/DCIM/Audio/";
    /**
     * 昇順
     */
    public static final String ASC = "asc";
    /**
     * 降順
     */
    public static final String DESC = "desc";
    /**
     * 通知提醒标记
     */
    public static boolean isNotificationAlert = false;
    /**
     * The id is a Chinese text string rather than an ASCII identifier, so any code that creates or
     * looks up by it must use this exact constant.
     */
    public static final String DOWNLOAD_CHANNEL_ID = "下载中";
    /**
     * It has no initializer, so it is null until some code assigns it, and every reader sees
     * whatever was stored last.
     */
    public static String CYTY_JSON_TEMP;

    /**
     * ユーザー種類: DOCTOR
     */
    public static final int KEY_USER_TYPE_DOCTOR = 1;
    /**
     * ユーザー種類: pharmacist
     */
    public static final int KEY_USER_TYPE_PHARMACIST = 2;
    /**
     * ユーザー種類: nurse
     */
    public static final int KEY_USER_TYPE_NURSE = 3;
    /**
     * ユーザー種類: staff
     */
    public static final int KEY_USER_TYPE_STAFF = 4;
}
