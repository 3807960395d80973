/*
 * Holds one page of topic tabs, with the base list model reading and replacing the page through
 * the items field.
 */
package com.qualeno.topic.sub.model;

import com.qualeno.baseui.model.BaseListModel;
import com.qualeno.topic.sub.model.child.TopicTabEntity;

import java.util.List;

public class TopicListEntity extends BaseListModel<TopicTabEntity> {

    public List<TopicTabEntity> items;

    @Override
    public List<TopicTabEntity> getResults() {
        return items;
    }

    @Override
    public void setResults(List<TopicTabEntity> items) {
        this.items = items;
    }
}
