/*
 * Keeps the notification on/off flag in a static field mirrored to shared preferences under
 * "isNotificationOpen". The setter writes both copies; the static getter reloads from preferences,
 * using the cached value as default, and logs it.
 */
package com.evnonor.internet_hospital_doctor.im;

import android.util.Log;

import com.evnonor.framework.util.SharedPreUtil;
import com.evnonor.internet_hospital_doctor.common.App;

public class SettingManager  {

    /**
     * Starts true, so a preference that was never written reads as enabled.
     */
    private static boolean isNotificationOpen = true;

    private static class SettingManagerWrapper{
        /**
         * The holder class creates the single instance on the first get() call.
         */
        private static SettingManager mInstance = new SettingManager();
    }

    public static SettingManager get(){
        return SettingManager.SettingManagerWrapper.mInstance;
    }

    public void setIsNotificationOpen(boolean isNotificationOpen) {
        SettingManager.isNotificationOpen = isNotificationOpen;
        SharedPreUtil.putBoolean(App.getContext(), "isNotificationOpen", isNotificationOpen);
    }

    public static boolean isIsNotificationOpen() {
        // When the key is absent, the current field value is returned, which is true until a
        // setter call changes it.
        isNotificationOpen = SharedPreUtil.getBoolean(App.getContext(), "isNotificationOpen", isNotificationOpen);
        Log.d("push_platform_result","isNotificationOpen："+isNotificationOpen);
        return isNotificationOpen;
    }
}
