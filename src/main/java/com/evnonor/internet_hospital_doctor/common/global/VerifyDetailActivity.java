package com.evnonor.internet_hospital_doctor.common.global;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.evnonor.framework.util.ToastUtil;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.config.H5BaseConfig;
import com.evnonor.internet_hospital_doctor.common.event.ExitEmptyVerifyEvent;
import com.evnonor.internet_hospital_doctor.common.event.VerifyCloseEvent;
import com.evnonor.internet_hospital_doctor.common.mvp.IRepoModel;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.doctor.view.AuthenticationActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.AuthenticationRefuseActivity;

import java.util.Iterator;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sj.mblog.L;

/**
 * 描述 : 审核详情
 */
public class VerifyDetailActivity extends X5WebViewActivity {

    /**
     * Review id from EXTRA_ID; it is appended to the audit URL and passed to
     * AuthenticationActivity when the page asks for an edit.
     */
    private String verId;
    private boolean showRecord;
    public static final String EXTRA_ID = "extra_id";
    public static final String EXTRA_SHOW_RECORD = "extra_show_record";
    private IRepoModel mModel;

    public static void launcher(Context context, String id, boolean showRecord) {
        Intent intent = new Intent(context, VerifyDetailActivity.class);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_SHOW_RECORD, showRecord);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mModel = new MVPModel();
        verId = getIntent().getStringExtra(EXTRA_ID);
        // Defaults to true, so an intent without this extra gets the editable page and the record
        // button.
        showRecord = getIntent().getBooleanExtra(EXTRA_SHOW_RECORD, true);
        // An empty or missing id returns before the client is installed or any URL is loaded.
        if (TextUtils.isEmpty(verId)) {
            ToastUtil.showToast(this, "参数错误！");
            finish();
            return;
        }
        // Both overloads return true after hooking or loading the URL themselves, so the WebView
        // never handles a navigation on its own and every link stays in this WebView.
        webView.setWebViewClient(new CustomWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                //自定义链接交由hookUrl处理，其余链接在当前WebView中加载
                if (hookUrl(url))
                    return true;
                L.e(url);
                VerifyDetailActivity.this.webView.loadUrl(url);
                return true;
            }

            // The request-based overload, marked for API 24 (N) and later, applies the same
            // routing to the request URL.
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView,
                                                    WebResourceRequest request) {
                String url = request.getUrl().toString();
                if (hookUrl(url))
                    return true;
                VerifyDetailActivity.this.webView.loadUrl(url);
                return true;
            }
        });
        tvTitle.setText("资格审核");
        if (showRecord) {
            // The id is concatenated onto AUDIT_DETAIL without encoding; in the readonly branch
            // below, id 42 gives AUDIT_DETAIL + "42&readonly=true".
            loadUrl(H5BaseConfig.AUDIT_DETAIL + verId);
            tvHeadRightText.setText("记录");
            tvHeadRightText.setVisibility(View.VISIBLE);
            tvHeadRightText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The record button opens AuthenticationActivity with the qualification id
                    // from UserManager, not verId.
                    AuthenticationActivity.launcher(VerifyDetailActivity.this,false, UserManager.getQualificationId());
                }
            });
        } else {
            loadUrl(H5BaseConfig.AUDIT_DETAIL + verId + "&readonly=true");
        }
    }

    private boolean hookUrl(String url) {
        if (url.startsWith("register://")) {
            Uri uri = Uri.parse(url);
            if (uri.getScheme().equals("register")) {
                Set<String> parameterNames = uri.getQueryParameterNames();
                Iterator<String> iterator = parameterNames.iterator();
                if (iterator.hasNext()) {
                    String key = iterator.next();
                    String value = uri.getQueryParameter(key);
                    if ("edit".equals(key) && "1".equals(value)) {
                        AuthenticationActivity.launcher(this, false, verId);
                    }
                }
            }
            return true;
        } else if (url.startsWith("info://")) {
            Uri uri = Uri.parse(url);
            // unpass_reason is null when the link lacks that parameter and is passed on unchanged.
            String unpass_reason = uri.getQueryParameter("unpass_reason");
            AuthenticationRefuseActivity.launcher(this,unpass_reason);
            return true;
        }
        return false;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitEmptyVerifyEvent(ExitEmptyVerifyEvent event){
        finish();
    }


    /**
     * Back first closes a fullscreen custom view if one is showing, then steps back through
     * WebView history, and finishes only when no history is left.
     */
    @Override
    protected void handleOnBack() {
        if (customView != null) {
            hideCustomView();
        } else if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void exit(VerifyCloseEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the default EventBus so a destroyed instance stops receiving the close
        // events.
        EventBus.getDefault().unregister(this);
    }
}
