/*
 * Wraps the sticky-headers touch listener so that getAdapter returns the adapter passed to the
 * constructor. The RecyclerView and header decoration go to the parent constructor unchanged.
 */
package com.qualeno.newsmain.Sub.utils;

import androidx.recyclerview.widget.RecyclerView;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersTouchListener;

public class CustomRecyclerHeadersTouchListener extends StickyRecyclerHeadersTouchListener {
    private StickyRecyclerHeadersAdapter mAdapter;

    public CustomRecyclerHeadersTouchListener(StickyRecyclerHeadersAdapter adapter, RecyclerView recyclerView, StickyRecyclerHeadersDecoration decor) {
        super(recyclerView, decor);
        this.mAdapter = adapter;
    }

    /**
     * Answers with the stored field instead of the parent's own lookup.
     */
    @Override
    public StickyRecyclerHeadersAdapter getAdapter() {
        return mAdapter;
    }
}
