/*
 * Shows a mixed filter list in which String items are section titles and every other item is a
 * selectable filter entry; getListType tags each item and createListItemView picks the title or
 * content holder for that tag.
 */
package com.qualeno.live.subview.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.baseui.adapter.BaseRecycleViewHolder;
import com.qualeno.live.R;
import com.qualeno.live.subview.adapter.holder.CalendarFilterContentViewHolder;
import com.qualeno.live.subview.adapter.holder.NewsFilterTitleViewHolder;

public class NewsFilterAdapter extends BaseRecycleAdapter<Object, BaseRecycleViewHolder<Object>> {

    private static final int STRING_TYPE = 1;
    /**
     * Only these two codes are produced, and createListItemView treats anything that is not
     * STRING_TYPE as content.
     */
    private static final int CALENDAR_TYPE = 3;

    @Override
    public void binderItemHolder(BaseRecycleViewHolder<Object> holder, int position) {
        holder.doBindData(get(position));
    }

    @Override
    public BaseRecycleViewHolder<Object> createListItemView(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == STRING_TYPE) {
            View view = inflater.inflate(R.layout.live_recycler_item_news_filter_title, parent, false);
            return new NewsFilterTitleViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.live_recycler_item_news_filter_content, parent, false);
            return new CalendarFilterContentViewHolder(view);
        }
    }

    @Override
    public int getListType(int position) {
        // A null item is not an instance of String, so it gets the content type.
        if (get(position) instanceof String) {
            return STRING_TYPE;
        } else {
            return CALENDAR_TYPE;
        }
    }
}
