package com.evnonor.internet_hospital_doctor.common.widget.flow;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out left to right and wraps to a new line when an item no longer fits the width
 * (chips of different widths). It does not scroll: the items that fit in the height are shown.
 * After a layout the listener learns how many items and lines fit in the height, and how many
 * lines all items take; it is told only when these numbers change, so a listener that re-binds
 * the list from onLayout does not loop.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    private ChildLayoutListener childLayoutListener;
    private int lastFitNum = -1;
    private int lastFitLines = -1;
    private int lastTotalLines = -1;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = getItemCount();
        if (count == 0 || state.isPreLayout()) {
            return;
        }
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int top = getPaddingTop();
        // Unbounded (0 while wrapping content): everything fits.
        int bottom = getHeight() > 0 ? getHeight() - getPaddingBottom() : Integer.MAX_VALUE;

        int x = left;
        int lineTop = top;
        int lineHeight = 0;
        int lines = 0;
        int fitNum = 0;
        int fitLines = 0;
        for (int i = 0; i < count; i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = getDecoratedMeasuredWidth(child);
            int h = getDecoratedMeasuredHeight(child);
            if (lines == 0) {
                lines = 1;
            } else if (x + w > right && x > left) {
                // New line.
                lineTop += lineHeight;
                x = left;
                lineHeight = 0;
                lines++;
            }
            layoutDecoratedWithMargins(child, x, lineTop, x + w, lineTop + h);
            x += w;
            lineHeight = Math.max(lineHeight, h);
            // Counted from the first item until one sticks out below.
            if (fitNum == i && lineTop + h <= bottom) {
                fitNum = i + 1;
                fitLines = lines;
            }
        }
        report(fitNum, fitLines, lines);
    }

    private void report(int fitNum, int fitLines, int totalLines) {
        if (childLayoutListener == null) {
            return;
        }
        if (fitNum != lastFitNum || fitLines != lastFitLines) {
            lastFitNum = fitNum;
            lastFitLines = fitLines;
            childLayoutListener.onLayout(fitNum, fitLines);
        }
        if (totalLines != lastTotalLines) {
            lastTotalLines = totalLines;
            childLayoutListener.end(totalLines);
        }
    }

    public void setChildLayoutListener(ChildLayoutListener childLayoutListener) {
        this.childLayoutListener = childLayoutListener;
    }

    public interface ChildLayoutListener {
        /**
         * @param num       items that fit in the height, counted from the first
         * @param lineCount lines those items take
         */
        void onLayout(int num, int lineCount);

        /** @param totalLine lines all items take */
        void end(int totalLine);
    }
}
