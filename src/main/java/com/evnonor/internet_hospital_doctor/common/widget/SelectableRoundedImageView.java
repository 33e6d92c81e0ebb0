/*
 * Clips the image drawing to a rounded rectangle with 6dp corners, rebuilt from the current size
 * on every draw.
 */
package com.evnonor.internet_hospital_doctor.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** ImageView whose picture is clipped to rounded corners (6dp). */
public class SelectableRoundedImageView extends AppCompatImageView {

    private final Path clip = new Path();
    private final RectF bounds = new RectF();
    private final float radius;

    public SelectableRoundedImageView(Context context) {
        this(context, null);
    }

    public SelectableRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This converts 6dp to pixels; e.g. at density 3 the radius is 18px.
        radius = 6 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        // The path is reset first; otherwise each draw would add another rectangle to it.
        clip.reset();
        clip.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        // Restoring to the saved count lifts the clip again once the image is drawn.
        int save = canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
