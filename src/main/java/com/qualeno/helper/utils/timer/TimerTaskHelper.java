package com.qualeno.helper.utils.timer;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * One shared clock: while started, every registered runnable runs on the main thread once a
 * second, the first time one period after start(): by then the screen that started it is up (the
 * news tab's first list is in before the first break-news poll). Runnables can be added before or
 * after start().
 */
public class TimerTaskHelper {
    public static final long PERIOD_MS = 1000L;

    private static volatile TimerTaskHelper instance;

    private final List<Runnable> runnables = new ArrayList<>();
    private Handler handler;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            List<Runnable> copy;
            synchronized (runnables) {
                // A copy is run, so a runnable may remove itself (or add others) while running.
                copy = new ArrayList<>(runnables);
            }
            for (Runnable runnable : copy) {
                runnable.run();
            }
            if (running) {
                handler.postDelayed(this, PERIOD_MS);
            }
        }
    };

    private TimerTaskHelper() {
    }

    public static TimerTaskHelper getInstance() {
        if (instance == null) {
            synchronized (TimerTaskHelper.class) {
                if (instance == null) {
                    instance = new TimerTaskHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Registers runnable; registering the same one twice keeps one entry.
     */
    public void setRunnable(Runnable runnable) {
        synchronized (runnables) {
            if (runnable != null && !runnables.contains(runnable)) {
                runnables.add(runnable);
            }
        }
    }

    public void removeRunnable(Runnable runnable) {
        synchronized (runnables) {
            runnables.remove(runnable);
        }
    }

    /**
     * Starts the clock, or restarts it (first tick one period later) if it was running.
     */
    public synchronized void start() {
        if (handler != null) {
            handler.removeCallbacks(tick);
        }
        running = true;
        handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(tick, PERIOD_MS);
    }

    /**
     * Stops the clock; the registered runnables stay registered for the next start().
     */
    public synchronized void stop() {
        running = false;
        if (handler != null) {
            handler.removeCallbacks(tick);
        }
    }
}
