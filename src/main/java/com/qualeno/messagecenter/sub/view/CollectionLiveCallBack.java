/*
 * Extends the base recycler-view callback for CollectionLiveEntity items with onRemoveStarSuccess,
 * which receives the item's list position.
 */
package com.qualeno.messagecenter.sub.view;

import com.qualeno.baseui.base.BaseRecyclerViewCallBack;
import com.qualeno.messagecenter.sub.model.collection.live.CollectionLiveEntity;

public interface CollectionLiveCallBack extends BaseRecyclerViewCallBack<CollectionLiveEntity> {
    void onRemoveStarSuccess(int position);
}
