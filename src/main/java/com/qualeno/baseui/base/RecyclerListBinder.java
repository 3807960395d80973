package com.qualeno.baseui.base;

import android.view.View;
import android.view.ViewGroup;

import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.baseui.customView.CustomRecycleView;
import com.qualeno.baseui.manager.LoadViewManager;
import com.qualeno.baseui.widget.endless.ILoadMorePageListener;
import com.qualeno.baseui.widget.pulltorefresh.IRefreshListener;
import com.qualeno.baseui.widget.pulltorefresh.PullToRefreshAdapterView;

import java.util.List;

/**
 * The list part shared by BaseRecyclerViewFragment and BaseRecyclerViewActivity: finds the
 * pull-to-refresh frame and the CustomRecycleView in the screen's layout, and applies what the
 * presenter reports (data, end of list, error) to them.
 */
class RecyclerListBinder {
    BaseRecycleAdapter adapter;
    CustomRecycleView recycleView;
    PullToRefreshAdapterView ptrRecyclerView;

    /**
     * Uses the first CustomRecycleView of the layout, which sits in a PullToRefreshAdapterView;
     * the adapter is set on it by attachAdapter.
     */
    void bind(LoadViewManager viewManager, BaseRecycleAdapter adapter, IRefreshListener refreshListener,
              ILoadMorePageListener loadMoreListener) {
        recycleView = findRecycleView(viewManager.getContentView());
        ptrRecyclerView = (PullToRefreshAdapterView) recycleView.getParent();
        this.adapter = adapter;
        recycleView.setLoadMorePageListener(loadMoreListener);
        ptrRecyclerView.setRefreshListener(() -> {
            recycleView.onRefresh();
            refreshListener.onRefresh();
        });
    }

    void attachAdapter() {
        if (adapter != null) {
            recycleView.setAdapter(adapter);
        }
    }

    private static CustomRecycleView findRecycleView(View view) {
        if (view instanceof CustomRecycleView) {
            return (CustomRecycleView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                CustomRecycleView found = findRecycleView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A first page (isLoadMore false) also ends the refresh and starts paging again from it.
     */
    @SuppressWarnings("unchecked")
    void setData(LoadViewManager viewManager, List data, boolean isLoadMore) {
        viewManager.showContentView();
        if (!isLoadMore) {
            ptrRecyclerView.refreshComplete();
            recycleView.onRefreshComplete();
        }
        adapter.setData(data);
    }

    /**
     * At the end of the list no further page is asked and the footer says so.
     */
    void isListFinish(boolean isFinish) {
        recycleView.hideFooter(isFinish);
    }

    /**
     * Ends the refresh, lets the failed page be asked again, and shows the network-error view
     * when there is no row to show.
     */
    void onResponseError(LoadViewManager viewManager) {
        ptrRecyclerView.refreshComplete();
        recycleView.onLoadingError();
        if (adapter.getListItemCount() == 0) {
            viewManager.showNetworkErrorView();
        }
    }

    void autoRefresh() {
        recycleView.scrollToPosition(0);
        ptrRecyclerView.autoRefresh();
    }
}
