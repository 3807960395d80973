/*
 * Adapts a list of calendar items to the base list model, storing and returning them through the
 * public items field.
 */
package com.qualeno.live.subview.model;

import com.qualeno.baseui.model.BaseListModel;

import java.util.List;

public class MCalendarEntity extends BaseListModel<CalendarItemBean> {
    public List<CalendarItemBean> items;

    @Override
    public List<CalendarItemBean> getResults() {
        return items;
    }

    @Override
    public void setResults(List<CalendarItemBean> results) {
        this.items = results;
    }
}
