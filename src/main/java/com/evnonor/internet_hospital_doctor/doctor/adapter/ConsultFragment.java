/*
 * Hosts a Tencent X5 web view that shows the doctor consultation pages and routes their custom
 * links back into native screens. onViewBound installs the web view client and picks the start
 * URL. That URL comes from the "load_url" argument, or else from a department-based default built
 * from the logged-in user. loadUrl adds a timestamp to the URL, writes token and platform cookies
 * for its host, and loads it, sometimes after a delay. A loading dialog, shared by tag at activity
 * level, is shown on each load or retry and dismissed when a page finishes or the main frame
 * fails. The mErrorShowing flag links the error overlay, the retry button and the page-finished
 * handling.
 */
package com.evnonor.internet_hospital_doctor.doctor.adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.uikit.common.util.CrashReportUtil;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.evnonor.framework.base.BaseCompatFragment;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.RomUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.config.H5BaseConfig;
import com.evnonor.internet_hospital_doctor.common.global.X5WebViewActivity;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResLoginBean;
import com.evnonor.internet_hospital_doctor.common.widget.MyX5WebView;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogLoading;
import com.evnonor.internet_hospital_doctor.doctor.view.DoctorMyAnswerActivity;

import java.util.ArrayList;
import java.util.List;

import sj.mblog.L;

public class ConsultFragment extends BaseCompatFragment {
    /**
     * Argument key read in onViewBound; a bundle without it yields a null URL, which loadUrl
     * rejects with a toast.
     */
    public static final String URL = "load_url";

    @BindView(R.id.webView)
    MyX5WebView myX5WebView;

    @BindView(R.id.fl_err_page)
    FrameLayout flErrPage;

    private DialogLoading mDialogLoading;

    /**
     * Set by onShowError and cleared by onReTry. onPageFinished reads it so that a finish callback
     * arriving while the error page is up keeps the web view hidden.
     */
    boolean mErrorShowing = false;

