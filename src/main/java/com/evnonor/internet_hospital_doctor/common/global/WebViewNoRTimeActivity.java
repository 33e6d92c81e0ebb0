/*
 * Shows web pages in a WebView for the signed-in user, with a loading dialog, an error frame with
 * retry, fullscreen video and a JavaScript bridge. loadUrl and loadPostUrl hide the error frame,
 * write token and platform cookies for the page's host, then start the load. The load starts at
 * once, or 200 ms later on Oppo or Vivo ROMs and below API 23. The client callbacks close the
 * loading dialog on finish or error, and the shared mErrorShowing flag decides which of the two
 * views stays visible. Back handling first closes a fullscreen custom view, then steps back in
 * history, then finishes.
 */
package com.evnonor.internet_hospital_doctor.common.global;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.evnonor.framework.base.BaseActivity;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.RomUtil;
import com.evnonor.framework.util.StatusBarUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogLoading;

import java.net.URLEncoder;

import sj.mblog.L;

public class WebViewNoRTimeActivity extends BaseActivity {
    /**
     * One params object, reused both for the view inside the fullscreen holder and for the holder
     * inside the decor view.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    protected View customView;
    protected FrameLayout fullscreenContainer;
    protected WebChromeClient.CustomViewCallback customViewCallback;
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";
    /**
     * Name the page sees the bridge object under; onDestroy removes it under the same name.
     */
    private final String JS_BRIDGE_KEY = "jsBridge";

