/*
 * Reserves a gap under each item except the last in getItemOffsets, then paints the divider
 * drawable into that gap in onDraw. Both use dividerHeight, so the gap and the painted line stay
 * the same height. The one drawable is shared state: setDrawable swaps it, and onDraw moves its
 * bounds for every child it paints.
 */
package com.evnonor.framework.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evnonor.framework.util.DeviceUtil;

/**
 * Divider between the items of a vertical list, drawn with a drawable (default: a 1 px light grey
 * line) across the list's width inside its padding. No divider follows the last item.
 */
public class RecyclerViewVerticalDivider extends RecyclerView.ItemDecoration {

    private Drawable mDivider;

    public RecyclerViewVerticalDivider(Context context) {
        ColorDrawable line = new ColorDrawable(0xFFEEEEEE);
        // A ColorDrawable has no intrinsic height, so the line's height is kept in its bounds. At
        // density 3, 0.5 dp gives dip2px 2. At density 0.75 it gives 0, which the max raises to 1
        // px.
        line.setBounds(0, 0, 0, Math.max(1, DeviceUtil.dip2px(context, 0.5f)));
        mDivider = line;
    }

    /**
     * A null drawable is ignored and the current one is kept.
     */
    public void setDrawable(Drawable drawable) {
        if (drawable != null) {
            mDivider = drawable;
        }
    }

    private int dividerHeight() {
        // A drawable with its own height uses it. A ColorDrawable reports -1, so the bounds height
        // is used instead, with a floor of 1 px.
        int height = mDivider.getIntrinsicHeight();
        return height > 0 ? height : Math.max(1, mDivider.getBounds().height());
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views with no adapter position and the last item get no gap, so the list ends flush with
        // its last row.
        if (position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) {
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(0, 0, 0, dividerHeight());
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int height = dividerHeight();
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Adding translationY keeps each divider attached to its item while the item animates.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            // The bounds are reset for each child because one drawable paints every divider.
            mDivider.setBounds(left, top, right, top + height);
            mDivider.draw(canvas);
        }
    }
}
