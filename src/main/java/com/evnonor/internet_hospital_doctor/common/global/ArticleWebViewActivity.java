package com.evnonor.internet_hospital_doctor.common.global;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.evnonor.framework.util.ToastUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.event.ExitContentDetail;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMediaContentListBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResRawBean;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.common.util.StatusBarUtil;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogShare;
import com.evnonor.internet_hospital_doctor.doctor.view.MyCollectionActivity;
import com.evnonor.internet_hospital_doctor.publishcontent.PublishBaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description 文章 浏览 界面
 */
public class ArticleWebViewActivity extends X5WebViewActivity {

    /**
     * Intent key for the ResMediaContentListBean.DataBean to display.
     */
    public static final String EXTRA_ARTICLE_ENTITY = "extra_article_entity";
    private static final int KEY_MEDIA_VIDEO = 3;

    /**
     * Stays null until onCreate validates the extra; every later handler reads it after that
     * point.
     */
    private ResMediaContentListBean.DataBean mArticleEntity = null;

    @Override
    protected boolean useEventBus() {
        // Returning true opts this screen into EventBus events such as ExitContentDetail, handled
        // below.
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ivBack.setImageResource(R.mipmap.icon_leftarrow_common_gray);
        tvTitle.setVisibility(View.INVISIBLE);
        toolBar.setBackgroundColor(getResources().getColor(R.color.white));
        StatusBarUtil.setStatusColor(this,R.color.white);

        // 获取上个页面 传递的文章内容
        Parcelable parcelable = getIntent().getParcelableExtra(EXTRA_ARTICLE_ENTITY);
        // instanceof is also false for null, so a missing extra is handled the same as a wrong
        // type.
        if (!(parcelable instanceof ResMediaContentListBean.DataBean)) {
            ToastUtil.showToast(this,"参数错误！");
            finish();
            // Returning here stops onCreate before any WebView setup, since that setup depends on
            // mArticleEntity.
            return;
        }
        mArticleEntity = (ResMediaContentListBean.DataBean) parcelable;


        //可重新编辑时 显示【重新编辑】按钮，点击进入编辑页
        if (mArticleEntity.isReedit()){
            tvHeadRightText.setText("重新编辑");
            tvHeadRightText.setVisibility(View.VISIBLE);
            tvHeadRightText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Genre 1 reopens the web article editor, and genres 3 and 2 open the media
                    // publish screen as a video or audio draft; other genres do nothing when
                    // tapped.
                    if (mArticleEntity.getGenre() == 1) {
                        ArticleEditActivity.start(ArticleWebViewActivity.this, mArticleEntity.getUid());
                    } else if (mArticleEntity.getGenre() == 3) {
                        PublishBaseActivity.launcher(ArticleWebViewActivity.this, mArticleEntity.getUid(), "key_draft", PublishBaseActivity.TYPE_VIDEO);
                    } else if (mArticleEntity.getGenre() == 2) {
                        PublishBaseActivity.launcher(ArticleWebViewActivity.this, mArticleEntity.getUid(), "key_draft", PublishBaseActivity.TYPE_AUDIO);
                    }
                }
            });
        }

        webView.setWebViewClient(new CustomWebViewClient(){

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Both overloads let share() handle the URL first, and anything it does not
                // consume loads inside this WebView.
                if (share(url)){
                    return true;
                }
                webView.loadUrl(url);
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url=request.getUrl().toString();
                if (share(url)){
                    return true;
                }
                webView.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The script runs after every load because a new document drops listeners added to
                // the previous one.
                injectJs();
            }
        });

        webView.setWebChromeClient(new PlayChromeClient(){
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A title of ... is skipped, so the current title text is kept.
                if("...".equals(title)) return;

                tvTitle.setText(title);
            }
        });

        webView.setLayerType(View.LAYER_TYPE_HARDWARE,null);
        loadUrl(getIntent().getStringExtra("url"));
        // Exposes this activity's @JavascriptInterface methods to page scripts as localBridge, the
        // name the injected script calls.
        webView.addJavascriptInterface(this,"localBridge");
    }

    /**
     * Returns true when the URL was used as a native command; false tells the caller to load it
     * normally.
     */
    private boolean share(String url){
        Log.e("sharesss---->", "shares----" + url);
        if (url.startsWith("share://")) {
            // A share URL without miniprogramUrl is not consumed and falls through to a normal
            // load.
            int startIndex = url.indexOf("miniprogramUrl=");
            if (startIndex < 0){
                return false;
            }
            int endIndex = url.indexOf("&", startIndex + 1);
            if (endIndex < 0){
                endIndex = url.length();
            }
            // contentUrl carries the link Base64-encoded; the decoded text serves as both the
            // share URL and the mini program URL.
            String encode = Uri.parse(url).getQueryParameter("contentUrl");
            String bas64Url = new String(Base64.decode(encode, Base64.DEFAULT));
            String miniProgramUrl = bas64Url;

            String shareUrl = bas64Url;

            Log.e("sharesss---->", "shareUrl----" + shareUrl);

            // The dialog is built inside runOnUiThread, so it is created on the main thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new DialogShare.Builder()
                            .shareTitle(mArticleEntity.getTitle())
                            .shareContent(mArticleEntity.getAbstractX())
                            .shareUrl(shareUrl)
                            .sharePicUrl(mArticleEntity.getCover_sm_img_url())
                            .miniProgramUrl(miniProgramUrl)
                            .build()
                            .show(getSupportFragmentManager(), "DialogShare");
                }
            });
            // The share count is sent when the dialog is requested, not after the user finishes
            // sharing.
            shareStatistics(mArticleEntity.getUid());
            return true;
        }
        else if (url.startsWith("info://goCollectList")) {
            MyCollectionActivity.launcher(this);
            return true;
        }
        else if (url.startsWith("info://reedit")) {
            if (mArticleEntity.getGenre() == 1) {
                ArticleEditActivity.start(ArticleWebViewActivity.this, mArticleEntity.getUid());
            } else if (mArticleEntity.getGenre() == 3) {
                PublishBaseActivity.launcher(ArticleWebViewActivity.this, mArticleEntity.getUid(), "key_draft", PublishBaseActivity.TYPE_VIDEO);
            }else if (mArticleEntity.getGenre() == 2){
                PublishBaseActivity.launcher(ArticleWebViewActivity.this, mArticleEntity.getUid(), "key_draft", PublishBaseActivity.TYPE_AUDIO);
            }
            return true;
        }
        return false;
    }

    /**
     * 给视频全屏按钮绑定点击事件，回调 localBridge.onClickFullScreen
     */
    private void injectJs(){
        // Binds only the first element with class uni-video-fullscreen; if there is no such
        // element, the script stops with an error and binds nothing.
        webView.loadUrl("javascript:"
                + "document.getElementsByClassName('uni-video-fullscreen')[0].addEventListener('click',function(){"
                + "localBridge.onClickFullScreen();"
                + "return false;"
                + "});");
    }
    /**
     * Page JavaScript invokes this on a WebView background thread, not the main thread, when the
     * fullscreen control is clicked.
     */
    @JavascriptInterface
    public void onClickFullScreen() {

    }
    /**
     * 横竖屏切换
     */
    public void fullScreen() {
        // Portrait requests landscape, and any other orientation, including undefined, requests
        // portrait.
        Configuration mConfiguration = this.getResources().getConfiguration(); //获取设置的配置信息
        int ori = mConfiguration.orientation; //获取屏幕方向
        if (ori == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * H5分享统计
     */
    private void shareStatistics(String uid) {

        // Neither outcome is acted on, so a failed count is never shown to the user.
        new MVPModel().getCommonService().knowledgeShareStatistics(uid)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResRawBean>(null, null) {
                    @Override
                    protected void onFailure(int code, String message) {
                    }

                    @Override
                    protected void onSuccess(ResRawBean bean, int code, String msg) {
                    }
                });

    }


    /**
     * 主动退出头条详情页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitContentDetail(ExitContentDetail exit) {
        // Closes this page on the main thread whenever an ExitContentDetail is posted.
        finish();
    }


}
