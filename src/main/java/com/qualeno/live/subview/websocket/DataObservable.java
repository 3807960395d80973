package com.qualeno.live.subview.websocket;

import com.qualeno.live.subview.model.LiveEntity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the live-feed observers and tells each of them of a push, on the calling thread.
 */
public class DataObservable {
    private final List<LiveWebObserver> mObservers = new CopyOnWriteArrayList<>();

    public void registerObserver(LiveWebObserver observer) {
        if (observer != null && !mObservers.contains(observer)) {
            mObservers.add(observer);
        }
    }

    public void unregisterObserver(LiveWebObserver observer) {
        mObservers.remove(observer);
    }

    /**
     * One entry was added or changed.
     */
    public void notifyChanged(LiveEntity liveEntity) {
        for (LiveWebObserver observer : mObservers) {
            observer.update(liveEntity);
        }
    }

    /**
     * The whole list must be reloaded.
     */
    public void notifyUpdate() {
        for (LiveWebObserver observer : mObservers) {
            observer.updateAll();
        }
    }
}
