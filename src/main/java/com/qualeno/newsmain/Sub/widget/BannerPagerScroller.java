/*
 * A Scroller that ignores the duration callers pass and animates over its own configurable
 * duration, defaulting to 1000 ms. It is put into a ViewPager by reflection so that every page
 * change uses that duration.
 */
package com.qualeno.newsmain.Sub.widget;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class BannerPagerScroller extends Scroller {
    //// 滚动的时间
    private int mScrollDuration = 1000;


    public BannerPagerScroller(Context context) {
        super(context);
    }

    public BannerPagerScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public BannerPagerScroller(Context context, Interpolator interpolator, boolean flywheel) {
        super(context, interpolator, flywheel);
    }

    public void setScrollDuration(int scrollDuration) {
        this.mScrollDuration = scrollDuration;
    }

    /**
     * Both startScroll overloads substitute mScrollDuration, so the duration ViewPager computes is
     * discarded.
     */
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, mScrollDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, mScrollDuration);
    }

    /**
     * Replaces ViewPager's private mScroller field with this instance; if the field cannot be
     * found or set, the exception is only printed and the pager keeps its default scroller.
     */
    public void initViewPagerScroll(ViewPager viewPager) {
        try {
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            mScroller.set(viewPager, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
