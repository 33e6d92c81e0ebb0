/*
 * Hosts a web page from the launching Intent's URL, with a toolbar title, a loading dialog, an
 * error page with retry and full-screen video. onCreate calls initWebView, which sets up the
 * WebView, its clients and the jsBridge object, then passes the Intent URL to loadUrl. loadUrl
 * adds a cache-busting parameter, writes token and platform cookies for the host and starts the
 * load. The WebViewClient sends each navigation through share and downloadImage before loading it
 * in place. Its callbacks set mErrorShowing, which onPageFinished, onShowError and onReTry share
 * to decide whether the page or the error view is visible.
 */
package com.evnonor.internet_hospital_doctor.common.global;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.dialog.PermissionsTipPopUtil;
import com.luck.picture.lib.permissions.MPermission;
import com.luck.picture.lib.permissions.PermissionRequestUtil;
import com.luck.picture.lib.permissions.annotation.OnMPermissionDenied;
import com.luck.picture.lib.permissions.annotation.OnMPermissionGranted;
import com.luck.picture.lib.permissions.annotation.OnMPermissionNeverAskAgain;
import com.luck.picture.lib.tools.DoubleUtils;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.evnonor.framework.base.BaseActivity;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.DeviceUtil;
import com.evnonor.framework.util.RomUtil;
import com.evnonor.framework.util.StatusBarUtil;
import com.evnonor.framework.util.ToastUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.util.ImageUtils;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogLoading;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogWXImageShare;

import sj.mblog.L;

public class WebViewActivity extends BaseActivity {

    /**
     * Intent extra keys: EXTRA_HIDE_TITLE and EXTRA_TITLE are read in onCreate, and EXTRA_URL in
     * initWebView.
     */
    public static final String EXTRA_HIDE_TITLE = "hide";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_URL = "url";

    @BindView(R.id.iv_icon)
    ImageView ivIcon;

    @BindView(R.id.webView)
    protected WebView webView;

    /**
     * 视频全屏使用参数
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * Non-null only while a page's full-screen view is shown; showCustomView, hideCustomView and
     * handleOnBack all test it to know whether full-screen mode is active.
     */
    protected View customView;
    /**
     * Black holder added to the window's decor view while full-screen; hideCustomView removes it
     * and sets this field to null.
     */
    protected FrameLayout fullscreenContainer;
    /**
     * Callback handed over by the WebChromeClient; hideCustomView uses it to tell the page that
     * the full-screen view has been dismissed.
     */
    protected WebChromeClient.CustomViewCallback customViewCallback;

    @BindView(R.id.fl_err_page)
    FrameLayout flErrPage;

    @BindView(R.id.tv_err_info)
    TextView tvErrInfo;

    @BindView(R.id.btn_retry)
    Button btnRetry;

    /**
     * Last URL passed to loadUrl, with the r parameter appended; mPostLoadUrlRunnable reads it
     * when it runs.
     */
    private String url;
    /**
     * Name under which mJsCallback is visible to page JavaScript; onDestroy must pass the same
     * name to removeJavascriptInterface.
     */
    private final String JS_BRIDGE_KEY = "jsBridge";
    private boolean isPaused = false;

    private DialogLoading mDialogLoading;

    @BindView(R.id.toolBar)
    protected ConstraintLayout toolBar;

    @BindView(R.id.tv_title)
    protected TextView tvTitle;

