/*
 * Hosts a web page in an embedded web view, with a toolbar, an error page with a retry button, a
 * loading dialog and fullscreen video support. loadUrl adds a timestamp query parameter to the
 * URL. It can also write token and platform cookies for the URL's host. It then loads the page
 * either at once or after a short delay, and shows the loading dialog until onPageFinished or an
 * error callback dismisses it. The error callbacks set mErrorShowing, onPageFinished reads it to
 * decide whether the web view is shown, and onReTry clears it; fullscreen custom views sit over
 * the window's decor view until the chrome client or the back button hides them.
 */
package com.evnonor.internet_hospital_doctor.common.global;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.netease.nim.uikit.common.util.CrashReportUtil;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.evnonor.framework.base.BaseActivity;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.RomUtil;
import com.evnonor.framework.util.StatusBarUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.widget.MyX5WebView;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogLoading;

import java.util.ArrayList;
import java.util.List;

public class X5WebViewActivity extends BaseActivity {

    public static final String EXTRA_URL = "url";
    /**
     * Read in onCreate; an absent or empty title leaves the toolbar title as it is.
     */
    public static final String EXTRA_TITLE = "title";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    protected TextView tvTitle;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.st_search)
    SuperTextView stSearch;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_head_right_text)
    TextView tvHeadRightText;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.toolBar)
    protected ConstraintLayout toolBar;
    @BindView(R.id.webView)
    protected MyX5WebView webView;

    @BindView(R.id.fl_err_page)
    FrameLayout flErrPage;
    @BindView(R.id.tv_err_info)
    TextView tvErrInfo;
    @BindView(R.id.btn_retry)
    Button btnRetry;
    /**
     * Last URL passed to the web view, with its timestamp parameter; mPostLoadUrlRunnable reads
     * this field only when it runs, not when it is posted.
     */
    private String url;
    private static final String TAG = "X5WebView";
    /**
     * The same key registers the bridge in init and removes it in onDestroy, so both calls must
     * keep using this one field.
     */
    private final String JS_BRIDGE_KEY = "jsBridge";

    /**
     * Non-null only while a fullscreen view is shown; showCustomView, hideCustomView and
     * handleOnBack all branch on it.
     */
    protected View customView;
    protected FrameLayout fullscreenContainer;
    protected IX5WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Shared by both addView calls in showCustomView, so the view fills the holder and the holder
     * fills the decor view.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    private boolean isPaused = false;
    private DialogLoading mDialogLoading;
    /**
     * Set by onShowError and cleared by onReTry; onPageFinished reads it because a page can still
     * finish after a main-frame error.
     */
    boolean mErrorShowing = false;

    /**
     * Only read by loadUrl, so isNeedToken(false) has to be called before loadUrl to skip the
     * cookies.
     */
    private boolean isNeedToken = true;// 是否携带token

    protected class PlayChromeClient extends WebChromeClient {
        @Override
        public View getVideoLoadingProgressView() {
            // The progress view for video loading is an empty full-size frame, so nothing is drawn
            // while a video loads.
            FrameLayout frameLayout = new FrameLayout(X5WebViewActivity.this);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            frameLayout.setLayoutParams(layoutParams);
            return frameLayout;
        }

        @Override
        public void onShowCustomView(View view, final IX5WebChromeClient.CustomViewCallback callback) {
            showCustomView(view, callback);
        }

        @Override
        public void onGeolocationPermissionsHidePrompt() {
            super.onGeolocationPermissionsHidePrompt();
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            hideCustomView();
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // The window progress feature runs from 0 to 10000, so the page's 0 to 100 is scaled
            // by 100; for example, 45 becomes 4500.
            X5WebViewActivity.this.getWindow().setFeatureInt(Window.FEATURE_PROGRESS, newProgress * 100);
        }

    }

    public class CustomWebViewClient extends WebViewClient {
        protected CustomWebViewClient() {
        }

        @Override
        public void onPageFinished(final WebView view, String url) {

            // The cookie read here is only logged; flush then writes the cookie store to storage.
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            String endCookie = cookieManager.getCookie(url);
            Log.i(TAG, "onPageFinished: endCookie : " + endCookie);

            CookieManager.getInstance().flush();

            super.onPageFinished(view, url);
            // Visibility comes from mErrorShowing, so a page that finishes after a main-frame
            // error keeps the error page in front; the dialog is dismissed either way.
            runOnUiThread(() -> {
                if (mErrorShowing) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);
                }
                hideLoadingTextDialog();
            });
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Any URL starting with http or ftp returns false, and the web view loads it itself;
            // another scheme such as "mailto:x" goes to the system as an ACTION_VIEW intent.
            if (!(url.startsWith("http") || url.startsWith("https") || url.startsWith("ftp"))) {
                try {
                    // 非 http/ftp 链接交给系统应用打开
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    view.getContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // True is still returned, so the web view never tries to load a scheme that no
                    // app can open.
                    Toast.makeText(view.getContext(), "手机还没有安装支持打开此网页的应用！", Toast.LENGTH_SHORT).show();
                }
                return true;
            }
            return false;
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            // Concatenating with "" turns a null current URL into the text "null" instead of
            // throwing.
            String currentUrl = "" + view.getUrl();
            List<String> urls = new ArrayList<>();
            urls.add(currentUrl);
            List<String> distinctUrls = new ArrayList<>();
            for (String item : urls) {
                if (!distinctUrls.contains(item)) {
                    distinctUrls.add(item);
                }
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // android 6.0 以下通过此方法处理加载错误
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return;
            } else
                runOnUiThread(() -> {
                    onShowError();
                    hideLoadingTextDialog();
                });
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

            // Only main-frame failures switch to the error page; a failed image or script leaves
            // the page showing.
            if (request.isForMainFrame()) {
                runOnUiThread(() -> {
                    onShowError();
                    hideLoadingTextDialog();


                    // The report carries the failing URL and the error description.
                    CrashReportUtil.postError("X5WebViewActivity--->url:" + request.getUrl() + "------description:" +
                            "---------" + error.getDescription() + "  ", 0, X5WebViewActivity.class.getName(), X5WebViewActivity.class.getName());

                });
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The title is set and init is run after super.onCreate, because both use bound views.
        super.onCreate(savedInstanceState);

        String title = getIntent().getStringExtra(EXTRA_TITLE);
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        init();
    }

    /**
     * Because this overload takes a String, the call in onCreate resolves here and not to
     * Activity.setTitle(CharSequence), so the text goes into the toolbar's own view.
     */
    protected void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * 设置是否需要token
     * @param needToken
     */
    public void isNeedToken(boolean needToken) {
        // Affects only later loadUrl calls; cookies already written stay in place.
        isNeedToken = needToken;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        // The bridge is registered before any page loads, so scripts on the first page can already
        // call onTokenExpired.
        webView.addJavascriptInterface(mJsCallback, JS_BRIDGE_KEY);
        // 不使用缓存
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // No saved passwords and no caching; together with the r= timestamp in loadUrl, each load
        // asks the server again.
        webSettings.setSavePassword(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAppCacheEnabled(false);

    }

    protected void loadUrl(String url) {

        Log.i("webView", String.valueOf(url));

        // A null URL only shows a toast; nothing loads, no cookies are written and no dialog
        // appears.
        if (url == null) {
            Toast.makeText(this, "url为空", Toast.LENGTH_SHORT).show();
            return;
        }

        // 访问URL
        if (url.contains("?")) {
            this.url = url + "&r=" + System.currentTimeMillis();
        } else {
            this.url = url + "?r=" + System.currentTimeMillis();
        }

        // The cookies go to the host of the URL as passed in, and they are written before the load
        // so the first request can carry them.
        if(isNeedToken) {
            String domain = getDomain(url);
            setCookie(domain, "token=" + UserManager.get().getToken());
            setCookie(domain, "platform=android");
        }

        // OPPO、VIVO 及 6.0 以下系统延迟加载
        if (RomUtil.isOppo() || RomUtil.isVivo() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // The delayed path loads this.url through mPostLoadUrlRunnable after 200 ms; onDestroy
            // removes that callback.
            webView.postDelayed(mPostLoadUrlRunnable, 200);
        } else {
            webView.loadUrl(this.url);
        }

        // The dialog is shown on both paths and is dismissed by onPageFinished or the error
        // handlers.
        showLoadingTextDialog(R.string.text_loading, 15000000);
    }


    private Runnable mPostLoadUrlRunnable = new Runnable() {
        @Override
        public void run() {
            webView.loadUrl(url);
        }
    };

    @Override
    protected void configureStatusBar() {
        super.configureStatusBar();
        StatusBarUtil.setStatusBarByPureColor(this, R.color.color_1773FC);
    }

    /**
     * Above API 21, flush is used; API 21 and lower use CookieSyncManager.sync, so, for example,
     * API 21 syncs and API 22 flushes. createInstance runs every time because the older path needs
     * its instance.
     */
    private void setCookie(String domain, String cookie) {
        CookieManager webCookieManager = CookieManager.getInstance();
        CookieSyncManager syncManager = CookieSyncManager.createInstance(this);
        webCookieManager.setAcceptCookie(true);
        webCookieManager.setCookie(domain, cookie);

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            webCookieManager.flush();
        } else {
            syncManager.sync();
        }
    }

    /**
     * Page scripts reach this object as jsBridge.onTokenExpired(); bridge calls arrive off the
     * main thread, so the work is moved to the UI thread.
     */
    private Object mJsCallback = new Object() {
        @JavascriptInterface
        public void onTokenExpired() {
            runOnUiThread(() -> HttpLogoutObserver.get().onWebViewTokenExpired(X5WebViewActivity.this));
        }
    };

    private String getDomain(String url) {
        String domain = url.replace("http://", "");
        domain = domain.replace("https://", "");

        if (domain.indexOf("/") != -1) {
            return domain.substring(0, domain.indexOf("/"));
        } else {
            return domain;
        }
    }

    /**
     * Does nothing when no custom view is shown. Otherwise it restores the status bar, removes the
     * holder and clears both fields before it notifies the callback.
     */
    protected void hideCustomView() {

        if (customView == null) {
            return;
        }

        setStatusBarVisibility(true);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(fullscreenContainer);

        fullscreenContainer = null;
        customView = null;
        if (customViewCallback != null)
            customViewCallback.onCustomViewHidden();
        // The web view is hidden and then shown 100 ms later, and gets focus and a request for the
        // soft keyboard.
        webView.setVisibility(View.GONE);
        webView.postDelayed(() -> {
            webView.setVisibility(View.VISIBLE);
            webView.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(webView, InputMethodManager.SHOW_IMPLICIT);
        }, 100);
    }

    @Override
    protected void onPause() {
        isPaused = true;
        super.onPause();
    }

    @Override
    protected void onResume() {
        isPaused = false;
        super.onResume();
    }

    @Override
    protected void onDestroy() {


        // The pending delayed load is removed first, so it cannot run against a destroyed view.
        webView.removeCallbacks(mPostLoadUrlRunnable);

        webView.removeJavascriptInterface(JS_BRIDGE_KEY);

        ((ViewGroup) (webView.getParent())).removeView(webView);
        webView.getSettings().setJavaScriptEnabled(false);

        // 清除资源
        webView.removeAllViews();
        webView.loadUrl("about:blank");
        webView.clearCache(false);
        try {

            webView.destroy();
        } catch (Exception e) {

        }

        if (mDialogLoading != null) {
            // 释放弹窗回调
            mDialogLoading.setDialogCallback(null);
            hideLoadingTextDialog();
        }

        super.onDestroy();
    }

    protected void showLoadingTextDialog(int message, long delayTime) {
        showLoadingTextDialog(message, delayTime, false, null);
    }

    protected void showLoadingTextDialog(int message, long delayTime,
                                         boolean cancelTouchOut, BaseDialogFragment.BaseDialogCallback baseDialogCallback) {
        // The dialog is looked up by the tag that hideLoadingTextDialog also uses, so a dialog
        // that already exists is reused and not stacked.
        mDialogLoading = (DialogLoading) getSupportFragmentManager().findFragmentByTag("activityDialogLoading");
        if (mDialogLoading == null) {
            mDialogLoading = DialogLoading.newInstance(message, delayTime, cancelTouchOut);
        }

        // A positive delay attaches the callback; zero or less updates the message, delay and
        // touch-out setting of a reused dialog instead.
        if (delayTime > 0) {
            mDialogLoading.setDialogCallback(baseDialogCallback);
        } else {
            mDialogLoading.update(message, delayTime, cancelTouchOut);
        }
        mDialogLoading.show(getSupportFragmentManager(), "activityDialogLoading");
    }


    protected void hideLoadingTextDialog() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("activityDialogLoading");
        // The isAdded check makes this a no-op when nothing is shown. dismissAllowingStateLoss
        // lets it run after state is saved, for example from onDestroy.
        if (fragment != null && fragment.isAdded()) {
            ((BaseDialogFragment) fragment).dismissAllowingStateLoss();
        }
    }

    /**
     * 设置是否显示状态栏
     *
     * @param visible 是否显示
     */
    protected void setStatusBarVisibility(boolean visible) {
        int flagFullScreen = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        // setFlags uses FLAG_FULLSCREEN as the mask, so true clears the flag (status bar shown)
        // and false sets it (status bar hidden).
        getWindow().setFlags(visible ? 0 : flagFullScreen, flagFullScreen);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_x5_web_view;
    }

    @OnClick({R.id.btn_retry, R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_retry:
                onReTry();
                break;
            case R.id.iv_back:
                handleOnBack();
                break;
        }
    }

    /**
     * Order matters: an open fullscreen view closes first, then web history goes back, and the
     * activity finishes only when neither applies.
     */
    protected void handleOnBack() {
        if (customView != null) {
            hideCustomView();
        } else if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    protected void onReTry() {
        // The flag is cleared before reload, so the next onPageFinished shows the web view again.
        mErrorShowing = false;
        webView.reload();
        flErrPage.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        showLoadingTextDialog(R.string.text_loading, 150 * 100 * 1000);
    }

    protected void onShowError() {
        mErrorShowing = true;
        flErrPage.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);
    }


    /**
     * A second request while a view is shown is refused by telling its own callback that it is
     * hidden.
     */
    protected void showCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }

        FrameLayout decorView = (FrameLayout) getWindow().getDecorView();

        fullscreenContainer = new WebViewVideoActivity.FullscreenHolder(this);
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decorView.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        customView = view;
        // The status bar is hidden and the callback is stored, so hideCustomView can notify the
        // page later.
        setStatusBarVisibility(false);
        customViewCallback = callback;
    }
}
