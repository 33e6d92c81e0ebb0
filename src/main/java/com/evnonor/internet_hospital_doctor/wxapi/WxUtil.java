package com.evnonor.internet_hospital_doctor.wxapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evnonor.internet_hospital_doctor.common.App;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.ByteArrayOutputStream;

/**
 * WeChat share helpers: thumbnails squeezed under the size WeChat accepts, and a web page card
 * whose thumbnail Glide loads first.
 */
public class WxUtil {

    /** WeChat refuses message thumbnails over 32 KB. */
    private static final int THUMB_MAX_BYTES = 32 * 1000;

    private WxUtil() {
    }

    /**
     * JPEG bytes of the bitmap at the highest quality whose size is at most maxByteSize; quality 0
     * when even that is larger. Null for a null or recycled bitmap.
     *
     * @param recycle whether to recycle the bitmap afterwards
     */
    public static byte[] compressByQuality(Bitmap src, long maxByteSize, boolean recycle) {
        if (src == null || src.isRecycled() || maxByteSize <= 0) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        src.compress(Bitmap.CompressFormat.JPEG, 100, out);
        byte[] bytes = out.toByteArray();
        if (bytes.length > maxByteSize) {
            out.reset();
            src.compress(Bitmap.CompressFormat.JPEG, 0, out);
            bytes = out.toByteArray();
            if (bytes.length < maxByteSize) {
                // Binary search for the best quality that still fits.
                int low = 0;
                int high = 100;
                while (low < high - 1) {
                    int mid = (low + high) / 2;
                    out.reset();
                    src.compress(Bitmap.CompressFormat.JPEG, mid, out);
                    byte[] tried = out.toByteArray();
                    if (tried.length <= maxByteSize) {
                        low = mid;
                        bytes = tried;
                    } else {
                        high = mid;
                    }
                }
            }
        }
        if (recycle && !src.isRecycled()) {
            src.recycle();
        }
        return bytes;
    }

    /**
     * Shares a web page card to a chat or, with timeline, to Moments. The card's thumbnail is
     * the image at imageUrl; when it cannot be loaded, the card goes without one.
     */
    public static void shareToWeChatWithGlide(Context context, String title, String description,
                                              String imageUrl, String webUrl, boolean timeline) {
        Glide.with(context).asBitmap().load(imageUrl).into(new CustomTarget<Bitmap>(150, 150) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                sendWebPage(title, description, webUrl, compressByQuality(resource, THUMB_MAX_BYTES, false), timeline);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                sendWebPage(title, description, webUrl, null, timeline);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    private static void sendWebPage(String title, String description, String webUrl, byte[] thumb,
                                    boolean timeline) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        if (thumb != null) {
            msg.thumbData = thumb;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        App.getWxApi().sendReq(req);
    }
}
