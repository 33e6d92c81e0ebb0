/*
 * Displays one of three fixed legal pages in a web view, chosen by an integer type extra that
 * start puts into the intent. onCreate reads the type and sets the header text, then requestH5
 * loads the matching address. Any type other than 1 or 2 gets the legal statement title and page.
 * The installed view client keeps every clicked link inside this same web view.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.RequiresApi;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.global.WebViewActivity;

import sj.mblog.L;

public class PrivacyStatementActivity extends WebViewActivity {
    private int mType;
    private static final String TYPE = "type";
    public static final int TYPE_STATEMENT = 1;
    public static final int TYPE_PRIVACY = 2;
    public static final int TYPE_LAW = 3;

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PrivacyStatementActivity.class);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    @SuppressLint("DefaultLocale")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra defaults to TYPE_STATEMENT, so the user agreement is shown.
        mType = getIntent().getIntExtra(TYPE, TYPE_STATEMENT);
        if (mType == 1) {
            tvTitle.setText("全一e诊用户协议");
        } else if (mType == 2) {
            tvTitle.setText(R.string.app_policy);
        } else {
            tvTitle.setText("法律声明");
        }
        webView.getSettings().setAllowFileAccess(true);
        // Both overloads load the clicked address into this web view and return true, so
        // navigation stays here whichever callback the platform invokes.
        webView.setWebViewClient(new CustomWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                L.e(url);
                webView.loadUrl(url);
                return true;
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                webView.loadUrl(url);
                return true;
            }
        });
        requestH5();
    }

    /**
     * Mirrors the title branches in onCreate. For example, type 3 or an unknown value such as 7
     * falls through to the law page, matching the title set earlier.
     */
    private void requestH5() {
        if (mType == TYPE_STATEMENT) {
            loadUrl("https://api.clinic.example:8011/html5/#/pages/privacy/privacyyh");
        } else if (mType == TYPE_PRIVACY) {
            loadUrl("https://api.clinic.example:8011/html5/#/pages/privacy/privacy");
        } else {
            loadUrl("https://api.clinic.example:8011/html5/#/pages/privacy/flsm");
        }
    }
}
