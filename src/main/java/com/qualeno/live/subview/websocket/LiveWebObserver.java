/*
 * Observer contract with one call for a full update and one for a single entity.
 */
package com.qualeno.live.subview.websocket;

import com.qualeno.live.subview.model.LiveEntity;

public interface LiveWebObserver {

    void updateAll();

    void update(LiveEntity liveEntity);
}
