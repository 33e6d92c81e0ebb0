package com.evnonor.internet_hospital_doctor.common.global;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.RequiresApi;
import android.view.View;
import android.widget.ImageView;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.evnonor.framework.util.DensityUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.util.StatusBarUtils;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogShare;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogWXImageShare;
import com.evnonor.internet_hospital_doctor.doctor.view.AddressBookActivity;

public class DoctorSmileActivity extends X5WebViewActivity {
    /**
     * Looked up again in handleUrl on each share request and shown only while the QR bitmap is
     * placed into it.
     */
    ImageView ivInvite;
    /**
     * Last address id returned by the address book, or 0 when the result carries no
     * "result_address" extra.
     */
    private int addressId;
    private Bitmap qrBitmap = null;
    private Bitmap inviteBitmap = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView.getSettings().setJavaScriptEnabled(true);
        toolBar.setVisibility(View.GONE);
        StatusBarUtils.setStatusBarColor(this, R.color.white);

        // Both overloads send every navigation through handleUrl first. Anything it does not claim
        // is loaded into this same WebView, and returning true in either case tells the WebView
        // that the host has handled the URL.
        webView.setWebViewClient(new CustomWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (handleUrl(url)) {
                    return true;
                }
                webView.loadUrl(url);
                return true;
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest resourceRequest) {
                String url = resourceRequest.getUrl().toString();
                if (handleUrl(url)) {
                    return true;
                }
                webView.loadUrl(url);
                return true;
            }
        });

        webView.setWebChromeClient(new PlayChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                // A title of "..." is skipped so it does not replace the title already shown.
                if ("...".equals(title)) {
                    return;
                }
                tvTitle.setText(title);
            }
        });
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        String fileUrl = getIntent().getStringExtra("url");
        // Without a "url" extra, the built-in activity list address is opened.
        if (fileUrl == null) {
            fileUrl = "http://203.0.113.10:8082/#/doctor/activity/activeList";
        }
        loadUrl(fileUrl);
    }

    final boolean handleUrl(String url) {
        if (url.startsWith("share://shareImage")) {
            Uri uri = Uri.parse(url);
            // Side length of the QR code: 60dp converted to pixels, used for both width and
            // height.
            int sizeQrCode = DensityUtil.dpToPx(this, 60f);

            String path = uri.getQueryParameter("id");
            ivInvite = findViewById(R.id.iv_invite);
            ivInvite.setVisibility(View.VISIBLE);
            ivInvite.setImageBitmap(CodeUtils.createImage(path, sizeQrCode, sizeQrCode, null));

            // The cast holds because setImageBitmap wrapped the QR bitmap in a BitmapDrawable.
            qrBitmap = ((BitmapDrawable) ivInvite.getDrawable()).getBitmap();
            inviteBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.yaoqing_haoyou);
            //qrBitmap为二维码图片
            DialogWXImageShare dialogWXImageShare = new DialogWXImageShare();
            // composeInviteImage returns null if the invite resource fails to decode, and the
            // dialog receives that null as it is.
            dialogWXImageShare.setShareBitmap(composeInviteImage(inviteBitmap, qrBitmap));
            dialogWXImageShare.setIsUrl(false);
            dialogWXImageShare.show(getSupportFragmentManager(), DialogShare.class.getSimpleName());

            // The view is hidden again as soon as the bitmap has been read, so the QR code never
            // stays on screen; the composed image lives only in the dialog.
            ivInvite.setVisibility(View.GONE);
            return true;
        } else if (url.startsWith("info://myAddress")) {
            // 打开地址簿
            Intent intent = new Intent(DoctorSmileActivity.this, AddressBookActivity.class);
            // The address book is opened with active_type 2 and request code 100; its reply is
            // read in onActivityResult.
            intent.putExtra("active_type", 2);
            startActivityForResult(intent, 100);
            return true;
        }
        // Returning false lets the WebViewClient load the URL itself.
        return false;
    }

    /**
     * 将邀请好友二维码|邀请码合成图片
     *
     * @param background 背景图片
     * @param bitmap     二维码或邀请码图片
     * @return 合成后的图片，背景为空时返回 null
     */
    public Bitmap composeInviteImage(Bitmap background, Bitmap bitmap) {
        if (background == null) {
            return null;
        }

        int bgWidth = background.getWidth();
        int bgHeight = background.getHeight();

        Bitmap bmp = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawBitmap(background, 0, 0, null);

        // Integer division runs before the float conversion. This puts the QR code at two thirds
        // of the width and one sixth above the bottom: a 600x900 background gets it at (400, 750),
        // and a 605-wide one gives the same x because 605 / 6 is 100.
        float x = bgWidth / 6 * 4;
        float y = bgHeight - bgHeight / 6;
        canvas.drawBitmap(bitmap, x, y, null);
        canvas.save();
        canvas.restore();

        return bmp;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 100 is acted on, and the id is sent as a quoted string, for
        // example window.OpenedAddress('42').
        if (resultCode == 100) {
            addressId = data.getIntExtra("result_address", 0);
            // 通知前端所选地址
            webView.loadUrl("javascript:window.OpenedAddress('" + addressId + "')");
        }
    }
}
