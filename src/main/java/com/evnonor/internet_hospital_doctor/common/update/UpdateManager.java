/*
 * Gives the app one shared place to read its own installed version and to remember, across
 * launches, whether a newer app version is available. get lazily creates a single instance with
 * double-checked locking. The new-version flag lives in shared preferences under a fixed key. Both
 * version getters go through getCurrentPackageInfo and fall back to a default when the package
 * lookup fails.
 */
package com.evnonor.internet_hospital_doctor.common.update;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.evnonor.framework.util.SharedPreUtil;
import com.evnonor.internet_hospital_doctor.common.App;

public class UpdateManager {

    private static UpdateManager mInstance;
    /**
     * 更新任务
     */
    public static final String UPDATE_APP_TASK_ID = "update_app_task_id";
    /**
     * 更新任务
     */
    public static final String UPDATE_APP_TASK_NAME = "App更新";
    /**
     * app更新通知id
     */
    public static final int NOTIFICATION_ID = 203;

    /**
     * Checks for null both before and inside the lock, so only the first callers pay for
     * synchronization and a second thread cannot create another instance after the first one wins.
     */
    public static UpdateManager get() {
        if (mInstance == null) {
            synchronized (UpdateManager.class) {
                if (mInstance == null) {
                    mInstance = new UpdateManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Preference key for the new-version flag that isHasNewVersion reads and setIsHasNewVersion
     * writes.
     */
    private final String KEY_HAS_NEW_APP_VERSION = "hasnewappversion";

    public boolean isHasNewVersion() {
        return SharedPreUtil.getBoolean(App.getContext(), KEY_HAS_NEW_APP_VERSION);
    }

    public void setIsHasNewVersion(boolean isHasNewVersion) {
        SharedPreUtil.putBoolean(App.getContext(), KEY_HAS_NEW_APP_VERSION, isHasNewVersion);
    }

    /**
     * 获取版本号
     * @return  获取app版本号
     */
    public String getVersionString(){
        PackageInfo info ;
        try {
            info =getCurrentPackageInfo();
            if (info != null) {
                return info.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // An empty string signals that the version name could not be read.
        return "";
    }

    /**
     * 获取版本号（整形）
     * @return  获取app版本号
     */
    public long getVersionInt(){
        PackageInfo info ;
        try {
            info =getCurrentPackageInfo();
            if (info != null) {
                // versionCode is an int widened to the long return type; 0 is returned when the
                // lookup fails.
                return info.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }
    public PackageInfo getCurrentPackageInfo() throws PackageManager.NameNotFoundException {

        // Flag 0 asks only for the basic package information, which is enough for versionName and
        // versionCode.
        return App.getContext().getPackageManager().getPackageInfo(App.getContext().getPackageName(), 0);

    }
}
