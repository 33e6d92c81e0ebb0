/*
 * Keeps the signed-in doctor's session and profile state in one lazily created singleton, with
 * most values held in static fields. The token, doctor id, phone, password and IM credentials are
 * mirrored into SharedPreferences. Their getters reload from storage when the in-memory copy is
 * empty, and most of their setters ignore empty input. saveLoginInfo is the main write path: it
 * spreads a login response over the fields, copies title, name and issue date into
 * DoctorBusinessManager, and posts EventBus messages about prescribing authority and full
 * qualification. saveUserInfo reshapes a user-center response into the login shape and reuses that
 * path, while clearToken wipes the login credentials.
 */
package com.evnonor.internet_hospital_doctor.common;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.business.session.request.DoctorBusinessManager;
import com.netease.nim.uikit.common.util.PrescriptionReceiveMessage;
import com.netease.nim.uikit.common.util.QualificationReceiveMessage;
import com.evnonor.framework.util.SharedPreUtil;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResLoginBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserCenter;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResVerifyDetail;

import org.greenrobot.eventbus.EventBus;

import sj.mblog.L;

/**
 * Every field except userInfo is static, so the values live at class level, and the static
 * accessors read the same data as calls made through get().
 */
public class UserManager {
    /**
     * The credential fields start as "" rather than null, so the TextUtils.isEmpty checks in their
     * getters trigger the first reload from SharedPreferences.
     */
    private static String restToken = "";
    private static String doctorId = "";
    private static String imAccount = "";
    private static String imPassword = "";
    private static String imAppKey = "";
    private static String userPhone = "";
    private static String qualificationId;
    private static String qualification_status;
    private static String dateOfIssue;
    private static String title;
    private static String doctorCard;
    private static int title_type;
    private static String pwd = "";
    private static boolean is_qualification;
    private static boolean isFullCertificates;
    private static boolean hasTask;
    private static boolean is_record;
    private static boolean isInfoComplete;
    private static boolean hasPrescriptionAuthority;
    private static boolean is_face_on;
    private static String idCardNumber;
    private static boolean is_ca_passed;
    /**
     * The raw login bean is kept only in memory. It is not persisted, so it is empty again after a
     * process restart until saveLoginInfo runs.
     */
    private ResLoginBean.DataBean userInfo;
    private final static String TAG = "UserManager";
    private static String doctorName;


