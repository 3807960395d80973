/*
 * A sticky-header touch listener whose getAdapter returns the adapter passed to its constructor,
 * alongside the RecyclerView and decoration given to the superclass.
 */
package com.qualeno.live.subview.widget;

import androidx.recyclerview.widget.RecyclerView;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersTouchListener;

public class LiveHeaderOnTouchListener extends StickyRecyclerHeadersTouchListener {
    /**
     * Set once in the constructor and returned by getAdapter.
     */
    StickyRecyclerHeadersAdapter adapter;
    public LiveHeaderOnTouchListener(RecyclerView recyclerView, StickyRecyclerHeadersDecoration decor, StickyRecyclerHeadersAdapter adapter) {
        super(recyclerView, decor);
        this.adapter = adapter;
    }
    @Override
    public StickyRecyclerHeadersAdapter getAdapter() {
        return adapter;
    }
}
