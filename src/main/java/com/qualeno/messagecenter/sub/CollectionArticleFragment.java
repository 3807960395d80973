package com.qualeno.messagecenter.sub;

import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.messagecenter.sub.adapter.CollectionArticleAdapter;
import com.qualeno.messagecenter.sub.model.collection.article.ArticleEntity;
import com.qualeno.messagecenter.sub.presenter.CollectionArticlePresenter;
import com.qualeno.messagecenter.sub.view.CollectionArticleCallBack;

/**
 * Starred articles. A row's swipe menu removes its star.
 */
public class CollectionArticleFragment extends BaseCollectionFragment<ArticleEntity, CollectionArticleCallBack, CollectionArticlePresenter> implements CollectionArticleCallBack {

    @Override
    protected CollectionArticlePresenter doGetPresenter() {
        return new CollectionArticlePresenter(getArguments());
    }

    @Override
    public BaseRecycleAdapter doInitAdapter() {
        CollectionArticleAdapter articleAdapter = new CollectionArticleAdapter();
        articleAdapter.setAdapterItemClickListener((view, data, position) -> mPresenter.removeCollection(position));
        return articleAdapter;
    }

    @Override
    void loadData(boolean isRefresh) {
        mPresenter.loadData(isRefresh);
    }

    @Override
    void getData() {
        mPresenter.getData();
    }
}
