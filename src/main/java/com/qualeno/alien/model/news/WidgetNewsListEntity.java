/*
 * Adapts a list of WidgetNewsEntity to BaseListModel by serving the public items field as its
 * results.
 */
package com.qualeno.alien.model.news;

import com.qualeno.baseui.model.BaseListModel;

import java.util.ArrayList;
import java.util.List;

public class WidgetNewsListEntity  extends BaseListModel<WidgetNewsEntity> {

    public List<WidgetNewsEntity> items=new ArrayList<>();

    @Override
    public List<WidgetNewsEntity> getResults() {
        return items;
    }

    @Override
    public void setResults(List<WidgetNewsEntity> items) {
        this.items=items;
    }
}