    @BindView(R.id.tv_head_right_text)
    TextView tvHeadRightText;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.iv_edit)
    ImageView ivEdit;

    @BindView(R.id.st_search)
    SuperTextView stSearch;

    @BindView(R.id.tv_start_date)
    TextView tvStartDate;


    @BindView(R.id.tv_end_date)
    TextView tvEndDate;

    /**
     * Set by onShowError and cleared by loadUrl and onReTry. onPageFinished reads it, so a page
     * that finishes after a failed main-frame load stays hidden behind the error view.
     */
    boolean mErrorShowing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initWebView also starts loading the URL extra, so the page is already loading when the
        // title is applied.
        initWebView();
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        boolean hideTitle = getIntent().getBooleanExtra(EXTRA_HIDE_TITLE, false);
        if (hideTitle) {
            toolBar.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
    }

    protected void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * A null url shows a toast and loads nothing. Otherwise a timestamp r parameter is appended,
     * joined with & when the URL already has a query: page?id=3 becomes page?id=3&r=<millis> and
     * page becomes page?r=<millis>, so each call requests a distinct URL.
     */
    protected void loadUrl(String url) {
        if (url == null) {
            Toast.makeText(WebViewActivity.this, "url为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (url.contains("?")) {
            this.url = url + "&r=" + System.currentTimeMillis();
        } else {
            this.url = url + "?r=" + System.currentTimeMillis();
        }
        flErrPage.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        webView.clearHistory();
        mErrorShowing = false;
        // Cookies are keyed by the host of the URL as given, without the r parameter; the token
        // cookie carries whatever UserManager currently returns.
        String domain = getDomain(url);
        String token = UserManager.get().getToken();
        L.e("token:" + url);
        setCookie(domain, "token=" + token);
        setCookie(domain, "platform=android");
        // On Oppo and Vivo devices, and below Android 6.0, the load is posted 200 ms later through
        // mPostLoadUrlRunnable, which reads the url field when it runs; on other devices it loads
        // at once.
        if (RomUtil.isOppo() || RomUtil.isVivo() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            webView.postDelayed(mPostLoadUrlRunnable, 200);
        } else {
            webView.loadUrl(this.url);
        }
        L.e("加载: " + this.url);
        // The loading dialog is dismissed by onPageFinished or by either onReceivedError overload.
        showLoadingTextDialog(R.string.text_loading, 15000000L);
    }

    @Override
    protected void configureStatusBar() {
        super.configureStatusBar();
        StatusBarUtil.setStatusBarByPureColor(this, R.color.color_1773FC);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private String getDomain(String url) {
        url = url.replace("http://", "").replace("https://", "");
        if (url.contains("/")) {
            url = url.substring(0, url.indexOf('/'));
        }
        return url;
    }

    /**
     * Sets one name=value cookie for domain and persists it: above API 21 with
     * CookieManager.flush, otherwise through the older CookieSyncManager, whose instance is
     * created on each call.
     */
    private void setCookie(String domain, String value) {
        CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(domain, value);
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
        // Cancels a delayed load that is still pending, so it cannot run against the WebView being
        // torn down.
        webView.removeCallbacks(mPostLoadUrlRunnable);
        webView.removeJavascriptInterface(JS_BRIDGE_KEY);
        ((ViewGroup) webView.getParent()).removeView(webView);
        webView.getSettings().setJavaScriptEnabled(false);
        webView.removeAllViews();
        webView.loadUrl("about:blank");
        webView.clearCache(false);
        try {
            webView.destroy();
        } catch (Exception e) {
        }
        // The callback is cleared before dismissing, so the dismissed dialog no longer holds the
        // callback given to showLoadingTextDialog.
        if (mDialogLoading != null) {
            mDialogLoading.setDialogCallback(null);
            hideLoadingTextDialog();
        }
        super.onDestroy();
    }

    private Runnable mLoadingRunnable = new Runnable() {

        @Override
        public void run() {
            hideLoadingTextDialog();
        }
    };

    protected void showLoadingTextDialog(int resId, long delay) {
        showLoadingTextDialog(resId, delay, false, null);
    }

    /**
     * Reuses the dialog already attached under the activityDialogLoading tag, or creates one from
     * resId, delay and cancelable. With a positive delay only the callback is set, so an existing
     * dialog is not updated with the new resId. With zero or a negative delay the dialog is
     * updated instead and the callback is not set. The dialog is then shown under the same tag.
     */
    protected void showLoadingTextDialog(int resId, long delay, boolean cancelable, BaseDialogFragment.BaseDialogCallback callback) {
        if ((mDialogLoading = (DialogLoading) getSupportFragmentManager().findFragmentByTag("activityDialogLoading")) == null) {
            mDialogLoading = DialogLoading.newInstance(resId, delay, cancelable);
        }
        if (delay > 0) {
            mDialogLoading.setDialogCallback(callback);
        } else {
            mDialogLoading.update(resId, delay,cancelable);
        }
        mDialogLoading.show(getSupportFragmentManager(), "activityDialogLoading");
    }

    /**
     * Dismisses whatever dialog is attached under the tag and allows state loss, so this can run
     * after the state is saved; it does nothing when no dialog is attached.
     */
    protected void hideLoadingTextDialog() {
        BaseDialogFragment fragment = (BaseDialogFragment) getSupportFragmentManager().findFragmentByTag("activityDialogLoading");
        if (fragment != null && fragment.isAdded()) {
            fragment.dismissAllowingStateLoss();
        }
    }

    private Runnable mPostLoadUrlRunnable = new Runnable() {
        @Override
        public void run() {
            webView.loadUrl(url);
        }
    };

    public void initWebView() {
        // Exposes mJsCallback to page JavaScript as the global jsBridge object.
        webView.addJavascriptInterface(mJsCallback, JS_BRIDGE_KEY);
        final WebChromeClient wvcc = new WebChromeClient();

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(false);
        settings.setLoadWithOverviewMode(true);
        // LOAD_NO_CACHE, together with the r parameter from loadUrl, makes each load fetch the
        // page from the network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webView.setWebChromeClient(wvcc);

        WebViewClient wvc = new CustomWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (share(url)) {
                    return true;
                }
                if (downloadImage(url)) {
                    return true;
                }
                webView.loadUrl(url);
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                if (share(url)) {
                    return true;
                }
                if (downloadImage(url)) {
                    return true;
                }
                webView.loadUrl(url);
                return true;
            }
        };
        webView.setWebViewClient(wvc);
        // This client replaces the plain one set above and adds full-screen video and progress
        // support.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public View getVideoLoadingProgressView() {
                // Returns an empty FrameLayout that fills its parent as the view shown while a
                // video loads.
                FrameLayout frameLayout = new FrameLayout(WebViewActivity.this);
                frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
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
                // WebView progress runs from 0 to 100, but the window progress feature expects 0
                // to 10000, so 45 becomes 4500.
                getWindow().setFeatureInt(Window.FEATURE_PROGRESS, newProgress * 100);
            }
        });

        String url = getIntent().getStringExtra(EXTRA_URL);
        loadUrl(url);
    }

    /**
     * Keeps the page and error views in step with load results; a main-frame error shows the error
     * page and dismisses the loading dialog.
     */
    protected class CustomWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // onPageFinished also runs after a failed load, so the error flag decides which view
            // stays visible.
            runOnUiThread(() -> {
                if (mErrorShowing) {
                    webView.setVisibility(View.GONE);
                } else {
                    webView.setVisibility(View.VISIBLE);
                }
                hideLoadingTextDialog();
            });
        }

        @Override
        public void onReceivedError(WebView view, final int errorCode, final String description, String failingUrl) {
            // From API 23 the request-based overload below receives the errors and checks for the
            // main frame, so this older overload acts only on earlier versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return;
            }
            runOnUiThread(() -> {
                onShowError();
                hideLoadingTextDialog();
            });
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // 只有主页面加载失败时才显示错误页
            if (request.isForMainFrame()) {
                runOnUiThread(() -> {
                    onShowError();
                    hideLoadingTextDialog();
                });
            }
        }
    }

    /**
     * If a full-screen view is already showing, the new one is refused at once through its own
     * callback. Otherwise the view is wrapped in a black FullscreenHolder that covers the whole
     * decor view, and the status bar is hidden.
     */
    protected void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }

        FrameLayout hostView = (FrameLayout) getWindow().getDecorView();
        fullscreenContainer = new WebViewActivity.FullscreenHolder(this);
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        hostView.addView(fullscreenContainer, COVER_SCREEN_PARAMS);

        customView = view;
        setStatusBarVisibility(false);
        customViewCallback = callback;
    }

    /**
     * Reverses showCustomView: it restores the status bar, removes the holder, clears the fields
     * and then notifies the page's callback. It does nothing when no view is full-screen.
     */
    protected void hideCustomView() {
        if (customView == null) {
            return;
        }

        setStatusBarVisibility(true);
        FrameLayout decorView = (FrameLayout) getWindow().getDecorView();
        decorView.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        customViewCallback.onCustomViewHidden();
        webView.setVisibility(View.VISIBLE);
    }

    /**
     * Black full-screen container. onTouchEvent returns true, so touches its child leaves
     * unhandled are consumed here and do not reach the views underneath.
     */
    static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ContextCompat.getColor(ctx, android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }

    private Object mJsCallback = new Object() {
        @JavascriptInterface
        public void onTokenExpired() { // token失效
            runOnUiThread(() -> HttpLogoutObserver.get().onWebViewTokenExpired(WebViewActivity.this));
        }
    };

    /**
     * setFlags with the FLAG_FULLSCREEN mask changes only that bit: 0 clears it and shows the
     * status bar, while the flag itself sets it and hides the status bar.
     */
    protected void setStatusBarVisibility(boolean visible) {
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                handleOnBack();
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @OnClick({R.id.iv_back, R.id.btn_retry})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                handleOnBack();
                break;
            case R.id.btn_retry:
                onReTry();
                break;
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_web_view;
    }

    /**
     * The order matters: full-screen video is closed first, then page history is used, and only
     * then does the activity's own back action run.
     */
    protected void handleOnBack(){
        if (customView != null) {
            hideCustomView();
        } else if (webView.canGoBack()) {
            // The list is copied before goBack, so the entry at the current index minus one is the
            // page being returned to; its title is shown in the toolbar.
            WebBackForwardList list = webView.copyBackForwardList();
            webView.goBack();
            tvTitle.setText(list.getItemAtIndex(list.getCurrentIndex() - 1).getTitle());
        } else {
            WebViewActivity.this.onBackPressed();
        }
    }

    /**
     * Loads url as a Bitmap with Glide and saves it through ImageUtils.saveImage, with the
     * download dialog shown meanwhile. If isFastDoubleClick reports a repeat when the image
     * arrives, the save is skipped but the dialog is still dismissed. A failed load dismisses the
     * dialog and shows a toast.
     */
    private void download(final String url) {
        showLoadingTextDialog(R.string.text_download_loading, 15000000L);
        Glide.with(this)
                .asBitmap()
                .load(url)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        Bitmap bitmap = resource;
                        if (DoubleUtils.isFastDoubleClick()) {
                            hideLoadingTextDialog();
                            return;
                        }
                        ImageUtils.saveImage(WebViewActivity.this, bitmap);
                        hideLoadingTextDialog();
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        hideLoadingTextDialog();
                        ToastUtil.showToast(WebViewActivity.this, "图片下载失败!");
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the results on to MPermission, which calls the methods below that are annotated
        // with request code 101.
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @OnMPermissionGranted(101)
    public void onBasicPermissionSuccess() {
        PermissionsTipPopUtil.close();
        String url = saveImageUrl.substring(saveImageUrl.indexOf("=") + 1);
        Log.e("saveImageurl", url);
        download(url);
    }

    @OnMPermissionDenied(101)
    public void onBasicPermissionFailed() {
        try {
            Toast.makeText(WebViewActivity.this, "权限未授权，部分功能可能无法正常运行！", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        PermissionsTipPopUtil.close();
    }

    /**
     * When the user has chosen never to be asked again, closes the tip popup and opens the
     * settings dialog instead.
     */
    @OnMPermissionNeverAskAgain(101)
    public void onBasicPermissionNeverAsk() {
        try {
            PermissionsTipPopUtil.close();
            PermissionsTipPopUtil.showSettingDialog(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String saveImageUrl = null;

    private boolean downloadImage(String url) {
        if (url.contains("info://saveImage")) {
            saveImageUrl = url;
            PermissionRequestUtil.requestWriteExternalStoragePermissionActivity(this);
            return true;
        }
        return false;
    }

    private boolean share(String url) {
        if (url.startsWith("info://closepage")) {
            finish();
        } else if (url.startsWith("share://")) {
            // The share layout is made visible so that it is laid out with the QR code. The code
            // encodes the link from its first http onward, at 220 dp converted to pixels on each
            // side.
            flCode.setVisibility(View.VISIBLE);
            int dpSize = DeviceUtil.dip2px(this, 220);
            url = url.substring(url.indexOf("http"));
            ivQrCode.setImageBitmap(CodeUtils.createImage(url, dpSize, dpSize, null));
            // One-shot layout listener: after the next layout pass it removes itself, hides the
            // layout again, captures it with getCodeBitmap and hands the bitmap to the share
            // dialog.
            flCode.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    flCode.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    flCode.setVisibility(View.GONE);
                    Bitmap bitmap = getCodeBitmap();
                    DialogWXImageShare dialogShare = new DialogWXImageShare();
                    dialogShare.setGone(true);
                    dialogShare.setShareBitmap(bitmap);
                    dialogShare.show(getSupportFragmentManager(), "DialogShare");
                }
            });
            return true;
        }
        return false;
    }

    @BindView(R.id.qr_image)
    ImageView ivQrCode;

    @BindView(R.id.doctor_share_rl)
    LinearLayout flCode;

    private Bitmap mCodeBitmap;

    /**
     * Returns the bytes allocated for the bitmap's pixel buffer, which can be more than the bytes
     * it currently uses.
     */
    public static int getBitmapSize(Bitmap bitmap) {
        return bitmap.getAllocationByteCount();
    }

    /**
     * Turns on the share layout's drawing cache and returns the cached bitmap, which belongs to
     * the view's cache.
     */
    public Bitmap getCodeBitmap() {
        flCode.setDrawingCacheEnabled(true);
        return flCode.getDrawingCache();
    }

    /**
     * Clears the error flag before the reload, so onPageFinished shows the page again. reload
     * repeats the current URL, so no new r parameter is added and no cookies are written.
     */
    protected void onReTry() {
        mErrorShowing = false;
        webView.reload();
        flErrPage.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        showLoadingTextDialog(R.string.text_loading, 15000000L);
    }

    /**
     * Only sets the flag and swaps the views; callers dismiss the loading dialog themselves.
     */
    protected void onShowError() {
        mErrorShowing = true;
        flErrPage.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);
    }
}
