/*
 * Shows one web page in a WebView, with a toolbar title taken from the launching intent, a loading
 * dialog and an error page. loadUrl sets the session token and a platform marker as cookies for
 * the URL's host, hides the WebView, starts the load and shows the loading dialog.
 * CustomWebViewClient then shows the page or the error layout when the load finishes or fails, and
 * dismisses the dialog. The mErrorShowing flag, shared by the error callbacks and onPageFinished,
 * keeps the page hidden after a failure. PlayChromeClient moves HTML5 fullscreen video into a
 * black holder on the window's decor view. Back leaves fullscreen first, then steps back through
 * history, then finishes.
 */
package com.evnonor.internet_hospital_doctor.common.global;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.evnonor.framework.base.BaseActivity;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.RomUtil;
import com.evnonor.framework.util.StatusBarUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogLoading;

public class WebViewVideoActivity extends BaseActivity {

	/**
	 * Name under which mJsCallback is exposed to page scripts; onDestroy removes the interface by
	 * the same name.
	 */
	private final String JS_BRIDGE_KEY = "jsBridge";
	/**
	 * Intent extra key that onCreate reads for the toolbar title.
	 */
	public static final String EXTRA_TITLE = "title";
	public static final String EXTRA_URL = "url";

	/**
	 * Full-size params used both for the video view inside its holder and for the holder inside
	 * the decor view.
	 */
	protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS =
			new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

	/**
	 * Set only while fullscreen video is shown, from showCustomView until hideCustomView.
	 */
	protected FrameLayout fullscreenContainer;

	@BindView(R.id.webView)
	protected WebView webView;

	@BindView(R.id.tv_title)
	protected TextView tvTitle;

	@BindView(R.id.toolBar)
	ConstraintLayout toolBar;
	@BindView(R.id.iv_back)
	ImageView ivBack;
	@BindView(R.id.tv_head_right_text)
	TextView tvHeadRightText;


	/**
	 * Video view handed over by the WebView for fullscreen; while it is non-null, back exits
	 * fullscreen before anything else.
	 */
	protected View customView;
	/**
	 * Saved so hideCustomView can tell the WebView that the fullscreen view was released.
	 */
	protected WebChromeClient.CustomViewCallback customViewCallback;
	/**
	 * Last URL passed to loadUrl; mPostLoadUrlRunnable reads it.
	 */
	private String url;
	/**
	 * Set in onPause and cleared in onResume, so onKeyUp does not act on back releases while the
	 * activity is paused.
	 */
	private boolean isPaused = false;

	@BindView(R.id.fl_err_page)
	FrameLayout flErrPage;
	/**
	 * True once a main-frame error is shown, so onPageFinished keeps the WebView hidden; loadUrl
	 * and onReTry reset it.
	 */
	boolean mErrorShowing = false;

	@Override
	protected int getLayoutResID() {
		return R.layout.activity_web_view;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initWebView();
		String title = getIntent().getStringExtra(EXTRA_TITLE);
		// A missing or empty title extra leaves the layout's own title text.
		if (!TextUtils.isEmpty(title)) {
			setTitle(title);
		}
	}

	protected void setTitle(String title) {
		tvTitle.setText(title);
	}

	/**
	 * Reads the url field when it runs, not when it is posted, so a later loadUrl call before it
	 * fires changes what it loads.
	 */
	private Runnable mPostLoadUrlRunnable = new Runnable() {
		@Override
		public void run() {
			webView.loadUrl(url);
		}
	};

	private Runnable mLoadingRunnable = new Runnable() {
		@Override
		public void run() {
			hideLoadingTextDialog();
		}
	};