    /**
     * Holds the timestamped URL from the last loadUrl call. The delayed runnable reads this field
     * when it runs, so it loads whatever value is current at that moment.
     */
    private String url;
    private Runnable mPostLoadUrlRunnable = new Runnable() {
        @Override
        public void run() {
            myX5WebView.loadUrl(url);
        }
    };


    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_consult_web_view;
    }

    @Override
    public void onViewBound() {
        super.onViewBound();
        // Anonymous subclass that adds title updates and custom-link routing on top of
        // CustomWebViewClient.
        myX5WebView.setWebViewClient(new CustomWebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // "questionDetail" is tested first, so a URL containing both markers gets the
                // question-detail title. Titles are set only when the host activity is
                // DoctorMyAnswerActivity.
                if (url.contains("questionDetail")) {
                    if (getActivity() instanceof DoctorMyAnswerActivity) {
                        ((DoctorMyAnswerActivity) getActivity()).setTitleText("问题详情");
                    }
                } else if (url.contains("myAnswer")) {
                    if (getActivity() instanceof DoctorMyAnswerActivity) {
                        ((DoctorMyAnswerActivity) getActivity()).setTitleText("我的回答");
                    }
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Both overrides try hookUrl first, otherwise load the link in this same view and
                // return true. They don't call super, so the parent's hand-off of non-http schemes
                // to other apps does not run for this client.
                if (hookUrl(url)) {
                    return true;
                }
                myX5WebView.loadUrl(url);
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Log.e("222222", "222222---" + view.getUrl() + "------" + request.getUrl() + "----" + view.getOriginalUrl());
                if (hookUrl(request.getUrl().toString())) {
                    return true;
                }
                String url = request.getUrl().toString();
                myX5WebView.loadUrl(url);
                return true;
            }
        });

        // The department name and id feed only the default URL; the name goes through Uri.encode
        // so it can sit in the query string.
        ResLoginBean.DataBean dataBean = UserManager.get().getUserInfo();
        String clinicalDepartment = dataBean.getClinical_department();
        int departmentId = dataBean.getDepartment_id();
        if (getArguments() != null) {
            loadUrl(getArguments().getString(URL));
        } else {
            loadUrl(H5BaseConfig.CONSULTING_PLATFORM_PAGE + "?department=" + Uri.encode(clinicalDepartment) + "&department_id=" + departmentId);
        }
    }

    private void loadUrl(String mUrl) {
        if (mUrl == null) {
            Toast.makeText(getActivity(), "url为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mUrl.contains("?")) {
            this.url = mUrl + "&r=" + System.currentTimeMillis();
        } else {
            this.url = mUrl + "?r=" + System.currentTimeMillis();
        }
        // Cookies are keyed to the host of the URL without the timestamp and are written before
        // the load starts or is scheduled, so the request carries them.
        String domain = getDomain(mUrl);
        setCookie(domain, "token=" + UserManager.get().getToken());
        setCookie(domain, "platform=android");
        // When RomUtil reports isOppo or isVivo, or below API 23, the load is deferred 200 ms
        // through the runnable. Otherwise the timestamped url is loaded at once.
        if (!RomUtil.isOppo() && !RomUtil.isVivo() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            myX5WebView.loadUrl(this.url);
        } else {
            myX5WebView.postDelayed(mPostLoadUrlRunnable, 200);
        }
        // Shown after the load is started or scheduled; onPageFinished or a main-frame error
        // dismisses it.
        showLoadingTextDialog(R.string.text_loading, 15000000);
    }

    /**
     * 显示loading对话框
     *
     * @param msgResId
     * @param showDuration
     */
    protected void showLoadingTextDialog(int msgResId, long showDuration) {
        showLoadingTextDialog(msgResId, showDuration, false, null);
    }

    /**
     * 显示loading对话框
     *
     * @param msgResId
     * @param showDuration
     */
    protected void showLoadingTextDialog(int msgResId, long showDuration, boolean cancelble, BaseDialogFragment.BaseDialogCallback callback) {
        // The dialog is looked up by the tag "activityDialogLoading" in the activity's fragment
        // manager, so repeated calls reuse one instance rather than creating a new one.
        // hideLoadingTextDialog finds it by the same tag.
        mDialogLoading = (DialogLoading) getActivity().getSupportFragmentManager().findFragmentByTag("activityDialogLoading");
        if (mDialogLoading == null) {
            mDialogLoading = DialogLoading.newInstance(msgResId, showDuration, cancelble);
        }

        // With a positive duration, an existing instance keeps its earlier settings and only
        // receives the callback (null from the two-argument overload). Otherwise the message,
        // duration and cancel flag are updated in place.
        if (showDuration > 0) {
            mDialogLoading.setDialogCallback(callback);
        } else {
            mDialogLoading.update(msgResId, showDuration, cancelble);
        }
        mDialogLoading.show(getActivity().getSupportFragmentManager(), "activityDialogLoading");
    }

    private void setCookie(String domain, String cookieStr) {

        CookieManager cookieManager = CookieManager.getInstance();
        CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(getActivity());
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(domain, cookieStr);
        // On API 22 and later, flush persists the cookies; on API 21 and lower, the
        // CookieSyncManager created above syncs them instead.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush();
        } else {
            cookieSyncManager.sync();
        }
    }

    private String getDomain(String url) {
        String host = url.replace("http://", "");
        host = host.replace("https://", "");
        host = host.contains("/") ? host.substring(0, host.indexOf('/')) : host;
        return host;
    }


    /**
     * 隐藏loading对话框
     */
    private void hideLoadingTextDialog() {
        BaseDialogFragment baseDialogFragment = (BaseDialogFragment) getActivity().getSupportFragmentManager().findFragmentByTag("activityDialogLoading");
        // isAdded skips a dialog that is not attached. dismissAllowingStateLoss lets the dismissal
        // go through even after the activity has saved its state.
        if (baseDialogFragment != null && baseDialogFragment.isAdded()) {
            baseDialogFragment.dismissAllowingStateLoss();
        }
    }

    protected void onReTry() {
        // The flag is cleared before reloading so that the next onPageFinished makes the web view
        // visible again.
        mErrorShowing = false;
        myX5WebView.reload();
        flErrPage.setVisibility(View.GONE);
        myX5WebView.setVisibility(View.VISIBLE);
        showLoadingTextDialog(R.string.text_loading, 15000000);
    }

    protected void onShowError() {
        mErrorShowing = true;
        flErrPage.setVisibility(View.VISIBLE);
        myX5WebView.setVisibility(View.GONE);
    }

    /**
     * Bound to the retry button on the error page; the id check keeps the handler limited to that
     * button.
     */
    @OnClick(R.id.btn_retry)
    public void onClick(View view) {
        if (view.getId() == R.id.btn_retry) {
            onReTry();
        }
    }

    protected class CustomWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {

            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);

            cookieManager.getCookie(url);
            CookieManager.getInstance().flush();

            super.onPageFinished(view, url);

            // Nothing is done when the fragment has no activity. Otherwise the visibility change
            // and dialog dismissal are posted to the UI thread.
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    if (mErrorShowing) {
                        view.setVisibility(View.GONE);
                    } else {
                        view.setVisibility(View.VISIBLE);
                    }

                    hideLoadingTextDialog();
                });
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Any URL not starting with "http" (which also covers "https") or "ftp", such as a
            // tel: link, goes to an ACTION_VIEW intent, and a toast reports when no app can open
            // it. Returning true stops the web view from loading it, while false lets it load
            // ordinary web links itself.
            if (!url.startsWith("http") && !url.startsWith("https") && !url.startsWith("ftp")) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    view.getContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(view.getContext(), "手机还没有安装支持打开此网页的应用！", Toast.LENGTH_SHORT).show();
                }
                return true;
            }

            return false;
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            String srcUrl = "" + view.getUrl();
            List<String> list = new ArrayList<>();
            list.add(srcUrl);
            List<String> listNew = new ArrayList<>();
            for (String item : list) {
                if (!listNew.contains(item)) {
                    listNew.add(item);
                }
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Log.e("onReceivedError", errorCode + "----" + description + "----" + failingUrl);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M || getActivity() == null) {
                // API 23 及以上由带 WebResourceRequest 的回调处理
                return;
            }
            getActivity().runOnUiThread(() -> {
                onShowError();
                hideLoadingTextDialog();
            });
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Only main-frame failures swap in the error page and are reported through
            // CrashReportUtil; a failing sub-resource leaves the page showing.
            if (request.isForMainFrame() && getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    onShowError();
                    hideLoadingTextDialog();
                    CrashReportUtil.postError("ConsultFragment--->url:" + request.getUrl()+
                                    "------description:---------" + error.getDescription() + "  ", 0,
                            X5WebViewActivity.class.getName(), ConsultFragment.class.getName());
                });
            }
        }
    }

    /**
     * 拦截页面内的自定义协议链接，已处理时返回 true
     */
    private boolean hookUrl(String url) {
        L.i("hookUrl", url);
        if (url.contains("info://closepage")) {
            return true;
        }

        if (url.startsWith("edit://")) {
            return true;
        }

        if (url.startsWith("info://goto_myAnswer")) {
            Intent intent = new Intent(getActivity(), DoctorMyAnswerActivity.class);
            intent.putExtra("has_argument", true);
            getActivity().startActivity(intent);
            return true;
        }

        if (url.startsWith("info://question_detail")) {
            Intent intent = new Intent(getActivity(), DoctorMyAnswerActivity.class);
            intent.putExtra("has_argument", true);
            Uri uri = Uri.parse(url);
            if (uri != null) {
                intent.putExtra("url", "#" + uri.getQueryParameter("url"));
            }
            getActivity().startActivity(intent);
            return true;
        }

        return false;
    }

    /**
     * Moves the web view back one history entry and returns true, or returns false when the view
     * is unbound or has no history, leaving navigation to the caller.
     */
    public boolean canGoBack() {
        if (myX5WebView != null && myX5WebView.canGoBack()) {
            myX5WebView.goBack();
            return true;
        }
        return false;
    }
}
