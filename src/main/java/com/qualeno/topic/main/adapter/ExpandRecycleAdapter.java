package com.qualeno.topic.main.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.bignerdranch.expandablerecyclerview.Model.ParentWrapper;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of parents, each followed by its children while expanded. The flat list holds a
 * ParentWrapper for each parent and the child items themselves; expanding inserts the children
 * after their parent and collapsing removes them.
 */
public abstract class ExpandRecycleAdapter<PVH extends ParentViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ParentViewHolder.ParentListItemExpandCollapseListener {
    private static final int TYPE_PARENT = 0;
    private static final int TYPE_CHILD = 1;

    private final List<Object> mItemList = new ArrayList<>();

    public ExpandRecycleAdapter(@NonNull List<? extends ParentListItem> parentItemList) {
        buildItemList(parentItemList);
    }

    /**
     * Replaces all parents; each starts expanded or not as its isInitiallyExpanded says.
     */
    public void setData(List<? extends ParentListItem> parentItemList) {
        buildItemList(parentItemList);
        notifyDataSetChanged();
    }

    private void buildItemList(List<? extends ParentListItem> parentItemList) {
        mItemList.clear();
        if (parentItemList == null) {
            return;
        }
        for (ParentListItem parentListItem : parentItemList) {
            ParentWrapper wrapper = new ParentWrapper(parentListItem);
            mItemList.add(wrapper);
            if (parentListItem.isInitiallyExpanded()) {
                wrapper.setExpanded(true);
                List<?> children = wrapper.getChildItemList();
                if (children != null) {
                    mItemList.addAll(children);
                }
            }
        }
    }

    public abstract PVH onCreateParentViewHolder(ViewGroup parentViewGroup, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup childViewGroup);

    public abstract void onBindParentViewHolder(PVH parentViewHolder, int position, ParentListItem parentListItem);

    public abstract void onBindChildViewHolder(CVH childViewHolder, int position, Object childListItem);

    /**
     * The item at a flat position: a ParentWrapper for a parent row, the child item otherwise.
     */
    public Object getListItem(int position) {
        if (position < 0 || position >= mItemList.size()) {
            return null;
        }
        return mItemList.get(position);
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getListItem(position) instanceof ParentWrapper ? TYPE_PARENT : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_PARENT) {
            PVH pvh = onCreateParentViewHolder(parent, viewType);
            pvh.setParentListItemExpandCollapseListener(this);
            return pvh;
        }
        return onCreateChildViewHolder(parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object listItem = getListItem(position);
        if (listItem instanceof ParentWrapper) {
            ParentWrapper wrapper = (ParentWrapper) listItem;
            PVH parentViewHolder = (PVH) holder;
            parentViewHolder.setExpanded(wrapper.isExpanded());
            onBindParentViewHolder(parentViewHolder, position, wrapper.getParentListItem());
        } else {
            onBindChildViewHolder((CVH) holder, position, listItem);
        }
    }

    @Override
    public void onParentListItemExpanded(int position) {
        Object listItem = getListItem(position);
        if (!(listItem instanceof ParentWrapper) || ((ParentWrapper) listItem).isExpanded()) {
            return;
        }
        ParentWrapper wrapper = (ParentWrapper) listItem;
        wrapper.setExpanded(true);
        List<?> children = wrapper.getChildItemList();
        if (children != null && !children.isEmpty()) {
            mItemList.addAll(position + 1, children);
            notifyItemRangeInserted(position + 1, children.size());
        }
    }

    @Override
    public void onParentListItemCollapsed(int position) {
        Object listItem = getListItem(position);
        if (!(listItem instanceof ParentWrapper) || !((ParentWrapper) listItem).isExpanded()) {
            return;
        }
        ParentWrapper wrapper = (ParentWrapper) listItem;
        wrapper.setExpanded(false);
        List<?> children = wrapper.getChildItemList();
        if (children != null && !children.isEmpty()) {
            for (int i = 0; i < children.size(); i++) {
                mItemList.remove(position + 1);
            }
            notifyItemRangeRemoved(position + 1, children.size());
        }
    }
}
