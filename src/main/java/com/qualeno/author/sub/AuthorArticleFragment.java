/*
 * Shows an author's articles in a list whose loading is delegated to an ArticlePresenter built
 * from the fragment arguments, with ArticleAdapter rendering the items.
 */
package com.qualeno.author.sub;

import android.view.View;

import androidx.annotation.Nullable;

import com.qualeno.author.sub.adapter.ArticleAdapter;
import com.qualeno.author.sub.model.article.AuthorArticleEntity;
import com.qualeno.author.sub.presenter.ArticlePresenter;
import com.qualeno.author.sub.view.ArticleCallBack;
import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.baseui.base.BaseRecyclerViewFragment;

public class AuthorArticleFragment extends BaseRecyclerViewFragment<AuthorArticleEntity, ArticleCallBack, ArticlePresenter> implements ArticleCallBack {
    @Override
    protected ArticlePresenter doGetPresenter() {
        return new ArticlePresenter(getArguments());
    }

    @Nullable
    @Override
    public BaseRecycleAdapter doInitAdapter() {
        return new ArticleAdapter();
    }

    @Override
    public void doInitSubViews(View contentView) {
        super.doInitSubViews(contentView);
        // Pull-to-refresh is turned off, so loading starts from doInitData, load-more or the
        // network error retry.
        ptrRecyclerView.setCanRefresh(false);
        viewManager.setNetErrorListener(view -> {
            // The retry and onRefresh pass true, while the first load and load-more pass false.
            mPresenter.loadData(true);
        });
    }

    @Override
    public void onLoadMore(int page) {
        // The page number is not passed on; the presenter receives only the false flag.
        mPresenter.loadData(false);
    }

    @Override
    public void onRefresh() {
        mPresenter.loadData(true);
    }

    @Override
    public void doInitData() {
        super.doInitData();
        mPresenter.loadData(false);
    }
}
