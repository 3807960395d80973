/*
 * Lists share actions as ShareOperationViewHolder rows and forwards each row click to
 * onAdapterItemClick. It also marks the first and last rows so they can be styled apart from the
 * others.
 */
package com.qualeno.global.adapter;

import android.view.ViewGroup;

import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.global.holder.ShareOperationViewHolder;
import com.qualeno.share.MoreOperationEntity;

public class ShareOperationAdapter extends BaseRecycleAdapter<MoreOperationEntity, ShareOperationViewHolder> {
    @Override
    public ShareOperationViewHolder createListItemView(ViewGroup parent, int viewType) {
        return new ShareOperationViewHolder(parent.getContext());
    }

    @Override
    public void binderItemHolder(final ShareOperationViewHolder holder, int position) {
        if (holder == null) return;
        holder.doBindData(get(position));
        holder.itemView.setOnClickListener(view -> onAdapterItemClick(view, holder));
        // With 3 items, row 0 is marked first, row 2 is marked last and row 1 gets neither. With a
        // single item, only setFirstOne runs.
        if (position == 0) {
            holder.setFirstOne();
        } else if (position == getListItemCount() - 1) {
            holder.setLastOne();
        }
    }


}
