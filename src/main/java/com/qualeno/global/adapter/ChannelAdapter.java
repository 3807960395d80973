/*
 * Backs a drag-to-reorder RecyclerView of selected channels, where each row's stable id is the
 * hash code of its display_name. DragSortAdapter maps between ids and positions through getItemId
 * and getPositionForId and asks move to reorder the list during a drag. Tapping a row's right icon
 * removes that channel and clears its is_selected flag.
 */
package com.qualeno.global.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.dragsortadapter.DragSortAdapter;
import com.qualeno.global.R;
import com.qualeno.global.holder.ChannelViewHolder;
import com.qualeno.global.model.channel.BaseChannelEntity;

import java.util.ArrayList;
import java.util.List;

public class ChannelAdapter<T extends BaseChannelEntity> extends DragSortAdapter<ChannelViewHolder> {
    /**
     * Kept as the caller's own list when it is non-null, so moves and removals change the caller's
     * data too.
     */
    List<T> list;

    public ChannelAdapter(RecyclerView recyclerView, List<T> data) {
        super(recyclerView);
        this.list = (data == null) ? new ArrayList<>() : data;
    }

    @Override
    public int getPositionForId(long id) {
        // Linear scan for the first row whose display_name hash equals the id; two names with the
        // same hash resolve to the earlier row, and no match yields 0.
        for (int i = 0; i < list.size(); i++) {
                if(list.get(i).display_name.hashCode()==id){
                    return i;
                }
        }
        return 0;
    }

    @Override
    public long getItemId(int i) {
        return list.get(i).display_name.hashCode();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public boolean move(int from, int to) {

        // A sticky item at the target slot blocks the move. Otherwise, for [A,B,C,D] with from=1
        // and to=3, removing B gives [A,C,D] and inserting at 3 gives [A,C,D,B].
        T item = list.get(to);
        if (item.is_sticky) {
            return false;
        }
        list.add(to, list.remove(from));
        return true;

    }

    @Override
    public ChannelViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .global_item_channel_select, parent, false);
        return new ChannelViewHolder(this, root);
    }


    @Override
    public void onBindViewHolder(final ChannelViewHolder holder, final int position) {
        // A hash code is an int, so narrowing the long id loses nothing and it compares directly
        // with getDraggingId().
        int mHashCode = (int) getItemId(position);
        holder.bindData(list.get(position));
        // The listener reads the holder's current adapter position at click time, so moves and
        // removals are taken into account.
        holder.rightIcon.setOnClickListener(view -> removeData(holder.getAdapterPosition()));
        // The row being dragged stays invisible in the list while every other row is shown.
        holder.container.setVisibility(getDraggingId() == mHashCode ? View.INVISIBLE : View.VISIBLE);
    }

    private void removeData(int position) {
        try {
            list.remove(position).is_selected = false;
            notifyItemRemoved(position);
            // Rebinds the rows after the removed one so their positions are refreshed.
            notifyItemRangeChanged(position, getItemCount());
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

}
