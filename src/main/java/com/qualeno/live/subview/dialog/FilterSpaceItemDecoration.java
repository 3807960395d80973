/*
 * Spaces grid or list items in a RecyclerView by a fixed pixel gap.
 */
package com.qualeno.live.subview.dialog;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class FilterSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public FilterSpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Each item gets half the gap on its left and right, so neighbors add up to the full gap.
        // For example, a space of 20 gives 10 + 10 between two items, and a bottom gap of 20.
        outRect.left = space / 2;
        outRect.right = space / 2;
        outRect.bottom = space;
    }

}
