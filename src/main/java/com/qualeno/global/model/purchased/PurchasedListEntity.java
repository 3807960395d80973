/*
 * Page model for the purchased list: BaseListModel's results are stored directly in the public
 * items field.
 */
package com.qualeno.global.model.purchased;

import com.qualeno.baseui.model.BaseListModel;

import java.util.List;

public class PurchasedListEntity extends BaseListModel<PurchasedEntity> {
    public List<PurchasedEntity> items;
    @Override
    public List<PurchasedEntity> getResults() {
        return items;
    }

    @Override
    public void setResults(List<PurchasedEntity> results) {
        items = results;
    }
}
