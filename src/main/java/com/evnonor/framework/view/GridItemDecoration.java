/*
 * Adds nothing to GridDividerItemDecoration: the constructor passes all four settings through
 * unchanged, so spacing and edge rules come from the parent class.
 */
package com.evnonor.framework.view;

import android.content.Context;

/**
 * Grid cell spacing; same rules as GridDividerItemDecoration.
 */
public class GridItemDecoration extends GridDividerItemDecoration {

    public GridItemDecoration(Context context, int rowSpacingDp, int columnSpacingDp,
                              boolean includeTopEdge, boolean includeBottomEdge) {
        super(context, rowSpacingDp, columnSpacingDp, includeTopEdge, includeBottomEdge);
    }
}
