/*
 * Wraps a list of IvankaAdEntity as a BaseListModel, with items backing both result accessors.
 */
package com.qualeno.advertisement.model.ad;

import com.qualeno.baseui.model.BaseListModel;

import java.util.List;

public class IvankaAdListEntity extends BaseListModel<IvankaAdEntity> {
    public int item_count;
    public List<IvankaAdEntity> items;

    @Override
    public List<IvankaAdEntity> getResults() {
        return items;
    }

    @Override
    public void setResults(List<IvankaAdEntity> results) {
        items = results;
    }

    public IvankaAdEntity getIvankaAdEntity() {
        // Returns the first ad through getResults, or null when the list is null or empty.
        return getResults() != null && getResults().size() > 0 ? getResults().get(0) : null;
    }
}
