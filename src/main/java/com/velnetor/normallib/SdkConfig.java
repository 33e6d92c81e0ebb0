package com.velnetor.normallib;

import com.velnetor.normallib.base.callback.SdkCallback;
import com.velnetor.normallib.base.provider.AccountProvider;

/**
 * Settings the host app gives the library once, before opening any wallet or red-packet screen:
 * the address of the wallet service, how status bars look, and optional providers of user names.
 */
public class SdkConfig {

    private static volatile String baseUrl;
    private static boolean statusBarTintEnabled;
    private static boolean translucentStatusBar;
    private static AccountProvider accountProvider;
    private static SdkCallback sdkCallback;

    private SdkConfig() {
    }

    /** The wallet service's base address, ending with '/'; the host app's API host. */
    public static void setBaseUrl(String url) {
        baseUrl = url == null || url.endsWith("/") ? url : url + "/";
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static boolean isStatusBarTintEnabled() {
        return statusBarTintEnabled;
    }

    public static void setStatusBarTintEnabled(boolean enabled) {
        statusBarTintEnabled = enabled;
    }

    public static boolean isTranslucentStatusBar() {
        return translucentStatusBar;
    }

    public static void setTranslucentStatusBar(boolean translucent) {
        translucentStatusBar = translucent;
    }

    public static AccountProvider getAccountProvider() {
        return accountProvider;
    }

    public static void setAccountProvider(AccountProvider provider) {
        accountProvider = provider;
    }

    public static SdkCallback getSdkCallback() {
        return sdkCallback;
    }

    public static void setSdkCallback(SdkCallback callback) {
        sdkCallback = callback;
    }
}
