package com.qualeno.helper.utils.observer;

/**
 * Receives the events it registered for with ObserverManger.
 */
public interface Observer {
    /**
     * @param eventID the id the event was sent under (ObserverIds and the other *EventIds)
     * @param params  whatever the sender passed with it, possibly empty
     */
    void update(int eventID, Object... params);
}
