package com.qualeno.newsmain.Sub.presenter;

import android.os.Bundle;

import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.baseui.base.BaseRecyclerViewCallBack;
import com.qualeno.global.api.BaseListResponse;
import com.qualeno.newsmain.Sub.api.NewsListApi;
import com.qualeno.newsmain.Sub.model.news.NewsListEntity;
import com.qualeno.newsmain.Sub.view.NewsCustomCallBack;

/**
 * @FileName NewsCustomPresenter
 */
public class NewsCustomPresenter extends BasePresenter<NewsCustomCallBack> {
    private NewsListEntity newsListEntity = new NewsListEntity();

    public void loadData(Bundle bundle) {
        loadData(bundle, false);
    }

    public void loadData(Bundle bundle, boolean isRefresh) {
        // Copies the caller's bundle so cursor and limit are not written into the caller's
        // instance.
        Bundle data = new Bundle(bundle);

        // Must run before getNextCursor so that a refresh sends the cursor of the cleared entity.
        if (isRefresh) {
            newsListEntity.clear();
        }
        data.putString("cursor", newsListEntity.getNextCursor());
        data.putInt("limit", newsListEntity.getLimit());
        NewsListApi api = new NewsListApi(new BaseListResponse<NewsListEntity>(newsListEntity, (BaseRecyclerViewCallBack) getViewRef()) {
        }, data);
        api.start();
    }

    public void getData(Bundle bundle) {
        // Reuses results that are already loaded instead of requesting again. Only a null or empty
        // list triggers a refreshing load.
        if (newsListEntity.getResults() != null && newsListEntity.getResults().size() != 0) {
            getViewRef().setData(newsListEntity.getResults(), true);
            getViewRef().isListFinish(newsListEntity.isTouchEnd());
            getViewRef().notifyDateRangeChange();
        } else {
            loadData(bundle, true);
        }
    }
}
