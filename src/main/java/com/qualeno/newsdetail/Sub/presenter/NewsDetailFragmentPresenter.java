/*
 * Drives an article detail screen: it fetches the article from the network through NewsDetailApi,
 * or from a saved Realm record when the bundle's "source" is "download", then hands the entity and
 * a JSON rendering of it to the view. Each loaded article is also written to a Realm
 * reading-history table. Ads are fetched unless Util.isPayment() is true, then serialized and
 * exposed through getAdJson. The star flag is kept in isStar, read by loadStarStatus and toggled
 * by alertStarStatus, and both use the loaded article's id, so an article must be loaded first.
 */
package com.qualeno.newsdetail.Sub.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.PropertyFilter;
import com.qualeno.account.main.Manager.WSCNAccountManager;
import com.qualeno.advertisement.ad.NewsDetailAdApi;
import com.qualeno.advertisement.model.ad.AdEntity;
import com.qualeno.advertisement.model.ad.AdListEntity;
import com.qualeno.advertisement.model.ad.IvankaAdListEntity;
import com.qualeno.data.entity.NewsReadEntity;
import com.qualeno.data.table.ArticleHistoryRealmEntity;
import com.qualeno.data.table.DownloadRealmEntity;
import com.qualeno.global.api.PageViewArticleApi;
import com.qualeno.global.model.news.NewsDetailEntity;
import com.qualeno.helper.utils.Util;
import com.qualeno.newsdetail.Sub.api.CheckStarApi;
import com.qualeno.newsdetail.Sub.api.NewsDetailApi;
import com.qualeno.newsdetail.Sub.api.PutStarRequest;
import com.qualeno.newsdetail.Sub.view.NewsDetailFragmentCallBack;
import com.qualeno.rpc.ResponseListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsDetailFragmentPresenter extends BaseDetailPresenter<NewsDetailFragmentCallBack> implements ResponseListener<NewsDetailEntity> {
    /**
     * Last star state known to the server; alertStarStatus sends it and flips it only after the
     * request succeeds.
     */
    private boolean isStar = false;
    private Bundle mBundle;
    /**
     * Set by onSuccess or the Realm load; loadStarStatus reads its id.
     */
    private NewsDetailEntity newsDetailEntity;
    /**
     * Serialized ad list for the view; stays empty until an ad has been bound.
     */
    protected String adJson = "";

    @Override
    public void update(int eventId, Object... args) {

    }

    public NewsDetailFragmentPresenter(Bundle bundle) {
        mBundle = bundle;
    }

    @Override
    public void loadData() {
        loadData(false);
    }

    /**
     * The request gets a copy of the bundle, so the API call cannot change mBundle.
     */
    public void loadData(boolean isRefresh) {
        if (TextUtils.equals(mBundle.getString("source"), "download")) {
            loadDataFromRealm();
        } else {
            Bundle bundle = new Bundle();
            if (mBundle != null) {
                bundle.putAll(mBundle);
            }

            NewsDetailApi newsDetailApi = new NewsDetailApi(this, bundle);
            newsDetailApi.setIsNeedRefresh(isRefresh);
            newsDetailApi.start();
        }
    }

    public void pageView() {
        String nid = mBundle.getString("nid");
        new PageViewArticleApi(nid).start();
    }

    @Override
    public void loadAd() {
        // No ad request is made when Util.isPayment() is true, so adJson stays empty.
        if (Util.isPayment()) {
            return;
        }
        new NewsDetailAdApi(new ResponseListener<AdListEntity>() {
            @Override
            public void onSuccess(AdListEntity response, boolean fromCache) {
                createAdJson(response);
            }

            @Override
            public void onErrorResponse(int errorCode, String errorMessage) {
            }
        }).start();
    }


    @Override
    public String getAdJson() {
        return adJson;
    }

    private void createAdJson(AdListEntity entity) {
        final AdEntity adEntity = entity.getFirstAdEntity();
        // If the ad's list is not filled in yet, binding waits for the data-set observer;
        // otherwise it happens at once.
        if (adEntity.getIvankaAdEntity() == null) {
            adEntity.registerDataSetObserver(() -> bindAdEntity(adEntity.getIvankaAdEntity()));
        } else {
            bindAdEntity(adEntity.getIvankaAdEntity());
        }
    }

    private void bindAdEntity(IvankaAdListEntity adEntity) {
        // Serialization runs on a new thread, and adJson is assigned and the view told on the main
        // thread, so getAdJson should be read after setNewsAd.
        Observable.just(adEntity).map(JSON::toJSONString)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    try {
                        adJson = s;
                        getViewRef().setNewsAd();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
    }

    private void loadDataFromRealm() {
        Observable.just(mBundle.getString("nid"))
                .map(s -> {
                    Realm realm = Realm.getDefaultInstance();
                    try {
                        // contains matches the nid as a substring of "key", and findFirst takes
                        // the first such record.
                        DownloadRealmEntity object = realm.where(DownloadRealmEntity.class).contains("key", s).findFirst();
                        // The detached copy stays readable after the Realm is closed below.
                        DownloadRealmEntity entity = realm.copyFromRealm(object);
                        NewsDetailEntity newsDetailEntity = JSON.parseObject(entity.getData(), NewsDetailEntity.class);
                        return newsDetailEntity;
                    } finally {
                        realm.close();
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(detailEntity -> {
                    newsDetailEntity = detailEntity;
                    // A null author becomes an empty user id rather than a failure.
                    setUserId(newsDetailEntity.author == null ? "" : String.valueOf(newsDetailEntity.author.id));
                    getViewRef().setNewsEntity(detailEntity);
                    createDataJson(detailEntity);
                }, Throwable::printStackTrace);
    }

    @Override
    public void onSuccess(NewsDetailEntity newsDetailEntity, boolean isCache) {
        this.newsDetailEntity = newsDetailEntity;
        if (TextUtils.equals(mBundle.getString("source"), "AMarketNews")) {
            // Set before createDataJson so the serialized content carries finfo as true.
            newsDetailEntity.finfo = true;
        }

        // The history save runs here synchronously, while the content JSON reaches the view later
        // on the main thread.
        createDataJson(this.newsDetailEntity);
        setUserId(this.newsDetailEntity.author == null ? "" : String.valueOf(this.newsDetailEntity.author.id));
        getViewRef().setNewsEntity(this.newsDetailEntity);
    }

    private void createDataJson(NewsDetailEntity dataEntity) {
        // No subscribeOn, so the history save runs on the thread that called createDataJson; any
        // exception goes to printStackTrace and does not affect the content chain below.
        Observable.just(dataEntity)
                .map(this::getNewsReadEntity)
                .doOnNext(this::saveToRealm)
                .subscribe(s -> {

                }, Throwable::printStackTrace);

        Observable.just(dataEntity)
                .doOnNext(entity -> entity.getRealContent())
                .map(entity -> JSON.toJSONString(entity, new PropertyFilter() {
                    @Override
                    public boolean apply(Object object, String name, Object value) {
                        // Drops any property named content_args, in any letter case, from the JSON
                        // handed to the view.
                        return !name.equalsIgnoreCase("content_args");
                    }
                }))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    try {
                        // An empty string leaves the previous content and does not notify the
                        // view.
                        if (!TextUtils.isEmpty(s)) {
                            content = s;
                            getViewRef().setNewsContent();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, Throwable::printStackTrace);
    }

    private void saveToRealm(NewsReadEntity entity) {
        Realm realm = Realm.getDefaultInstance();
        try {
            // Upsert keyed by article id: an existing row is reused, so re-reading an article
            // updates its JSON and timestamp instead of adding a row.
            realm.executeTransaction(realm1 -> {
                ArticleHistoryRealmEntity mEntity = realm1.where(ArticleHistoryRealmEntity.class).equalTo("id", entity.getId()).findFirst();
                if (mEntity == null) {
                    mEntity = new ArticleHistoryRealmEntity();
                    mEntity.setId(entity.getId());
                }
                mEntity.setJson(JSON.toJSONString(entity));
                // Wall-clock time of this save, e.g. a second read replaces the first read's
                // timestamp.
                mEntity.setTimestamp(System.currentTimeMillis());
                realm1.copyToRealmOrUpdate(mEntity);
            });
        } finally {
            realm.close();
        }
    }

    private NewsReadEntity getNewsReadEntity(NewsDetailEntity newsDetailEntity) {
        if (TextUtils.equals(mBundle.getString("source"), "AMarketNews")) {
            // Throwing here ends the history chain, so AMarketNews articles are never saved to
            // history; the error goes to printStackTrace.
            throw new NullPointerException();
        }
        NewsReadEntity entity = new NewsReadEntity();

        // Unlike onSuccess, this dereferences author without a null check.
        entity.setAuthorName(newsDetailEntity.author.display_name);
        entity.setDisplayTime(newsDetailEntity.display_time);
        entity.setImageUri(newsDetailEntity.image_uri);
        entity.setId(newsDetailEntity.id);
        entity.setTitle(newsDetailEntity.title);
        return entity;
    }

    @Override
    public void onErrorResponse(int errorCode, String errorMessage) {
        getViewRef().getNewsDetailFailed(errorCode, errorMessage);
    }

    @Override
    public void loadStarStatus(String callbackId) {
        if (WSCNAccountManager.sharedInstance().isLogined()) {
            new CheckStarApi(new ResponseListener<String>() {
                @Override
                public void onSuccess(String response, boolean fromCache) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // optBoolean gives false when the response has no key for this id; if the
                        // JSON fails to parse, isStar keeps its old value, but the view is still
                        // told.
                        isStar = jsonObject.optBoolean(newsDetailEntity.id);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    getViewRef().setStarStatus(isStar, callbackId);
                }

                @Override
                public void onErrorResponse(int errorCode, String errorMessage) {
                    isStar = false;
                    getViewRef().setStarStatus(isStar, callbackId);
                }
            }, String.valueOf(newsDetailEntity.id)).start();
        } else {
            isStar = false;
            getViewRef().setStarStatus(isStar, callbackId);
        }
    }

    @Override
    public void alertStarStatus(String callbackId) {
        Bundle bundle = new Bundle();
        if (mBundle != null) {
            bundle.putAll(mBundle);
        }
        // The server receives the current state, e.g. false, and on success isStar flips to true;
        // on failure nothing changes and the view is not told.
        bundle.putBoolean("isStar", isStar);
        new PutStarRequest(new ResponseListener<String>() {
            @Override
            public void onSuccess(String response, boolean fromCache) {
                isStar = !isStar;
                getViewRef().setStarStatus(isStar, callbackId);
            }

            @Override
            public void onErrorResponse(int errorCode, String errorMessage) {
            }
        }, bundle).start();
    }

    @Override
    public void showFontDialog() {
        getViewRef().showFontDialog();
    }

    @Override
    public void onFmReceiver(String data, int type) {
        getViewRef().onFmReceiver(data, type);
    }
}
