/*
 * Scrolls a LoopView smoothly toward a target offset, each run moving a tenth of the distance
 * still left (at least one pixel) by adding it to the view's totalScrollY and asking its handler
 * to redraw. When nothing is left it cancels the view's scheduled future and posts MSG_SELECTED
 * instead.
 */
package com.qualeno.account.main.widget.wheelview;

import java.util.TimerTask;

final class SmoothScrollTimerTask extends TimerTask {
    final LoopView loopView;
    int offset;
    int realOffset;
    int realTotalOffset;

    SmoothScrollTimerTask(LoopView loopView, int offset) {
        this.loopView = loopView;
        this.offset = offset;
        // MAX_VALUE marks a task that has not run yet; the first run replaces it with offset.
        this.realTotalOffset = Integer.MAX_VALUE;
        this.realOffset = 0;
    }

    @Override
    public final void run() {
        if (this.realTotalOffset == Integer.MAX_VALUE) {
            this.realTotalOffset = this.offset;
        }
        // The fraction truncates toward zero: 25 left gives a step of 2, 7 left gives 0, which the
        // next branch turns into 1 (or -1 when negative) so the scroll always finishes.
        this.realOffset = (int) (((float) this.realTotalOffset) * 0.1f);
        if (this.realOffset == 0) {
            if (this.realTotalOffset < 0) {
                this.realOffset = -1;
            } else {
                this.realOffset = 1;
            }
        }
        if (Math.abs(this.realTotalOffset) <= 0) {
            this.loopView.cancelFuture();
            this.loopView.handler.sendEmptyMessage(LoopView.MSG_SELECTED);
            return;
        }
        this.loopView.totalScrollY += this.realOffset;
        this.loopView.handler.sendEmptyMessage(LoopView.MSG_INVALIDATE);
        this.realTotalOffset -= this.realOffset;
    }
}
