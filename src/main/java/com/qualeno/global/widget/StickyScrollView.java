package com.qualeno.global.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * A NestedScrollView whose views tagged "sticky" (android:tag) stay pinned at the top once
 * scrolled past it; the next sticky view pushes the previous one out.
 */
public class StickyScrollView extends NestedScrollView {
    public static final String STICKY_TAG = "sticky";

    private final List<View> mStickyViews = new ArrayList<>();

    public StickyScrollView(Context context) {
        super(context);
    }

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        mStickyViews.clear();
        if (getChildCount() > 0) {
            findStickyViews(getChildAt(0));
        }
    }

    private void findStickyViews(View view) {
        if (STICKY_TAG.equals(view.getTag())) {
            mStickyViews.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                findStickyViews(group.getChildAt(i));
            }
        }
    }

    /**
     * Top (or left) of the view within the scrolled content.
     */
    private int offsetInContent(View view, boolean top) {
        int offset = 0;
        View current = view;
        while (current != null && current != this) {
            offset += top ? current.getTop() : current.getLeft();
            current = current.getParent() instanceof View ? (View) current.getParent() : null;
        }
        return offset;
    }

    private int topInContent(View view) {
        return offsetInContent(view, true);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int scrollY = getScrollY();
        View stuck = null;
        int nextTop = Integer.MAX_VALUE;
        for (View view : mStickyViews) {
            if (view.getVisibility() != VISIBLE) {
                continue;
            }
            int top = topInContent(view);
            if (top <= scrollY) {
                if (stuck == null || top > topInContent(stuck)) {
                    stuck = view;
                }
            } else {
                nextTop = Math.min(nextTop, top);
            }
        }
        if (stuck == null) {
            return;
        }
        // The next sticky view pushes the pinned one up as it arrives.
        int push = Math.min(0, nextTop - scrollY - stuck.getHeight());
        canvas.save();
        canvas.translate(offsetInContent(stuck, false), scrollY + push);
        canvas.clipRect(0, 0, stuck.getWidth(), stuck.getHeight());
        stuck.draw(canvas);
        canvas.restore();
    }
}
