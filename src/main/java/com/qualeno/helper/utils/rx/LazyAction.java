package com.qualeno.helper.utils.rx;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import io.reactivex.functions.Consumer;

/**
 * Debounce: each beep() restarts a wait of delayMs; when the wait ends without another beep, the
 * action runs once on the main thread with the number of beeps it collected.
 */
public class LazyAction {
    private final long delayMs;
    private final Consumer<Integer> action;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int count;

    private final Runnable fire = new Runnable() {
        @Override
        public void run() {
            int beeps;
            synchronized (LazyAction.this) {
                beeps = count;
                count = 0;
            }
            try {
                action.accept(beeps);
            } catch (Exception e) {
                Log.e("LazyAction", "action failed", e);
            }
        }
    };

    public LazyAction(long delayMs, Consumer<Integer> action) {
        this.delayMs = delayMs;
        this.action = action;
    }

    public void beep() {
        synchronized (this) {
            count++;
        }
        handler.removeCallbacks(fire);
        handler.postDelayed(fire, delayMs);
    }
}
