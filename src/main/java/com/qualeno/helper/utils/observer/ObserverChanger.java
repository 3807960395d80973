package com.qualeno.helper.utils.observer;

/**
 * Registration and delivery of events by id.
 */
public interface ObserverChanger {
    void registerObserver(Observer observer, int id);

    void removeObserver(Observer observer, int id);

    void notifyObserver(int id, Object... args);
}
