package com.qualeno.baseui.base;

import android.view.View;

import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.baseui.customView.CustomRecycleView;
import com.qualeno.baseui.widget.endless.ILoadMorePageListener;
import com.qualeno.baseui.widget.pulltorefresh.IRefreshListener;
import com.qualeno.baseui.widget.pulltorefresh.PullToRefreshAdapterView;

import java.util.List;

/**
 * Screen form of BaseRecyclerViewFragment: the same paged list with pull to refresh.
 */
public abstract class BaseRecyclerViewActivity<T, V, P extends BasePresenter<V>>
        extends BaseActivity<V, P> implements BaseRecyclerViewCallBack<T>, ILoadMorePageListener, IRefreshListener {
    protected BaseRecycleAdapter adapter;
    protected CustomRecycleView recycleView;
    protected PullToRefreshAdapterView ptrRecyclerView;
    private final RecyclerListBinder binder = new RecyclerListBinder();

    public abstract BaseRecycleAdapter doInitAdapter();

    @Override
    public void doInitSubViews(View view) {
        super.doInitSubViews(view);
        binder.bind(viewManager, doInitAdapter(), this, this);
        adapter = binder.adapter;
        recycleView = binder.recycleView;
        ptrRecyclerView = binder.ptrRecyclerView;
        binder.attachAdapter();
    }

    @Override
    public void setData(List<T> data, boolean isLoadMore) {
        binder.setData(viewManager, data, isLoadMore);
    }

    @Override
    public void isListFinish(boolean isFinish) {
        binder.isListFinish(isFinish);
    }

    @Override
    public void notifyDateRangeChange() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResponseError(int code) {
        binder.onResponseError(viewManager);
    }
}
