/*
 * Shows search-history strings as rows inflated from the search_drop layout, one string per row.
 */
package com.qualeno.global.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.global.R;
import com.qualeno.global.holder.HistoryFragmentRecycleHolder;

public class HistoryFragmentAdapter extends BaseRecycleAdapter<String, HistoryFragmentRecycleHolder> {

    @Override
    public void binderItemHolder(HistoryFragmentRecycleHolder holder, int position) {
        String dataEntity = get(position);
        // The tag holds the row's text, so code that gets only the item view can read which entry
        // it shows.
        holder.itemView.setTag(dataEntity);
        holder.doBindData(dataEntity);
    }

    @Override
    public HistoryFragmentRecycleHolder createListItemView(ViewGroup parent, int viewType) {
        return new HistoryFragmentRecycleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.search_drop, parent, false));
    }
}
