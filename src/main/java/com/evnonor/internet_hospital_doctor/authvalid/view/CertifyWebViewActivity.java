/*
 * Fetches a page URL from the user service and loads it into the X5 web view, copying each page
 * title into the toolbar. Every navigation goes through hook: a URL containing the callback host
 * closes this screen and opens the next step, and any other URL is loaded in the same view. The
 * pending request is added to a CompositeDisposable that onDestroy clears.
 */
package com.evnonor.internet_hospital_doctor.authvalid.view;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.evnonor.framework.util.ToastUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.event.RefreshMineEvent;
import com.evnonor.internet_hospital_doctor.common.global.X5WebViewActivity;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResGetCAAuthUrlBean;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * Real-name (face) certification for the CA signature, the first of its two steps: the server hands
 * out the certification page, and when that page returns to the callback host the second step,
 * collecting the signature and setting the sign password, opens in SetSignWebViewActivity.
 */
public class CertifyWebViewActivity extends X5WebViewActivity {
    /**
     * Matched with contains, so any URL that has this text anywhere, query string included, counts
     * as the end of certification.
     */
    private static final String CALLBACK_HOST = "http://www.callback-host.example";

    private final CompositeDisposable disposable = new CompositeDisposable();
    private final MVPModel model = new MVPModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog stays up until onFailure or onSuccess of the URL request hides it.
        showLoadingTextDialog(R.string.text_loading, 120L);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                tvTitle.setText(title);
            }
        });
        // Both overloads return true, so the web view never navigates by itself; the string
        // overload loads non-callback URLs explicitly, and the request overload forwards to it, so
        // both routes pass through hook.
        webView.setWebViewClient(new CustomWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                if (!hook(url)) {
                    CertifyWebViewActivity.this.webView.loadUrl(url);
                }
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                return shouldOverrideUrlLoading(webView, request.getUrl().toString());
            }
        });
        model.getUserService().getCAAuthUrl()
                .compose(RxUtils.io2Main())
                .subscribeWith(new HttpSubscriber<ResGetCAAuthUrlBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Added so that clearing in onDestroy disposes the request if the screen
                        // closes before the answer arrives.
                        disposable.add(d);
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        hideLoadingTextDialog();
                        ToastUtil.showCenterToast(getApplicationContext(), message);
                    }

                    @Override
                    protected void onSuccess(ResGetCAAuthUrlBean data, int code, String message) {
                        hideLoadingTextDialog();
                        loadUrl(data.getData().getUrl());
                    }
                });
    }

    /** The certification page ends at the callback host: go on to the signature and sign password. */
    private boolean hook(String url) {
        if (!url.contains(CALLBACK_HOST)) {
            return false;
        }
        // Posted before leaving so subscribers of RefreshMineEvent learn that certification
        // finished.
        EventBus.getDefault().post(new RefreshMineEvent());
        Intent intent = new Intent(this, SetSignWebViewActivity.class);
        // False means the sign password is not set yet, so the next screen collects the signature
        // and the password; SignPassListActivity passes true when only the signature is collected
        // again.
        intent.putExtra(SetSignWebViewActivity.EXTRA_IS_SET_PASSWORD, false);
        startActivity(intent);
        // Finishing removes the certification page from the back stack, so Back from the next step
        // does not return here.
        finish();
        return true;
    }

    @Override
    protected void onDestroy() {
        disposable.clear();
        super.onDestroy();
    }
}
