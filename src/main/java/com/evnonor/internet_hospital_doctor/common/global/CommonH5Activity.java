/*
 * Shows a web page whose address is the "url" query parameter of the launching intent's data URI,
 * using the web view that WebViewVideoActivity sets up. A chrome client copies each page title
 * into the toolbar. A web view client catches a few app-specific URL prefixes to open native
 * screens or close the page, and passes every other URL to the inherited client. The toolbar stays
 * hidden unless the IS_SHOW_BACK extra is true.
 */
package com.evnonor.internet_hospital_doctor.common.global;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.doctor.view.QRCodeActivity;

import java.net.URLDecoder;

public class CommonH5Activity extends WebViewVideoActivity {

    /**
     * Boolean extra key. When it is true, the toolbar is shown with a white background, a black
     * back arrow and a black title.
     */
    public static final String IS_SHOW_BACK = "isShowBack";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a data URI there is no url to read, so the activity closes. The return stops the
        // getData() call further down from running on null.
        if (getIntent() == null || getIntent().getData() == null) {
            finish();
            return;
        }
        webView.setWebChromeClient(new PlayChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A title of exactly "..." is ignored, so the toolbar keeps its previous text.
                if (!"...".equals(title)) {
                    tvTitle.setText(title);
                }
            }
        });
        webView.setWebViewClient(new CustomWebViewClient() {

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                Log.i("webView", url);
                if (url.startsWith("tbnjbscheme://")) {
                    return true;
                } else if (url.startsWith("info://myRQ")) {
                    Intent intent = new Intent(CommonH5Activity.this, QRCodeActivity.class);
                    intent.putExtra("show_dialog", true);
                    CommonH5Activity.this.startActivity(intent);
                    return true;
                } else if (url.startsWith("info://activity")) {
                    ActivityRoute.goByUrl(CommonH5Activity.this, url);
                    return true;
                } else if (url.startsWith("info://closepage")) {
                    // closepage behaves like the back button.
                    CommonH5Activity.this.onBackPressed();
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, request);
            }

        });
        // getQueryParameter already returns a decoded value. The URLDecoder step below decodes it
        // a second time, so a parameter that was encoded twice comes out as a plain address.
        String url = getIntent().getData().getQueryParameter("url");
        toolBar.setVisibility(View.GONE);
        if (getIntent().getBooleanExtra(IS_SHOW_BACK, false)) {
            toolBar.setVisibility(View.VISIBLE);
            toolBar.setBackgroundColor(Color.WHITE);
            ivBack.setImageResource(R.mipmap.icon_leftarrow_common_black);
            tvTitle.setTextColor(Color.BLACK);

        } else {
            toolBar.setVisibility(View.GONE);
        }
        // If url is null, decode throws and the exception is caught. url stays null, and
        // TextUtils.isEmpty then skips loading, leaving a blank page.
        try {
            url = URLDecoder.decode(url, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(url)) {
            loadUrl(url);
        }
    }
}
