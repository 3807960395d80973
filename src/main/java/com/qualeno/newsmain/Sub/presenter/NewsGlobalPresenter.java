package com.qualeno.newsmain.Sub.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.kronos.volley.VolleyError;
import com.qualeno.baseui.base.BaseRecyclerViewCallBack;
import com.qualeno.global.api.BaseListResponse;
import com.qualeno.global.model.BreakNewsEntity;
import com.qualeno.global.presenter.BreakingNewsPresenter;
import com.qualeno.helper.utils.timer.TimerTaskHelper;
import com.qualeno.newsmain.Sub.api.NewsBannerApi;
import com.qualeno.newsmain.Sub.api.NewsListApi;
import com.qualeno.newsmain.Sub.model.news.NewsEntity;
import com.qualeno.newsmain.Sub.model.news.NewsListEntity;
import com.qualeno.newsmain.Sub.model.news.ResourceAdEntity;
import com.qualeno.newsmain.Sub.model.news.ResourceBreakingNewsEntity;
import com.qualeno.newsmain.Sub.view.NewsGlobalCallback;
import com.qualeno.rpc.ResponseListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Also acts as a timer task. It is registered on attach and removed on detach, and every tenth
 * tick sends ad impressions for the banner.
 */
public class NewsGlobalPresenter extends BreakingNewsPresenter<NewsGlobalCallback> implements Runnable {
    private NewsListEntity newsListEntity = new NewsListEntity();
    private NewsListEntity galleryEntity = new NewsListEntity();
    private Bundle mBundle;
    /**
     * Starts at 1, so the first uploadAd call comes on the ninth run, when count reaches 10.
     */
    private int count = 1;
    /**
     * Limits impression batches to 10 per presenter. It is incremented only when a batch
     * completes.
     */
    private int uploadCount = 0;

    public NewsGlobalPresenter(Bundle bundle) {
        mBundle = bundle;
    }

    private class NewsBannerResponse implements ResponseListener<NewsListEntity> {
        @Override
        public void onSuccess(NewsListEntity entity, boolean isCache) {
            galleryEntity.setResults(entity.getResults());
            getViewRef().setBannerData(galleryEntity.getResults());
        }

        @Override
        public void onErrorResponse(int i, String msg) {

        }
    }

    public void loadGallery() {
        NewsBannerApi api = new NewsBannerApi(new NewsBannerResponse());
        api.start();
    }

    public void loadData() {
        loadData(false);
    }

    public void loadData(boolean isRefresh) {
        // A fresh bundle keeps cursor and limit out of mBundle. mBundle may be null.
        Bundle bundle = new Bundle();
        if (mBundle != null) {
            bundle.putAll(mBundle);
        }
        if (isRefresh) {
            newsListEntity.clear();
        }
        bundle.putString("cursor", newsListEntity.getNextCursor());
        bundle.putInt("limit", newsListEntity.getLimit());
        NewsListApi api = new NewsListApi(bundle);
        BaseListResponse response = new BaseListResponse<NewsListEntity>(newsListEntity, (BaseRecyclerViewCallBack) getViewRef());
        api.observable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext(entity -> {
            // Runs on the main thread before the response handler sees the result. The
            // breaking-news row goes to position 0 unless the first item is already type 4, so
            // repeated loads don't stack duplicates. A first page replaces the list, so the row
            // goes into that page.
            if (breakingNewsEntity != null) {
                List<NewsEntity> results = TextUtils.isEmpty(newsListEntity.next_cursor) ? entity.getResults() : newsListEntity.getResults();
                NewsEntity newsEntity = results.size() > 0 ? results.get(0) : null;
                if (newsEntity == null || newsEntity.getNewsType() != NewsEntity.NEWS_BREAKING_NEWS) {
                    results.add(0, breakingNewsEntity);
                }
                getViewRef().setBreakNews(mEntity);
            }
        }).subscribe((mEntity)->{
            response.onSuccess(mEntity,false);
        },(e)->{
            // Only a VolleyError reaches the response. Any other error is dropped.
            if (e instanceof VolleyError) {
                VolleyError volleyError = (VolleyError) e;
                response.onErrorResponse(volleyError.networkResponse.statusCode, volleyError.networkResponse.errorResponseString);
            }
        });

    }

