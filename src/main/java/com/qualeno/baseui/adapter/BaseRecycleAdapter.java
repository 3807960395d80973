package com.qualeno.baseui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter: header views first, then one row per item of the list given to setData. The list
 * object is kept (not copied), so items added to it show after a notify. Subclasses make rows in
 * createListItemView and bind them in binderItemHolder, both with item (not adapter) positions.
 * The empty and loading views are shown by EndlessRecyclerAdapter, which CustomRecycleView wraps
 * around this adapter.
 */
public abstract class BaseRecycleAdapter<T, VH extends BaseRecycleViewHolder> extends RecyclerView.Adapter<VH> {
    // view type of header i is TYPE_HEADER + i
    private static final int TYPE_HEADER = 0x40000000;

    private List<T> list = new ArrayList<>();
    private final List<View> headers = new ArrayList<>();
    private View emptyView;
    private View loadingView;
    // setData was called at least once
    private boolean isDataSet;
    protected AdapterItemClickListener<T> adapterItemClickListener;

    public interface AdapterItemClickListener<T> {
        void onViewClick(View view, T data, int position);
    }

    public abstract VH createListItemView(ViewGroup parent, int viewType);

    /**
     * @param position item position, headers not counted
     */
    public abstract void binderItemHolder(VH holder, int position);

    /**
     * View type of the item at this item position.
     */
    public int getListType(int position) {
        return 0;
    }

    /**
     * Shows this list (kept as given; null shows an empty list).
     */
    public void setData(List<T> data) {
        list = data == null ? new ArrayList<T>() : data;
        isDataSet = true;
        notifyDataSetChanged();
    }

    public List<T> get() {
        return list;
    }

    /**
     * The item at this item position, null outside the list.
     */
    public T get(int position) {
        if (position < 0 || position >= list.size()) {
            return null;
        }
        return list.get(position);
    }

    /**
     * The item at this adapter position (headers counted), null for a header or past the list.
     */
    public T getItemAtPosition(int position) {
        return get(position - headers.size());
    }

    public int getListItemCount() {
        return list.size();
    }

    public void addHeader(View header) {
        headers.add(header);
        notifyItemInserted(headers.size() - 1);
    }

    public int getHeadCount() {
        return headers.size();
    }

    public int getHeadViewSize() {
        return headers.size();
    }

    /**
     * Number of items, headers not counted.
     */
    public int getWrappedItemCount() {
        return list.size();
    }

    /**
     * true when an empty view is set (shown instead of rows when the loaded list is empty).
     */
    public boolean isEmptyView() {
        return emptyView != null;
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    public View getEmptyView() {
        return emptyView;
    }

    public void setLoadingView(View loadingView) {
        this.loadingView = loadingView;
    }

    public View getLoadingView() {
        return loadingView;
    }

    /**
     * false until the first setData: an empty list then means "still loading", not "empty".
     */
    public boolean isDataSet() {
        return isDataSet;
    }

    public void setAdapterItemClickListener(AdapterItemClickListener<T> listener) {
        this.adapterItemClickListener = listener;
    }

    /**
     * Reports a click on this holder's row to the item click listener, with its item and item
     * position.
     */
    protected void onAdapterItemClick(View view, VH holder) {
        if (adapterItemClickListener == null) {
            return;
        }
        int position = holder.getAdapterPosition() - headers.size();
        if (position < 0 || position >= list.size()) {
            return;
        }
        adapterItemClickListener.onViewClick(view, list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return headers.size() + list.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return TYPE_HEADER + position;
        }
        return getListType(position - headers.size());
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int index = viewType - TYPE_HEADER;
        if (index >= 0 && index < headers.size()) {
            View header = headers.get(index);
            if (header.getParent() instanceof ViewGroup) {
                ((ViewGroup) header.getParent()).removeView(header);
            }
            return (VH) new HeaderViewHolder(header);
        }
        return createListItemView(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        if (position >= headers.size()) {
            binderItemHolder(holder, position - headers.size());
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull VH holder) {
        super.onViewDetachedFromWindow(holder);
        holder.onDetachView();
    }

    private static class HeaderViewHolder extends BaseRecycleViewHolder<Object> {
        HeaderViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void doBindData(Object data) {
        }
    }
}
