/*
 * Wraps a page of live-news items for BaseListModel, with getResults and setResults reading and
 * replacing the public items list by reference.
 */
package com.qualeno.messagecenter.sub.model.collection.live;

import com.qualeno.baseui.model.BaseListModel;

import java.util.List;

public class LiveListEntity extends BaseListModel<CollectionLiveEntity> {
   public List<CollectionLiveEntity> items;

    @Override
    public List<CollectionLiveEntity> getResults() {
        return items;
    }

    @Override
    public void setResults(List<CollectionLiveEntity> results) {
        this.items = results;
    }
}
