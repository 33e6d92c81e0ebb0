/*
 * Bottom-sheet dialog fragment that shares either an image or a link to WeChat, as a chat message
 * or to moments. Builder stores the picture URL in the fragment arguments, and onCreateDialog
 * reads it back into mSharePicUrl while sizing the window. The other setters are read when a
 * button is clicked, except setGone, which is read when the dialog is created. A friend or moments
 * click dismisses the dialog first. In link mode it then hands title and URLs to WxUtil; otherwise
 * it gets a bitmap (the preset one, else one loaded by Glide) and sends it through shareToWX.
 * Cancel dismisses and notifies the callback.
 */
package com.evnonor.internet_hospital_doctor.common.widget.dialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.DeviceUtil;
import com.evnonor.framework.util.ToastUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.wxapi.WxUtil;

public class DialogWXImageShare extends BaseDialogFragment {

    /**
     * Read only in onCreateDialog, so setGone must be called before the dialog is created for the
     * moments option to be hidden.
     */
    private boolean mHideWxCircle;

    /**
     * Collects the picture URL and callback; build puts the URL into the arguments under the key
     * that onCreateDialog reads back.
     */
    public static class Builder {

        private DialogCallback callback;
        private String sharePicUrl;

        public Builder sharePicUrl(String sharePicUrl) {
            this.sharePicUrl = sharePicUrl;
            return this;
        }

        public Builder callback(DialogCallback callback) {
            this.callback = callback;
            return this;
        }

        public DialogWXImageShare build() {
            DialogWXImageShare dialog = new DialogWXImageShare();
            Bundle bundle = new Bundle();
            bundle.putString("sharePicUrl", sharePicUrl);
            dialog.setArguments(bundle);
            dialog.setDialogCallback(callback);
            return dialog;
        }
    }

    @Override
    protected int initDialogLayout() {
        return R.layout.dialog_fragment_share;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Full screen width, 200dp high, anchored to the bottom with the bottom-sheet animation
        // style.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        //宽度占屏幕比例
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = DeviceUtil.dip2px(getActivity(), 200);
        params.gravity = Gravity.BOTTOM;
        params.windowAnimations = R.style.BaseTheme_Dialog_Bottom;
        mWindow.setAttributes(params);
        // Arguments are missing when the fragment is made with new instead of Builder, which
        // leaves mSharePicUrl null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mSharePicUrl = bundle.getString("sharePicUrl");
        }
        if (mHideWxCircle) {
            tvWxCircle.setVisibility(View.GONE);
        } else {
            tvWxCircle.setVisibility(View.VISIBLE);
        }
        return dialog;
    }

    /**
     * When non-null, this bitmap is shared directly and mSharePicUrl is not loaded.
     */
    private Bitmap mShareBitmap;
    private String mSharePicUrl;

    /**
     * True selects link sharing through WxUtil with title, imageUrl and webUrl instead of image
     * sharing.
     */
    private boolean isUrl;
    private String title;
    private String imageUrl;
    private String webUrl;

    public void setShareBitmap(Bitmap shareBitmap) {
        this.mShareBitmap = shareBitmap;
    }

    /**
     * True hides only the moments option, tvWxCircle; the friend and cancel buttons are
     * unaffected.
     */
    public void setGone(boolean flag) {
        this.mHideWxCircle = flag;
    }

    public void setIsUrl(boolean isUrl) {
        this.isUrl = isUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    @BindView(R.id.tv_wx_circle)
    TextView tvWxCircle;

    /**
     * The last boolean passed to WxUtil is true for moments and false for chat; the image path
     * encodes the same choice as scene 2 or 1.
     */
    @OnClick({R.id.tv_wx_circle, R.id.tv_wx_friend, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_wx_circle:
                dismiss();
                if (isUrl) {
                    WxUtil.shareToWeChatWithGlide(getContext(), title, "2025皮肤健康科普短视频征集活动", imageUrl, webUrl, true);
                } else {
                    shareToCircle();
                }
                break;
            case R.id.tv_wx_friend:
                dismiss();
                if (isUrl) {
                    WxUtil.shareToWeChatWithGlide(getContext(), title, "2025皮肤健康科普短视频征集活动", imageUrl, webUrl, false);
                } else {
                    shareToFriend();
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                if (mDialogCallback != null) {
                    mDialogCallback.onDismiss();
                }
                break;
        }
    }

    /**
     * Both listener callbacks return false, so Glide goes on to the target: a loaded bitmap
     * reaches the SimpleTarget's onResourceReady and is shared with scene 2, while a failed load
     * shows only the toast.
     */
    private void shareToCircle() {
        try {
            if (mShareBitmap == null) {
                Glide.with(getContext()).asBitmap().load(mSharePicUrl).listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        ToastUtil.showToast(getContext(), "加载失败");
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        shareToWX(resource, 2);
                    }
                });
            } else {
                shareToWX(mShareBitmap, 2);
            }

        } catch (Exception e) {
            // Exceptions thrown synchronously, such as from starting the load or from shareToWX
            // with a preset bitmap, end here and show a toast asking the user to check that WeChat
            // is installed.
            e.printStackTrace();
            ToastUtil.showToast(getContext(), "分享失败，请检查是否安装微信客户端后再重试");
        }
    }

    /**
     * Same flow as shareToCircle, but with scene 1, which shareToWX maps to the chat session.
     */
    private void shareToFriend() {
        try {
            if (mShareBitmap == null) {
                Glide.with(getContext()).asBitmap().load(mSharePicUrl).listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        ToastUtil.showToast(getContext(), "加载失败");
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        shareToWX(resource, 1);
                    }
                });
            } else {
                shareToWX(mShareBitmap, 1);
            }

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast(getContext(), "分享失败，请检查是否安装微信客户端后再重试");
        }
    }

    /**
     * Sends the full bitmap as the image object with a thumbnail from WxUtil.compressByQuality,
     * limit 32 * 1000, through the app-wide WeChat API.
     */
    private void shareToWX(Bitmap bitmap, int scene) {
        //初始化WXImageObject和WXMediaMessage对象
        byte[] thumb = WxUtil.compressByQuality(bitmap, 32 * 1000, false);
        WXImageObject imgObj = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.title = "title";
        msg.description = "description";
        msg.mediaObject = imgObj;
        //设置缩略图
        msg.thumbData = thumb;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("imgshareappdata");
        req.message = msg;
        // 1 = friend chat, anything else = moments
        req.scene = (scene != 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession);
        App.getWxApi().sendReq(req);

    }

    /**
     * Appends the current time in milliseconds so each request gets its own transaction string,
     * for example "imgshareappdata" followed by the timestamp; a null type yields the timestamp
     * alone.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
