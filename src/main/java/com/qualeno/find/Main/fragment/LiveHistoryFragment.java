/*
 * Screen listing live history entries with sticky section headers. It uses LiveNormalAdapter, puts
 * a header decoration and a header touch listener over that adapter, and forwards load hooks to
 * LiveHistoryPresenter: getData on initial and lazy load, loadData(true) on refresh or a network
 * error retry, and loadData(false) on load more.
 */
package com.qualeno.find.Main.fragment;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.baseui.base.BaseRecyclerViewFragment;
import com.qualeno.find.Main.presenter.LiveHistoryPresenter;
import com.qualeno.find.Main.view.LiveHistoryCallBack;
import com.qualeno.find.R;
import com.qualeno.live.subview.adapter.LiveNormalAdapter;
import com.qualeno.live.subview.model.LiveEntity;
import com.qualeno.live.subview.widget.LiveHeaderOnTouchListener;

public class LiveHistoryFragment extends BaseRecyclerViewFragment<LiveEntity, LiveHistoryCallBack, LiveHistoryPresenter> implements LiveHistoryCallBack {

    @Override
    public int doGetContentViewId() {
        return R.layout.live_history;
    }

    @Override
    public void doInitSubViews(View view) {
        super.doInitSubViews(view);
        // The cast needs the adapter returned by doInitAdapter to also implement
        // StickyRecyclerHeadersAdapter, or it throws ClassCastException; the adapter field must
        // already be set by super.doInitSubViews.
        StickyRecyclerHeadersDecoration decoration = new StickyRecyclerHeadersDecoration((StickyRecyclerHeadersAdapter) adapter);
        LiveHeaderOnTouchListener listener = new LiveHeaderOnTouchListener(recycleView, decoration, (StickyRecyclerHeadersAdapter) adapter);
        listener.setOnHeaderClickListener((headerView, position, headerId) -> {
            //header click event
        });
        recycleView.addOnItemTouchListener(listener);
        recycleView.addItemDecoration(decoration);

        // Tapping the error view retries as a refresh, the same as pull-to-refresh.
        viewManager.setNetErrorListener(v -> mPresenter.loadData(true));
        recycleView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    protected LiveHistoryPresenter doGetPresenter() {
        return new LiveHistoryPresenter();
    }

    @Override
    public void onLoadMore(int i) {
        mPresenter.loadData(false);
    }

    @Override
    public void doInitData() {
        super.doInitData();
        mPresenter.getData();
    }

    @Override
    public void onRefresh() {
        mPresenter.loadData(true);
    }

    @Override
    public void doLazyLoad() {
        super.doLazyLoad();
        // Like doInitData, this calls getData, so if both hooks fire the presenter is asked for
        // data twice.
        mPresenter.getData();
    }

    @Nullable
    @Override
    public BaseRecycleAdapter doInitAdapter() {
        return new LiveNormalAdapter();
    }
}
