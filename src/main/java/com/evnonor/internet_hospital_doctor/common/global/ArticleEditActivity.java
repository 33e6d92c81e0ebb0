package com.evnonor.internet_hospital_doctor.common.global;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.evnonor.internet_hospital_doctor.common.config.H5BaseConfig;
import com.evnonor.internet_hospital_doctor.common.event.DestroyHealthKnowledgeEvent;
import com.evnonor.internet_hospital_doctor.common.util.GlideImageLoader;
import com.evnonor.internet_hospital_doctor.publishcontent.DraftListActivity;
import com.evnonor.internet_hospital_doctor.publishcontent.HealthKnowledgeActivity;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import sj.mblog.L;

/**
 * description 文章编辑页
 */
public class ArticleEditActivity extends X5WebViewActivity {

    /**
     * Intent extra key for the article id; start() writes it and init() reads it back.
     */
    private static final String UID = "uid";
    /**
     * Pending callback from the single-Uri openFileChooser overloads; it is nulled once a result
     * is delivered.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Pending callback from onShowFileChooser, which expects a Uri array; it takes priority over
     * uploadMessage when both are set.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Request code that links the image picker result back to the file chooser handling.
     */
    private static final int FILE_CHOOSER_RESULT_CODE = 10000;

    /**
     * A null or empty uid opens a blank editor; otherwise that item is loaded for editing.
     */
    public static void start(Context context,String uid){
        Intent intent = new Intent(context,ArticleEditActivity.class);
        intent.putExtra(UID,uid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        toolBar.setVisibility(View.GONE);

        webView.setWebViewClient(new CustomWebViewClient(){
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                L.e("dongrong " +webView.getTitle());
                // Copies the loaded document's title into the title view after each page load.
                tvTitle.setText(webView.getTitle());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                webView.loadUrl(url);
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url=request.getUrl().toString();
                // contains, not startsWith, so a command matches anywhere in the URL, including
                // inside a query string.
                if(url.contains("info://closepage")){
                    finish();
                    return true;
                }
                else if(url.contains("info://qedit")){
                    // The event is posted before the next screen opens so subscribers can react,
                    // and finish() then removes the editor from the back stack.
                    EventBus.getDefault().post(new DestroyHealthKnowledgeEvent());
                    DraftListActivity.launcher(ArticleEditActivity.this);
                    finish();
                    return true;
                }
                else if(url.contains("info://qsubmit")){
                    EventBus.getDefault().post(new DestroyHealthKnowledgeEvent());
                    HealthKnowledgeActivity.launcher(ArticleEditActivity.this,1);
                    finish();
                    return true;
                }
                // Any other URL stays in this WebView instead of opening an external browser.
                webView.loadUrl(url);
                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient(){

            // These overloads have no @Override and are matched by signature, so changing their
            // parameters would stop them from being called.
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                uploadMessage = valueCallback;
                launcherImagePicker();
            }
            public void openFileChooser( ValueCallback valueCallback, String acceptType )
            {
                uploadMessage = valueCallback;
                launcherImagePicker();
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture){
                uploadMessage = valueCallback;
                launcherImagePicker();
            }

            // Returning true commits this activity to answering filePathCallback; it must get
            // onReceiveValue, even with null, or later file inputs may stop working.
            public boolean onShowFileChooser(
                    WebView webView, ValueCallback<Uri[]> filePathCallback,
                    FileChooserParams fileChooserParams){
                uploadMessageAboveL = filePathCallback;
                launcherImagePicker();
                return true;
            }
        });

        String uid = getIntent().getStringExtra(UID);
        if(TextUtils.isEmpty(uid)){
            loadUrl(H5BaseConfig.ARTICLE_EDIT);
        }
        else {
            // For example, uid a1 loads ARTICLE_EDIT followed by ?itemId=a1.
            loadUrl(H5BaseConfig.ARTICLE_EDIT + "?itemId=" + uid);
        }

    }


    /**
     * Changes the shared ImagePicker singleton to single selection with no crop and a camera
     * entry; these settings persist for every later user.
     */
    private void launcherImagePicker(){
        ImagePicker imagePicker=ImagePicker.getInstance();
        imagePicker.setMultiMode(false);
        imagePicker.setCrop(false);
        imagePicker.setFocusWidth(700);
        imagePicker.setFocusHeight(450);
        imagePicker.setShowCamera(true);
        imagePicker.setImageLoader(new GlideImageLoader()); //设置图片加载器
        Intent intent = new Intent(this, ImageGridActivity.class);
        startActivityForResult(intent, FILE_CHOOSER_RESULT_CODE);//回调处理webview$imagepicker的图片信息
    }

    /**
     * Past the guard, it builds the Uri array and always clears the callback, so the next file
     * request starts fresh.
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null)
            return;
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (data != null) {

                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();

                // clipData holds a multi-selection, one Uri per item.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }

                // A data URI replaces any clipData results, so only one Uri is delivered when both
                // are present.
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        else if (requestCode == FILE_CHOOSER_RESULT_CODE && data != null) {//imagePicker
            ArrayList<ImageItem> imageList = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            results = new Uri[]{Uri.fromFile(new File(imageList.get(0).path))};
        }
        // A null results array tells the page's file input that the selection was cancelled.
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code is handled here; other results just go to the superclass.
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            if (null == uploadMessage && null == uploadMessageAboveL)
                return;
            // For the legacy callback, the result is null on cancel or missing data, otherwise the
            // intent's data URI.
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            // The array callback is checked first, so if both are pending, the single-Uri one
            // stays set.
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, data);
            }else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }
    }
}
