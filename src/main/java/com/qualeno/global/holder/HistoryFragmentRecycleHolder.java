/*
 * List row for one history string: it shows the text, and a tap on the delete view notifies
 * observers under ObserverIds.CLEAR_DATA with that same string as the payload, so whoever handles
 * the event learns which entry was meant.
 */
package com.qualeno.global.holder;

import android.view.View;

import com.qualeno.baseui.adapter.BaseRecycleViewHolder;
import com.qualeno.global.R;
import com.qualeno.helper.utils.observer.ObserverIds;
import com.qualeno.helper.utils.observer.ObserverManger;

public class HistoryFragmentRecycleHolder extends BaseRecycleViewHolder<String>{

    public HistoryFragmentRecycleHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void doBindData(String data) {
        mViewQuery.setText(R.id.fill_text,data);
        mViewQuery.setClickListener(R.id.delete,v -> ObserverManger.getInstance().notifyObserver(ObserverIds.CLEAR_DATA,data));
    }
}
