/* Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registry here): only the members this app calls. */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** Axis settings read by the chart when it draws. */
public abstract class AxisBase extends ComponentBase {
    protected boolean drawGridLines = true;
    protected boolean drawAxisLine = true;
    protected int axisLineColor = 0xFF888888;
    protected float axisLineWidthDp = 1f;
    protected float spaceMin;
    protected float spaceMax;
    protected ValueFormatter valueFormatter;
    protected int labelCount = 6;
    protected Float axisMinimum;

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    /** In dp. */
    public void setAxisLineWidth(float width) {
        axisLineWidthDp = width;
    }

    public float getAxisLineWidth() {
        return axisLineWidthDp;
    }

    /** Extra room, in axis units, before the smallest value. */
    public void setSpaceMin(float space) {
        spaceMin = space;
    }

    public float getSpaceMin() {
        return spaceMin;
    }

    /** Extra room, in axis units, after the largest value. */
    public void setSpaceMax(float space) {
        spaceMax = space;
    }

    public float getSpaceMax() {
        return spaceMax;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setLabelCount(int count) {
        labelCount = Math.max(2, count);
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    /** Null when the axis starts at the data's smallest value. */
    public Float getAxisMinimum() {
        return axisMinimum;
    }
}
