package com.qualeno.baseui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.qualeno.baseui.base.ViewQuery;

/**
 * Row holder: built on a given view, or (Context constructor) on the layout of getLayoutId().
 * doBindView runs once when the holder is made, doBindData on every bind.
 */
public abstract class BaseRecycleViewHolder<T> extends RecyclerView.ViewHolder {
    protected Context mContext;
    protected ViewQuery mViewQuery;
    /**
     * The item bound last, set by doBindData where the holder needs it later.
     */
    public T content;

    public BaseRecycleViewHolder(View itemView) {
        super(itemView);
        init();
    }

    /**
     * Inflates getLayoutId() into the item view.
     */
    public BaseRecycleViewHolder(Context context) {
        super(new FrameLayout(context));
        itemView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        if (getLayoutId() != 0) {
            LayoutInflater.from(context).inflate(getLayoutId(), (FrameLayout) itemView, true);
        }
        init();
    }

    private void init() {
        mContext = itemView.getContext();
        mViewQuery = new ViewQuery(itemView, this instanceof View.OnClickListener ? (View.OnClickListener) this : null);
        doBindView(itemView);
    }

    /**
     * Looks up the row's views, once per holder.
     */
    protected void doBindView(View view) {
    }

    public abstract void doBindData(T data);

    /**
     * Layout for the Context constructor; 0 when the view is passed in.
     */
    public int getLayoutId() {
        return 0;
    }

    /**
     * The row left the screen.
     */
    public void onDetachView() {
    }
}
