/*
 * Drag-sort list row that shows a section title; the row's root view must itself be a TextView,
 * because bindData casts itemView directly.
 */
package com.qualeno.global.holder;

import android.view.View;
import android.widget.TextView;

import com.makeramen.dragsortadapter.DragSortAdapter;

public class ChannelTitleViewHolder extends DragSortAdapter.ViewHolder{
    public ChannelTitleViewHolder(DragSortAdapter<?> adapter, View v) {
        super(adapter, v);
    }

    public void bindData(String title){
        ((TextView)itemView).setText(title);
    }
}