	protected void loadUrl(String url) {
		Log.i("webView", url);
		this.url = url;
		// The WebView stays INVISIBLE until onPageFinished makes it visible; clearing history
		// keeps back from returning to an earlier page.
		flErrPage.setVisibility(View.GONE);
		webView.setVisibility(View.INVISIBLE);
		webView.clearHistory();
		mErrorShowing = false;
		String domain = getDomain(url);
		setCookie(domain, "token=" + UserManager.get().getToken());
		setCookie(domain, "platform=android");
		// The load starts at once only on API 23 or later when RomUtil reports neither ROM;
		// otherwise it waits 200 ms. onDestroy removes the delayed load if it is still pending.
		if (!RomUtil.isOppo() && !RomUtil.isVivo() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			webView.loadUrl(url);
		} else {
			// OPPO/VIVO 及 6.0 以下延迟加载
			webView.postDelayed(mPostLoadUrlRunnable, 200);
		}
		// Dismissed through hideLoadingTextDialog by onPageFinished or by an error callback; the
		// second argument is the dismissDelay handed to DialogLoading.
		showLoadingTextDialog(R.string.text_loading, 15000000);
	}

	public void showContent() {
		flErrPage.setVisibility(View.GONE);
		webView.setVisibility(View.INVISIBLE);
	}

	public void showError() {
		flErrPage.setVisibility(View.INVISIBLE);
		webView.setVisibility(View.GONE);
	}

	@Override
	protected void configureStatusBar() {
		super.configureStatusBar();
		StatusBarUtil.setStatusBarByPureColor(this, R.color.color_ffffff);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	private String getDomain(String url) {
		String ret = url.replace("http://", "").replace("https://", "");
		if (ret.contains("/")) {
			ret = ret.substring(0, ret.indexOf('/'));
		}
		return ret;
	}

	private void setCookie(String domain, String cookie) {
		CookieManager cookieManager = CookieManager.getInstance();
		CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(this);
		cookieManager.setAcceptCookie(true);
		cookieManager.setCookie(domain, cookie);
		// Because the test is ">", API 22 and above flush, while API 21 and below use
		// CookieSyncManager.sync.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
			cookieManager.flush();
		} else {
			cookieSyncManager.sync();
		}
	}

	@Override
	protected void onPause() {
		isPaused = true;
		webView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		isPaused = false;
		webView.onResume();
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Removing the delayed load first keeps it from calling loadUrl on the destroyed WebView.
		webView.removeCallbacks(mPostLoadUrlRunnable);
		webView.removeJavascriptInterface(JS_BRIDGE_KEY);
		((ViewGroup) webView.getParent()).removeView(webView);
		webView.getSettings().setJavaScriptEnabled(false);
		webView.removeAllViews();
		webView.loadUrl("about:blank");
		webView.clearCache(false);
		// Any exception from destroy is swallowed, so the dialog cleanup and super.onDestroy still
		// run.
		try {
			webView.destroy();
		} catch (Exception ex) {
		}
		// mDialogLoading is set only after showLoadingTextDialog has run; here its callback is
		// dropped and the dialog dismissed.
		if(mDialogLoading != null){
			mDialogLoading.setDialogCallback(null);
			hideLoadingTextDialog();
		}
		super.onDestroy();
	}

	/**
	 * @param textRes
	 *            资源String
	 * @param dismissDelay
	 *            多久后消失调用dialog的dismiss方法
	 */
	protected void showLoadingTextDialog(int textRes, long dismissDelay) {
		// Not cancelable by back and has no callback.
		showLoadingTextDialog(textRes, dismissDelay, false, null);
	}

