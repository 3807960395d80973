/*
 * Binds a collected live entry to a row by passing it to a LiveExpandView found in the row layout.
 * The constructor also tags that view with a number chosen by which subclass is being built. Each
 * subclass therefore reuses this one bind path and only adds its own views.
 */
package com.qualeno.messagecenter.sub.adapter.holder;

import android.view.View;

import com.qualeno.baseui.adapter.BaseRecycleViewHolder;
import com.qualeno.messagecenter.R;
import com.qualeno.messagecenter.sub.model.collection.live.CollectionLiveEntity;
import com.qualeno.messagecenter.sub.widget.LiveExpandView;

public class BaseLiveCollectionNormalHolder extends BaseRecycleViewHolder<CollectionLiveEntity> {

    public LiveExpandView expandView;

    public BaseLiveCollectionNormalHolder(View itemView) {
        super(itemView);

        expandView = (LiveExpandView) mViewQuery.findViewById(R.id.liveExpand);

        // The tag tells the expand view which layout variant it belongs to
        if (this instanceof LiveNormalTextHolder) {
            expandView.setTag(1);
        } else {
            expandView.setTag(3);
        }
    }

    @Override
    public void doBindData(CollectionLiveEntity data) {
        // Subclasses that override this call it first, so the expand view is filled before their
        // extra views are touched.
        expandView.bindData(data);
    }
}
