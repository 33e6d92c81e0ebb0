/*
 * Glide bitmap transformation that crops each image to a circle with
 * TransformationUtils.circleCrop, sized to the requested output width and height.
 */
package com.evnonor.framework.rxjava.transformer;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Glide transformation that crops the image to a centred circle (avatars).
 */
public class CircleImageTransformer extends BitmapTransformation {

    /**
     * Fixed key behind both hashCode and the disk cache key; changing it means images already
     * cached with this transformation are no longer found.
     */
    private static final String ID = "com.evnonor.framework.rxjava.transformer.CircleImageTransformer";

    public CircleImageTransformer(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    /**
     * All instances are equal because the crop takes no parameters; Glide's caches need equals and
     * hashCode to agree.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof CircleImageTransformer;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
    }
}
