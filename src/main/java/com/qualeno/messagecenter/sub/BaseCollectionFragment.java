package com.qualeno.messagecenter.sub;

import android.view.View;

import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.baseui.base.BaseRecyclerViewFragment;

/**
 * What the three collection lists share: the first page once the tab shows, more pages on
 * scrolling, refresh and retry from the start, and a redraw after a star was removed.
 */
public abstract class BaseCollectionFragment<T, V, P extends BasePresenter<V>> extends BaseRecyclerViewFragment<T, V, P> {

    /**
     * The presenter's loadData: the first page when isRefresh, else the next one.
     */
    abstract void loadData(boolean isRefresh);

    /**
     * The presenter's getData: the pages held, or the first page.
     */
    abstract void getData();

    @Override
    public void doInitSubViews(View view) {
        super.doInitSubViews(view);
        // A retry after a network error reloads from the start, as pull-to-refresh does.
        viewManager.setNetErrorListener(v -> loadData(true));
    }

    @Override
    public void doLazyLoad() {
        super.doLazyLoad();
        getData();
    }

    @Override
    public void onRefresh() {
        loadData(true);
    }

    @Override
    public void onLoadMore(int page) {
        loadData(false);
    }

    /**
     * Every row is bound again: each one's menu keeps the position of its last bind.
     */
    public void onRemoveStarSuccess(int position) {
        adapter.notifyDataSetChanged();
    }
}
