/*
 * Shows web content in a WebView and keeps the action bar hidden by default. onInitData configures
 * the WebView. When the intent's isProtocol flag is true, it also shows the action bar with a
 * fixed agreement title, shows loading and loads the intent's url. ProgressChromeClient dismisses
 * the loading dialog once progress reaches 95. PageWebViewClient keeps navigation inside the
 * WebView and puts the page's own title in the action bar when a page finishes.
 */
package com.velnetor.normallib.rp.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velnetor.normallib.R;
import com.velnetor.normallib.base.fragment.LoadingDialog;
import com.velnetor.normallib.rp.widget.ActionBarView;

public class EnBrowserActivity extends BaseActivity {
	private WebView webView;

	@Override
	public int getLayoutId() {
		return R.layout.jrmf_rp_activity_en_browser;
	}

	@Override
	public void initViews() {
		actionBar = findViewById(R.id.actionbar);
		// Stays hidden unless showProtocol makes it visible again.
		actionBar.setVisibility(View.GONE);
		webView = findViewById(R.id.webView);
	}

	@Override
	public void initListeners() {
		actionBar.getIvBack().setOnClickListener(this);
	}

	@Override
	protected void onInitData(Bundle savedInstanceState) {
		super.onInitData(savedInstanceState);

		// Configured before any load, so the clients and settings apply to the first page.
		configureWebView();

		// Without the flag nothing is loaded and the WebView stays empty.
		if (getIntent().getBooleanExtra("isProtocol", false)) {
			showProtocol();
		}
	}

	@Override
	public void onClick(int id) {
		if (id == R.id.iv_back) {
			finish();
		}
	}

	private void showProtocol() {
		actionBar.setVisibility(View.VISIBLE);
		actionBar.setTitle("金融魔方用户协议");
		// ProgressChromeClient dismisses this once progress reaches 95.
		LoadingDialog.getInstance().showLoading(activity, getString(R.string.loading));
		String url = getIntent().getStringExtra("url");
		// A null or empty url is skipped and nothing is loaded.
		if (null != url && url.length() > 0) {
			webView.loadUrl(url);
		}
	}

	private void configureWebView() {
		webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		//支持获取手势焦点，输入用户名、密码或其他
		webView.requestFocus();
		webView.setWebViewClient(new PageWebViewClient());
		// 获取页面的加载进度
		webView.setWebChromeClient(new ProgressChromeClient());

		WebSettings setting = webView.getSettings();
		setting.setJavaScriptEnabled(true);
		setting.setUseWideViewPort(true);
		setting.setLoadWithOverviewMode(true);
		// setMixedContentMode exists only from API 21, hence the guard; ALWAYS_ALLOW lets a secure
		// page load insecure resources.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			setting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
		}
		setting.setDomStorageEnabled(true);
		setting.setDatabaseEnabled(true);
		// 1024 * 1024 * 8 = 8,388,608 bytes, an 8 MB app cache limit.
		setting.setAppCacheMaxSize(1024 * 1024 * 8);
		setting.setAppCacheEnabled(true);
		String appCachePath = getCacheDir().getAbsolutePath();
		setting.setAppCachePath(appCachePath);
		// 是否支持手势缩放
		setting.setSupportZoom(true);
		// 是否显示缩放按钮，默认false
		setting.setBuiltInZoomControls(true);
		//不允许访问本地文件
		setting.setAllowFileAccess(false);
		// These two setters exist only from API 16, hence the guard.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			setting.setAllowFileAccessFromFileURLs(false);
			setting.setAllowUniversalAccessFromFileURLs(false);
		}
		setting.setSavePassword(false);
		// 是否允许JS自动打开窗口，默认false
		setting.setJavaScriptCanOpenWindowsAutomatically(true);
		//使得WebView加载的所有image都被载
		setting.setLoadsImagesAutomatically(true);
		//WebView的渲染优先级
		setting.setRenderPriority(WebSettings.RenderPriority.HIGH);
	}

	class ProgressChromeClient extends WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress);

			// newProgress runs from 0 to 100. The threshold of 95 closes the dialog before the
			// last progress updates.
			if (newProgress >= 95) {
				LoadingDialog.getInstance().dismissLoading(activity);
			}
		}
	}


	class PageWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Loading the url into the same view and returning true keeps every link inside this
			// WebView instead of passing it to another app.
			view.loadUrl(url);

			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);

			// Once a page finishes, its title replaces the fixed title set in showProtocol.
			actionBar.setTitle(view.getTitle());
		}
	}
}