	private DialogLoading mDialogLoading;
	/**
	 * @param textRes
	 *            资源String
	 * @param dismissDelay
	 *            多久后消失
	 * @param cancelable
	 *            是否可以被返回键设置取消
	 * @param callback
	 *            dialog的一些回调事件
	 */
	protected void showLoadingTextDialog(int textRes, long dismissDelay, boolean cancelable, BaseDialogFragment.BaseDialogCallback callback) {
		// Reuses a dialog already registered under the shared tag, so repeated calls do not stack
		// a second dialog; hideLoadingTextDialog finds it by the same tag.
		mDialogLoading = (DialogLoading) getSupportFragmentManager().findFragmentByTag("activityDialogLoading");
		if (mDialogLoading == null) {
			mDialogLoading = DialogLoading.newInstance(textRes, dismissDelay, cancelable);
		}
		// With a positive delay only the callback is set; with zero or a negative delay the
		// dialog's text, delay and cancelable flag are refreshed through update instead, and the
		// callback is not set.
		if (dismissDelay > 0) {
			mDialogLoading.setDialogCallback(callback);
		} else {
			mDialogLoading.update(textRes, dismissDelay, cancelable);
		}
		mDialogLoading.show(getSupportFragmentManager(), "activityDialogLoading");
	}

	protected void hideLoadingTextDialog() {
		// Found by tag, so this dismisses whichever instance the fragment manager holds.
		// dismissAllowingStateLoss lets it run after state is saved, as from onDestroy.
		BaseDialogFragment fragment = (BaseDialogFragment) getSupportFragmentManager().findFragmentByTag("activityDialogLoading");
		if (fragment != null && fragment.isAdded()) {
			fragment.dismissAllowingStateLoss();
		}
	}

