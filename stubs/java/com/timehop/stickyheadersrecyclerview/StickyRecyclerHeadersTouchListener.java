// Stand-in for timehop's sticky-headers-recyclerview (served only for the support library), on
// androidx: reports taps on the headers that StickyRecyclerHeadersDecoration drew.
package com.timehop.stickyheadersrecyclerview;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class StickyRecyclerHeadersTouchListener implements RecyclerView.OnItemTouchListener {

    public interface OnHeaderClickListener {
        void onHeaderClick(View header, int position, long headerId);
    }

    private final RecyclerView recyclerView;
    private final StickyRecyclerHeadersDecoration decor;
    private final GestureDetector tapDetector;
    private OnHeaderClickListener onHeaderClickListener;

    public StickyRecyclerHeadersTouchListener(RecyclerView recyclerView, StickyRecyclerHeadersDecoration decor) {
        this.recyclerView = recyclerView;
        this.decor = decor;
        this.tapDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int position = decor.findHeaderPositionUnder((int) e.getX(), (int) e.getY());
                if (position == -1 || onHeaderClickListener == null) {
                    return false;
                }
                View header = decor.getHeaderView(StickyRecyclerHeadersTouchListener.this.recyclerView, position);
                long headerId = getAdapter().getHeaderId(position);
                onHeaderClickListener.onHeaderClick(header, position, headerId);
                StickyRecyclerHeadersTouchListener.this.recyclerView.playSoundEffect(SoundEffectConstants.CLICK);
                return true;
            }
        });
    }

    /**
     * The list's adapter, which must be a StickyRecyclerHeadersAdapter.
     */
    public StickyRecyclerHeadersAdapter getAdapter() {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter instanceof StickyRecyclerHeadersAdapter) {
            return (StickyRecyclerHeadersAdapter) adapter;
        }
        throw new IllegalStateException("A RecyclerView with StickyRecyclerHeadersTouchListener requires a StickyRecyclerHeadersAdapter");
    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        onHeaderClickListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        if (onHeaderClickListener == null) {
            return false;
        }
        // A tap on a header is taken, so the item under it gets no click.
        return tapDetector.onTouchEvent(e);
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
