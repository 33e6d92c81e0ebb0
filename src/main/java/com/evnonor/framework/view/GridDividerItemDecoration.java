package com.evnonor.framework.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnonor.framework.util.DeviceUtil;

/**
 * Even gaps between the cells of a GridLayoutManager list: rowSpacingDp between rows,
 * columnSpacingDp between columns (spread so every cell keeps the same width). The outer edges
 * get no gap unless includeTopEdge / includeBottomEdge ask for one above the first / below the
 * last row.
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int rowSpacing;
    private final int columnSpacing;
    private final boolean includeTopEdge;
    private final boolean includeBottomEdge;

    public GridDividerItemDecoration(Context context, int rowSpacingDp, int columnSpacingDp,
                                     boolean includeTopEdge, boolean includeBottomEdge) {
        this.rowSpacing = DeviceUtil.dip2px(context, rowSpacingDp);
        this.columnSpacing = DeviceUtil.dip2px(context, columnSpacingDp);
        this.includeTopEdge = includeTopEdge;
        this.includeBottomEdge = includeBottomEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = 1;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) manager).getSpanCount();
        }
        int column = position % spanCount;
        int row = position / spanCount;
        int lastRow = (state.getItemCount() - 1) / spanCount;
        // Column gaps are split so that every cell loses the same width.
        outRect.left = column * columnSpacing / spanCount;
        outRect.right = columnSpacing - (column + 1) * columnSpacing / spanCount;
        outRect.top = row == 0 ? (includeTopEdge ? rowSpacing : 0) : rowSpacing;
        outRect.bottom = row == lastRow && includeBottomEdge ? rowSpacing : 0;
    }
}