    /**
     * Read again when the delayed runnables run, so it must be assigned before they are posted.
     */
    private String url;
    private String params;
    private boolean isPaused = false;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Comes after super.onCreate because it dereferences the bound webView.
        initWebView();
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
    }

    protected void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * Resets the error state and back history, sets cookies, then loads. The loading dialog stays
     * up until a page-finished or error callback hides it.
     */
    protected void loadUrl(String url) {
        this.url = url;
        flErrPage.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        webView.clearHistory();
        mErrorShowing = false;
        String domain = getDomain(url);
        String token = UserManager.get().getToken();

        // String concatenation turns a null token into the literal value "token=null".
        setCookie(domain, "token=" + token);

        setCookie(domain, "platform=android");
        // Uses a 200 ms post instead of loading at once on these ROMs and below API 23. The
        // runnable reads the url field, so a second call within 200 ms changes its target.
        if (RomUtil.isOppo() || RomUtil.isVivo() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            webView.postDelayed(mPostLoadUrlRunnable, 200);
        } else {
            webView.loadUrl(url);
        }
        L.e("加载: " + this.url);
        showLoadingTextDialog(R.string.text_loading, 15000000);
    }
    /**
     * Same steps as loadUrl, but sends params as a POST body. params must be non-null, and it is
     * sent with getBytes in the platform default charset without URL-encoding.
     */
    protected void loadPostUrl(String url, String params) {
        this.params=params;
        this.url = url;
        flErrPage.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        webView.clearHistory();
        mErrorShowing = false;
        String domain = getDomain(url);
        String token = UserManager.get().getToken();
        setCookie(domain, "token=" + token);

        setCookie(domain, "platform=android");
        if (RomUtil.isOppo() || RomUtil.isVivo() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            webView.postDelayed(mPostUrlRunnable, 200);
        } else {
            webView.postUrl(url,params.getBytes());
        }
        L.e("加载: " + this.url);
        showLoadingTextDialog(R.string.text_loading, 15000000);
    }

    private byte[] postDataEncoder(String param) {
        String post = "";
        try {
            post = URLEncoder.encode(param, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return post.getBytes();
    }

    /**
     * Posted by loadUrl and cancelled in onDestroy.
     */
    private Runnable mPostLoadUrlRunnable = new Runnable() {
        @Override
        public void run() {
            webView.loadUrl(url);
        }
    };
    /**
     * Posted by loadPostUrl and rebuilds the body from the params field at run time.
     */
    private Runnable mPostUrlRunnable = new Runnable() {
        @Override
        public void run() {
            webView.postUrl(url,params.getBytes());
        }
    };
    private Runnable mLoadingRunnable = new Runnable() {
        @Override
        public void run() {
            hideLoadingTextDialog();
        }
    };

    @Override
    protected void configureStatusBar() {
        super.configureStatusBar();
        StatusBarUtil.setStatusBarByPureColor(this, R.color.color_1773FC);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private String getDomain(String address) {
        String domain = address.replace("http://", "");
        domain = domain.replace("https://", "");
        if (domain.contains("/")) {
            domain = domain.substring(0, domain.indexOf('/'));
        }
        return domain;
    }

    /**
     * 添加cookie
     */
    private void setCookie(String url, String value) {
        // CookieSyncManager is created in both branches, but it is only synced below API 22. From
        // API 22 up, CookieManager.flush persists the cookie instead.
        CookieManager cookieManager = CookieManager.getInstance();
        CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(this);
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(url, value);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush();
        } else {
            cookieSyncManager.sync();
        }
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
        // Teardown order: the pending load is cancelled first and the bridge removed. The view is
        // detached from its parent and stripped of JavaScript and content before destroy, whose
        // exceptions are swallowed.
        webView.removeCallbacks(mPostLoadUrlRunnable);
        webView.removeJavascriptInterface(JS_BRIDGE_KEY);
        ((ViewGroup) webView.getParent()).removeView(webView);
        webView.getSettings().setJavaScriptEnabled(false);
        webView.removeAllViews();
        webView.loadUrl("about:blank");
        // false clears only the in-memory cache and keeps disk files.
        webView.clearCache(false);
        try {
            webView.destroy();
        } catch (Exception e) {
            // ignore
        }
        // The callback is cleared before the dialog is dismissed.
        if (null != mDialogLoading) {
            mDialogLoading.setDialogCallback(null);
            hideLoadingTextDialog();
        }

        super.onDestroy();
    }

    private DialogLoading mDialogLoading;

    protected void showLoadingTextDialog(int resId, long timeout) {
        showLoadingTextDialog(resId, timeout, false, null);
    }

    /**
     * Finds an existing dialog by tag or creates one. When timeout is positive only the callback
     * is set, so a dialog already present keeps its earlier text. Otherwise update applies the new
     * values.
     */
    protected void showLoadingTextDialog(int resId, long timeout, boolean isCancelAble, BaseDialogFragment.BaseDialogCallback callback) {
        final String TAG = "activityDialogLoading";
        mDialogLoading = (DialogLoading) getSupportFragmentManager().findFragmentByTag(TAG);
        if (null == mDialogLoading) {
            mDialogLoading = DialogLoading.newInstance(resId, timeout, isCancelAble);
        }
        if (timeout > 0) {
            mDialogLoading.setDialogCallback(callback);
        } else {
            mDialogLoading.update(resId, timeout, isCancelAble);
        }
        mDialogLoading.show(getSupportFragmentManager(), TAG);
    }

    protected void hideLoadingTextDialog() {
        // Looks the dialog up by tag instead of using mDialogLoading. dismissAllowingStateLoss
        // lets this run after the activity state is saved.
        BaseDialogFragment dialog = (BaseDialogFragment) getSupportFragmentManager().findFragmentByTag("activityDialogLoading");
        if (null != dialog && dialog.isAdded()) {
            dialog.dismissAllowingStateLoss();
        }
    }

    public void initWebView() {
        // Registers the bridge before any page loads, so scripts can reach it on the first page.
        webView.addJavascriptInterface(mJsCallback, JS_BRIDGE_KEY);
        WebChromeClient wvcc = new WebChromeClient();
        WebSettings webSettings = webView.getSettings();
        //支持javascript
        webSettings.setJavaScriptEnabled(true);
        //扩大比例的缩放
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setLoadWithOverviewMode(true);
        // LOAD_NO_CACHE makes every load go to the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebChromeClient(wvcc);
        // Both overloads reload the tapped URL in this same webView and return true, so navigation
        // never leaves the activity. The first serves API 24 and up, the string form older
        // versions.
        WebViewClient wvc = new CustomWebViewClient() {
            @TargetApi(Build.VERSION_CODES.N)
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                L.e("h5 page url:", url);
                webView.loadUrl(url);
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                L.e("h5 page url:", url);
                webView.loadUrl(url);
                return true;
            }
        };
        webView.setWebViewClient(wvc);
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public View getVideoLoadingProgressView() {
                // An empty full-size frame stands in as the video loading view.
                FrameLayout frameLayout = new FrameLayout(WebViewNoRTimeActivity.this);
                frameLayout.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                showCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Scales WebView progress (0–100) to the window progress range (0–10000); e.g. 45
                // becomes 4500.
                WebViewNoRTimeActivity.this.getWindow().setFeatureInt(
                        Window.FEATURE_PROGRESS, newProgress * 100);

            }
        });
    }

    protected void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {

            callback.onCustomViewHidden();
            return;
        }

        // Add the custom view to its container.
        getWindow().getDecorView();
        // The holder goes on the decor view, so it covers the whole window, title bar included.
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        fullscreenContainer = new FullscreenHolder(this);
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        customView = view;

        // Hide the status bar.
        setStatusBarVisibility(false);

        // Kept so hideCustomView can tell the WebView the view was closed.
        customViewCallback = callback;
    }

    protected void hideCustomView() {
        // A null customView is what lets later show requests through; hide is a no-op until one is
        // showing.
        if (customView == null) {
            return;
        }

        // Hide the custom view.
        setStatusBarVisibility(true);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        // Cleared before notifying the WebView, so the next onShowCustomView is accepted.
        customView = null;

        // Notify the owner that the custom view has been dismissed.
        customViewCallback.onCustomViewHidden();
        webView.setVisibility(View.VISIBLE);
    }

    /**
     * Black full-screen backdrop for video. onTouchEvent returns true, so touches its child leaves
     * unhandled stop here and never reach the page below.
     */
    static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context context) {
            super(context);
            setBackgroundColor(ContextCompat.getColor(context, android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }

    }

    protected void setStatusBarVisibility(boolean visible) {
        // The FLAG_FULLSCREEN mask means only that bit is set or cleared; other window flags stay.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is handled on key up and always consumed, so the activity's default back is never
        // used.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleOnBack();
            return true;
        } else {
            return super.onKeyUp(keyCode, event);
        }
    }

    @OnClick({R.id.btn_retry, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                handleOnBack();
                break;
            case R.id.btn_retry:
                onReTry();
                break;
            default:
        }
    }

    /**
     * Order matters: a fullscreen video closes first, then history goes back one step, and only
     * with no history does the activity finish.
     */
    protected void handleOnBack() {
        if (customView != null) {
            hideCustomView();
        } else if (webView.canGoBack()) {
            // The list is copied before goBack, so its current index is still the page being left.
            // The new title comes from the entry before it; e.g. history [A, B] at index 1 sets
            // A's title.
            WebBackForwardList list = webView.copyBackForwardList();
            webView.goBack();
            tvTitle.setText(list.getItemAtIndex(list.getCurrentIndex() - 1).getTitle());
        } else {
            finish();
        }
    }

    /**
     * Clears the flag before reload, so the next onPageFinished shows the webView unless a new
     * error sets it again.
     */
    protected void onReTry() {
        mErrorShowing = false;
        webView.reload();
        flErrPage.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        showLoadingTextDialog(R.string.text_loading, 15000000);
    }

    /**
     * onPageFinished also fires after a failed load; this flag keeps the webView hidden then.
     */
    protected void onShowError() {
        mErrorShowing = true;
        flErrPage.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);
    }

    @BindView(R.id.webView)
    protected WebView webView;

    @BindView(R.id.st_search)
    SuperTextView stSearch;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_title)
    protected TextView tvTitle;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_head_right_text)
    TextView tvHeadRightText;

    @BindView(R.id.fl_err_page)
    FrameLayout flErrPage;
    @BindView(R.id.tv_err_info)
    TextView tvErrInfo;
    @BindView(R.id.btn_retry)
    Button btnRetry;

    /**
     * Set only by onShowError, cleared by both load methods and retry, and read in onPageFinished.
     */
    boolean mErrorShowing = false;
    /**
     * Js调Java交互回调
     */
    private Object mJsCallback = new Object() {
        @JavascriptInterface
        public void onTokenExpired() {
            runOnUiThread(() -> HttpLogoutObserver.get().onWebViewTokenExpired(WebViewNoRTimeActivity.this));
        }
    };

    /**
     * Routes main-frame load errors to the error frame and closes the loading dialog after every
     * page finish.
     */
    public class CustomWebViewClient extends WebViewClient {
        protected CustomWebViewClient() {
        }

        /**
         * 网络连接错误
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // From API 23 up, errors go through the request overload below, which also ignores
            // subresource failures.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return;
            }
            runOnUiThread(() -> {
                onShowError();
                hideLoadingTextDialog();
            });
        }

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // 只处理主框架的错误
            if (request.isForMainFrame()) {
                runOnUiThread(() -> {
                    onShowError();
                    hideLoadingTextDialog();
                });
            }
        }

        /**
         * 每次页面完毕 刷新webview
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            // Runs after errors too; the visibility choice follows mErrorShowing instead of
            // assuming success.
            super.onPageFinished(view, url);
            runOnUiThread(() -> {
                if (mErrorShowing)
                    webView.setVisibility(View.GONE);
                else
                    webView.setVisibility(View.VISIBLE);
                hideLoadingTextDialog();
            });
        }
    }
}
