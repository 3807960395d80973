/*
 * Loads the user's collected news room entries page by page into one NewsRoomListEntity and
 * removes single entries from it. getData replays loaded results to the view, or calls
 * loadData(false) when nothing is stored. loadData merges the caller's Bundle with the model's
 * cursor and limit and gives the response to BaseListResponse together with listEntity and the
 * view. removeCollection posts through NewsRoomFavApi and, on success, removes the entry locally
 * before reporting its position to the view.
 */
package com.qualeno.messagecenter.sub.presenter;

import android.os.Bundle;

import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.global.api.BaseListResponse;
import com.qualeno.helper.utils.snack.MToastHelper;
import com.qualeno.messagecenter.sub.api.CollectionNewsRoomApi;
import com.qualeno.messagecenter.sub.api.NewsRoomFavApi;
import com.qualeno.messagecenter.sub.model.collection.newsroom.NewsRoomListEntity;
import com.qualeno.messagecenter.sub.view.CollectionNewsRoomCallBack;
import com.qualeno.rpc.ResponseListener;

public class CollectionNewsRoomPresenter extends BasePresenter<CollectionNewsRoomCallBack> {

    private NewsRoomListEntity listEntity = new NewsRoomListEntity();
    /**
     * Caller-supplied request parameters, copied into each list request. May be null.
     */
    private Bundle mBundle;

    public CollectionNewsRoomPresenter(Bundle bundle) {
        mBundle = bundle;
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
            // Clearing happens before the cursor is read, so a refresh takes its paging values
            // from the cleared model.
            listEntity.clear();
        }
        if (mBundle != null) {
            bundle.putAll(mBundle);
        }
        // The cursor and limit are added after putAll, so they replace any keys of the same name
        // from mBundle.
        bundle.putString("cursor", listEntity.getNextCursor());
        bundle.putInt("limit", listEntity.getLimit());
        CollectionNewsRoomApi listApi = new CollectionNewsRoomApi(new BaseListResponse<>(listEntity, getViewRef()), bundle);
        listApi.start();
    }

    public void removeCollection(final int position) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isStar", true);
        // position must index the loaded results. The entry id is read before the request is sent.
        bundle.putString("nid", listEntity.getResults().get(position).id);
        NewsRoomFavApi putStarRequest = new NewsRoomFavApi(new ResponseListener<String>() {
            @Override
            public void onSuccess(String data, boolean isFromCache) {
                MToastHelper.showToast("移除成功");
                // The list is removed from first and the view is notified second, so the adapter
                // sees the shortened list.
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
