/*
 * A list row that shows a live entry's text only, with all binding done by the shared base holder.
 */
package com.qualeno.live.subview.adapter.holder;

import android.view.View;

import com.qualeno.live.subview.model.LiveEntity;

public class LiveNormalTextHolder extends BaseLiveNormalHolder {

    public LiveNormalTextHolder(View itemView) {
        super(itemView);
    }


    @Override
    public void doBindData(LiveEntity liveEntity) {
        super.doBindData(liveEntity);
    }
}
