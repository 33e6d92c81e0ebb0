package com.evnonor.internet_hospital_doctor.common.global;

import android.os.Bundle;
import android.view.View;

import com.netease.nim.uikit.business.session.request.DoctorBusinessManager;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.evnonor.framework.util.ToastUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResRawBean;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.common.util.StatusBarUtil;

import java.util.HashMap;

public class RecommendGoodsWebViewActivity extends X5WebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ivBack.setImageResource(R.mipmap.icon_leftarrow_common_gray);
        // The title stays hidden until the page reports one; onReceivedTitle then shows it, unless
        // the title is "market".
        tvTitle.setVisibility(View.INVISIBLE);
        toolBar.setBackgroundColor(getResources().getColor(R.color.white));
        StatusBarUtil.setStatusColor(this,R.color.white);
        webView.setWebViewClient(new X5WebViewActivity.CustomWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (recommend(url)) {
                    return true;
                }
                webView.loadUrl(url);
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest webResourceRequest) {
                String url = webResourceRequest.getUrl().toString();
                if (recommend(url)) {
                    return true;
                }
                webView.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
            }
        });
        webView.setWebChromeClient(new X5WebViewActivity.PlayChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if ("market".equals(title)) {
                } else {
                    tvTitle.setVisibility(View.VISIBLE);
                    tvTitle.setText(title);
                }
            }
        });
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        loadUrl(getIntent().getStringExtra("url"));
        // Page scripts reach this activity through the name localBridge.
        webView.addJavascriptInterface(this, "localBridge");
    }

    private boolean recommend(String url) {
        if (url.startsWith("info://recommend")) {
            recommendGoods(url);
            return true;
        }
        if (url.startsWith("info://refreshTitle")) {

            return true;
        }
        return false;
    }

    private void recommendGoods(String url) {
        String[] params = url.split("&");
        if (params.length == 0)
            return;
        String packageId = "";
        String promoteGoodsId = "";
        String commodityId = "";
        for (String param : params) {
            if (param.contains("package_id")) {
                String[] pair = param.split("=");
                if (pair.length > 1)
                    packageId = pair[1];
            }
            if (param.contains("promote_goods_id")) {
                String[] pair = param.split("=");
                if (pair.length > 1)
                    promoteGoodsId = pair[1];
            }
            if (param.contains("commodity_id")) {
                String[] pair = param.split("=");
                if (pair.length > 1)
                    commodityId = pair[1];
            }
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("package_id", packageId);
        map.put("promote_goods_id", promoteGoodsId);
        map.put("commodity_id", commodityId);
        // The doctor id comes from the signed-in user's info and the patient from
        // DoctorBusinessManager's current values, so both must be available when the page triggers
        // a recommendation.
        map.put("doctor_id", UserManager.get().getUserInfo().getId());
        map.put("patient_name", DoctorBusinessManager.getInstance().getmPatientName());
        map.put("patient_id", DoctorBusinessManager.getInstance().getmPatientId());

        // On failure only a toast is shown and the page stays open for another try; on success the
        // activity finishes.
        new MVPModel().getShoppingService().recommendGoods(map)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResRawBean>(null, null) {
                    @Override
                    protected void onFailure(int code, String reason) {
                        ToastUtil.showCenterToast(RecommendGoodsWebViewActivity.this, "推荐失败，请重试");
                    }

                    @Override
                    protected void onSuccess(ResRawBean resRawBean, int code, String msg) {
                        ToastUtil.showCenterToast(RecommendGoodsWebViewActivity.this, "推荐成功");
                        RecommendGoodsWebViewActivity.this.finish();
                    }
                });
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }
}
