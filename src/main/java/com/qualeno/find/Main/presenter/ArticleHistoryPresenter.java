/*
 * Pages through article history from the network and keeps every loaded page in one in-memory
 * list. getData shows that list to the view if it holds anything, and otherwise starts a fetch.
 * loadData sends a 1-based page number and a page size; on success it appends the page, advances
 * the counter and tells the view when no more pages remain.
 */
package com.qualeno.find.Main.presenter;

import android.os.Bundle;

import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.find.Main.callback.ArticleHistoryApi;
import com.qualeno.find.Main.model.ArticleHistoryEntity;
import com.qualeno.find.Main.view.ArticleHistoryCallBack;
import com.qualeno.rpc.ResponseListener;

import java.util.ArrayList;
import java.util.List;

public class ArticleHistoryPresenter extends BasePresenter<ArticleHistoryCallBack> {
    private List<ArticleHistoryEntity> results = new ArrayList<>();
    private int limit =20;
    private int page = 0;
    public void getData() {
        if (results != null && results.size() != 0) {
            getViewRef().setData(results, true);
        } else {
            loadData(false);
        }
    }

    public void loadData(boolean isRefresh) {

        if(isRefresh){
            results.clear();
            page = 0;
        }
        Bundle bundle = new Bundle();
        // page counts the pages already loaded, so the request asks for the next one. After a
        // refresh page is 0, so page 1 is requested.
        bundle.putInt("page", page+1);
        bundle.putInt("limit", limit);
        new ArticleHistoryApi(new ResponseListener<List<ArticleHistoryEntity>>() {
            @Override
            public void onSuccess(List<ArticleHistoryEntity> data, boolean isFromCache) {
                if (data.size() != 0) {
                    page = page + 1;
                    // A short page, for example 7 items against a limit of 20, means there are no
                    // further pages; its items are still appended below.
                    if(data.size()<limit){
                        getViewRef().isListFinish(true);
                    }
                    results.addAll(data);
                } else {
                    getViewRef().isListFinish(true);
                }
                getViewRef().setData(results, false);
                getViewRef().notifyDateRangeChange();
            }

            @Override
            public void onErrorResponse(int code, String message) {
                getViewRef().onResponseError(code);
            }
        }, bundle).start();
    }
}
