/*
 * Loads the user's collected articles page by page into one shared ArticleListEntity and removes
 * single entries from it. getData replays results that are already loaded to the view, or starts
 * the first load. loadData merges the constructor's Bundle with the cursor and limit from the list
 * model and gives the response to BaseListResponse along with listEntity and the view.
 * removeCollection sends a star request for one entry and, on success, drops it from the local
 * list and reports its position to the view.
 */
package com.qualeno.messagecenter.sub.presenter;

import android.os.Bundle;

import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.global.api.BaseListResponse;
import com.qualeno.helper.utils.snack.MToastHelper;
import com.qualeno.messagecenter.sub.api.CollectionArticleApi;
import com.qualeno.messagecenter.sub.api.PutStarRequest;
import com.qualeno.messagecenter.sub.model.collection.article.ArticleListEntity;
import com.qualeno.messagecenter.sub.view.CollectionArticleCallBack;
import com.qualeno.rpc.ResponseListener;

public class CollectionArticlePresenter extends BasePresenter<CollectionArticleCallBack> {

    private ArticleListEntity listEntity = new ArticleListEntity();
    /**
     * Extra request parameters from the caller, copied into every list request. May be null.
     */
    private Bundle mBundle;

    public CollectionArticlePresenter(Bundle mBundle) {
        this.mBundle = mBundle;
    }

    public void getData() {
        if (listEntity.getResults() != null) {
            getViewRef().setData(listEntity.getResults(), true);
            getViewRef().isListFinish(listEntity.isTouchEnd());
            getViewRef().notifyDateRangeChange();
        } else {
            loadData(false);
        }
    }

    public void loadData(boolean isRefresh) {
        Bundle bundle = new Bundle();
        if (isRefresh) {
            // The model is cleared before the cursor and limit are read, so a refresh builds its
            // request from the cleared model.
            listEntity.clear();
        }
        if (mBundle != null) {
            bundle.putAll(mBundle);
        }
        // The cursor and limit are put after putAll, so they override any keys of the same name
        // from mBundle.
        bundle.putString("cursor", listEntity.getNextCursor());
        bundle.putInt("limit", listEntity.getLimit());
        CollectionArticleApi listApi = new CollectionArticleApi(new BaseListResponse<>(listEntity, getViewRef()), bundle);
        listApi.start();
    }

    public void removeCollection(final int position) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isStar", true);
        // position must be a valid index into the loaded results. The id is read now, before the
        // request runs.
        bundle.putString("nid", listEntity.getResults().get(position).id);
        PutStarRequest putStarRequest = new PutStarRequest(new ResponseListener<String>() {
            @Override
            public void onSuccess(String data, boolean isFromCache) {
                MToastHelper.showToast("移除成功");
                // The entry is removed by the position captured at call time, so the list must not
                // shift between the request and this callback.
                listEntity.getResults().remove(position);
                getViewRef().onRemoveStarSuccess(position);
            }

            @Override
            public void onErrorResponse(int errorCode, String message) {

            }
        }, bundle);
        putStarRequest.start();
    }


}
