/*
 * Screen listing article history in a recycler with rows drawn by ArticleNormalAdapter. The base
 * fragment drives the lifecycle, and each hook hands off to ArticleHistoryPresenter: getData on
 * initial and lazy load, loadData(true) on refresh or a retry from the network error view, and
 * loadData(false) on load more.
 */
package com.qualeno.find.Main.fragment;

import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.baseui.base.BaseRecyclerViewFragment;
import com.qualeno.find.Main.adapter.ArticleNormalAdapter;
import com.qualeno.find.Main.model.ArticleHistoryEntity;
import com.qualeno.find.Main.presenter.ArticleHistoryPresenter;
import com.qualeno.find.Main.view.ArticleHistoryCallBack;
import com.qualeno.find.R;

public class ArticleHistoryFragment extends BaseRecyclerViewFragment<ArticleHistoryEntity, ArticleHistoryCallBack, ArticleHistoryPresenter> implements ArticleHistoryCallBack {
    private String TAG="ArticleHistoryFragment";
    @Override
    public int doGetContentViewId() {
        return R.layout.article_history;
    }

    @Override
    public void doInitSubViews(View view) {
        super.doInitSubViews(view);
        ButterKnife.bind(this, view);
        // Tapping the error view retries as a refresh, the same as pull-to-refresh.
        viewManager.setNetErrorListener(v -> mPresenter.loadData(true));
    }

    @Override
    protected ArticleHistoryPresenter doGetPresenter() {
        return new ArticleHistoryPresenter();
    }


    @Override
    public void onLoadMore(int i) {
        mPresenter.loadData(false);
        Log.d(TAG, "onLoadMore: loadData(false)");
    }

    @Override
    public void doInitData() {
        super.doInitData();
        Log.d(TAG, "doInitData: getData");
        // Both doInitData and doLazyLoad call getData, so if both hooks fire the presenter is
        // asked for data twice.
        mPresenter.getData();
    }

    @Override
    public void onRefresh() {
        mPresenter.loadData(true);
        Log.d(TAG, "onRefresh: loadData(true)");
    }

    @Override
    public void doLazyLoad() {
        super.doLazyLoad();
        Log.d(TAG, "doLazyLoad: getData");
        mPresenter.getData();
    }

    @Nullable
    @Override
    public BaseRecycleAdapter doInitAdapter() {
        return new ArticleNormalAdapter();
    }
}
