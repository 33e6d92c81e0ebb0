/*
 * Configures a Tencent X5 WebView once, at construction. Both constructors run initSettings, which
 * turns on JavaScript, DOM storage, wide viewport with overview mode, file access and
 * script-opened windows.
 */
package com.evnonor.internet_hospital_doctor.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/** X5 WebView with the settings the app's H5 pages need (JavaScript, DOM storage, wide viewport). */
public class MyX5WebView extends WebView {

    public MyX5WebView(Context context) {
        super(context);
        initSettings();
    }

    public MyX5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSettings();
    }

    private void initSettings() {
        WebSettings s = getSettings();
        // Without a settings object the view keeps the engine's defaults instead of failing.
        if (s == null) {
            return;
        }
        s.setJavaScriptEnabled(true);
        s.setDomStorageEnabled(true);
        s.setUseWideViewPort(true);
        s.setLoadWithOverviewMode(true);
        s.setAllowFileAccess(true);
        s.setJavaScriptCanOpenWindowsAutomatically(true);
    }
}
