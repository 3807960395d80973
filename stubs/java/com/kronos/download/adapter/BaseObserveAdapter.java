// Stand-in for com.kronos.download.adapter.BaseObserveAdapter (DownloadLib, not served by any
// registry): an object that tells its registered observers when it changed.
package com.kronos.download.adapter;

import java.util.ArrayList;
import java.util.List;

public class BaseObserveAdapter {
    // no getter: subclasses are also serialised with fastjson
    private transient final List<IObserver> observers = new ArrayList<>();

    public void registerDataSetObserver(IObserver observer) {
        synchronized (observers) {
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        }
    }

    public void unregisterDataSetObserver(IObserver observer) {
        synchronized (observers) {
            observers.remove(observer);
        }
    }

    public void notifyDataChange() {
        List<IObserver> copy;
        synchronized (observers) {
            copy = new ArrayList<>(observers);
        }
        for (IObserver observer : copy) {
            observer.onChanged();
        }
    }
}
