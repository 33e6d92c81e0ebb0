/*
 * A TextView that paints its own rounded-rectangle fill behind the text instead of using a
 * background drawable. The corner radius and fill colour come from styled attributes or the
 * setters. onDraw fills the measured bounds first and then lets the TextView draw its text on top.
 * A colour value of 0 means no fill is drawn at all.
 */
package com.evnonor.internet_hospital_doctor.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.evnonor.internet_hospital_doctor.R;

public class RoundCornerTextView extends AppCompatTextView {
    /**
     * The corner radius in pixels. It is 100 unless an attribute overrides it; a large radius on a
     * short view gives a pill shape.
     */
    private int roundCorner = 100;
    private int bgColor = 0;
    private RectF tempRect = new RectF();

    public RoundCornerTextView(Context context) {
        super(context);
    }

    public RoundCornerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RoundCornerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundCornerTextView);
        roundCorner = typedArray.getDimensionPixelSize(R.styleable.RoundCornerTextView_rctv_roundCorner, roundCorner);
        bgColor = typedArray.getColor(R.styleable.RoundCornerTextView_rctv_bgColor, bgColor);
        // The default background is removed so that only the painted round rect shows behind the
        // text.
        setBackground(null);
        typedArray.recycle();
    }

    /**
     * The setters only store values. They take effect on the next draw.
     */
    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setRoundCorner(int roundCorner) {
        this.roundCorner = roundCorner;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A fully transparent 0 is treated as unset, so that exact colour cannot be chosen as a
        // fill.
        if (bgColor != 0) {
            TextPaint textPaint = getPaint();
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setColor(bgColor);
            tempRect.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
            // The fill must come before super.onDraw; drawing it after would cover the text.
            canvas.drawRoundRect(tempRect, roundCorner, roundCorner, textPaint);
        }

        super.onDraw(canvas);
    }
}
