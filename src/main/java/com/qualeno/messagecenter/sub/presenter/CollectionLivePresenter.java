/*
 * Loads the user's collected live entries page by page into one LiveListEntity and removes single
 * entries from it. loadData copies the caller's Bundle, adds the cursor and limit from the list
 * model, and wraps BaseListResponse so that every returned entry is flagged as a favourite before
 * it is stored. getData either replays stored results to the view or starts the first load.
 * removeCollection sends a star request for one entry and, on success, drops it locally and
 * reports its position to the view.
 */
package com.qualeno.messagecenter.sub.presenter;

import android.os.Bundle;

import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.global.api.BaseListResponse;
import com.qualeno.helper.utils.snack.MToastHelper;
import com.qualeno.messagecenter.sub.api.CollectionLiveApi;
import com.qualeno.messagecenter.sub.api.PutLiveCollectionStarRequest;
import com.qualeno.messagecenter.sub.model.collection.live.CollectionLiveEntity;
import com.qualeno.messagecenter.sub.model.collection.live.LiveListEntity;
import com.qualeno.messagecenter.sub.view.CollectionLiveCallBack;
import com.qualeno.rpc.ResponseListener;

import java.util.Iterator;

public class CollectionLivePresenter extends BasePresenter<CollectionLiveCallBack> {

    /**
     * Fields are package-private here, unlike in the article and news room presenters.
     */
    LiveListEntity listEntity = new LiveListEntity();
    Bundle mBundle;

    public CollectionLivePresenter(Bundle bundle) {
        mBundle = bundle;
    }

    public void loadData(boolean isRefresh) {
        Bundle bundle = new Bundle();
        if (isRefresh) {
            listEntity.clear();
        }
        if (mBundle != null) {
            bundle.putAll(mBundle);
        }
        // These are put after putAll, so the model's cursor and limit win over keys of the same
        // name in mBundle.
        bundle.putString("cursor", listEntity.getNextCursor());
        bundle.putInt("limit", listEntity.getLimit());
        CollectionLiveApi collectionLiveApi = new CollectionLiveApi(new BaseListResponse<LiveListEntity>(listEntity, getViewRef()) {
            @Override
            public void onSuccess(LiveListEntity data, boolean isFromCache) {
                // Each entry in the page gets is_favourite = true before super.onSuccess receives
                // it, so data.getResults() must not be null here.
                Iterator<CollectionLiveEntity> iterator = data.getResults().iterator();
                while (iterator.hasNext()) {
                    iterator.next().is_favourite = true;
                }
                // super is called last, so BaseListResponse receives entries that are already
                // flagged.
                super.onSuccess(data, isFromCache);
            }
        }, bundle);
        collectionLiveApi.start();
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

    public void removeCollection(final int position) {
        Bundle bundle = new Bundle();
        // isStar is false in this request, while the article and news room presenters send true.
        bundle.putBoolean("isStar", false);
        // Throws if position is outside the loaded results. The id is captured before the request
        // starts.
        bundle.putString("nid", listEntity.getResults().get(position).id);
        PutLiveCollectionStarRequest putStarRequest = new PutLiveCollectionStarRequest(new ResponseListener<String>() {
            @Override
            public void onSuccess(String data, boolean isFromCache) {
                MToastHelper.showToast("移除成功");
                // The position captured at call time is used, so the list must not change before
                // the response arrives.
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
