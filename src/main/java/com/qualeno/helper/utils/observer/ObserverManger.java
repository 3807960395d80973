/*
 * Keeps one process-wide registry that maps event identifiers to lists of observers and calls
 * their update method when notified. The instance comes from getInstance. Registering, removing
 * and notifying all lock the same map, so calls from different threads run one at a time, and
 * because Java monitors are reentrant an observer may register or remove itself inside update.
 */
package com.qualeno.helper.utils.observer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ObserverManger implements ObserverChanger {
    /**
     * volatile lets the double-checked creation in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile ObserverManger Instance = null;
    /**
     * Never holds an empty list, because removal drops an identifier's entry once its last
     * observer is gone.
     */
    private final HashMap<Integer, ArrayList<Observer>> observers = new HashMap<>();

    public static ObserverManger getInstance() {
        ObserverManger localInstance = Instance;
        if (localInstance == null) {
            synchronized (ObserverManger.class) {
                localInstance = Instance;
                if (localInstance == null) {
                    Instance = localInstance = new ObserverManger();
                }
            }
        }
        return localInstance;
    }

    /**
     * 注册通知
     *
     * @param id
     */
    @Override
    public void registerObserver(Observer observer, int id) {
        synchronized (observers) {
            ArrayList<Observer> observerArrayList = observers.get(id);
            if (observerArrayList == null) {
                observers.put(id, observerArrayList = new ArrayList<>());
            }
            // Duplicates are detected with equals, so an observer is notified at most once per
            // identifier.
            if (observerArrayList.contains(observer)) {
                return;
            }
            observerArrayList.add(observer);
        }
    }

    /**
     * 注册多个通知
     *
     * @param ids
     */
    public void registerObserver(Observer observer, int... ids) {
        synchronized (observers) {
            // With no ids the loop does nothing; a call with a single int resolves to the
            // non-varargs overload instead.
            for (int i = 0; i < ids.length; i++) {
                registerObserver(observer, ids[i]);
            }
        }
    }

    /**
     * 移除注册的通知
     *
     * @param id
     */
    @Override
    public void removeObserver(Observer observer, int id) {
        synchronized (observers) {
            ArrayList<Observer> observerArrayList = observers.get(id);
            if (null != observerArrayList) {
                observerArrayList.remove(observer);
                if (observerArrayList.size() == 0) {
                    observers.remove(id);
                }
            }
        }
    }

    public void removeObserver(Observer observer) {
        synchronized (observers) {
            // Keys are collected first because removing by key can delete map entries, which would
            // break iteration over keySet.
            List<Integer> list = new ArrayList<Integer>();
            for (Integer key : observers.keySet()) {
                for (Observer ob : observers.get(key)) {
                    if (ob == observer)
                        list.add(key);
                }
            }
            for (Integer key : list) {
                removeObserver(observer, key);
            }
        }
    }

    /**
     * 通知观察者接受通知
     *
     * @param id
     * @param args
     */
    @Override
    public void notifyObserver(int id, Object... args) {
        try {
            synchronized (observers) {
                if (observers.get(id) != null) {
                    // Looping over a copy lets update change this list without a
                    // ConcurrentModificationException; every update call runs while the lock is
                    // held.
                    ArrayList<Observer> observers2 = new ArrayList<>(observers.get(id));
                    if (!observers2.isEmpty()) {
                        for (Observer observer : observers2) {
                            observer.update(id, args);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
