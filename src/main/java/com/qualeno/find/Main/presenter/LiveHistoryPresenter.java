/*
 * Shows the live items stored in the local Realm database as a single, complete list, newest
 * first. loadData queries the stored records sorted by createTime descending and converts them
 * with filterData. It then hands the list to the view and marks it finished. The presenter keeps
 * one Realm instance open between loads and closes it when the view detaches.
 */
package com.qualeno.find.Main.presenter;

import android.text.TextUtils;

import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.data.table.LiveDetailEntity;
import com.qualeno.find.Main.view.LiveHistoryCallBack;
import com.qualeno.live.subview.model.LiveEntity;
import com.qualeno.newsdetail.Sub.model.live.NewsLiveDetailEntity;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class LiveHistoryPresenter extends BasePresenter<LiveHistoryCallBack> {
    private List<LiveEntity> results;
    private Object data;

    /**
     * Opened in loadData and closed either by the next loadData or by detachViewRef, so at most
     * one instance stays open at a time.
     */
    Realm realm;

    public void getData() {
        // Any non-null cached list, even an empty one, is shown again without querying the
        // database.
        if (results != null) {
            getViewRef().setData(results, true);
            getViewRef().isListFinish(true);
            getViewRef().notifyDateRangeChange();
        } else {
            loadData(false);
        }
    }

    public void loadData(boolean isLoadMore) {

        if (realm != null && !realm.isClosed())
            realm.close();
        realm = Realm.getDefaultInstance();
        RealmResults<LiveDetailEntity> realmResults = realm.where(LiveDetailEntity.class).sort("createTime", Sort.DESCENDING).findAll();
        results = filterData(realmResults);
        getViewRef().setData(results, false);
        getViewRef().isListFinish(true);
        getViewRef().notifyDateRangeChange();
    }

    @Override
    public void detachViewRef() {
        super.detachViewRef();
        if (realm != null && !realm.isClosed())
            realm.close();
    }

    /**
     * Returns null for null input. Otherwise it returns a list in database order, possibly empty,
     * with one LiveEntity for each usable record.
     */
    public List<LiveEntity> filterData(List<LiveDetailEntity> data) {
        if (data == null) {
            return null;
        }
        List<NewsLiveDetailEntity> newsLiveDetailEntities = new ArrayList<>();
        List<LiveEntity> liveEntities = new ArrayList<>();
        for (LiveDetailEntity liveDetailEntity : data) {
            // Records that are null or have an empty id or JSON are skipped. The JSON of each
            // remaining record is parsed, and its display fields are copied one by one into a new
            // LiveEntity.
            if (liveDetailEntity == null || TextUtils.isEmpty(liveDetailEntity.getId()) || TextUtils.isEmpty(liveDetailEntity.getJsonData()))
                continue;
            NewsLiveDetailEntity newsLiveDetailEntity = NewsLiveDetailEntity.DbModelTo(liveDetailEntity.getJsonData());
            LiveEntity liveEntity = new LiveEntity();
            liveEntity.id = newsLiveDetailEntity.id;
            liveEntity.title = newsLiveDetailEntity.title;
            liveEntity.content = newsLiveDetailEntity.content;
            liveEntity.content_more = newsLiveDetailEntity.content_more;
            liveEntity.display_time = newsLiveDetailEntity.display_time;
            liveEntity.article = newsLiveDetailEntity.article;
            liveEntity.score = newsLiveDetailEntity.score;
            liveEntity.is_favourite = newsLiveDetailEntity.is_favourite;
            liveEntity.image_uris = newsLiveDetailEntity.image_uris;
            liveEntity.symbols = newsLiveDetailEntity.symbols;
            liveEntities.add(liveEntity);
        }
        return liveEntities;
    }


}
