/*
 * Shows publishing terms for one kind of content, chosen by the int extra under TYPE, in the
 * inherited web view. The type picks both the title and which terms page is loaded. Accepting
 * opens the matching editor and closes this screen, while back and refuse just go back. onCreate
 * reads the type once and requestH5 and onClick reuse it, so the extra must be set through start
 * or an equivalent intent.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.config.H5BaseConfig;
import com.evnonor.internet_hospital_doctor.common.global.ArticleEditActivity;
import com.evnonor.internet_hospital_doctor.common.global.X5WebViewActivity;
import com.evnonor.internet_hospital_doctor.publishcontent.PublishBaseActivity;

import sj.mblog.L;

public class PublishStatementActivity extends X5WebViewActivity {
    public static final String TYPE = "type";
    public static final int TYPE_ARTICLE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;

    /**
     * One of the TYPE_ constants, defaulting to TYPE_ARTICLE when the extra is absent. Any other
     * value leaves the title unset, loads no page and makes accept only finish.
     */
    private int mType;

    /**
     * Any int is accepted here; only the values 1, 2 and 3 lead to a title, a page and an editor.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PublishStatementActivity.class);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mType = getIntent().getIntExtra(TYPE, TYPE_ARTICLE);
        if (mType == TYPE_ARTICLE) {
            tvTitle.setText("图文发布须知");
        } else if (mType == TYPE_VIDEO) {
            tvTitle.setText("视频发布须知");
        } else if (mType == TYPE_AUDIO) {
            tvTitle.setText("语音发布须知");
        }
        WebSettings webSettings = webView.getSettings();
        // 允许访问文件
        webSettings.setAllowFileAccess(true);
        // Both overloads load the requested URL into the same web view and return true, so link
        // taps stay inside this screen; the older String overload also logs the URL.
        webView.setWebViewClient(new CustomWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                L.e(url);
                webView.loadUrl(url);
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                webView.loadUrl(url);
                return true;
            }
        });
        // Runs after setWebViewClient, so navigations from the first page load already go through
        // the custom client.
        requestH5();
    }

    private void requestH5() {
        if (mType == TYPE_ARTICLE) {
            loadUrl(H5BaseConfig.PRIVACY_PUBLISH_ARTICLE);
        } else if (mType == TYPE_VIDEO) {
            loadUrl(H5BaseConfig.PRIVACY_PUBLISH_VIDEO);
        } else if (mType == TYPE_AUDIO) {
            loadUrl(H5BaseConfig.PRIVACY_PUBLISH_AUDIO);
        }
    }

    /**
     * Back and refuse share one branch, and both call onBackPressed. Accept launches the editor
     * for mType and then finishes, so going back from the editor skips these terms; for example,
     * mType 2 opens PublishBaseActivity with its video code.
     */
    @OnClick({R.id.iv_back, R.id.btn_refuse, R.id.btn_accept})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.btn_refuse:
                onBackPressed();
                break;
            case R.id.btn_accept:
                //同意
                if (mType == TYPE_ARTICLE) {
                    ArticleEditActivity.start(PublishStatementActivity.this, null);
                } else if (mType == TYPE_VIDEO) {
                    // PublishBaseActivity's own type codes, which differ from this screen's TYPE_ values.
                    PublishBaseActivity.launcher(PublishStatementActivity.this, PublishBaseActivity.TYPE_VIDEO);
                } else if (mType == TYPE_AUDIO) {
                    PublishBaseActivity.launcher(PublishStatementActivity.this, PublishBaseActivity.TYPE_AUDIO);
                }
                finish();
                break;
        }
    }

    /**
     * Returned to the superclass; this layout must contain iv_back, btn_refuse and btn_accept
     * because the binding looks them up as required views.
     */
    @Override
    protected int getLayoutResID() {
        return R.layout.activity_web_view_publish_statement;
    }
}
