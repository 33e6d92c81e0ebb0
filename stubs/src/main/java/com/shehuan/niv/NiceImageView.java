/* Stand-in for NiceImageView (com.shehuan.niv, not served by the registry here): only the members this app calls. */
package com.shehuan.niv;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.evnonor.internet_hospital_doctor.R;

/** An ImageView clipped to rounded corners (niv_corner_radius) or to a circle (niv_is_circle). */
public class NiceImageView extends AppCompatImageView {
    private final float cornerRadius;
    private final boolean isCircle;
    private final Path clip = new Path();
    private final RectF bounds = new RectF();

    public NiceImageView(Context context) {
        this(context, null);
    }

    public NiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the corner radius and the circle flag are read here; NiceImageView also takes
        // border, inner-border and mask attributes, which this stub ignores.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NiceImageView);
        cornerRadius = a.getDimension(R.styleable.NiceImageView_niv_corner_radius, 0f);
        isCircle = a.getBoolean(R.styleable.NiceImageView_niv_is_circle, false);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!isCircle && cornerRadius <= 0f) {
            super.onDraw(canvas);
            return;
        }
        bounds.set(0, 0, getWidth(), getHeight());
        clip.reset();
        if (isCircle) {
            clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        } else {
            clip.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        }
        int saved = canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restoreToCount(saved);
    }
}
