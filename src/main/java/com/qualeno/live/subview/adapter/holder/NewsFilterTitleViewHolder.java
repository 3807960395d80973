/*
 * A row that shows a plain title string.
 */
package com.qualeno.live.subview.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.qualeno.baseui.adapter.BaseRecycleViewHolder;

public class NewsFilterTitleViewHolder extends BaseRecycleViewHolder<Object> {


    public NewsFilterTitleViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The casts require itemView to be a TextView and the bound item to be a String; anything else
     * throws ClassCastException.
     */
    @Override
    public void doBindData(Object o) {
        ((TextView)itemView).setText((String) o);
    }
}
