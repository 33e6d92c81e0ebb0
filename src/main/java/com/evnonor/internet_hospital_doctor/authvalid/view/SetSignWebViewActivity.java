/*
 * Shows a signature-setup page in the X5 WebView and watches its navigation for a callback
 * address. onCreate fetches the page URL from the user service and loads it. Every navigation
 * stays in this WebView, except a URL containing the callback host. That URL posts
 * RefreshMineEvent, and unless isSetPassword is set, fetches a salt and opens
 * ModifySignPassActivity in first-time mode; the activity then finishes. The initial request is
 * held in disposable and cleared in onDestroy, which posts another refresh event.
 */
package com.evnonor.internet_hospital_doctor.authvalid.view;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.smtt.export.external.interfaces.JsResult;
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
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResSaltBean;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class SetSignWebViewActivity extends X5WebViewActivity {
    /**
     * The key has the same literal as ModifySignPassActivity.EXTRA_TYPE, but here it is read as a
     * boolean.
     */
    public static final String EXTRA_IS_SET_PASSWORD = "extra_type";
    private final CompositeDisposable disposable = new CompositeDisposable();
    private final MVPModel model = new MVPModel();
    private boolean isSetPassword = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isSetPassword = getIntent().getBooleanExtra(EXTRA_IS_SET_PASSWORD, isSetPassword);
        showLoadingTextDialog(R.string.text_loading, 120L);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
                ToastUtil.showCenterToast(SetSignWebViewActivity.this, message);
                jsResult.cancel();
                return true;
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                tvTitle.setText(title);
            }
        });
        webView.setWebViewClient(new CustomWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                if (hook(url))
                    return true;
                SetSignWebViewActivity.this.webView.loadUrl(url);
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                String url = webResourceRequest.getUrl().toString();
                if (hook(url))
                    return true;
                SetSignWebViewActivity.this.webView.loadUrl(url);
                return true;
            }
        });
        // The subscription is added to disposable in onSubscribe, so clearing it in onDestroy
        // cancels a pending URL request.
        this.model.getUserService().getSignUrl()
                .compose(RxUtils.io2Main())
                .subscribeWith(new HttpSubscriber<ResGetCAAuthUrlBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        SetSignWebViewActivity.this.disposable.add(d);
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        hideLoadingTextDialog();
                        ToastUtil.showCenterToast(getApplicationContext(), message);
                    }

                    @Override
                    protected void onSuccess(ResGetCAAuthUrlBean data, int code, String message) {
                        hideLoadingTextDialog();
                        // The loading dialog is hidden before the page loads, because onSuccess
                        // receives the URL only.
                        loadUrl(data.getData().getUrl());
                    }
                });

    }

    private boolean hook(String url) {
        // Matches the callback host anywhere in the URL, as a plain substring.
        if (url.contains("http://www.callback-host.example")) {
            EventBus.getDefault().post(new RefreshMineEvent());
            if (!isSetPassword) {
                showLoadingTextDialog(R.string.text_loading, 15000 * 1000L);
                // This request is not added to disposable, and finish() runs right after it
                // starts, so its callbacks arrive after the finish call.
                model.getUserService()
                        .getSalt()
                        .compose(RxUtils.io2Main())
                        .subscribe(new HttpSubscriber<ResSaltBean>() {
                            @Override
                            protected void onFailure(int code, String message) {
                                hideLoadingTextDialog();
                                ToastUtil.showCenterToast(SetSignWebViewActivity.this, message);
                            }

                            @Override
                            protected void onSuccess(ResSaltBean data, int code, String message) {
                                hideLoadingTextDialog();
                                Intent intent = new Intent(SetSignWebViewActivity.this, ModifySignPassActivity.class);
                                intent.putExtra(ModifySignPassActivity.EXTRA_SALT, data.getData().getSalt());
                                intent.putExtra(ModifySignPassActivity.EXTRA_TYPE, ModifySignPassActivity.TYPE_FIRST_TIME_SET_PASSWORD);
                                startActivity(intent);
                                // Posted after the password screen starts, with argument 2, unlike
                                // the no-argument event posted above.
                                EventBus.getDefault().post(new RefreshMineEvent(2));
                            }
                        });
            }
            finish();
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // Cancels the URL request if it has not answered yet; on the callback path the refresh
        // event below is posted again.
        disposable.clear();
        super.onDestroy();
        EventBus.getDefault().post(new RefreshMineEvent());
    }
}
