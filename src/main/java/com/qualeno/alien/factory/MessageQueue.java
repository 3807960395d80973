package com.qualeno.alien.factory;

import com.kronos.volley.toolbox.Volley;
import com.qualeno.helper.utils.timer.TimerTaskHelper;

import java.util.concurrent.PriorityBlockingQueue;

public class MessageQueue implements Runnable {
    private final PriorityBlockingQueue<MessageRequest> mQueue = new PriorityBlockingQueue<>();
    private MessageRequest curRequest;
    private static volatile MessageQueue instance;

    public static MessageQueue getInstance() {
        if (instance == null) {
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
        TimerTaskHelper.getInstance().setRunnable(this);
    }

    public void pause() {
        TimerTaskHelper.getInstance().removeRunnable(this);
    }

    public void addRequest(MessageRequest request) {
        mQueue.add(request);
        // run() pauses the queue once it is empty, so a new request starts it again
        start();
    }

    public void dismiss() {
        if (curRequest != null && !curRequest.isFinish()) {
            curRequest.dismiss();
        }
    }

    @Override
    public void run() {
        if (!mQueue.isEmpty()) {
            if (curRequest == null || curRequest.isFinish()) {
                try {
                    curRequest = mQueue.take();
                    curRequest.deliverResponse();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        } else {
            pause();
        }
    }
}
