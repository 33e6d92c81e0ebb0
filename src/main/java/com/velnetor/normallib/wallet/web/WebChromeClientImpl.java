/*
 * Dismisses the loading spinner when a page in the WebView finishes loading. The callback is set
 * separately and must be both a Callback and a Context for the dismiss to happen.
 */
package com.velnetor.normallib.wallet.web;

import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.velnetor.normallib.base.fragment.LoadingDialog;

/** Closes the screen's loading spinner once the page has loaded. */
public class WebChromeClientImpl extends WebChromeClient {

    /** The screen showing the page. */
    public interface Callback {
        boolean isFinishing();
    }

    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Progress of 100 means the load is complete. With no callback set, or one that is not a
        // Context, instanceof fails and nothing is done; a finishing screen is skipped too.
        if (newProgress >= 100 && callback instanceof Context && !callback.isFinishing()) {
            LoadingDialog.getInstance().dismissLoading((Context) callback);
        }
    }
}
