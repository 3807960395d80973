/*
 * Wraps a list of AdEntity as a BaseListModel, with items as the backing list for both result
 * accessors.
 */
package com.qualeno.advertisement.model.ad;

import com.qualeno.baseui.model.BaseListModel;

import java.util.List;

/**
 * @ 广告列表实体
 */

public class AdListEntity extends BaseListModel<AdEntity> {
    public List<AdEntity> items;

    @Override
    public List<AdEntity> getResults() {
        return items;
    }

    @Override
    public void setResults(List<AdEntity> results) {
        items = results;

    }

    public AdEntity getFirstAdEntity() {

        // Returns null when items is null or empty.
        return items != null && items.size() > 0 ? items.get(0) : null;
    }
}
