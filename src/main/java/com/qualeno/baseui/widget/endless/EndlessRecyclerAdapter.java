package com.qualeno.baseui.widget.endless;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.baseui.adapter.BaseRecycleViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a BaseRecycleAdapter (headers + rows, same positions) and adds after them either one state
 * view, while the list has no rows (the loading view before the first setData, then the empty
 * view), or the footer views, once it has rows. Changes of the wrapped adapter are passed on.
 */
public class EndlessRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // view type of footer i is TYPE_FOOTER + i
    private static final int TYPE_FOOTER = 0x50000000;
    private static final int TYPE_LOADING = 0x5ffffffe;
    private static final int TYPE_EMPTY = 0x5fffffff;

    private final BaseRecycleAdapter wrapped;
    private final List<View> footers = new ArrayList<>();
    // whether the wrapped list had rows at the last change
    private boolean hadRows;

    public EndlessRecyclerAdapter(BaseRecycleAdapter wrapped) {
        this.wrapped = wrapped;
        hadRows = hasRows();
        wrapped.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                hadRows = hasRows();
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                if (!rowsStateChanged()) {
                    notifyItemRangeChanged(positionStart, itemCount);
                }
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                if (!rowsStateChanged()) {
                    notifyItemRangeChanged(positionStart, itemCount, payload);
                }
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                if (!rowsStateChanged()) {
                    notifyItemRangeInserted(positionStart, itemCount);
                }
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                if (!rowsStateChanged()) {
                    notifyItemRangeRemoved(positionStart, itemCount);
                }
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                if (!rowsStateChanged()) {
                    notifyItemMoved(fromPosition, toPosition);
                }
            }
        });
    }

    /**
     * When the list goes from no rows to rows (or back) the state view and footers swap, so
     * everything is redrawn instead of passing the single change on.
     */
    private boolean rowsStateChanged() {
        boolean rows = hasRows();
        if (rows != hadRows) {
            hadRows = rows;
            notifyDataSetChanged();
            return true;
        }
        return false;
    }

    private boolean hasRows() {
        return wrapped.getListItemCount() > 0;
    }

    private View stateView() {
        if (hasRows()) {
            return null;
        }
        return wrapped.isDataSet() ? wrapped.getEmptyView() : wrapped.getLoadingView();
    }

    public void addFooterView(View footer) {
        footers.add(footer);
        notifyDataSetChanged();
    }

    public int getFooterCount() {
        return footers.size();
    }

    public int getHeadCount() {
        return wrapped.getHeadCount();
    }

    public int getWrappedItemCount() {
        return wrapped.getWrappedItemCount();
    }

    public boolean isEmptyView() {
        return wrapped.isEmptyView();
    }

    @Override
    public int getItemCount() {
        int count = wrapped.getItemCount();
        if (hasRows()) {
            count += footers.size();
        } else if (stateView() != null) {
            count++;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int wrappedCount = wrapped.getItemCount();
        if (position < wrappedCount) {
            return wrapped.getItemViewType(position);
        }
        if (!hasRows()) {
            return wrapped.isDataSet() ? TYPE_EMPTY : TYPE_LOADING;
        }
        return TYPE_FOOTER + position - wrappedCount;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            return new ExtraViewHolder(detach(wrapped.getEmptyView()));
        }
        if (viewType == TYPE_LOADING) {
            return new ExtraViewHolder(detach(wrapped.getLoadingView()));
        }
        int index = viewType - TYPE_FOOTER;
        if (index >= 0 && index < footers.size()) {
            return new ExtraViewHolder(detach(footers.get(index)));
        }
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ExtraViewHolder) {
            return;
        }
        wrapped.onBindViewHolder((BaseRecycleViewHolder) holder, position);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof BaseRecycleViewHolder) {
            wrapped.onViewDetachedFromWindow((BaseRecycleViewHolder) holder);
        }
    }

    // A footer or state view is one view, so it is taken out of an old holder's parent first.
    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (!(view.getLayoutParams() instanceof RecyclerView.LayoutParams)) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return view;
    }

    private static class ExtraViewHolder extends RecyclerView.ViewHolder {
        ExtraViewHolder(View itemView) {
            super(itemView);
        }
    }
}
