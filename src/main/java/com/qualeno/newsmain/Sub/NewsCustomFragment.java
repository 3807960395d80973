/*
 * Shows a paged news list for one channel in a pull-to-refresh recycler view and leaves all
 * loading to NewsCustomPresenter, passing it the fragment's arguments. The first load runs lazily
 * through getData. Load-more calls loadData, while pull-to-refresh and the network-error retry
 * call loadData with true.
 */
package com.qualeno.newsmain.Sub;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.baseui.base.BaseRecyclerViewFragment;
import com.qualeno.newsmain.R;
import com.qualeno.newsmain.Sub.adapter.NewsRecycleAdapter;
import com.qualeno.newsmain.Sub.model.news.NewsEntity;
import com.qualeno.newsmain.Sub.presenter.NewsCustomPresenter;
import com.qualeno.newsmain.Sub.view.NewsCustomCallBack;

public class NewsCustomFragment extends BaseRecyclerViewFragment<NewsEntity, NewsCustomCallBack, NewsCustomPresenter> implements NewsCustomCallBack {

    @Override
    protected NewsCustomPresenter doGetPresenter() {
        return new NewsCustomPresenter();
    }

    @Override
    public void doBefore(Bundle savedInstanceState) {
        super.doBefore(savedInstanceState);
    }

    @Override
    public int doGetContentViewId() {
        return R.layout.news_fragment_custom;
    }

    @Nullable
    @Override
    public BaseRecycleAdapter doInitAdapter() {
        // The adapter is stored in the inherited adapter field as well as returned, so the field
        // and the base class refer to one instance.
        adapter = new NewsRecycleAdapter();
        return adapter;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onLoadMore(int currentPage) {
        // currentPage is not used here; only the arguments reach the presenter.
        mPresenter.loadData(getArguments());
    }

    @Override
    public void onRefresh() {
        mPresenter.loadData(getArguments(), true);
    }

    @Override
    public void doLazyLoad() {
        super.doLazyLoad();
        // The first visible load goes through getData, which is a different presenter entry point
        // from the one that refresh and paging use.
        mPresenter.getData(getArguments());
    }

    @Override
    public void doInitSubViews(View view) {
        super.doInitSubViews(view);
        viewManager.setNetErrorListener(v -> mPresenter.loadData(getArguments(), true));
    }
}
