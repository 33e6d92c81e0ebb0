package com.evnonor.internet_hospital_doctor.common.global;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.evnonor.internet_hospital_doctor.common.config.H5BaseConfig;
import com.evnonor.internet_hospital_doctor.common.event.ExitContentDetail;
import com.evnonor.internet_hospital_doctor.common.event.SubmitContentSucceed;
import com.evnonor.internet_hospital_doctor.common.mvp.IRepoModel;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;

import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sj.mblog.L;

public class ContentDetailActivity extends X5WebViewActivity {

    /**
     * Intent extra keys that launcher writes and onCreate reads.
     */
    public static final String EXTRA_CONTENT_ID = "extra_content_id";
    public static final String EXTRA_TYPE = "extra_type";

    private IRepoModel mModel;
    private String contentId;
    private int type;

    /**
     * Builds the intent with the id as a String and the type as an int, the same types onCreate
     * reads them back as.
     */
    public static void launcher(Context context, String contentId, int type) {
        Intent intent = new Intent(context, ContentDetailActivity.class);
        intent.putExtra(EXTRA_CONTENT_ID, contentId);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("内容详情");
        mModel = new MVPModel();
        // Lets the web view open file URLs as well as network pages.
        webView.getSettings().setAllowFileAccess(true);
        // A missing type defaults to 0 and a missing content id is read as null.
        type = getIntent().getIntExtra(EXTRA_TYPE, 0);
        contentId = getIntent().getStringExtra(EXTRA_CONTENT_ID);
        webView.setWebViewClient(new CustomWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (hookUrl(url)) {
                    return true;
                }
                L.e(url);
                webView.loadUrl(url);
                return true;
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                if (hookUrl(url)) {
                    return true;
                }
                webView.loadUrl(url);
                return true;
            }
        });
        // The pattern's first placeholder receives the type and the second the content id, so the
        // order of these two arguments must match the pattern. A null id used with %s is formatted
        // as the text "null".
        loadUrl(String.format(H5BaseConfig.CONTENT_DETAIL_PAGE, type, contentId));
    }

    private boolean hookUrl(String url) {
        if (url.startsWith("edit://")) {
            Uri uri = Uri.parse(url);
            if (uri.getScheme().equals("edit")) {
                Set<String> params = uri.getQueryParameterNames();
                if (params.iterator().hasNext()) {
                    String name = params.iterator().next();
                    String id = uri.getQueryParameter(name);
                    if ("id".equals(name)) {
                        Log.d("dongdong", id);
                    }
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Either event closes this screen. Both are delivered on the main thread, so finish() is
     * called there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitContentDetail(ExitContentDetail event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubmitContentSucceed(SubmitContentSucceed event) {
        finish();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }
}
