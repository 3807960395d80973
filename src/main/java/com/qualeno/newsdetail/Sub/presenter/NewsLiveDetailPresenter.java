/*
 * Presents a live-news detail page: loadData fetches a NewsLiveDetailEntity with a copy of the
 * bundle, serializes it on a new thread and hands it to the view on the main thread as content.
 * Star state is held in isStar, read with the bundle's "nid" and flipped only after a put request
 * succeeds. Account state events trigger a fresh star check once a user id is set. Ads are
 * requested, but the response is ignored and getAdJson always returns an empty string.
 */
package com.qualeno.newsdetail.Sub.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.qualeno.advertisement.ad.NewsDetailAdApi;
import com.qualeno.advertisement.model.ad.AdListEntity;
import com.qualeno.global.constants.AccountEventIds;
import com.qualeno.newsdetail.Sub.api.CheckStarApi;
import com.qualeno.newsdetail.Sub.api.NewsLiveDetailApi;
import com.qualeno.newsdetail.Sub.api.PutStarRequest;
import com.qualeno.newsdetail.Sub.model.live.NewsLiveDetailEntity;
import com.qualeno.newsdetail.Sub.view.NewsLiveDetailCallBack;
import com.qualeno.rpc.ResponseListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsLiveDetailPresenter extends BaseDetailPresenter<NewsLiveDetailCallBack> {
    /**
     * Starts false and follows the server's answers; putStar sends it and flips it on success.
     */
    private boolean isStar;
    private Bundle mBundle;

    public NewsLiveDetailPresenter(Bundle bundle) {
        mBundle = bundle;
    }

    @Override
    public void loadData() {
        Bundle bundle = new Bundle();
        if (mBundle != null) {
            bundle.putAll(mBundle);
        }
        // Failures go to getLiveNewsFailed, and success only sets the view's content.
        new NewsLiveDetailApi(new ResponseListener<NewsLiveDetailEntity>() {
            @Override
            public void onSuccess(NewsLiveDetailEntity response, boolean fromCache) {
                createDataJson(response);
            }

            @Override
            public void onErrorResponse(int errorCode, String errorMessage) {
                getViewRef().getLiveNewsFailed(errorCode, errorMessage);
            }
        }, bundle).start();
    }

    @Override
    public void loadAd() {
        // The response is discarded, so no ad data reaches the view.
        new NewsDetailAdApi(new ResponseListener<AdListEntity>() {

            @Override
            public void onSuccess(AdListEntity response, boolean fromCache) {

            }

            @Override
            public void onErrorResponse(int errorCode, String errorMessage) {

            }
        }).start();
    }

    @Override
    public String getAdJson() {
        return "";
    }

    @Override
    public void onFmReceiver(String data, int type) {

    }

    public void loadStarStatus() {
        // Uses the bundle's nid, not a loaded entity, so it can run before loadData finishes.
        final String id = mBundle.getString("nid");
        new CheckStarApi(new ResponseListener<String>() {
            @Override
            public void onSuccess(String response, boolean fromCache) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A missing key gives false; a parse error keeps the old isStar, but the view
                    // is still told.
                    isStar = jsonObject.optBoolean(id);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                getViewRef().onStarChange(isStar);
            }

            @Override
            public void onErrorResponse(int errorCode, String errorMessage) {
                isStar = false;
                getViewRef().onStarChange(isStar);

            }
        }, id).start();
    }

    public void putStar(Bundle bundle) {
        // Writes into the caller's bundle, so the caller sees the "isStar" key added.
        bundle.putBoolean("isStar", isStar);
        new PutStarRequest(new ResponseListener<String>() {
            @Override
            public void onSuccess(String response, boolean fromCache) {
                // Flips only on success, e.g. false becomes true; on error the state and view stay
                // unchanged.
                isStar = !isStar;
                getViewRef().onStarChange(isStar);
            }

            @Override
            public void onErrorResponse(int errorCode, String errorMessage) {

            }
        }, bundle).start();
    }

    private void createDataJson(NewsLiveDetailEntity dataEntity) {
        Observable.just(dataEntity)
                .map(JSON::toJSONString)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    try {
                        // No empty check, unlike the article presenter, so any result replaces
                        // content.
                        content = s;
                        getViewRef().setNewsContent();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });

    }

    @Override
    public void showFontDialog() {

    }

    @Override
    public void update(int eventId, Object... args) {
        if (eventId == AccountEventIds.ACCOUNT_STATE_CHANGED) {
            // Only re-checks the star when a user id is set, so an empty id, as after logout,
            // leaves isStar untouched.
            if (!TextUtils.isEmpty(getUserId())) {
                loadStarStatus();
            }
        }
    }
}
