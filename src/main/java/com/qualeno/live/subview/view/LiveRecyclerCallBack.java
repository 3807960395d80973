/*
 * Adds live-update calls to the base recycler callback: onLiveDataChange takes one of the three
 * action codes below with a position, and setCollectionIds passes a list of ids.
 */
package com.qualeno.live.subview.view;

import com.qualeno.baseui.base.BaseRecyclerViewCallBack;
import com.qualeno.live.subview.model.LiveEntity;

import java.util.List;

public interface LiveRecyclerCallBack extends BaseRecyclerViewCallBack<LiveEntity> {

    int ITEM_CHANGE = 3000;
    int ITEM_DELETE = 4000;
    int ITEM_INSERT = 2000;


    void onLiveDataChange(int action, int position);

    void setCollectionIds(List<String> ids);


}
