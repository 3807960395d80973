/*
 * Drives the topic tab screen. It keeps one TopicListEntity for the life of the presenter, and
 * network replies fill it through BaseListResponse. getData reuses that list when it already has
 * items, and loadData fetches a fresh or next page.
 */
package com.qualeno.topic.sub.presenter;

import android.os.Bundle;

import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.global.api.BaseListResponse;
import com.qualeno.topic.sub.api.TopicListApi;
import com.qualeno.topic.sub.model.TopicListEntity;
import com.qualeno.topic.sub.view.TopicTabCallBack;

public class TopicTabPresenter extends BasePresenter<TopicTabCallBack> {

    private TopicListEntity topicListEntity=new TopicListEntity();

    public void getData() {
        // The list is fetched when it is null or empty; otherwise the stored items are shown again
        // without a request.
        if (topicListEntity.getResults()==null||topicListEntity.getResults().size()==0) {
            loadData(true);

        } else {
            getViewRef().setData(topicListEntity.getResults(),true);
            getViewRef().isListFinish(this.topicListEntity.isTouchEnd());
            getViewRef().notifyDateRangeChange();
        }
    }

    public void loadData(boolean isRefresh) {

        Bundle params = new Bundle();
        if (isRefresh) {
            // The list is cleared before the cursor and limit are read, so a refresh asks with the
            // values left after the reset.
            this.topicListEntity.clear();
        }
        params.putString("cursor", this.topicListEntity.getNextCursor());
        params.putString("limit", String.valueOf(this.topicListEntity.getLimit()));
        // The response handler writes into this same entity, which getData later reuses.
        TopicListApi topicListApi = new TopicListApi(new BaseListResponse<TopicListEntity>(this.topicListEntity, getViewRef()), params);
        topicListApi.start();
    }
}
