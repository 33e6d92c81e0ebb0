/*
 * Web screen that posts caller-supplied data to a fixed order page and closes itself when the page
 * navigates to either save pseudo URL. start packs the data string and a detail flag into the
 * Intent. onCreate sets the title from that flag, reads the data, and installs a client that runs
 * every navigation and finished page through hookUrl. It then calls requestH5 to send the POST.
 * Navigations load in the same WebView rather than leaving the app.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.evnonor.internet_hospital_doctor.common.global.WebViewNoRTimeActivity;

import sj.mblog.L;

public class GHBAdviceActivity extends WebViewNoRTimeActivity {

    /**
     * Matched with startsWith, so a save URL followed by a query string still counts.
     */
    private final static String URL_SAVE = "dynamic://prescription_order/save_draft";
    private final static String URL_SAVE_AND_SEND = "dynamic://prescription_order/save_and_send";
    private String url;

    /**
     * 具体的启动方式
     *
     * @param context    上下文
     * @param urlPrd     数据
     * @param isDetail   是否为处方详情
     */
    public static void start(Context context, String urlPrd, boolean isDetail) {
        Intent intent = new Intent(context, GHBAdviceActivity.class);
        intent.putExtra("bundle_key_data", urlPrd);
        intent.putExtra("bundle_key_type", isDetail);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWebTitle();
        url = getIntent().getStringExtra("bundle_key_data");
        webView.getSettings().setAllowFileAccess(true);
        webView.setWebViewClient(new CustomWebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                L.e(url);
                hookUrl(url);
                webView.loadUrl(url);
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                hookUrl(url);
                webView.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Also checking on page finish catches a save URL that was reached without passing
                // through shouldOverrideUrlLoading.
                hookUrl(url);
                super.onPageFinished(view, url);
                L.e(url);
            }
        });
        requestH5();
    }

    // The page signals a finished save via these pseudo URLs; close the screen then
    private void hookUrl(String url) {
        if (url.startsWith(URL_SAVE) || url.startsWith(URL_SAVE_AND_SEND)) {
            finish();
        }
    }

    private void setWebTitle() {
        // A missing Intent or extra falls back to false, giving the add title; true gives the
        // detail title.
        boolean type = getIntent() != null && getIntent().getBooleanExtra("bundle_key_type", false);
        tvTitle.setText(!type ? "增加处方" : "处方详情");
    }

    private void requestH5() {
        String data;
        // A leading "?" is stripped so the POST body is bare parameters, for example "?a=1&b=2"
        // becomes "a=1&b=2". A missing data extra leaves url null and throws here.
        if (url.startsWith("?")) {
            data = url.substring(1);
        } else {
            data = url;
        }
        Log.i("请求参数", "requestH5: " + data);
        // loadPostUrl comes from the base class and sends data as the body of the request to the
        // order page.
        loadPostUrl("https://orders.example/order/order.php", data);
    }
}
