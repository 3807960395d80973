package com.qualeno.baseui.base;

import android.view.View;

import com.qualeno.baseui.R;
import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.baseui.customView.CustomRecycleView;
import com.qualeno.baseui.widget.endless.ILoadMorePageListener;
import com.qualeno.baseui.widget.pulltorefresh.IRefreshListener;
import com.qualeno.baseui.widget.pulltorefresh.PullToRefreshAdapterView;

import java.util.List;

/**
 * Paged list page: pull to refresh calls onRefresh, scrolling near the end calls onLoadMore(page)
 * until the presenter reports the end of the list (isListFinish(true)). The rows come from the
 * adapter of doInitAdapter, shown in the layout's CustomRecycleView (or one made to fill it).
 */
public abstract class BaseRecyclerViewFragment<T, V, P extends BasePresenter<V>>
        extends BaseFragment<V, P> implements BaseRecyclerViewCallBack<T>, ILoadMorePageListener, IRefreshListener {
    protected BaseRecycleAdapter adapter;
    protected CustomRecycleView recycleView;
    protected PullToRefreshAdapterView ptrRecyclerView;
    private final RecyclerListBinder binder = new RecyclerListBinder();

    public abstract BaseRecycleAdapter doInitAdapter();

    /**
     * By default the pull-to-refresh list filling the page.
     */
    @Override
    public int doGetContentViewId() {
        return R.layout.base_fragment_recycle;
    }

    @Override
    public void doInitSubViews(View view) {
        super.doInitSubViews(view);
        binder.bind(viewManager, doInitAdapter(), this, this);
        adapter = binder.adapter;
        recycleView = binder.recycleView;
        ptrRecyclerView = binder.ptrRecyclerView;
    }

    /**
     * The adapter is set once the subclass has set up its list (e.g. a grid manager with its span
     * lookup), so the recycler binds the lookup to the adapter's wrapper.
     */
    @Override
    void afterInitSubViews() {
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

    /**
     * Scrolls to the top and refreshes as a pull would.
     */
    public void autoRefresh() {
        binder.autoRefresh();
    }

    /**
     * Makes this page the presenter's view again (e.g. after the presenter was given another).
     */
    @SuppressWarnings("unchecked")
    public void attachToPresenter() {
        if (mPresenter != null && mPresenter.getViewRef() != this) {
            mPresenter.attachViewRef((V) this);
        }
    }
}
