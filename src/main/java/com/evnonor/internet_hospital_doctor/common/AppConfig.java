package com.evnonor.internet_hospital_doctor.common;

import com.evnonor.framework.util.SharedPreUtil;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResLoginBean;

/**
 * App-wide settings of the signed-in doctor. The qualification state lives in UserManager;
 * this class reads and writes it there so both views of it stay the same.
 */
public class AppConfig {

    private static final String KEY_SETTINGS_READ = "settings_read";

    private AppConfig() {
    }

    private static class Holder {
        private static final AppConfig INSTANCE = new AppConfig();
    }

    public static AppConfig getInstance() {
        return Holder.INSTANCE;
    }

    /** Whether the login screen keeps the password for the next start. */
    public void setSavePwd(boolean savePwd) {
        UserManager.get().setSavePwd(savePwd);
    }

    public static ResLoginBean.DataBean getUserInfo() {
        return UserManager.get().getUserInfo();
    }

    public static boolean isQualified() {
        return UserManager.isIsQualification();
    }

    public static void setQualified(boolean qualified) {
        UserManager.setIsQualification(qualified);
    }

    public static String getQualificationId() {
        return UserManager.getQualificationId();
    }

    public static void setQualificationId(String qualificationId) {
        UserManager.setQualificationId(qualificationId);
    }

    public static String getQualificationStatus() {
        return UserManager.getQualification_status();
    }

    public static void setQualificationStatus(String status) {
        UserManager.setQualification_status(status);
    }

    public static void setFullCertificates(boolean full) {
        UserManager.setIsFullCertificates(full);
    }

    public static boolean hasTask() {
        return UserManager.hasTask();
    }

    /** True once the user has opened the settings screen (hides its red dot). */
    public static boolean isSettingsRead() {
        return SharedPreUtil.getBoolean(App.getContext(), KEY_SETTINGS_READ, false);
    }
}
