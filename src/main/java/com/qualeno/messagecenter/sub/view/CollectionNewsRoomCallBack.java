/*
 * Extends the base recycler-view callback for NewsRoomEntity items with onRemoveStarSuccess, which
 * receives the item's list position.
 */
package com.qualeno.messagecenter.sub.view;

import com.qualeno.baseui.base.BaseRecyclerViewCallBack;
import com.qualeno.messagecenter.sub.model.collection.newsroom.NewsRoomEntity;

public interface CollectionNewsRoomCallBack extends BaseRecyclerViewCallBack<NewsRoomEntity> {
    void onRemoveStarSuccess(int position);
}
