/*
 * Shows the "my activities" H5 page in an X5 WebView and turns custom-scheme links into native
 * screens. Both overloads of shouldOverrideUrlLoading send each URL through hookUrl first. A URL
 * hookUrl does not claim is loaded again in this same WebView, so navigation never leaves the
 * screen. The chrome client copies each page title into the header, except the placeholder "...".
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.evnonor.internet_hospital_doctor.common.config.H5BaseConfig;
import com.evnonor.internet_hospital_doctor.common.global.ActivityRoute;
import com.evnonor.internet_hospital_doctor.common.global.X5WebViewActivity;
import com.evnonor.internet_hospital_doctor.publishcontent.HealthKnowledgeActivity;

import sj.mblog.L;

public class ActivityWebViewActivity extends X5WebViewActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, ActivityWebViewActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets pages loaded here read local files.
        webView.getSettings().setAllowFileAccess(true);
        webView.setWebViewClient(new X5WebViewActivity.CustomWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                L.e(url);
                // Always returns true, so the WebView never handles a URL on its own: hookUrl
                // either consumes it or it is reloaded here.
                if (hookUrl(url)) {
                    return true;
                }
                webView.loadUrl(url);
                return true;
            }

            // URL跳转触发
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Same routing as the string overload, with the URL taken from the request.
                String url = request.getUrl().toString();
                if (hookUrl(url)) {
                    return true;
                }
                webView.loadUrl(url);
                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A "..." title is skipped, so the header keeps its previous text instead of
                // showing the placeholder.
                if ("...".equals(title)) return;
                tvTitle.setText(title);
            }
        });

        loadUrl(H5BaseConfig.MY_ACTIVITY);
        // A fixed title until the page reports its own through onReceivedTitle.
        tvTitle.setText("我的活动");
    }

    private boolean hookUrl(String url) {
        L.i("webView", url);
        String scheme = "info://text_video?";
        Uri uri = Uri.parse(url);
        if (url.startsWith(scheme)) {
            // Opened before the type is read, so it sits under any publish screen started below.
            HealthKnowledgeActivity.launcher(this);
            String type = uri.getQueryParameter("type");
            if (!TextUtils.isEmpty(type)) {
                switch (type) {
                    case "text":
                        PublishStatementActivity.start(this, PublishStatementActivity.TYPE_ARTICLE);
                        break;
                    case "video":
                        PublishStatementActivity.start(this, PublishStatementActivity.TYPE_VIDEO);
                        break;
                    case "audio":
                        PublishStatementActivity.start(this, PublishStatementActivity.TYPE_AUDIO);
                        break;
                }
            }
            return true;
        } else if (url.startsWith("info://myRQ")) {
            Intent qrIntent = new Intent(this, QRCodeActivity.class);
            startActivity(qrIntent);
            return true;
        } else if (url.startsWith("consult://start")) {
            Intent qrIntent = new Intent(this, DoctorMyAnswerActivity.class);
            startActivity(qrIntent);
            return true;
        } else if (url.startsWith("consult://goduty")) {
            AttendanceTimeActivity.launcher(this);
            return true;
        } else if (url.startsWith("info://activity")) {
            ActivityRoute.goByUrl(this, url);
            return true;
        }
        // Any other scheme, http included, goes back to the caller to load in place.
        return false;
    }
}
