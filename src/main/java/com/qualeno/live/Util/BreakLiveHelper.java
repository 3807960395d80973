/*
 * Toggles a breaking mode, registering this runnable with the shared timer helper when the mode
 * turns on and removing it when it turns off.
 */
package com.qualeno.live.Util;

import com.qualeno.helper.utils.timer.TimerTaskHelper;

public class BreakLiveHelper implements Runnable {
    private String lastestKey;
    private boolean isModeBreaking = false;

    private void registerTimeHelper() {
        TimerTaskHelper.getInstance().setRunnable(this);
    }


    private void detachTimeHelper() {
        TimerTaskHelper.getInstance().removeRunnable(this);
    }

    @Override
    public void run() {

    }

    public void setBreaking(boolean modeBreaking) {
        // A repeated value returns early, so the runnable is not registered or removed twice in a
        // row.
        if (isModeBreaking == modeBreaking)
            return;

        isModeBreaking = modeBreaking;
        if (modeBreaking) {
            registerTimeHelper();
        } else {
            detachTimeHelper();
        }

    }

}
