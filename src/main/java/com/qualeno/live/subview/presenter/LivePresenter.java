/*
 * Keeps the list of live items for one channel id, or several comma-separated ids, loading pages
 * over HTTP and merging pushes from the shared LiveWebSocket. The constructor registers with the
 * socket, and onDestroy must be called to unregister. Each page response is filtered item by item,
 * passes a non-empty op_cursor to the socket unless the page came from cache, is stored through
 * BaseListResponse, and then triggers a fetch of collection ids for a logged-in user. Pushed items
 * are merged on the main thread: new ones are added and counted, known ones are replaced or
 * removed, then the list is sorted newest first and the view is told what changed and where.
 */
package com.qualeno.live.subview.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.qualeno.account.main.Manager.WSCNAccountManager;
import com.qualeno.global.api.BaseListResponse;
import com.qualeno.live.Util.LiveEntityFilter;
import com.qualeno.live.subview.model.LiveEntity;
import com.qualeno.live.subview.model.NewsLiveListEntity;
import com.qualeno.live.subview.request.FilterCollectionLiveApi;
import com.qualeno.live.subview.request.LiveNewsApi;
import com.qualeno.live.subview.view.LiveRecyclerCallBack;
import com.qualeno.live.subview.websocket.LiveWebObserver;
import com.qualeno.live.subview.websocket.LiveWebSocket;
import com.qualeno.rpc.ResponseListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Collections;
import java.util.List;

public class LivePresenter extends LiveBasePresenter<LiveRecyclerCallBack> implements LiveWebObserver {


    /**
     * Counts items that pushes inserted since the last clearNewsCount or loadData(true).
     */
    private int newsCount = 0;
    /**
     * curDataType and pos describe the last merge. dealWithLiveEntity sets them, and
     * onLiveDataChange reads them right afterwards.
     */
    private int curDataType = LiveRecyclerCallBack.ITEM_INSERT;
    private int pos;
    protected String channelId;
    protected NewsLiveListEntity liveEntity = new NewsLiveListEntity();

    public LivePresenter(String id) {
        channelId = id;
        LiveWebSocket.getInstance().registerObserver(this);
    }

    @Override
    public void loadData(boolean clear) {
        // A cleared load resets both the pushed-item count and the stored pages, so the cursor
        // comes from an empty entity.
        if (clear) {
            newsCount = 0;
            liveEntity.clear();
        }
        Bundle options = new Bundle();
        options.putString("channel", channelId);
        options.putInt("limit", liveEntity.getLimit());
        options.putString("cursor", liveEntity.getNextCursor());
        new LiveNewsApi(new BaseListResponse<NewsLiveListEntity>(liveEntity, getViewRef()) {

            @Override
            public void onSuccess(NewsLiveListEntity data, boolean isCache) {
                // Each item of the page goes through the filter before the base response stores
                // it.
                for (LiveEntity liveEntity : data.getResults()) {
                    LiveEntityFilter.filterNetLiveEntity(liveEntity);
                }
                // Cached pages never move the socket's cursor; only a fresh response with a
                // non-empty cursor does.
                if (!TextUtils.isEmpty(data.op_cursor) && !isCache)
                    LiveWebSocket.getInstance().setOpCursor(data.op_cursor);
                super.onSuccess(data, isCache);
                // Runs after the base response has handled the page, so collection ids are
                // requested once the items are stored.
                loadCollectionIds();
            }

        }, options).start();

    }

    private void loadCollectionIds() {
        // Skipped unless the user is logged in. Errors from the request are ignored.
        if(!WSCNAccountManager.sharedInstance().isLogined(null,false,null))
            return;
        new FilterCollectionLiveApi(new ResponseListener<List<String>>(){

            @Override
            public void onSuccess(List<String> data, boolean isCache) {
                getViewRef().setCollectionIds(data);
            }

            @Override
            public void onErrorResponse(int code, String errorMessage) {

            }
        },new Bundle()).start();

    }


    @Override
    public void getData() {
        // Fetches the first page only when nothing is stored. Otherwise it replays the stored
        // items, the end-of-list state and the date range to the view.
        if (isEmpty()) {
            loadData(true);
        } else {
            getViewRef().setData(liveEntity.getResults(), true);
            getViewRef().isListFinish(liveEntity.isTouchEnd());
            getViewRef().notifyDateRangeChange();
        }
    }

    public boolean isEmpty() {
        return liveEntity.getResults() == null || liveEntity.getResults().size() == 0;
    }


    public void onDestroy() {
        LiveWebSocket.getInstance().unregisterObserver(this);
    }


    public void clearNewsCount() {
        newsCount = 0;
    }

    public int getNewsCount() {
        return newsCount;
    }

    @Override
    public void update(LiveEntity entity) {
        // An item is kept when its channels contain any of the comma-separated ids in channelId;
        // for example "a,b" matches an item in channel b. The filter runs on the calling thread,
        // and the merge and the view callback run on the main thread.
        Observable.just(entity).filter(liveEntity -> {
            boolean res = false;
            String[] channeldIds = channelId.split(",");
            for (String channeldId : channeldIds) {
                res = liveEntity.channels.contains(channeldId);
                if (res) break;
            }
            return res;
        }).observeOn(AndroidSchedulers.mainThread())
                .doOnNext(liveEntity -> dealWithLiveEntity(liveEntity))
                .subscribe(liveEntity -> {
                    getViewRef().onLiveDataChange(curDataType, pos);
                }, Throwable::printStackTrace);
    }

    @Override
    public void updateAll() {
        // The full reload is posted to the main thread, where loadData(true) clears the count and
        // the data.
        AndroidSchedulers.mainThread().scheduleDirect(() -> loadData(true));

    }

    /**
     * Pushes that arrive before any page is loaded are dropped, because the early return leaves
     * the list untouched.
     */
    private void dealWithLiveEntity(LiveEntity entity) {
        List<LiveEntity> liveEntities = liveEntity.getResults();
        if (liveEntities == null || liveEntities.isEmpty()) return;
        // Membership uses LiveEntity.equals, so an item counts as known when one with the same id
        // is already present.
        if (!liveEntities.contains(entity)) {
            liveEntities.add(entity);
            curDataType = LiveRecyclerCallBack.ITEM_INSERT;
            newsCount++;
        } else {
            int index = liveEntities.indexOf(entity);
            // Removing first and then re-adding lets the sort below place a changed item by its
            // new display_time.
            liveEntities.remove(index);
            if (!TextUtils.equals(entity.op_name, "delete")) {
                curDataType = LiveRecyclerCallBack.ITEM_CHANGE;
                liveEntities.add(entity);
            } else {
                //如果是删除操作需要删除这条
                curDataType = LiveRecyclerCallBack.ITEM_DELETE;
                pos = index;
            }
        }
        // Sorts newest first, the reverse of LiveEntity.compare: times 300, 100, 200 become 300,
        // 200, 100.
        Collections.sort(liveEntities, (e1, e2) -> {
            return Long.valueOf(e2.display_time).compareTo(Long.valueOf(e1.display_time));
        });
        // For a change, pos is looked up after sorting because the item may have moved.
        if (curDataType == LiveRecyclerCallBack.ITEM_CHANGE) {
            pos = liveEntities.indexOf(entity);
        }
    }
}
