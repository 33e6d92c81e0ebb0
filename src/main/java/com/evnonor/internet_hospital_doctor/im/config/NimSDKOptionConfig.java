package com.evnonor.internet_hospital_doctor.im.config;

import android.content.Context;

import com.evnonor.framework.util.SharedPreUtil;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

import java.io.File;

/**
 * Options of the IM SDK: the app key the user config handed out, the notification config and the
 * folder for the SDK's files.
 */
public class NimSDKOptionConfig {

    public static SDKOptions getSDKOptions(Context context, StatusBarNotificationConfig notificationConfig) {
        SDKOptions options = new SDKOptions();
        options.appKey = SharedPreUtil.getString(context, "im_app_key", "");
        options.statusBarNotificationConfig = notificationConfig;
        options.sdkStorageRootPath = getAppCacheDir(context);
        options.preloadAttach = true;
        options.sessionReadAck = true;
        return options;
    }

    /** The SDK's folder: under external storage when there is one, else the app's files. */
    public static String getAppCacheDir(Context context) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        return base.getAbsolutePath() + "/nim";
    }
}
