/*
 * A RecyclerView that wraps any BaseRecycleAdapter it is given in an EndlessRecyclerAdapter. It
 * hands the base adapter default empty and loading views, and adds a footer while endless loading
 * is on. A scroll listener installed at construction sends load-more pages to the registered
 * ILoadMorePageListener only while the endless flag is set. The refresh, completion and error
 * calls go to that same scroll listener. Grid layout managers that still use the default span
 * lookup get a HeaderSpanSizeLookup, which setAdapter links to the wrapper.
 */
package com.qualeno.baseui.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.baseui.callback.IViewHolder;
import com.qualeno.baseui.callback.IViewLoadAdapter;
import com.qualeno.baseui.widget.endless.EndlessRecyclerAdapter;
import com.qualeno.baseui.widget.endless.EndlessRecyclerOnScrollListener;
import com.qualeno.baseui.widget.endless.HeaderSpanSizeLookup;
import com.qualeno.baseui.widget.endless.ILoadMorePageListener;

public class CustomRecycleView extends RecyclerView {


    /**
     * Created only in setLayoutManager, for a grid manager that still has its default lookup, and
     * stays null otherwise. setAdapter points it at the wrapper adapter.
     */
    public HeaderSpanSizeLookup lookup;

    //------------------------------分页加载
    private EndlessRecyclerOnScrollListener listener;
    //加载更多监听
    private ILoadMorePageListener loadMorePageListener;
    //----------------无限加载开关，默认开启
    private boolean isEndless = true;
    private DefaultEmptyViewHolder viewHolder;
    private IViewHolder loadingViewHolder;
    private IViewHolder footerViewHolder;
    private EndlessRecyclerAdapter mAdapter;

    public CustomRecycleView(Context context) {
        super(context);
        initView();
    }

    public CustomRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CustomRecycleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        // Falls back to a vertical LinearLayoutManager only when none is set yet, for example one
        // built from XML attributes.
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(getContext()));
        }
        listener = new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore(int loadingPage) {
                //如果不自动加载就返回
                if (loadMorePageListener != null && isEndless) {
                    // Pages are dropped silently while no listener is registered or the endless
                    // flag is false.
                    loadMorePageListener.onLoadMore(loadingPage);
                }
            }
        };
        addOnScrollListener(listener);

        // These holders are inflated against this view. setAdapter hands the empty and loading
        // views to the base adapter and the footer view to the wrapper.
        viewHolder = new DefaultEmptyViewHolder(this);
        loadingViewHolder = new DefaultLoadingViewHolder(this);
        footerViewHolder = new DefaultFooterViewHolder(this);
    }


    @Override
    public void setAdapter(Adapter adapter) {
        // Only BaseRecycleAdapter is wrapped. Any other adapter goes straight to RecyclerView with
        // no footer, empty or loading view.
        if (adapter instanceof BaseRecycleAdapter) {
            BaseRecycleAdapter base = (BaseRecycleAdapter) adapter;
            base.setEmptyView(viewHolder.getView());
            base.setLoadingView(loadingViewHolder.getView());
            // Each call builds a fresh wrapper, so the footer is added to the new wrapper rather
            // than carried over.
            mAdapter = new EndlessRecyclerAdapter(base);
            addFooter();
            if (lookup != null) {
                lookup.setAdapter(mAdapter);
            }
            // Passing false tells RecyclerView not to remove and recycle the current item views
            // when the wrapper replaces the old adapter.
            swapAdapter(this.mAdapter, false);
        } else {
            super.setAdapter(adapter);
        }
    }

    /**
     * The footer view is added only while endless. A holder that implements IViewLoadAdapter is
     * told the flag either way.
     */
    private void addFooter() {
        if (isEndless) {
            mAdapter.addFooterView(footerViewHolder.getView());
        }
        if (footerViewHolder instanceof IViewLoadAdapter) {
            ((IViewLoadAdapter) footerViewHolder).isRecyclerEnd(isEndless);
        }
    }

    /**
     * Updates the flag read by the scroll callback and the footer holder's state, but adds no
     * footer view to the wrapper.
     */
    public void setIsEndless(boolean isEndless) {
        this.isEndless = isEndless;
        ((IViewLoadAdapter) footerViewHolder).isRecyclerEnd(isEndless);
    }

    /**
     * 是否隐藏Footer
     */
    public void hideFooter(boolean hide) {
        this.isEndless = !hide;
        ((IViewLoadAdapter) footerViewHolder).isRecyclerEnd(!hide);
        // Hiding leaves the footer view in place and only updates its holder. The count check
        // keeps a second copy from being added when it is shown again.
        if (!hide && mAdapter.getFooterCount() == 0) {
            mAdapter.addFooterView(footerViewHolder.getView());
        }
    }

    /**
     * 设置Footer
     */
    public void setFooterViewHolder(IViewHolder viewHolder) {
        // addFooter reads this holder when setAdapter runs, so a holder set later is not added to
        // the current wrapper.
        this.footerViewHolder = viewHolder;
    }

    public void setLoadMorePageListener(ILoadMorePageListener loadMorePageListener) {
        this.loadMorePageListener = loadMorePageListener;
    }

    /**
     * 下拉刷新完成
     */
    public void onRefreshComplete() {
        listener.clearPage();
    }


    /**
     * 加载失败
     */
    public void onLoadingError() {
        listener.loadingError();

    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        if (layout instanceof GridLayoutManager) {
            GridLayoutManager gridManager = (GridLayoutManager) layout;
            //设置了LayoutManager,但是没有设置sizeLookup,我们给它设置一下避免样式问题
            if (((GridLayoutManager) layout).getSpanSizeLookup() instanceof GridLayoutManager.DefaultSpanSizeLookup) {
                // Kept in the field so that setAdapter can link it to the wrapper adapter.
                lookup = new HeaderSpanSizeLookup(gridManager.getSpanCount());
                gridManager.setSpanSizeLookup(lookup);

            }
        }
        super.setLayoutManager(layout);
    }

    /**
     * Returns 0 for other layout managers. The find call gives RecyclerView.NO_POSITION (-1) when
     * no item is fully visible. Positions count the wrapper's items.
     */
    public int getCurItemPosition() {
        int curPosition = 0;
        LayoutManager manager = getLayoutManager();

        if (manager instanceof GridLayoutManager) {
            curPosition = ((GridLayoutManager) manager).findFirstCompletelyVisibleItemPosition();
        } else if (manager instanceof LinearLayoutManager) {
            curPosition = ((LinearLayoutManager) manager).findFirstCompletelyVisibleItemPosition();
        }
        return curPosition;
    }

    /**
     * The empty view was given to the adapter by reference, so text, button and image changes show
     * in that same view.
     */
    public void setEmptyTv(String txt) {
        viewHolder.setEmptyText(txt);
    }

    public void setEmptyBtn(int start, String msg, View.OnClickListener listener) {
        viewHolder.setTvBtn(start, msg, listener);

    }

    public void setEmptyImageRes(int emptyImageRes) {
        viewHolder.setEmptyImageRes(emptyImageRes);
    }


    /**
     * Declared final so subclasses cannot override it. It asks the scroll listener to enter its
     * refresh-loading state.
     */
    public final void onRefresh() {
        listener.onRefreshLoading();
    }
}
