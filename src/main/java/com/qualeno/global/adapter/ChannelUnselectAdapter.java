/*
 * Lists unselected channels in the same row layout as the selected list. Tapping a row's right
 * icon removes it from this adapter's list and sets its is_selected flag to true.
 */
package com.qualeno.global.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.global.R;
import com.qualeno.global.holder.UnSelectChannelViewHolder;
import com.qualeno.global.model.channel.BaseChannelEntity;

import java.util.ArrayList;
import java.util.List;

public class ChannelUnselectAdapter extends BaseRecycleAdapter<BaseChannelEntity, UnSelectChannelViewHolder> {

    /**
     * Uses the caller's list when one is given, so removals change that list too.
     */
    List<BaseChannelEntity> list;

    public ChannelUnselectAdapter(List<BaseChannelEntity> data) {
        list = data == null ? new ArrayList<>() : data;
    }

    @Override
    public void binderItemHolder(UnSelectChannelViewHolder holder, final int position) {
        holder.doBindData(list.get(position));
        // Captures the position from bind time, so the tap removes whatever row is at that index
        // when it fires.
        holder.rightIcon.setOnClickListener(view -> removeData(position));
    }

    private void removeData(int position) {
        try {
            // Sets is_selected to true, the reverse of what ChannelAdapter does when it removes a
            // channel.
            list.remove(position).is_selected = true;
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, getItemCount());
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    @Override
    public UnSelectChannelViewHolder createListItemView(final ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .global_item_channel_select, parent, false);
        return new UnSelectChannelViewHolder(root);
    }


}
