/*
 * Shows the task detail web page with the toolbar hidden and turns the page's custom-scheme links
 * into native navigation. Every link goes through hookUrl, which checks prefixes in a fixed order
 * and acts on the first match. A match closes the page, opens a native screen, or jumps to a
 * Flutter route with query parameters; links that match nothing load in the same web view. After
 * each page finishes, its title is copied into the title view.
 */
package com.evnonor.internet_hospital_doctor.common.global;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.evnonor.internet_hospital_doctor.common.config.H5BaseConfig;
import com.evnonor.internet_hospital_doctor.common.util.FlutterJumpUtil;
import com.evnonor.internet_hospital_doctor.doctor.view.AttendanceTimeActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.DoctorMyAnswerActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.DoctorServerActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.PublishStatementActivity;
import com.evnonor.internet_hospital_doctor.publishcontent.HealthKnowledgeActivity;

import java.util.HashMap;

import sj.mblog.L;

public class TaskDetailActivity extends X5WebViewActivity {
    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers use a non-activity Context.
     */
    public static void launcher(Context context) {
        Intent intent = new Intent(context, TaskDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        init();
    }

    private void init() {
        toolBar.setVisibility(View.GONE);
        webView.setWebViewClient(new CustomWebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                L.e("jdoe " + webView.getTitle());
                tvTitle.setText(webView.getTitle());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (hookUrl(url))
                    return true;
                webView.loadUrl(url);
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest webResourceRequest) {
                String url = webResourceRequest.getUrl().toString();
                if (hookUrl(url))
                    return true;
                webView.loadUrl(url);
                return true;
            }
        });

        loadUrl(H5BaseConfig.TASK_DETAIL);
    }

    private boolean hookUrl(String url) {
        L.i(new Object[]{"hookUrl", url});
        // The URL is parsed before any check because the integral_detail and text_video branches
        // read query parameters from it.
        Uri uri = Uri.parse(url);
        // Closing goes through onBackPressed, the same path as the back key.
        if (url.startsWith("info://closepage")) {
            onBackPressed();
            return true;
        }
        if (url.startsWith("info://integral_detail")) {
            // The month value is passed on as given, null when absent, and the Flutter detail
            // route receives it together with type 3.
            String month = uri.getQueryParameter("month");
            HashMap<String, Object> map = new HashMap<>();
            map.put("type", 3);
            map.put("month", month);
            FlutterJumpUtil.nativeJumpToFlutter("my_work_point_detail", map);
            return true;
        }
        if (url.startsWith("info://change_free")) {
            DoctorServerActivity.launcher(this);
            return true;
        }
        if (url.startsWith("info://text_video")) {
            // The knowledge screen always opens. A type of text, video or audio then also starts
            // the publishing screen on top with the matching type; any other or empty type leaves
            // only the knowledge screen.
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
        }
        if (url.startsWith("consult://start")) {
            startActivity(new Intent(this, DoctorMyAnswerActivity.class));
            return true;
        }
        if (url.startsWith("consult://goduty")) {
            AttendanceTimeActivity.launcher(this);
            return true;
        }
        if (url.startsWith("consult://start")) {
            startActivity(new Intent(this, DoctorMyAnswerActivity.class));
            return true;
        }
        if (url.startsWith("consult://goduty")) {
            AttendanceTimeActivity.launcher(this);
            return true;
        }
        if (url.startsWith("info://activity")) {
            // The full URL is handed to ActivityRoute.goByUrl.
            ActivityRoute.goByUrl(this, url);
            return true;
        }
        if (url.startsWith("info://inspection")) {
            FlutterJumpUtil.nativeJumpToFlutter("my_inspection", null);
            return true;
        }
        // Returning false makes the callers load the link in this web view.
        return false;
    }
}
