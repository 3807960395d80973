/*
 * Text-only live row: it adds no views, and its one effect is the tag the base constructor picks
 * after checking for this type.
 */
package com.qualeno.messagecenter.sub.adapter.holder;

import android.view.View;

import com.qualeno.messagecenter.sub.model.collection.live.CollectionLiveEntity;

public class LiveNormalTextHolder extends BaseLiveCollectionNormalHolder {

    public LiveNormalTextHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void doBindData(CollectionLiveEntity data) {
        super.doBindData(data);
    }
}
