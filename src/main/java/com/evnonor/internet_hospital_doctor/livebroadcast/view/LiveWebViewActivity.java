package com.evnonor.internet_hospital_doctor.livebroadcast.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evnonor.internet_hospital_doctor.common.global.X5WebViewActivity;
import com.tencent.smtt.sdk.WebView;

/**
 * A broadcast's H5 page (extras "url" and "title"). The page opens the native live screen with a
 * link {@code info://liveDetail?id=<broadcast id>}, which LiveBroadcastActivity reads as a VIEW
 * intent; other links load in place.
 */
public class LiveWebViewActivity extends X5WebViewActivity {

    static final String LIVE_DETAIL = "info://liveDetail";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView.setWebViewClient(new CustomWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith(LIVE_DETAIL)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.setClass(LiveWebViewActivity.this, LiveBroadcastActivity.class);
                    startActivityForResult(intent, 0);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
