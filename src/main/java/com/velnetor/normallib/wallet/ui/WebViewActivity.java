/*
 * Hosts a WebView that shows an agreement page chosen by an integer key. launch stores the key
 * under "fromKey" in the intent extras. initViews configures the WebView's clients and settings
 * before initData reads "fromKey" from the bundle it receives and shows a loading dialog. For the
 * one recognised key, initData sets the title and loads USER_TREATY_URL, and the back icon
 * finishes the activity.
 */
package com.velnetor.normallib.wallet.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.velnetor.normallib.R;
import com.velnetor.normallib.base.fragment.LoadingDialog;
import com.velnetor.normallib.base.view.TitleBar;
import com.velnetor.normallib.wallet.constants.UrlConstants;
import com.velnetor.normallib.wallet.web.WebChromeClientImpl;
import com.velnetor.normallib.wallet.web.WebViewClientImpl;

/**
 * 类描述：加载用户协议h5页面
 */
public class WebViewActivity extends BaseActivity implements WebChromeClientImpl.Callback {

    private WebView webView;

    /**
     * Wraps the key in a Bundle under "fromKey" and attaches it to the intent as extras.
     */
    public static void launch(FragmentActivity activity, int fromKey) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("fromKey", fromKey);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jrmf_w_activity_webview;
    }

    @Override
    public void initViews() {
        titleBar = findViewById(R.id.titleBar);
        webView = findViewById(R.id.webView);
        // Configuring here puts the clients and settings in place before initData calls loadUrl.
        configureWebView();
    }

    @Override
    public void initListeners() {
        titleBar.getIvBack().setOnClickListener(this);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        int fromKey = savedInstanceState.getInt("fromKey");
        LoadingDialog.getInstance().showDialog(this, "加载中...");

        // Only this key sets a title and loads a page; any other value leaves both unchanged.
        if (fromKey == 0x0110) {
            titleBar.setTitle("示例支付用户协议");
            webView.loadUrl(UrlConstants.USER_TREATY_URL);

        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_back) {
            finish();
        }
    }

    private void configureWebView() {
        // 配置WebView
        webView.setWebViewClient(new WebViewClientImpl());
        // The chrome client reports back to this activity through its Callback interface, which
        // the class implements.
        WebChromeClientImpl chromeClient = new WebChromeClientImpl();
        chromeClient.setCallback(this);

        webView.setWebChromeClient(chromeClient);

        webView.requestFocus();
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // setMixedContentMode exists only from API 21, hence the version check; older versions
        // keep the platform default.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true); // 设置是否启用了数据库

        // 8 * 1024 * 1024 = 8,388,608 bytes (8 MiB) is the cap on the application cache, which is
        // stored under the app's cache directory.
        settings.setAppCacheMaxSize(8 * 1024 * 1024);
        settings.setAppCacheEnabled(true);
        settings.setAppCachePath(getCacheDir().getAbsolutePath());

        // 支持缩放
        settings.setSupportZoom(true);
        // 设置内置的缩放控件
        settings.setBuiltInZoomControls(true);
        settings.setAllowFileAccess(true); // 设置可以访问文件
        settings.setSavePassword(false); // 不保存密码
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
    }
}
