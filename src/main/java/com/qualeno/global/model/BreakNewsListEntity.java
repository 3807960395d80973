/*
 * Adapts breaking-news items to BaseListModel: getResults returns the public items list and
 * setResults replaces it, both by reference and without copying.
 */
package com.qualeno.global.model;

import com.qualeno.baseui.model.BaseListModel;

import java.util.List;

public class BreakNewsListEntity extends BaseListModel<BreakNewsEntity> {

    public List<BreakNewsEntity> items;

    @Override
    public List<BreakNewsEntity> getResults() {
        return items;
    }

    @Override
    public void setResults(List<BreakNewsEntity> results) {
        items=results;
    }
}
