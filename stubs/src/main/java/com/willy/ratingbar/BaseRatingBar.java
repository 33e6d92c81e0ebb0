/* Stand-in for SimpleRatingBar (com.willy.ratingbar, not served by the registry here): only the members this app calls. */
package com.willy.ratingbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.evnonor.internet_hospital_doctor.R;

/**
 * A row of srb_numStars stars; setRating fills them (a fraction fills part of a star). The star
 * art comes from srb_drawableFilled / srb_drawableEmpty, else the framework's star icons.
 */
public class BaseRatingBar extends LinearLayout {
    private final int numStars;
    private final float stepSize;
    private final Drawable filled;
    private final Drawable empty;
    private float rating;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        // This stub reads no touches, so the rating changes only through setRating, unlike the
        // library's bar, which by default lets a tap or drag set the rating.
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BaseRatingBar);
        numStars = Math.max(1, a.getInt(R.styleable.BaseRatingBar_srb_numStars, 5));
        stepSize = a.getFloat(R.styleable.BaseRatingBar_srb_stepSize, 0.5f);
        Drawable f = a.getDrawable(R.styleable.BaseRatingBar_srb_drawableFilled);
        Drawable e = a.getDrawable(R.styleable.BaseRatingBar_srb_drawableEmpty);
        float initial = a.getFloat(R.styleable.BaseRatingBar_srb_rating, 0f);
        a.recycle();
        filled = f != null ? f : ContextCompat.getDrawable(context, android.R.drawable.btn_star_big_on);
        empty = e != null ? e : ContextCompat.getDrawable(context, android.R.drawable.btn_star_big_off);
        for (int i = 0; i < numStars; i++) addView(new ImageView(context));
        setRating(initial);
    }

    public void setRating(float rating) {
        float r = Math.max(0f, Math.min(numStars, rating));
        if (stepSize > 0f) r = Math.round(r / stepSize) * stepSize;
        this.rating = r;
        for (int i = 0; i < numStars; i++) {
            float part = Math.max(0f, Math.min(1f, r - i));
            ImageView star = (ImageView) getChildAt(i);
            if (part >= 1f) {
                star.setImageDrawable(filled.getConstantState().newDrawable().mutate());
            } else if (part <= 0f) {
                star.setImageDrawable(empty.getConstantState().newDrawable().mutate());
            } else {
                ClipDrawable clip = new ClipDrawable(filled.getConstantState().newDrawable().mutate(),
                        Gravity.START, ClipDrawable.HORIZONTAL);
                clip.setLevel((int) (part * 10000));
                star.setImageDrawable(new LayerDrawable(new Drawable[]{
                        empty.getConstantState().newDrawable().mutate(), clip}));
            }
        }
    }

    public float getRating() {
        return rating;
    }
}
