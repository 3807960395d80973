/*
 * A ViewPager that advances one page at a time on a repeating delayed post and pauses while it is
 * touched. startTurning stores the interval and posts the task; each run moves to the next item
 * and reposts itself while turning stays true; stopTurning clears the flag and removes the pending
 * post. Touch-down stops the loop and touch-up, cancel or outside restarts it, but only after
 * startTurning has set canTurn. Both constructors install a scroller with a 1000 ms page
 * animation.
 */
package com.qualeno.newsmain.Sub.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import java.lang.ref.WeakReference;

public class BannerViewPager extends ViewPager {
    /**
     * Holds the pager through a weak reference so a queued post does not keep it reachable; run
     * does nothing if the pager is gone or turning is false.
     */
    static class AdSwitchTask implements Runnable {

        private final WeakReference<BannerViewPager> reference;

        AdSwitchTask(BannerViewPager adLoopViewPager) {
            this.reference = new WeakReference<>(adLoopViewPager);
        }

        @Override
        public void run() {
            BannerViewPager adLoopViewPager = reference.get();
            if (adLoopViewPager != null && adLoopViewPager.turning) {
                int current = adLoopViewPager.getCurrentItem();
                // Advances by one page, e.g. from item 3 to 4, animated over the injected
                // scroller's duration.
                adLoopViewPager.setCurrentItem(current + 1);
                adLoopViewPager.postDelayed(adLoopViewPager.adSwitchTask, adLoopViewPager.autoTurningTime);
            }
        }
    }



    AdSwitchTask adSwitchTask = new AdSwitchTask(this);

    boolean turning;

    /**
     * Set by startTurning and not cleared by stopTurning, so touch handling resumes the loop only
     * once auto-turning has been started at least once.
     */
    boolean canTurn;

    long autoTurningTime;

    public BannerViewPager(@NonNull Context context) {
        super(context);
        setScroller(context);
    }

    public BannerViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setScroller(context);
    }

    private void setScroller(Context context) {
        BannerPagerScroller scroller = new BannerPagerScroller(context);
        scroller.setScrollDuration(1000);
        scroller.initViewPagerScroll(this);
    }

    public BannerViewPager startTurning(long autoTurningTime) {
        //如果开启了定时器则首先停止定时器
        if (turning) {
            // Removing the pending post first keeps only one adSwitchTask in the queue, so pages
            // do not advance twice per interval.
            stopTurning();
        }
        //设置可以自动轮播
        this.autoTurningTime = autoTurningTime;
        turning = true;
        canTurn = true;
        //往消息队列中插入一个delay消息
        postDelayed(adSwitchTask, this.autoTurningTime);
        return this;
    }

    public void stopTurning() {
        turning = false;
        removeCallbacks(adSwitchTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touch events are only observed here and always passed on to ViewPager, so swiping still
        // works while the loop is paused.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //手指按下暂停轮播
                if (canTurn) {
                    stopTurning();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                //手指松开继续轮播
                if (canTurn) {
                    startTurning(autoTurningTime);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
