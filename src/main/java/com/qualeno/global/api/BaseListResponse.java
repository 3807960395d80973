/*
 * Handles each page response for a cursor-paged list by merging it into a BaseListModel shared
 * with the caller and driving a BaseRecyclerViewCallBack. On success it sets the end-of-list state
 * first, then replaces or appends the results, moves the cursor forward, refreshes counters and
 * tells the view the data changed. Errors pass only their status to the callback.
 */
package com.qualeno.global.api;

import android.text.TextUtils;

import com.qualeno.baseui.base.BaseRecyclerViewCallBack;
import com.qualeno.baseui.model.BaseListModel;
import com.qualeno.rpc.ResponseListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Merges each page into the shared listEntity: it replaces the list on a first load or when isCache
 * is true, and appends otherwise.
 */
public class BaseListResponse<T extends BaseListModel> implements ResponseListener<T> {

    private BaseListModel listEntity;
    private BaseRecyclerViewCallBack baseRecyclerViewCallBack;


    public BaseListResponse(BaseListModel listEntity, BaseRecyclerViewCallBack baseRecyclerViewCallBack) {

        this.listEntity = listEntity;
        this.baseRecyclerViewCallBack = baseRecyclerViewCallBack;
    }

    @Override
    public void onSuccess(T t, boolean isCache) {
        // Runs before the merge so the callback knows whether more pages exist before setData or
        // notifyDateRangeChange fire.
        checkIsEnd(t);
        // Tests the stored cursor from the previous page. It must run before next_cursor is
        // overwritten below, or a first load with cursor "" would append instead of replace.
        if (TextUtils.isEmpty(listEntity.next_cursor) || isCache) {
            // A null result list becomes an empty one, so setData always gets a list on this
            // branch.
            listEntity.setResults(t.getResults() == null ? new ArrayList() : t.getResults());
            listEntity.setupDataMap();
            baseRecyclerViewCallBack.setData(listEntity.getResults(), isCache);
        } else {
            // Example: the first page stored cursor "abc", so the second page reaches this branch
            // and its results are added after the existing ones.
            listEntity.addList(t.getResults());
        }
        // The cursor moves forward only when isCache is false; otherwise the previous cursor stays.
        if (!isCache) {
            listEntity.next_cursor = t.next_cursor;
        }
        // Counters are recomputed after both branches, so they reflect the merged list.
        listEntity.updateCounter();
        baseRecyclerViewCallBack.notifyDateRangeChange();
    }

    @Override
    public void onErrorResponse(int errorStatus, String errorMessage) {
        baseRecyclerViewCallBack.onResponseError(errorStatus);
    }


    /**
     * The list is over when a page has no results or no next cursor. For example, 20 results with
     * an empty next_cursor still set touch-end to true.
     */
    protected void checkIsEnd(T t) {
        List results = t.getResults();
        if (results == null || results.isEmpty()) {
            listEntity.setTouchEnd(true);
            baseRecyclerViewCallBack.isListFinish(true);
        } else {
            if (TextUtils.isEmpty(t.next_cursor)) {
                listEntity.setTouchEnd(true);
                baseRecyclerViewCallBack.isListFinish(true);
            } else {
                listEntity.setTouchEnd(false);
                baseRecyclerViewCallBack.isListFinish(false);
            }
        }
    }
}
