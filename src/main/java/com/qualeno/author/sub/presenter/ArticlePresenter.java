/*
 * Loads an author's articles page by page and passes them to an ArticleCallBack view. One
 * AuthorArticleListEntity is kept across calls as shared state. getData replays it when a list and
 * an author are already held; otherwise loadData builds a request from the constructor Bundle plus
 * the entity's limit and cursor. Both methods call getViewRef, so a view must be attached first.
 */
package com.qualeno.author.sub.presenter;

import android.os.Bundle;

import com.qualeno.author.sub.api.AuthorArticleApi;
import com.qualeno.author.sub.model.article.AuthorArticleListEntity;
import com.qualeno.author.sub.view.ArticleCallBack;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.global.api.BaseListResponse;

public class ArticlePresenter extends BasePresenter<ArticleCallBack> {
    private Bundle mBundle;
    private AuthorArticleListEntity listEntity;

    public ArticlePresenter(Bundle bundle) {
        mBundle = bundle;
        listEntity = new AuthorArticleListEntity();
    }

    public void getData() {
        // Cached rows are replayed only when both the list and the author are present. Otherwise a
        // first, non-refresh load is started.
        if (listEntity.getResults() != null && listEntity.author != null) {
            getViewRef().setData(listEntity.getResults(), true);
            getViewRef().isListFinish(listEntity.isTouchEnd());
            getViewRef().notifyDateRangeChange();
        } else
            loadData(false);
    }

    public void loadData(boolean isRefresh) {
        // A fresh Bundle is built on each call, so the limit and cursor added below never end up
        // in mBundle, which keeps only the caller's input.
        Bundle bundle = new Bundle();
        if (mBundle != null)
            bundle.putAll(mBundle);
        // The clear runs before limit and cursor are read, so on a refresh both values come from
        // the cleared entity.
        if (isRefresh)
            listEntity.clear();
        bundle.putInt("limit", listEntity.getLimit());
        bundle.putString("cursor", listEntity.getNextCursor());
        new AuthorArticleApi(new BaseListResponse<AuthorArticleListEntity>(listEntity, getViewRef()) {
            @Override
            public void onSuccess(AuthorArticleListEntity data, boolean isCache) {
                // The base handling runs first, with the listEntity and view given to
                // BaseListResponse. The author is then copied onto the held listEntity, since
                // getData checks listEntity.author.
                super.onSuccess(data, isCache);
                ArticlePresenter.this.listEntity.author = data.author;
            }
        }, bundle).start();
    }
}
