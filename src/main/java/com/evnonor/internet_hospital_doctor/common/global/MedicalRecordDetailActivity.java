package com.evnonor.internet_hospital_doctor.common.global;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.evnonor.framework.util.ToastUtil;
import com.evnonor.internet_hospital_doctor.common.config.H5BaseConfig;
import com.evnonor.internet_hospital_doctor.common.mvp.IRepoModel;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;

import sj.mblog.L;

public class MedicalRecordDetailActivity extends X5WebViewActivity {
    public static final String EXTRA_MEDICAL_RECORD_ID = "extra_medical_record_id";
    public static final String EXTRA_ORDER = "extra_order";
    private IRepoModel mModel;
    private int id;

    private String prescriptionId;
    public static final String EXTRA_PRESCRIPTION_ID = "extra_prescription_id";


    /**
     * Only the prescription id is added here, so EXTRA_ORDER is absent and onCreate reads it as
     * false, which selects the medical record page.
     */
    public static void launcher(Context context, int id, String prescriptionId) {
        Intent intent = new Intent(context, MedicalRecordDetailActivity.class);
        intent.putExtra(EXTRA_MEDICAL_RECORD_ID, id);
        intent.putExtra(EXTRA_PRESCRIPTION_ID, prescriptionId);
        intent.putExtra("title", "病历详情");
        context.startActivity(intent);
    }

    /**
     * EXTRA_PRESCRIPTION_ID is not set here, so prescriptionId is null in onCreate; with isOrder
     * false, the medical record URL is then built with that null.
     */
    public static void launcher(Context context, int id,boolean isOrder) {
        Intent intent = new Intent(context, MedicalRecordDetailActivity.class);
        intent.putExtra(EXTRA_MEDICAL_RECORD_ID, id);
        intent.putExtra(EXTRA_ORDER, isOrder);
        intent.putExtra("title", "病历详情");
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mModel = new MVPModel();
        webView.getSettings().setAllowFileAccess(true);
        id = getIntent().getIntExtra(EXTRA_MEDICAL_RECORD_ID, 0);
        prescriptionId = getIntent().getStringExtra(EXTRA_PRESCRIPTION_ID);
        // A missing id extra reads as the default 0, so the screen shows an error toast and closes
        // before any page loads.
        if (id <= 0) {
            ToastUtil.showToast(this, "参数错误！");
            finish();
            return;
        }
        webView.setWebViewClient(new CustomWebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (hookUrl(url))
                    return true;
                L.e(url);
                // Loading the link here and returning true keeps navigation inside this web view.
                webView.loadUrl(url);
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest webResourceRequest) {
                String url = webResourceRequest.getUrl().toString();
                if (hookUrl(url))
                    return true;
                webView.loadUrl(url);
                return true;
            }
        });
        // With EXTRA_ORDER true, the id is appended to PAGE_URL; otherwise id and prescriptionId
        // fill the PAGE_URL_MEDICAL_RECORD format string.
        if(getIntent().getBooleanExtra(EXTRA_ORDER,false)){
            loadUrl(H5BaseConfig.PAGE_URL + id);
        }else {
            loadUrl(String.format(H5BaseConfig.PAGE_URL_MEDICAL_RECORD, id, prescriptionId));
        }

        tvTitle.setText("病历详情");
    }

    private boolean hookUrl(String url) {
        if (url.startsWith("dynamic://")) {
            Uri uri = Uri.parse(url);
            String action = uri.getQueryParameter("action");
            if ("1".equals(action)) {
                String hookUrl = uri.getQueryParameter("url");
                String realUrl = new String(Base64.decode(hookUrl, Base64.DEFAULT));
            }
            return true;
        }
        return false;
    }

}
