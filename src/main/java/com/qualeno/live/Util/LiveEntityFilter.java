/*
 * Drops a live entity's article when its platform list is present but lacks "weex-platform"; a
 * null entity or a null platform list leaves the entity unchanged.
 */
package com.qualeno.live.Util;

import com.qualeno.live.subview.model.LiveEntity;

public class LiveEntityFilter {
    public static void filterNetLiveEntity(LiveEntity liveEntity) {
        if (liveEntity == null) return;
        if (liveEntity.article != null) {
            if (liveEntity.article.platforms != null
                    && !liveEntity.article.platforms.contains("weex-platform")) {
                liveEntity.article = null;
            }
        }
    }
}
