/*
 * Shows a web page whose address comes from the url query parameter of the launching intent's data
 * URI. It finishes at once when that URI is absent. It reuses the web view and title view from
 * WebViewVideoActivity and replaces both clients. The chrome client copies page titles into the
 * header, and the view client swallows one custom scheme.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.os.Build;
import android.os.Bundle;
import androidx.annotation.RequiresApi;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.evnonor.internet_hospital_doctor.common.global.WebViewVideoActivity;

public class CommonH5Activity extends WebViewVideoActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() == null || getIntent().getData() == null) {
            finish();
            return;
        }
        webView.setWebChromeClient(new PlayChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A title of three dots is skipped, so the header keeps its previous text.
                if (!"...".equals(title)) {
                    tvTitle.setText(title);
                }
            }
        });
        webView.setWebViewClient(new CustomWebViewClient() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning true stops the web view from trying to load tbnjbscheme links at all.
                if (request.getUrl().toString().startsWith("tbnjbscheme://")) {
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, request);
                }
            }
        });
        // A missing or empty url parameter leaves the page blank instead of loading anything.
        String url = getIntent().getData().getQueryParameter("url");
        if (!TextUtils.isEmpty(url)) {
            loadUrl(url);
        }
    }
}