    /**
     * Instance accessor over the static doctorName; the name is held only in memory and is not
     * written to SharedPreferences.
     */
    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        UserManager.doctorName = doctorName;
    }

    public static String getDoctorCard() {
        return doctorCard;
    }

    public static void setDoctorCard(String doctorCard) {
        UserManager.doctorCard = doctorCard;
    }

    public static int getTitle_type() {
        return title_type;
    }

    public static void setTitle_type(int title_type) {
        UserManager.title_type = title_type;
    }

    public static String getTitle() {
        return title;
    }

    public static void setTitle(String title) {
        UserManager.title = title;
    }

    public static String getDateOfIssue() {
        return dateOfIssue;
    }

    public static void setDateOfIssue(String dateOfIssue) {
        UserManager.dateOfIssue = dateOfIssue;
    }

    public static String getQualification_status() {
        return qualification_status;
    }

    public static void setQualification_status(String qualification_status) {
        UserManager.qualification_status = qualification_status;
    }

    public static boolean isIs_face_on() {
        return is_face_on;
    }

    public static void setIs_face_on(boolean is_face_on) {
        UserManager.is_face_on = is_face_on;
    }

    public static boolean isIs_ca_passed() {
        return is_ca_passed;
    }

    public static void setIs_ca_passed(boolean is_ca_passed) {
        UserManager.is_ca_passed = is_ca_passed;
    }

    /**
     * Like doctorName, the ID card number is only kept in memory; saveLoginInfo does not set it.
     */
    public void setIdCardNumber(String idCardNumber) {
        UserManager.idCardNumber = idCardNumber;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    /**
     * 是否资质化
     */
    public static boolean isIsQualification() {
        return is_qualification;
    }


    public static void setIsQualification(boolean is_qualification) {
        UserManager.is_qualification = is_qualification;
    }

    /**
     * 是否完整资质化
     */
    public static boolean isFullCertificates() {
        return isFullCertificates;
    }

    public static void setIsFullCertificates(boolean isFullCertificates) {
        UserManager.isFullCertificates = isFullCertificates;
    }

    /**
     * 是否有任务
     */
    public static boolean hasTask() {
        return hasTask;
    }

    public static void setHasTask(boolean hasTask) {
        UserManager.hasTask = hasTask;
    }

    public static boolean isRecord() {
        return is_record;
    }

    public static void setRecord(boolean is_record) {
        UserManager.is_record = is_record;
    }

    public static boolean hasPrescriptionAuthority() {
        return hasPrescriptionAuthority;
    }

    public static void setHasPrescriptionAuthority(boolean hasPrescriptionAuthority) {
        UserManager.hasPrescriptionAuthority = hasPrescriptionAuthority;
    }

    /**
     * 信息是否完整
     */
    public static boolean isInfoComplete() {
        return isInfoComplete;
    }

    public static void setIsInfoComplete(boolean isInfoComplete) {
        UserManager.isInfoComplete = isInfoComplete;
    }

    public static String getQualificationId() {
        return qualificationId;
    }

    public static void setQualificationId(String qualificationId) {
        UserManager.qualificationId = qualificationId;
    }

    /**
     * Never returns null. When nothing has been saved, a new empty bean is returned but not
     * stored, so changes made to that bean are lost on the next call.
     */
    public ResLoginBean.DataBean getUserInfo() {
        return userInfo == null ? new ResLoginBean.DataBean() : userInfo;
    }

    public void setUserInfo(ResLoginBean.DataBean userInfo) {
        this.userInfo = userInfo;
    }

    private UserManager() {
    }

    /**
     * Holder idiom: the JVM creates mInstance when this nested class is first loaded, on the first
     * get() call, and class initialization makes that creation happen once even across threads.
     */
    private static class UserManagerWrapper {
        private static UserManager mInstance = new UserManager();
    }

    public static UserManager get() {
        return UserManagerWrapper.mInstance;
    }

    /**
     * Empty or null tokens are ignored, so this setter can never clear the token; clearToken is
     * the only way to reset it.
     */
    public void setToken(String token) {
        if (TextUtils.isEmpty(token)) {
            return;
        }
        restToken = token;
        SharedPreUtil.putString(App.getContext(), "sp_token", restToken);
    }

    /**
     * The in-memory password is always updated, but the stored copy is the password only when
     * "save_pwd" is true and "" otherwise. For example, calling setSavePwd(false) and then
     * setPwd("abc") stores "". setSavePwd must therefore run before setPwd for the choice to take
     * effect.
     */
    public void setPwd(String password) {
        pwd = password;
        SharedPreUtil.putString(App.getContext(), "sp_pwd", getSavePwd() ? pwd : "");
    }

    /**
     * Falls back to the stored password only when the in-memory one is empty; if saving was off,
     * that stored value is "", so the result stays "".
     */
    public String getPwd() {
        if (TextUtils.isEmpty(pwd)) {
            pwd = SharedPreUtil.getString(App.getContext(), "sp_pwd", "");
        }
        return pwd;
    }

    //设置游客模式
    public void setIsVisit(boolean isVisit) {
        // Visitor mode has no in-memory copy and is read from SharedPreferences on every call,
        // defaulting to false.
        SharedPreUtil.putBoolean(App.getContext(), "is_visit", isVisit);
    }

    //获取游客模式
    public boolean getIsVisit() {
        return SharedPreUtil.getBoolean(App.getContext(), "is_visit", false);
    }

    public void setUserPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        userPhone = phone;
        SharedPreUtil.putString(App.getContext(), "sp_user_phone", userPhone);
    }

    /**
     * Unlike setUserPhone, which skips empty input, this writes "" both in memory and to storage,
     * so the next getUserPhone also returns "".
     */
    public void clearPhone() {
        userPhone = "";
        SharedPreUtil.putString(App.getContext(), "sp_user_phone", userPhone);
    }

    /**
     * 用户手机号
     */
    public String getUserPhone() {
        if (TextUtils.isEmpty(userPhone)) {
            userPhone = SharedPreUtil.getString(App.getContext(), "sp_user_phone", "");
        }
        return userPhone;
    }

    /**
     * 获取我的服务token
     */
    public String getToken() {
        // Lazy reload: after a restart restToken is "", so the first call pulls "sp_token" from
        // storage and later calls reuse the cached value.
        if (TextUtils.isEmpty(restToken)) {
            restToken = SharedPreUtil.getString(App.getContext(), "sp_token", "");
        }
        return restToken;
    }

    public void setDoctorId(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        doctorId = id;
        SharedPreUtil.putString(App.getContext(), "sp_doctor_id", doctorId);
    }

    public String getDoctorId() {
        if (TextUtils.isEmpty(doctorId)) {
            doctorId = SharedPreUtil.getString(App.getContext(), "sp_doctor_id", "");
        }
        return doctorId;
    }

    /**
     * "Invalid" here only means absent: any non-empty token, from memory or storage, counts as
     * valid, and no expiry is checked.
     */
    public boolean tokenIsInvalid() {
        return TextUtils.isEmpty(getToken());
    }

    /**
     * 清除token、医生id、IM账号等登录信息
     */
    public void clearToken() {
        // Clears the in-memory and stored token, doctor id and IM credentials. pwd is cleared only
        // in memory and "sp_pwd" is left as is, so a later getPwd reloads the saved password.
        // Phone, title, authority flags and the other profile fields are not reset.
        restToken = "";
        doctorId = "";
        imAccount = "";
        imPassword = "";
        imAppKey = "";
        pwd = "";
        SharedPreUtil.putString(App.getContext(), "sp_token", "");
        SharedPreUtil.putString(App.getContext(), "sp_doctor_id", "");
        SharedPreUtil.putString(App.getContext(), "im_account", "");
        SharedPreUtil.putString(App.getContext(), "im_password", "");
        SharedPreUtil.putString(App.getContext(), "im_app_key", "");
        // qualificationId is reset to "" rather than back to its initial null.
        qualificationId = "";
        is_qualification = false;
        isInfoComplete = false;
    }

    public String getIMAccount() {
        if (TextUtils.isEmpty(imAccount)) {
            imAccount = SharedPreUtil.getString(App.getContext(), "im_account", "");
        }
        return imAccount;
    }

    public void setImAccount(String account) {
        if (TextUtils.isEmpty(account)) {
            return;
        }
        imAccount = account;
        SharedPreUtil.putString(App.getContext(), "im_account", imAccount);
    }


    public String getImPassword() {
        if (TextUtils.isEmpty(imPassword)) {
            imPassword = SharedPreUtil.getString(App.getContext(), "im_password", "");
        }
        return imPassword;
    }

    public void setIMPassword(String password) {
        if (TextUtils.isEmpty(password)) {
            return;
        }
        imPassword = password;
        SharedPreUtil.putString(App.getContext(), "im_password", imPassword);
    }


    public String getImAppKey() {
        if (TextUtils.isEmpty(imAppKey)) {
            imAppKey = SharedPreUtil.getString(App.getContext(), "im_app_key", "");
        }
        return imAppKey;
    }

    public void setImAppKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        imAppKey = key;
        SharedPreUtil.putString(App.getContext(), "im_app_key", imAppKey);
    }

    /**
     * 隐私协议是否显示
     */
    public boolean getIsShowPrivacyAgreement() {
        // Defaults to true, so the privacy agreement counts as shown-required until
        // setIsShowPrivacyAgreement(false) is stored.
        return SharedPreUtil.getBoolean(App.getContext(), "privacy_agreement_show", true);
    }

    public void setIsShowPrivacyAgreement(boolean isShow) {
        SharedPreUtil.putBoolean(App.getContext(), "privacy_agreement_show", isShow);
    }

    /**
     * Defaults to true, so the guide counts as to-be-shown until setGuideIsShow(false) is stored.
     */
    public boolean getGuideIsShow() {
        return SharedPreUtil.getBoolean(App.getContext(), "guide_show", true);
    }

    public void setGuideIsShow(boolean isShow) {
        SharedPreUtil.putBoolean(App.getContext(), "guide_show", isShow);
    }

    public void setSavePwd(boolean savePwd) {
        SharedPreUtil.putBoolean(App.getContext(), "save_pwd", savePwd);
    }

    public boolean getSavePwd() {
        return SharedPreUtil.getBoolean(App.getContext(), "save_pwd", false);
    }

    /**
     * Builds the verification form from the cached login bean. Before any login is saved, every
     * field comes from an empty bean and keeps that bean's defaults.
     */
    public ResVerifyDetail.DataBean getVerifyDetail() {
        ResVerifyDetail.DataBean detail = new ResVerifyDetail.DataBean();
        ResLoginBean.DataBean info = getUserInfo();
        if (info == null) {
            return null;
        }
        detail.setCity(info.getCity());
        detail.setClinical_department_id(info.getClinical_department_id());
        detail.setClinical_department_name(info.getClinical_department());
        detail.setGender(info.getGender());
        detail.setGender_display(info.getGender_show());
        detail.setHospital_name(info.getHospital_name());
        detail.setId_card_number(info.getId_card_number());
        detail.setLicence_certificate_num(info.getLicence_certificate_num());
        detail.setLicence_or_badge_url(info.getLicence_or_badge_url());
        detail.setMedical_qualification_certificate_num(info.getMedical_qualification_certificate_num());
        // Concatenating with "" turns the profession value into its string form, which the setter
        // here takes.
        detail.setProfession(info.getProfession() + "");
        detail.setName(info.getName());
        detail.setTitle(info.getTitle());
        detail.setTitle_display(info.getTitle_show());
        detail.setIs_certification(info.isIs_certification());
        return detail;
    }

    /**
     * A null model is ignored and nothing changes. Because setDoctorId, setUserPhone and setToken
     * skip empty values, missing fields in the model keep the previous stored values instead of
     * clearing them.
     */
    public void saveLoginInfo(ResLoginBean.DataBean model) {
        if (model == null) {
            return;
        }
        // The numeric id is turned into text; String.valueOf of a number is never empty, so it
        // always passes setDoctorId's empty check.
        setDoctorId(String.valueOf(model.getId()));
        setDoctorName(model.getName());
        setUserPhone(model.getPhone());
        setIsVisit(model.isIs_visit());
        setQualificationId(model.getQualification_id());
        setIsQualification(model.isIs_qualification());
        setIsFullCertificates(model.isIs_full_certificates());
        setHasTask(model.isDoctor_task());
        setRecord(model.is_record());
        setHasPrescriptionAuthority(model.isPrescribing_authority());
        setTitle(model.getTitle());
        setDateOfIssue(model.getPracticing_certificate_date());
        DoctorBusinessManager.getInstance().setTitle(model.getTitle());
        DoctorBusinessManager.getInstance().setDoctorName(model.getName());
        DoctorBusinessManager.getInstance().setDateOfIssue(model.getPracticing_certificate_date());
        // Subscribers learn the new prescribing authority here, before userInfo and the token
        // below are updated.
        EventBus.getDefault().post(new PrescriptionReceiveMessage(model.isPrescribing_authority()));
        setUserInfo(model);
        setToken(model.getToken());
        setIs_face_on(model.isIs_face_on());
        // Profile counts as complete only when both be_adapt_at and description are non-empty. For
        // example, a filled description with an empty be_adapt_at gives false.
        if (TextUtils.isEmpty(model.getBe_adapt_at())
                || TextUtils.isEmpty(model.getDescription())) {
            setIsInfoComplete(false);
        } else {
            setIsInfoComplete(true);
        }
        // The event carries true only when both flags are set: full certificates from this model
        // and is_ca_passed, which this method never sets and so keeps its last value (false by
        // default). For example, full certificates true with is_ca_passed false posts false.
        boolean isFullCerti = true;
        if (!isFullCertificates() || !isIs_ca_passed()) {
            isFullCerti = false;
        }
        EventBus.getDefault().post(new QualificationReceiveMessage(isFullCerti));
    }

    /**
     * 保存的是userInfo
     */
    public void saveUserInfo(ResUserCenter.DataBean model) {
        if (model == null) {
            return;
        }
        // Fastjson round trip: the user-center bean is serialized and parsed as a login bean, so
        // only fields whose JSON names match are copied, and the others keep the login bean's
        // defaults. Since the result normally has an empty token, setToken leaves the current
        // token in place.
        String jsonModel = JSON.toJSONString(model);
        ResLoginBean.DataBean bean = JSONObject.parseObject(jsonModel, ResLoginBean.DataBean.class);
        saveLoginInfo(bean);
    }

    /**
     * 设置自动登录
     * @param isAutoLogin true是自动登录，false为退出登录
     */
    public void setAutoLogin(boolean isAutoLogin){
        // Logs the new auto-login value before storing it.
        L.i("lihua",isAutoLogin);
        SharedPreUtil.putBoolean(App.getContext(), "auto_login", isAutoLogin);
    }
    /**
     * 获取自动登录
     */
    public boolean getAutoLogin(){
        // Defaults to false, so auto-login is off until setAutoLogin(true) has been stored.
        return SharedPreUtil.getBoolean(App.getContext(), "auto_login", false);
    }



    public void setUserType(int type) {
        SharedPreUtil.putInt(App.getContext(), "user_type", type);
    }

    /**
     * Returns -1 when no user type has ever been stored.
     */
    public int getUserType() {
        return SharedPreUtil.getInt(App.getContext(), "user_type", -1);
    }
}
