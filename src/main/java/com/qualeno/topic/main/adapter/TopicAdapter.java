/*
 * Adapts a list of content groups into a RecyclerView of expandable rows, where each group becomes
 * a parent row and each of its entries a child row. getItemViewType sorts each flattened position
 * into type 0 (plain parent), 2 (summary parent) or 1 (child). onCreateViewHolder inflates the
 * matching holder for that type. onBindParentViewHolder repeats the same type test to choose which
 * holder cast and bind method to use, so the create and bind steps must keep agreeing on these
 * three codes.
 */
package com.qualeno.topic.main.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.bignerdranch.expandablerecyclerview.Model.ParentWrapper;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;
import com.qualeno.topic.R;
import com.qualeno.topic.main.adapter.viewholder.TopicChildViewHolder;
import com.qualeno.topic.main.adapter.viewholder.TopicParentViewHolder;
import com.qualeno.topic.main.adapter.viewholder.TopicSummaryViewHolder;
import com.qualeno.topic.main.model.child.ContentEntity;
import com.qualeno.topic.main.model.child.ContentGroupEntity;

import java.util.List;

public class TopicAdapter extends ExpandRecycleAdapter<ParentViewHolder, TopicChildViewHolder> {
    /**
     * View type for a parent whose group has isFirst set, which gets the summary layout instead of
     * the plain group header; it must stay distinct from 0 (parent) and 1 (child).
     */
    protected static final int TYPE_First = 2;

    public TopicAdapter(@NonNull List<ContentGroupEntity> parentItemList) {
        super(parentItemList);
    }

    @Override
    public ParentViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup, int viewType) {
        // Type 2 gets the summary holder; any other value reaching here, which through
        // onCreateViewHolder is only 0, gets the plain parent holder.
        if (viewType == TYPE_First) {
            return new TopicSummaryViewHolder(LayoutInflater.from(parentViewGroup.getContext()).inflate(R.layout.topic_view_summary, parentViewGroup,
                    false));
        }
        return new TopicParentViewHolder(LayoutInflater.from(parentViewGroup.getContext()).inflate(R.layout.topic_recycler_view_parent, parentViewGroup,
            false));
    }

    @Override
    public TopicChildViewHolder onCreateChildViewHolder(ViewGroup childViewGroup) {
        return new TopicChildViewHolder(LayoutInflater.from(childViewGroup.getContext()).inflate(R.layout.topic_recycler_view_child, childViewGroup,
                false));
    }

    @Override
    public void onBindParentViewHolder(ParentViewHolder parentViewHolder, int position, ParentListItem parentListItem) {
        // Re-derives the type from the position instead of checking the holder class; the cast
        // holds only because the same position's type chose the holder class in
        // onCreateViewHolder, otherwise it throws ClassCastException.
        if (getItemViewType(position) == TYPE_First) {
            ((TopicSummaryViewHolder) parentViewHolder).bindData((ContentGroupEntity) parentListItem);
        } else {
            ((TopicParentViewHolder) parentViewHolder).bindParent((ContentGroupEntity) parentListItem);
        }
    }

    @Override
    public void onBindChildViewHolder(TopicChildViewHolder childViewHolder, int position, Object childListItem) {
        childViewHolder.bindChild((ContentEntity) childListItem);
    }

    @Override
    public int getItemViewType(int position) {
        Object listItem = getListItem(position);
        if (listItem instanceof ParentWrapper) {
            // A parent whose group is null falls through to type 0, the same as one with isFirst
            // false.
            ContentGroupEntity contentGroupEntity = (ContentGroupEntity) ((ParentWrapper) listItem).getParentListItem();
            if (contentGroupEntity != null && contentGroupEntity.isFirst) {
                return TYPE_First;
            }
            return 0;
        } else if (listItem == null) {
            // A null slot in the flattened list is rejected rather than treated as a child.
            throw new IllegalStateException("Null object added");
        } else {
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
            // Both parent types share this branch so summary rows also receive the expand/collapse
            // listener; any type other than 0, 1 or 2 reaches the default and throws.
            case TYPE_First: {
                ParentViewHolder pvh = onCreateParentViewHolder(parent, viewType);
                pvh.setParentListItemExpandCollapseListener(this);
                return pvh;
            }
            case 1:
                return onCreateChildViewHolder(parent);
            default:
                throw new IllegalStateException("Incorrect ViewType found");
        }
    }
}
