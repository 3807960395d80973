/*
 * Shows calendar item beans in a list: each row is inflated from the calendar item layout and
 * wrapped in its holder, and on bind the holder gets the item and its bottom divider is repainted.
 */
package com.qualeno.live.subview.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.live.R;
import com.qualeno.live.subview.adapter.holder.CalendarRecycleViewHolder;
import com.qualeno.live.subview.model.CalendarItemBean;

public class CalendarRecycleViewAdapter extends BaseRecycleAdapter<CalendarItemBean, CalendarRecycleViewHolder> {
    @Override
    public void binderItemHolder(CalendarRecycleViewHolder holder, int position) {
        holder.doBindData(get(position));
        // Set on every bind, so a recycled row always gets the day-mode divider color.
        holder.bottom_line.setBackgroundColor(ContextCompat.getColor(holder.bottom_line.getContext(), R.color.day_mode_divider_color));
    }

    @Override
    public CalendarRecycleViewHolder createListItemView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_recycler_item_calendar, parent, false);
        return new CalendarRecycleViewHolder(view);
    }
}
