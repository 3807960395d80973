/*
 * Wraps a page of news rooms for BaseListModel; getResults returns the public items field, and
 * setResults replaces it with the given list.
 */
package com.qualeno.messagecenter.sub.model.collection.newsroom;

import com.qualeno.baseui.model.BaseListModel;

import java.util.List;

public class NewsRoomListEntity extends BaseListModel<NewsRoomEntity> {
    public List<NewsRoomEntity> items;

    @Override
    public List<NewsRoomEntity> getResults() {
        return items;
    }

    @Override
    public void setResults(List<NewsRoomEntity> results) {
        items=results;
    }
}
