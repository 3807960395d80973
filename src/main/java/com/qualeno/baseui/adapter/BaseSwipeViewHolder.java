package com.qualeno.baseui.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.qualeno.baseui.widget.SwipeHorizontalMenuLayout;

/**
 * Row that swipes left to show a "删除" menu on its right. The given row view becomes the
 * content (smContentView) of a SwipeHorizontalMenuLayout, which is the item view.
 */
public abstract class BaseSwipeViewHolder<T> extends BaseRecycleViewHolder<T> {
    public SwipeHorizontalMenuLayout horizontalMenuLayout;
    public View smContentView;
    public View smMenuViewRight;

    public BaseSwipeViewHolder(ViewGroup parent) {
        super(new SwipeHorizontalMenuLayout(parent.getContext(), parent));
        horizontalMenuLayout = (SwipeHorizontalMenuLayout) itemView;
        smContentView = horizontalMenuLayout.getContentView();
        smMenuViewRight = horizontalMenuLayout.getMenuView();
    }
}
