/*
 * Loads the purchased list page by page into a single PurchasedListEntity, using its limit and
 * next cursor as request parameters. getData shows rows already cached on the view, and starts a
 * load only when there are none.
 */
package com.qualeno.global.presenter;

import android.os.Bundle;

import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.baseui.base.BaseRecyclerViewCallBack;
import com.qualeno.global.api.BaseListResponse;
import com.qualeno.global.api.PurchasedApi;
import com.qualeno.global.callback.PurchasedCallback;
import com.qualeno.global.model.purchased.PurchasedListEntity;

public class PurchasedPresenter extends BasePresenter<PurchasedCallback> {


    PurchasedListEntity listEntity = new PurchasedListEntity();
    public void loadData(boolean isRefresh) {
        if (isRefresh) {
            // Clearing happens before the bundle is built, so the limit and cursor read below come
            // from the cleared entity.
            listEntity.clear();
        }
        Bundle bundle = new Bundle();
        bundle.putInt("limit", listEntity.getLimit());
        bundle.putString("cursor", listEntity.getNextCursor());

        // BaseListResponse gets the same listEntity along with the view, cast to
        // BaseRecyclerViewCallBack. The cast throws unless the attached view also implements that
        // type.
        new PurchasedApi(new BaseListResponse<PurchasedListEntity>(listEntity, (BaseRecyclerViewCallBack) getViewRef()) {
        }, bundle).start();
    }

    public void getData() {
       // Cached results are passed to the view together with the end-of-list flag, with no request
       // made. A null result list falls through to a non-refresh load instead.
       if (listEntity.getResults()!=null) {
           getViewRef().setData(listEntity.getResults(), true);
           getViewRef().isListFinish(listEntity.isTouchEnd());
           getViewRef().notifyDateRangeChange();
       } else {
           loadData(false);
       }
    }
}
