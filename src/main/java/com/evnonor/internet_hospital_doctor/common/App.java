package com.evnonor.internet_hospital_doctor.common;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evnonor.framework.util.SharedPreUtil;
import com.evnonor.internet_hospital_doctor.BuildConfig;
import com.evnonor.internet_hospital_doctor.common.global.BridgingActivity;
import com.evnonor.internet_hospital_doctor.common.global.ImLogoutObserver;
import com.evnonor.internet_hospital_doctor.common.mqtt.MQTTService;
import com.evnonor.internet_hospital_doctor.im.config.NimApplication;
import com.netease.nim.doctor.config.preference.UserPreferences;
import com.netease.nim.doctor.hospital.IMLoginManager;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velnetor.normallib.SdkConfig;

/**
 * The app's Application: holds the app context, the server addresses kept in shared preferences
 * and the WeChat API, and runs the app-wide setup once the privacy terms are accepted.
 */
public class App extends Application {

    /**
     * -1 until the launch screen has run in this process; MVPActivityImpl restarts the app from
     * its launch screen when a screen is restored in a process that never passed it.
     */
    public static int flag = -1;

    private static Context context;
    private static IWXAPI wxApi;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // The wallet library talks to the same server as the app.
        SdkConfig.setBaseUrl(getHttpBaseUrl());
        // Sends the user back to login when the IM server logs this account out.
        ImLogoutObserver.get().observe(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(ImLogoutObserver.get(),
                new IntentFilter(IMLoginManager.ACTION_IM_LOGOUT));
    }

    /**
     * App-wide setup that needs the user's consent first: the WeChat API, the IM SDK and the
     * MQTT service.
     */
    public void initAfterConsent() {
        wxApi = WXAPIFactory.createWXAPI(this, Constants.WEIXIN_APP_ID, true);
        wxApi.registerApp(Constants.WEIXIN_APP_ID);
        NimApplication.init(this, UserPreferences.getStatusConfig());
        // A tapped message notification opens BridgingActivity, which hands it to the main screen of the user's type.
        StatusBarNotificationConfig notification = new StatusBarNotificationConfig();
        notification.notificationEntrance = BridgingActivity.class;
        NimApplication.updateStatusBarNotificationConfig(notification);
        // The live screens subscribe to their topics through this service.
        startService(new Intent(this, MQTTService.class));
    }

    public static Context getContext() {
        return context;
    }

    public static IWXAPI getWxApi() {
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(context, Constants.WEIXIN_APP_ID, true);
        }
        return wxApi;
    }

    public static boolean isAlpha() {
        return BuildConfig.IS_ALPHA;
    }

    public static String getHttpBaseUrl() {
        return SharedPreUtil.getString(context, Constants.HTTP_URL_BASE, Constants.HTTP_URL_BASE_PRODUCT);
    }

    public static String getMallHttpBaseUrl() {
        return SharedPreUtil.getString(context, Constants.HTTP_MALL_URL_BASE_SP, Constants.HTTP_MALL_URL_BASE_PRODUCT);
    }

    public static String getH5BaseUrl() {
        return SharedPreUtil.getString(context, Constants.HTTP_H5_URL, Constants.HTTP_H5_URL_PRODUCT);
    }

    public static String getH5V2BaseUrl() {
        return SharedPreUtil.getString(context, Constants.HTTP_H5_V2_BASEURL, Constants.HTTP_H5_V2_BASEURL_PRODUCT);
    }
}
