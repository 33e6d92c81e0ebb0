/*
 * Shows one of three bundled HTML pages from the app assets, chosen by the integer "type" extra,
 * and sets the matching page title. Type 0 is the user agreement, 1 the legal statement and 2 the
 * privacy policy.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp2.view.QyActivityImpl;

public class NativeWebViewActivity extends QyActivityImpl {
    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.webView)
    WebView webView;
    @Override
    protected int getLayoutResID() {
        return R.layout.activity_native_web;
    }

    @Override
    protected void initView() {
        super.initView();
        // A missing extra reads as 0, the user agreement. Any value other than 0, 1 or 2 loads
        // nothing and leaves the title unchanged.
        int type = getIntent().getIntExtra("type",0);
        if (type == 0) {
            webView.loadUrl("file:///android_asset/user.html");
            titleTv.setText("全一e诊用户协议");
        } else if (type ==1) {
            webView.loadUrl("file:///android_asset/law.html");
            titleTv.setText("法律声明");
        } else if (type == 2) {
            webView.loadUrl("file:///android_asset/secret.html");
            titleTv.setText("全一e诊隐私保护政策");
        }
    }

    /**
     * The back icon closes the page.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();

        }
    }
}
