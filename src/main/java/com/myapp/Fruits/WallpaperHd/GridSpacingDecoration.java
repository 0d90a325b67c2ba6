/*
 * Converts a spacing in dp to pixels once, then gives every cell the same inset of half of it on
 * all four sides, so two neighbours end up one full spacing apart.
 */
package com.myapp.Fruits.WallpaperHd;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spaces grid cells by the given number of dp, half of it on each side of a cell.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int halfSpacing;

    public GridSpacingDecoration(Context context, float spacingDp) {
        // E.g. 4 dp at density 2.0 is 8 px, halved to 4 px per side; 5 dp at density 1.0 gives
        // 2.5, which Math.round makes 3.
        this.halfSpacing = Math.round(spacingDp * context.getResources().getDisplayMetrics().density / 2);
    }

    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Position is not considered, so the outer edge of the grid gets only half a spacing.
        outRect.set(this.halfSpacing, this.halfSpacing, this.halfSpacing, this.halfSpacing);
    }
}
