/*
 * Crops a picture to its centred square, paints it as a circle and can draw a coloured ring on the
 * circle's edge. Width and colour also feed the disk cache key, equals and hashCode, so images
 * with different rings are cached apart.
 */
package com.evnonor.internet_hospital_doctor.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Glide transformation: circular picture with a ring of borderDp width in borderColor. */
public class GlideCircleTransform extends BitmapTransformation {

    /**
     * Ring width in pixels: 2 dp at density 3 gives 6.
     */
    private final float borderWidth;
    private final int borderColor;

    public GlideCircleTransform(Context context, int borderDp, int borderColor) {
        this.borderWidth = borderDp * context.getResources().getDisplayMetrics().density;
        this.borderColor = borderColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Centre crop of the short side: a 400x300 source gives size 300, x 50, y 0.
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        int x = (toTransform.getWidth() - size) / 2;
        int y = (toTransform.getHeight() - size) / 2;
        Bitmap square = Bitmap.createBitmap(toTransform, x, y, size, size);
        // The output is the square's size; outWidth and outHeight are not used.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float r = size / 2f;
        // The radius is cut by half the ring width so the stroke, centred on this circle, ends at
        // the bitmap edge: size 300 and a 6 px ring give radius 147, with the stroke spanning 144
        // to 150.
        canvas.drawCircle(r, r, r - borderWidth / 2, paint);
        // A zero width draws the plain circle with no ring.
        if (borderWidth > 0) {
            Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
            ring.setStyle(Paint.Style.STROKE);
            ring.setStrokeWidth(borderWidth);
            ring.setColor(borderColor);
            canvas.drawCircle(r, r, r - borderWidth / 2, ring);
        }
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key must change with width and colour, or a cached image with another ring would be
        // reused.
        messageDigest.update(("GlideCircleTransform" + borderWidth + "_" + borderColor).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        // Compares the same two fields as the cache key, so equal transforms share cached results.
        return o instanceof GlideCircleTransform && ((GlideCircleTransform) o).borderWidth == borderWidth
                && ((GlideCircleTransform) o).borderColor == borderColor;
    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(borderWidth) * 31 + borderColor;
    }
}
