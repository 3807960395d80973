/*
 * Wraps pages of live items for the base list model, keeps the search_id and op_cursor from the
 * response, and reports a page limit of 20.
 */
package com.qualeno.live.subview.model;

import com.qualeno.baseui.model.BaseListModel;

import java.util.List;

public class NewsLiveListEntity extends BaseListModel<LiveEntity> {

    public List<LiveEntity> items;

    public String search_id;
    public String op_cursor;

    @Override
    public List<LiveEntity> getResults() {
        return items;
    }

    @Override
    public void setResults(List<LiveEntity> results) {
        items = results;
    }

    @Override
    public int getLimit() {
        return 20;
    }
}
