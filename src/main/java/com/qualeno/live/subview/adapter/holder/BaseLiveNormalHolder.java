/*
 * Base holder for live feed rows: finds the LiveExpandView with id liveExpand, tags it by concrete
 * holder class, and passes each bound LiveEntity to it before subclasses fill their own views.
 */
package com.qualeno.live.subview.adapter.holder;

import android.view.View;

import com.qualeno.baseui.adapter.BaseRecycleViewHolder;
import com.qualeno.live.R;
import com.qualeno.live.subview.model.LiveEntity;
import com.qualeno.live.subview.widget.LiveExpandView;

public class BaseLiveNormalHolder extends BaseRecycleViewHolder<LiveEntity> {
    public LiveExpandView expandView;

    public BaseLiveNormalHolder(View itemView) {
        super(itemView);
        expandView = (LiveExpandView) mViewQuery.findViewById(R.id.liveExpand);

        // This is already the subclass object here, so LiveNormalAllHolder tags 2;
        // LiveNormalTextArticleHolder, extending this class directly, gets 4.
        if (this instanceof LiveNormalTextHolder) {
            expandView.setTag(1);
        } else if (this instanceof LiveNormalAllHolder) {
            expandView.setTag(2);
        } else if (this instanceof LiveNormalTextImageHolder) {
            expandView.setTag(3);
        } else {
            expandView.setTag(4);
        }

    }


    @Override
    public void doBindData(LiveEntity entity) {
        expandView.bindData(entity);
    }
}
