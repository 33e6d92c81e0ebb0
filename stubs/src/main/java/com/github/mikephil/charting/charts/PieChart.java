/* Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registry here): only the members this app calls. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

/**
 * Pie chart drawn plainly on the Canvas: one slice per entry in the data set's colours, with the
 * entry label and its value (or percent share) on each slice; dragging turns it when enabled.
 */
public class PieChart extends Chart<PieData> {
    private int entryLabelColor = 0xFFFFFFFF;
    private boolean usePercentValues;
    private boolean rotationEnabled = true;
    private float rotationAngle = 270f;
    private float lastTouchAngle;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
        invalidate();
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
        invalidate();
    }

    public boolean isUsePercentValuesEnabled() {
        return usePercentValues;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    /**
     * Slices are drawn as full wedges with no hole in the middle, whereas MPAndroidChart's
     * PieChart draws a centre hole by default.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        PieDataSet set = mData == null ? null : mData.getDataSet();
        float total = 0f;
        if (set != null) for (PieEntry e : set.getValues()) total += Math.abs(e.getValue());
        if (set == null || total <= 0f) {
            canvas.drawText("No chart data available.", getPaddingLeft() + dp(8), getHeight() / 2f, mTextPaint);
            return;
        }
        float legendH = mLegend.isEnabled() ? mTextPaint.getTextSize() + dp(8) : 0f;
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom() - legendH;
        float radius = Math.min(w, h) / 2f - dp(set.getSelectionShift());
        if (radius <= 0) return;
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        List<PieEntry> entries = set.getValues();
        Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setTextSize(sp(set.getValueTextSize()));
        float angle = rotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            PieEntry e = entries.get(i);
            float sweep = Math.abs(e.getValue()) / total * 360f * mPhase;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, paint);
            // The gap is painted as a white outline over each wedge, whereas MPAndroidChart cuts
            // the gap out of the slice shapes so the background shows through.
            if (set.getSliceSpace() > 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(dp(set.getSliceSpace()));
                paint.setColor(0xFFFFFFFF);
                canvas.drawArc(oval, angle, sweep, true, paint);
            }
            double mid = Math.toRadians(angle + sweep / 2f);
            float lx = cx + (float) Math.cos(mid) * radius * 0.65f;
            float ly = cy + (float) Math.sin(mid) * radius * 0.65f;
            float shown = usePercentValues ? Math.abs(e.getValue()) / total * 100f : e.getValue();
            String value = set.getValueFormatter().getPieLabel(shown, e);
            labelPaint.setColor(set.getValueTextColor());
            canvas.drawText(value, lx - labelPaint.measureText(value) / 2, ly + labelPaint.getTextSize(), labelPaint);
            if (e.getLabel() != null) {
                labelPaint.setColor(entryLabelColor);
                canvas.drawText(e.getLabel(), lx - labelPaint.measureText(e.getLabel()) / 2, ly, labelPaint);
            }
            angle += sweep;
        }
        if (mLegend.isEnabled()) {
            float x = getPaddingLeft() + dp(4);
            float y = getHeight() - getPaddingBottom() - dp(4);
            for (int i = 0; i < entries.size(); i++) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor(i));
                float box = mTextPaint.getTextSize();
                canvas.drawRect(x, y - box, x + box, y, paint);
                x += box + dp(4);
                String label = entries.get(i).getLabel() == null ? "" : entries.get(i).getLabel();
                canvas.drawText(label, x, y, mTextPaint);
                x += mTextPaint.measureText(label) + dp(10);
            }
        }
        drawDescription(canvas);
    }

    /**
     * Touch only turns the pie while dragging. Unlike MPAndroidChart, a tap selects no slice, no
     * slice moves out by the selection shift, and a drag carries on with no fling after release.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!rotationEnabled) return super.onTouchEvent(event);
        float a = (float) Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2f, event.getX() - getWidth() / 2f));
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            rotationAngle = (rotationAngle + a - lastTouchAngle) % 360f;
            invalidate();
        }
        lastTouchAngle = a;
        return true;
    }
}
