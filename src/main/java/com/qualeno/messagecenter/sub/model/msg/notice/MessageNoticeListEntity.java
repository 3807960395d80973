/*
 * Paged list model for notice messages; it keeps the page's entries in results and exposes them
 * through the BaseListModel getter and setter.
 */
package com.qualeno.messagecenter.sub.model.msg.notice;

import com.qualeno.baseui.model.BaseListModel;

import java.util.List;

public class MessageNoticeListEntity extends BaseListModel<MessageNoticeEntity> {
    public List<MessageNoticeEntity> results;

    @Override
    public List<MessageNoticeEntity> getResults() {
        return results;
    }

    @Override
    public void setResults(List<MessageNoticeEntity> results) {
        this.results = results;
    }
}