    public void getData() {
        if (galleryEntity.getResults() == null || galleryEntity.getResults().size() == 0) {
            loadGallery();
        } else {
            getViewRef().setBannerData(galleryEntity.getResults());
        }
        if (newsListEntity.getResults() == null || newsListEntity.getResults().size() == 0) {
            loadData(true);
        } else {
            getViewRef().setData(newsListEntity.getResults(), true);
            getViewRef().notifyDateRangeChange();
        }
        // Re-applies the latest breaking news so the list head and the view match it after
        // getData.
        onBreakingNewsReceive(mEntity);
    }

    NewsEntity breakingNewsEntity;

    @Override
    protected void onBreakingNewsReceive(BreakNewsEntity entity) {
        // Type 4 marks the breaking-news row. An entity counts only if it has a title or content;
        // otherwise any existing row is removed.
        if (entity != null && (!TextUtils.isEmpty(entity.title) || !TextUtils.isEmpty(entity.content))) {
            breakingNewsEntity = new NewsEntity();
            breakingNewsEntity.setNewsType(NewsEntity.NEWS_BREAKING_NEWS);
            breakingNewsEntity.Resource = new ResourceBreakingNewsEntity(entity);
            // Inserts only when position 0 is not already type 4, so at most one breaking row sits
            // at the head. An existing row is kept rather than replaced.
            NewsEntity newsEntity = newsListEntity.getResults().size() > 0 ? newsListEntity.getResults().get(0) : null;
            if (newsEntity == null || newsEntity.getNewsType() != NewsEntity.NEWS_BREAKING_NEWS) {
                newsListEntity.getResults().add(0, breakingNewsEntity);
            }
            getViewRef().setBreakNews(entity);
        } else {
            breakingNewsEntity = null;
            NewsEntity newsEntity = newsListEntity.getResults().size() > 0 ? newsListEntity.getResults().get(0) : null;
            // Removes the head item only when it is type 4, so ordinary items stay.
            if (newsEntity != null && newsEntity.getNewsType() == NewsEntity.NEWS_BREAKING_NEWS) {
                newsListEntity.getResults().remove(0);
            }
            getViewRef().setBreakNews(null);
        }
    }

    @Override
    public void attachViewRef(NewsGlobalCallback callback) {
        super.attachViewRef(callback);
        TimerTaskHelper.getInstance().setRunnable(this);
    }

    @Override
    public void detachViewRef() {
        super.detachViewRef();
        TimerTaskHelper.getInstance().removeRunnable(this);
    }

    @Override
    public void run() {
        count++;
        // Impressions fire on every tenth timer run.
        if (count % 10 == 0) {
            uploadAd();
        }
    }

    private void uploadAd() {
        // Skipped once 10 batches have completed or when the banner list is empty.
        if (uploadCount < 10 && galleryEntity.getResults().size() > 0) {
            // Each banner item is delayed 3 seconds. Only items with resource_type "ad" report an
            // impression, and only when they carry an ad entity.
            Observable.fromIterable(galleryEntity.getResults()).delay(3, TimeUnit.SECONDS).subscribe(mEntity -> {
                if (TextUtils.equals(mEntity.resource_type, "ad")) {
                    ResourceAdEntity entity = (ResourceAdEntity) mEntity.getResource();
                    if (entity.getIvankaAdEntity() != null) {
                        entity.getIvankaAdEntity().getIvankaAdEntity().onImpression();
                    }
                }

            }, e -> {

            }, () -> {
                // Counted only on completion, so a batch that errors does not use up one of the
                // 10.
                uploadCount++;
            });

        }
    }
}
