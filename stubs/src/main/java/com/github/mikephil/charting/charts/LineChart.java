/* Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registry here): only the members this app calls. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * Line chart drawn plainly on the Canvas: axes, labels, each series' line, point circles and
 * value labels; a touch shows the marker over the nearest point.
 */
public class LineChart extends Chart<LineData> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    /**
     * This axis can be configured, but onDraw never draws it, whereas the library draws the right
     * axis unless it is disabled.
     */
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private boolean drawGridBackground;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Entry highlighted;
    private int highlightedSet;

    private float left, top, right, bottom, minX, maxX, minY, maxY;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
        invalidate();
    }

    private boolean computeBounds() {
        if (mData == null) return false;
        boolean any = false;
        minX = Float.MAX_VALUE; maxX = -Float.MAX_VALUE; minY = Float.MAX_VALUE; maxY = -Float.MAX_VALUE;
        for (ILineDataSet set : mData.getDataSets()) {
            for (Entry e : set.getValues()) {
                any = true;
                minX = Math.min(minX, e.getX()); maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY()); maxY = Math.max(maxY, e.getY());
            }
        }
        if (!any) return false;
        minX -= xAxis.getSpaceMin();
        maxX += xAxis.getSpaceMax();
        if (axisLeft.getAxisMinimum() != null) minY = axisLeft.getAxisMinimum();
        // The y range runs exactly from the lowest to the highest value, without the library's
        // default 10% space above and below.
        if (maxY <= minY) maxY = minY + 1f;
        if (maxX <= minX) maxX = minX + 1f;
        float labelW = axisLeft.isEnabled() ? mTextPaint.measureText(format(axisLeft.getValueFormatter(), maxY)) + dp(6) : dp(4);
        left = getPaddingLeft() + labelW;
        right = getWidth() - getPaddingRight() - dp(8);
        top = getPaddingTop() + dp(16);
        bottom = getHeight() - getPaddingBottom() - mTextPaint.getTextSize() - dp(8);
        return right > left && bottom > top;
    }

    private float px(float x) {
        return left + (x - minX) / (maxX - minX) * (right - left);
    }

    private float py(float y) {
        return bottom - (y - minY) / (maxY - minY) * (bottom - top);
    }

    private static String format(ValueFormatter formatter, float v) {
        if (formatter != null) return formatter.getFormattedValue(v);
        return new ValueFormatter() { }.getFormattedValue(v);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!computeBounds()) {
            canvas.drawText("No chart data available.", getPaddingLeft() + dp(8), getHeight() / 2f, mTextPaint);
            return;
        }
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFF0F0F0);
            canvas.drawRect(left, top, right, bottom, paint);
        }
        drawYAxis(canvas);
        drawXAxis(canvas);
        List<ILineDataSet> sets = mData.getDataSets();
        for (int s = 0; s < sets.size(); s++) drawSet(canvas, sets.get(s));
        drawDescription(canvas);
        if (highlighted != null && mMarker != null) {
            mMarker.refreshContent(highlighted, new Highlight(highlighted.getX(), highlighted.getY(), highlightedSet));
            mMarker.draw(canvas, px(highlighted.getX()), py(highlighted.getY()));
        }
    }

    private void drawYAxis(Canvas canvas) {
        if (!axisLeft.isEnabled()) return;
        int count = axisLeft.getLabelCount();
        paint.setStyle(Paint.Style.STROKE);
        for (int i = 0; i < count; i++) {
            // Labels split minY..maxY into equal parts (0..50 with 6 labels gives 0, 10, 20, ...
            // 50) rather than the library's rounded intervals.
            float v = minY + (maxY - minY) * i / (count - 1);
            float y = py(v);
            String label = format(axisLeft.getValueFormatter(), v);
            canvas.drawText(label, left - dp(4) - mTextPaint.measureText(label), y + mTextPaint.getTextSize() / 3, mTextPaint);
            if (axisLeft.isDrawGridLinesEnabled()) {
                paint.setColor(0xFFE0E0E0);
                paint.setStrokeWidth(dp(0.5f));
                canvas.drawLine(left, y, right, y, paint);
            }
        }
        if (axisLeft.isDrawAxisLineEnabled()) {
            paint.setColor(axisLeft.getAxisLineColor());
            paint.setStrokeWidth(dp(axisLeft.getAxisLineWidth()));
            canvas.drawLine(left, top, left, bottom, paint);
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!xAxis.isEnabled()) return;
        boolean atTop = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float axisY = atTop ? top : bottom;
        int first = (int) Math.ceil(minX);
        int last = (int) Math.floor(maxX);
        // Labels fall only on whole x values, stepped by ceil((last-first)/(labelCount-1)): 0..10
        // with 6 labels steps by 2. The library can choose other intervals and fractional
        // positions.
        int steps = Math.max(1, (int) Math.ceil((last - first) / (float) (xAxis.getLabelCount() - 1)));
        paint.setStyle(Paint.Style.STROKE);
        for (int x = first; x <= last; x += steps) {
            String label = xAxis.getValueFormatter() != null ? xAxis.getValueFormatter().getAxisLabel(x, xAxis) : format(null, x);
            float w = mTextPaint.measureText(label);
            float ty = atTop ? top - dp(4) : bottom + mTextPaint.getTextSize() + dp(4);
            canvas.drawText(label, px(x) - w / 2, ty, mTextPaint);
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(0xFFE0E0E0);
                paint.setStrokeWidth(dp(0.5f));
                canvas.drawLine(px(x), top, px(x), bottom, paint);
            }
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(xAxis.getAxisLineColor());
            paint.setStrokeWidth(dp(xAxis.getAxisLineWidth()));
            canvas.drawLine(left, axisY, right, axisY, paint);
        }
    }

    private void drawSet(Canvas canvas, ILineDataSet set) {
        List<Entry> values = set.getValues();
        int shown = (int) Math.ceil(values.size() * mPhase);
        Path path = new Path();
        for (int i = 0; i < shown; i++) {
            Entry e = values.get(i);
            if (i == 0) path.moveTo(px(e.getX()), py(e.getY()));
            else path.lineTo(px(e.getX()), py(e.getY()));
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(set.getColor());
        paint.setStrokeWidth(dp(set.getLineWidth()));
        canvas.drawPath(path, paint);
        Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        valuePaint.setColor(set.getValueTextColor());
        valuePaint.setTextSize(sp(set.getValueTextSize()));
        float r = dp(set.getCircleRadius());
        for (int i = 0; i < shown; i++) {
            Entry e = values.get(i);
            float x = px(e.getX());
            float y = py(e.getY());
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getCircleColor());
            canvas.drawCircle(x, y, r, paint);
            if (set.isDrawCircleHoleEnabled()) {
                paint.setColor(0xFFFFFFFF);
                canvas.drawCircle(x, y, r / 2, paint);
            }
            String label = set.getValueFormatter().getPointLabel(e);
            if (label != null && !label.isEmpty()) {
                canvas.drawText(label, x - valuePaint.measureText(label) / 2, y - r - dp(3), valuePaint);
            }
        }
    }

    /**
     * There is no drag, zoom or tap-to-clear here: a touch only moves the highlight, and the
     * highlight is picked by horizontal distance alone, the earliest set and entry winning ties.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mMarker == null || !computeBounds()) return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            float best = Float.MAX_VALUE;
            List<ILineDataSet> sets = mData.getDataSets();
            for (int s = 0; s < sets.size(); s++) {
                for (Entry e : sets.get(s).getValues()) {
                    float d = Math.abs(px(e.getX()) - event.getX());
                    if (d < best) {
                        best = d;
                        highlighted = e;
                        highlightedSet = s;
                    }
                }
            }
            invalidate();
            return true;
        }
        return true;
    }
}
