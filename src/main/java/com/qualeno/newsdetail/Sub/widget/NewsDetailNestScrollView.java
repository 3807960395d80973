/*
 * A sticky scroll view that reports how far the content has moved in one direction since an anchor
 * set during a gesture. On each scroll change, it anchors at the previous position when no anchor
 * is set, fires onscroll with the signed offset once that offset exceeds 50 pixels, and re-anchors
 * when the direction reverses. Lifting or cancelling a touch clears the anchor.
 */
package com.qualeno.newsdetail.Sub.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

import com.qualeno.global.widget.StickyScrollView;

public class NewsDetailNestScrollView extends StickyScrollView {

    public NewsDetailNestScrollView(Context context) {
        super(context);
        init(context);
    }

    public NewsDetailNestScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NewsDetailNestScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(final Context context) {
        setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Log.i("scroll", "scrollX = " + scrollX + " scrollY=" + scrollY
                        + " oldscrollX=" + oldScrollX + " oldscrollY=" + oldScrollY);
                if (startScrollY < 0) {
                    startScrollY = oldScrollY;
                    direction = scrollY - oldScrollY > 0;
                }
                // Example: anchored at 100, scrolling to 160 calls onscroll(60), and scrolling up
                // to 40 calls onscroll(-60). The event that reverses direction is still measured
                // from the old anchor before re-anchoring.
                if (Math.abs(scrollY - startScrollY) > 50) {
                    if (listener != null) {
                        listener.onscroll(scrollY - startScrollY);
                    }
                }
                boolean newDirection = scrollY - oldScrollY > 0;
                if (newDirection != direction) {
                    direction = newDirection;
                    startScrollY = oldScrollY;
                }

            }
        });
    }

    /**
     * -1 means no anchor is set.
     */
    float startScrollY = -1;
    /**
     * True while the scroll position is increasing.
     */
    boolean direction;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_CANCEL || ev.getAction() == MotionEvent.ACTION_UP) {
            // Scroll events after release, for example from a fling, therefore start from a fresh
            // anchor.
            startScrollY = -1;
        }
        return super.onTouchEvent(ev);
    }

    OnScrollListener listener;

    public void setOnScrollListener(OnScrollListener l) {
        this.listener = l;
    }

    public interface OnScrollListener {
        void onscroll(float f);
    }
}