	public void initWebView() {
		// Page scripts reach mJsCallback through this name.
		webView.addJavascriptInterface(mJsCallback, JS_BRIDGE_KEY);
		WebChromeClient webChromeClient = new WebChromeClient();
		WebSettings webSetting = webView.getSettings();
		webSetting.setJavaScriptEnabled(true);
		webSetting.setUseWideViewPort(true);
		webSetting.setAllowFileAccess(true);
		webSetting.setDomStorageEnabled(true);
		webSetting.setSupportZoom(false);
		webSetting.setLoadWithOverviewMode(true);
		// Every load goes to the network, and http sub-resources are never allowed on an https
		// page.
		webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
		// This plain client is replaced by PlayChromeClient at the end of the method.
		webView.setWebChromeClient(webChromeClient);

		// Both overrides load each navigated URL in this same WebView and return true, so
		// navigation does not leave the activity.
		CustomWebViewClient webViewClient = new CustomWebViewClient() {

			/** API < 24 */
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("WebViewActivity", "shouldOverrideUrlLoading: " + url);
				webView.loadUrl(url);
				return true;
			}

			/** API >= 24 */
			@SuppressLint("NewApi")
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
				String url = request.getUrl().toString();
                Log.i("WebViewActivity", "shouldOverrideUrlLoading: " + url);
				webView.loadUrl(url);
				return true;
			}
		};
		webView.setWebViewClient(webViewClient);
		webView.setWebChromeClient(new PlayChromeClient());
	}

	public class CustomWebViewClient extends WebViewClient {
		/**
		 * On page error.
		 *
		 * @param view
		 *            the view
		 * @param errorCode
		 *            the error code
		 * @param description
		 *            the description
		 * @param failingUrl
		 *            the failing url
		 */
		@SuppressWarnings("deprecation")
		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			// On API 23 and above the WebResourceRequest overload handles errors, so this one
			// returns at once to avoid reporting twice.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
				return;
			}
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					onShowError();
					hideLoadingTextDialog();
				}
			});
		}

		/**
		 * On page error.
		 *
		 * @param view
		 *            the view
		 * @param request
		 *            the request
		 * @param error
		 *            the error
		 */
		@TargetApi(Build.VERSION_CODES.M)
		@Override
		public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
			// Only main-frame failures show the error page; a failed image or script on a page
			// that loaded does not.
			if (request.isForMainFrame()) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						onShowError();
						hideLoadingTextDialog();
					}
				});
			}
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
            Log.i("WebViewActivity", "onPageFinished: " + url);
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// When this callback follows a failed load, the flag keeps the error page in
					// front instead of showing the WebView.
					if (mErrorShowing) {
						webView.setVisibility(View.INVISIBLE);
					} else {
						webView.setVisibility(View.VISIBLE);
					}
					hideLoadingTextDialog();
				}
			});
		}
	}

	public class PlayChromeClient extends WebChromeClient {

		protected PlayChromeClient() {
		}

		@Override
		public View getVideoLoadingProgressView() {
			// An empty full-size frame stands in for the default progress view while a video
			// buffers.
			FrameLayout frameLayout = new FrameLayout(WebViewVideoActivity.this);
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
			// FEATURE_PROGRESS takes 0 to 10000, so the 0 to 100 progress is scaled by 100; for
			// example, 45 becomes 4500.
			getWindow().setFeatureInt(Window.FEATURE_PROGRESS, newProgress * 100);
		}
	}

	protected void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
		// A second fullscreen request while one is active is declined at once through its own
		// callback.
		if (customView != null) {
			callback.onCustomViewHidden();
			return;
		}
		ViewGroup parent = (ViewGroup) getWindow().getDecorView();
		// Attaching the holder to the decor view makes it cover the whole window, above the
		// toolbar and the WebView.
		FrameLayout decorView = (FrameLayout) getWindow().getDecorView();
		fullscreenContainer = new FullscreenHolder(WebViewVideoActivity.this);
		fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
		decorView.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
		customView = view;
		setStatusBarVisibility(false);
		customViewCallback = callback;
	}

	protected void hideCustomView() {
		if (customView == null) {
			return;
		}

		// Undoes showCustomView: restores the status bar, detaches the holder, clears the
		// fullscreen state and notifies the WebView through the saved callback.
		setStatusBarVisibility(true);
		FrameLayout decorView = (FrameLayout) getWindow().getDecorView();
		decorView.removeView(fullscreenContainer);
		fullscreenContainer = null;
		customView = null;
		customViewCallback.onCustomViewHidden();
		webView.setVisibility(View.VISIBLE);
	}

	/**
	 * A black backdrop that consumes every touch, so taps never reach the views behind the video.
	 */
	static class FullscreenHolder extends FrameLayout {
		public FullscreenHolder(Context context) {
			super(context);
			setBackgroundColor(context.getResources().getColor(android.R.color.black));
		}

		@Override
		public boolean onTouchEvent(MotionEvent evt) {
			return true;
		}
	}

	protected void setStatusBarVisibility(boolean visible) {
		// With FLAG_FULLSCREEN as the mask, 0 clears the flag and the flag sets it; no other
		// window flag changes.
		int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
		getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Back is handled on key release; while paused the event goes to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && !isPaused) {
			handleOnBack();
			return true;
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

	/**
	 * Order matters: fullscreen video first, then WebView history, and only then the activity
	 * finishes as cancelled.
	 */
	protected void handleOnBack() {
		if (customView != null) {
			hideCustomView();
		} else if (webView.canGoBack()) {
			webView.goBack();
		} else {
			setResult(Activity.RESULT_CANCELED);
			this.finish();
		}
	}

	/**
	 * Reloads the current page rather than going through loadUrl, so the cookies are not set
	 * again.
	 */
	protected void onReTry() {
		mErrorShowing = false;
		webView.reload();
		flErrPage.setVisibility(View.GONE);
		webView.setVisibility(View.INVISIBLE);
		showLoadingTextDialog(R.string.text_loading, 15000000);
	}

	protected void onShowError() {
		mErrorShowing = true;
		flErrPage.setVisibility(View.VISIBLE);
		webView.setVisibility(View.INVISIBLE);
	}

	/**
	 * JavascriptInterface methods run on a WebView background thread, so the expiry handling is
	 * posted to the UI thread.
	 */
	private Object mJsCallback = new Object() {
		@JavascriptInterface
		public void onTokenExpired() {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					HttpLogoutObserver.get().onWebViewTokenExpired(WebViewVideoActivity.this);
				}
			});
		}
	};
}
