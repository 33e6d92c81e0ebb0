/*
 * Opens the fixed consulting platform page in the X5WebViewActivity web view, with a
 * primary-coloured toolbar and a white back icon and title. Every navigation passes through
 * hookUrl: recognised app URLs are handled natively, and all other URLs are loaded into this same
 * web view. Both shouldOverrideUrlLoading overloads therefore return true, and links never leave
 * the screen. The toolbar title is updated after each page load and also whenever page script
 * calls pageTitleChange on the jsBridge object.
 */
package com.evnonor.internet_hospital_doctor.common.global;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.config.H5BaseConfig;
import com.evnonor.internet_hospital_doctor.doctor.view.DoctorMyAnswerActivity;

import java.util.Set;

public class ConsultingPlatformActivity extends X5WebViewActivity {

    /**
     * Starts the screen with no extras; the page address is fixed.
     */
    public static void launcher(Context context) {
        context.startActivity(new Intent(context, ConsultingPlatformActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolBar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        ivBack.setImageResource(R.mipmap.icon_leftarrow_common_white);
        tvTitle.setTextColor(Color.WHITE);
        webView.setWebViewClient(new CustomWebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                tvTitle.setText(view.getTitle());
            }

            // The string overload and the request overload apply the same logic, so navigation is
            // handled whichever callback the web view calls.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (hookUrl(url)) {
                    return true;
                }
                // Loading the URL here and returning true keeps the navigation inside this web
                // view.
                webView.loadUrl(url);
                return true;
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                if (hookUrl(url)) {
                    return true;
                }
                webView.loadUrl(url);
                return true;
            }
        });
        // Loads the fixed page. The AndroidtoJs object registered next is exposed to page scripts
        // as jsBridge.
        loadUrl(H5BaseConfig.CONSULTING_PLATFORM_PAGE);
        // 注册 js 桥接
        webView.addJavascriptInterface(new AndroidtoJs(), "jsBridge");
    }

    private boolean hookUrl(String url) {
        if (url.startsWith("info://closepage")) {
            onBackPressed();
            return true;
        } else if (url.startsWith("edit://")) {
            Uri uri = Uri.parse(url);
            if (uri.getScheme().equals("edit")) {
                Set<String> params = uri.getQueryParameterNames();
                if (params.iterator().hasNext()) {
                    String name = params.iterator().next();
                    if ("id".equals(name)) {
                    }
                }
            }
            return true;
        } else if (url.startsWith("info://goto_myAnswer")) {
            startActivity(new Intent(this, DoctorMyAnswerActivity.class));
            return true;
        } else if (url.startsWith("info://question_detail")) {
            Intent intent = new Intent(this, DoctorMyAnswerActivity.class);
            Uri uri = Uri.parse(url);
            if (uri != null) {
                intent.putExtra("url", "#" + uri.getQueryParameter("url"));
            }
            startActivity(intent);
            return true;
        }
        return false;
    }

    public class AndroidtoJs {
        /**
         * The title change is posted with runOnUiThread because views must be changed on the UI
         * thread. A null argument shows as "null" because of the string concatenation.
         */
        @JavascriptInterface
        public void pageTitleChange(String data) {
            //标题变化
            runOnUiThread(() -> tvTitle.setText(data + ""));
        }
    }


}
