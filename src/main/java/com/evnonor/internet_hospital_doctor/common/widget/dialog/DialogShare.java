/*
 * Shows a bottom share sheet that sends a web page to a WeChat chat or to Moments through the
 * app-wide WeChat API object. Builder puts the share strings into the fragment's arguments, and
 * onCreateDialog reads them back into fields and sizes the window. Tapping a share option
 * dismisses the sheet, checks that WeChat is installed, then builds the thumbnail. A bitmap set
 * through setShareImgBitmap is compressed directly; otherwise Glide loads sharePicUrl. Either way
 * the result is sent as a webpage message with title and description. If the image load fails, the
 * message is sent with no thumbnail.
 */
package com.evnonor.internet_hospital_doctor.common.widget.dialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.DeviceUtil;
import com.evnonor.framework.util.ToastUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.wxapi.WxUtil;

public class DialogShare extends BaseDialogFragment {

    private String shareTitle;
    private String shareContent;
    private String sharePicUrl;
    /**
     * Held only in this field and never written to the arguments, so it is not restored when the
     * fragment is recreated from its arguments.
     */
    private Bitmap shareImgBitmap;
    private String shareUrl;
    private String miniProgramUrl;
    private DialogLoading dialogLoading;


    @Override
    protected int initDialogLayout() {
        return R.layout.dialog_fragment_share;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Fixed 200 dp tall, full width, anchored to the bottom with the bottom-sheet animation.
        layoutParams.height = DeviceUtil.dip2px(getActivity(), 200);
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.windowAnimations = R.style.BaseTheme_Dialog_Bottom;
        mWindow.setAttributes(layoutParams);
        // The keys read here must match the ones written in Builder.build; a missing key leaves
        // that field null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            shareTitle = bundle.getString("shareTitle");
            shareContent = bundle.getString("shareContent");
            sharePicUrl = bundle.getString("sharePicUrl");
            shareUrl = bundle.getString("shareUrl");
            miniProgramUrl = bundle.getString("miniProgramUrl");
        }

        return dialog;

    }

    public void setShareImgBitmap(Bitmap shareImgBitmap) {
        this.shareImgBitmap = shareImgBitmap;
    }

    @OnClick({R.id.tv_wx_friend, R.id.tv_wx_circle, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_wx_friend:
                // The sheet is dismissed before sharing. Glide loads with the application context,
                // so the load and send continue after the dialog is gone.
                dismiss();
                shareToFriend();
                break;
            case R.id.tv_wx_circle:
                dismiss();
                shareToCircle();
                break;
            case R.id.tv_cancel:
                dismiss();
                // The cancel path calls the dialog callback's onDismiss directly; the share paths
                // do not.
                if (mDialogCallback != null) {
                    mDialogCallback.onDismiss();
                }
                break;
        }
    }

    /**
     * 分享到微信朋友圈
     */
    private void shareToCircle() {
        // Without WeChat installed, the user sees a toast and nothing is sent.
        if (!App.getWxApi().isWXAppInstalled()) {
            ToastUtil.showToast(App.getContext(), "您还未安装微信客户端");
            return;
        }
        if (shareImgBitmap == null) {
            // Loads the picture asynchronously; the message is sent from inside the callbacks, not
            // from this method.
            Glide.with(App.getContext())
                    .asBitmap()
                    .load(sharePicUrl)
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            // A failed load still shares, just without a thumbnail. Returning
                            // false lets Glide continue with its own failure handling.
                            shareWetChartCircle(null);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            // the target below shares with the thumbnail
                            return false;
                        }
                    })
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // WxUtil.compressByQuality turns the loaded bitmap into the thumbnail
                            // bytes, with 32000 passed as its size argument.
                            byte[] bytes = WxUtil.compressByQuality(resource, 32000, false);
                            shareWetChartCircle(bytes);
                        }
                    });
        } else {
            // A preset bitmap skips the network load, and the share is sent at once.
            shareWetChartCircle(WxUtil.compressByQuality(shareImgBitmap, 32000, false));
        }
    }

    /**
     * 分享到微信朋友
     */
    private void shareToFriend() {
        if (!App.getWxApi().isWXAppInstalled()) {
            ToastUtil.showToast(App.getContext(), "您还未安装微信客户端");
            return;
        }
        if (shareImgBitmap == null) {
            Glide.with(App.getContext())
                    .asBitmap()
                    .load(sharePicUrl)
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            shareWetChart(null);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            // the target below shares with the thumbnail
                            return false;
                        }
                    })
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            byte[] bytes = WxUtil.compressByQuality(resource, 32000, false);
                            shareWetChart(bytes);
                        }
                    });
        } else {
            shareWetChart(WxUtil.compressByQuality(shareImgBitmap, 32000, false));
        }
    }

    /**
     * 微信分享
     */
    private void shareWetChart(byte[] bytes) {
        // WXSceneSession sends the page to a chat picked in WeChat.
        String url = shareUrl;
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = url;

        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        msg.title = shareTitle;
        msg.description = shareContent;
        // A null thumbnail leaves thumbData unset, and the message is still sent.
        if (bytes != null) {
            msg.thumbData = bytes;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        req.transaction = buildTransaction("webpage");
        App.getWxApi().sendReq(req);
    }

    private void shareWetChartCircle(byte[] bytes) {
        String url = shareUrl;
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = url;

        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        msg.title = shareTitle;
        msg.description = shareContent;
        // Here null bytes are assigned as they are, so a failed load sends a message with
        // thumbData null.
        msg.thumbData = bytes;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        // WXSceneTimeline posts the page to Moments instead of a chat.
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        req.transaction = buildTransaction("webpage");
        App.getWxApi().sendReq(req);
    }



    private String buildTransaction(final String type) {
        // The transaction tag is the type followed by the current millisecond count, or the bare
        // count when type is null. Requests made in different milliseconds get different tags.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Collects the share strings and a callback. build turns the strings into fragment arguments
     * and attaches the callback straight to the instance.
     */
    public static class Builder {
        private String shareTitle;
        private String shareContent;
        private String sharePicUrl;
        private String shareUrl;
        private String miniProgramUrl;
        private Bitmap bitmap;

        private BaseDialogFragment.DialogCallback callback;

        public Builder() {
        }

        public Builder shareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
            return this;
        }

        public Builder shareContent(String shareContent) {
            this.shareContent = shareContent;
            return this;
        }

        public Builder sharePicUrl(String sharePicUrl) {
            this.sharePicUrl = sharePicUrl;
            return this;
        }


        public Builder shareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
            return this;
        }

        public Builder miniProgramUrl(String miniProgramUrl) {
            this.miniProgramUrl = miniProgramUrl;
            return this;
        }

        public Builder callback(DialogCallback callback) {
            this.callback = callback;
            return this;
        }

        public DialogShare build() {
            DialogShare dialogShare = new DialogShare();
            Bundle arg = new Bundle();
            arg.putString("shareTitle", shareTitle);
            arg.putString("shareContent", shareContent);
            arg.putString("sharePicUrl", sharePicUrl);
            arg.putString("shareUrl", shareUrl);
            arg.putString("miniProgramUrl", miniProgramUrl);
            dialogShare.setArguments(arg);
            // The callback is set on the instance, not stored in the bundle, so it is lost if the
            // fragment is recreated from its arguments.
            dialogShare.setDialogCallback(callback);
            return dialogShare;
        }
    }


}
