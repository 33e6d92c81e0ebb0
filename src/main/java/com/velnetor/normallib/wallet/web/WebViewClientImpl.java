package com.velnetor.normallib.wallet.web;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Keeps links of the wallet's pages inside the same web view. */
public class WebViewClientImpl extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
