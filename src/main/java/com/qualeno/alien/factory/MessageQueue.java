/*
 * A single shared queue that shows message requests one at a time by being run repeatedly from
 * TimerTaskHelper. Each run takes the next request only when none is current or the current one
 * reports isFinish. When a run finds the queue empty, it takes itself off the timer. start and
 * pause toggle both the started flag and the timer registration, and addRequest re-registers while
 * started.
 */
package com.qualeno.alien.factory;

import com.kronos.volley.toolbox.Volley;
import com.qualeno.helper.utils.timer.TimerTaskHelper;

import java.util.concurrent.PriorityBlockingQueue;

public class MessageQueue implements Runnable {
    /**
     * Priority order comes from MessageRequest.compareTo, not from insertion order.
     */
    private final PriorityBlockingQueue<MessageRequest> mQueue = new PriorityBlockingQueue<>();
    private MessageRequest curRequest;
    private static volatile MessageQueue instance;
    // false while the main screen is paused: a request added then waits for start()
    private boolean started;

    public static MessageQueue getInstance() {
        if (instance == null) {
            // Double-checked locking on the Volley class object; the volatile field makes the
            // constructed instance visible to other threads.
            synchronized (Volley.class) {
                if (instance == null) {
                    instance = new MessageQueue();
                }
            }
        }
        return instance;
    }

    private MessageQueue() {
    }

    public void start() {
        started = true;
        TimerTaskHelper.getInstance().setRunnable(this);
    }

    public void pause() {
        started = false;
        TimerTaskHelper.getInstance().removeRunnable(this);
    }

    public void addRequest(MessageRequest request) {
        mQueue.add(request);
        // run() takes the queue off the timer once it is empty, so a new request puts it back
        if (started) {
            start();
        }
    }

    public void dismiss() {
        // Only an unfinished current request is closed; a finished one has already been dismissed.
        if (curRequest != null && !curRequest.isFinish()) {
            curRequest.dismiss();
        }
    }

    @Override
    public void run() {
        if (!mQueue.isEmpty()) {
            if (curRequest == null || curRequest.isFinish()) {
                try {
                    // take does not wait here because the queue was just seen non-empty on this
                    // run.
                    curRequest = mQueue.take();
                    curRequest.deliverResponse();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        } else {
            TimerTaskHelper.getInstance().removeRunnable(this);
        }
    }
}
