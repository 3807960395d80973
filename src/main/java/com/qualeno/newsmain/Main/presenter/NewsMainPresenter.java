/*
 * Loads the channel list for the news main screen and hands its items to the attached view.
 * loadData reads a JSON copy saved in shared preferences on a new thread. If that copy is empty or
 * does not parse, it falls back to the bundled ChannelConfig.json asset, and either way the items
 * reach showChannels on the main thread. getChannels fetches the list from the server and saves
 * the reply as JSON under the same key; when asked to refresh, it reruns loadData so the view
 * shows the new copy.
 */
package com.qualeno.newsmain.Main.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.helper.utils.SharedPrefsUtil;
import com.qualeno.helper.utils.file.CacheUtils;
import com.qualeno.newsmain.Main.api.ChannelApi;
import com.qualeno.newsmain.Main.model.ChannelEntity;
import com.qualeno.newsmain.Main.model.ChannelItemEntity;
import com.qualeno.newsmain.Main.view.NewsMainCallBack;
import com.qualeno.rpc.ResponseListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NewsMainPresenter extends BasePresenter<NewsMainCallBack> {

    /**
     * This is the shared-preferences key for both the save in saveToRealm and the read in
     * loadData, so the two stay in sync only while they share this string.
     */
    private String Tag = "channelConfig";

    public void loadData() {
        Observable.just("").map(s -> {
            // an empty stored config falls back to assets
            String local = SharedPrefsUtil.getString(Tag, "");
            if (TextUtils.isEmpty(local)) {
                // The exception is only a signal: it ends the chain in the error consumer of the
                // subscribe below, which calls loadingDataFromAssets.
                throw Exceptions.propagate(new NullPointerException());
            }
            // A parse failure also reaches that error consumer, so a corrupt stored copy falls
            // back to the asset as well.
            return JSON.parseObject(local, ChannelEntity.class);
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe
                (channelEntity -> {
                    // Catching here matters because an exception thrown in the success consumer
                    // would be routed to the error consumer and start a second load from assets; a
                    // null items list is one such case.
                    try {
                        onLoadingEnd(channelEntity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, throwable -> loadingDataFromAssets());
    }

    public void getChannels(boolean isNeedRefresh) {
        new ChannelApi(new ResponseListener<ChannelEntity>() {
            @Override
            public void onSuccess(ChannelEntity responseObj, boolean fromCache) {
                saveToRealm(responseObj);
                // Without refresh, the saved copy is used only the next time loadData runs.
                if (isNeedRefresh) {
                    loadData();
                }
            }

            @Override
            public void onErrorResponse(int errorCode, String errorMsg) {

            }
        }, isNeedRefresh).start();
    }


    private void loadingDataFromAssets() {
        Observable.just("")
                .map(s -> {
                    try {
                        // Reads the bundled asset on the new thread; an IOException is wrapped so
                        // that it ends the chain in the error consumer, which only logs it.
                        return CacheUtils.InputStreamToString(CacheUtils.getFileFromAssets("ChannelConfig.json"));
                    } catch (IOException e) {
                        throw Exceptions.propagate(e);
                    }
                })
                .map(s -> JSON.parseObject(s, ChannelEntity.class)).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(channelEntity -> {
                    try {
                        onLoadingEnd(channelEntity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                });
    }

    private void onLoadingEnd(ChannelEntity entity) throws Exception {
        List<ChannelItemEntity> channelItemEntities = new ArrayList<>();
        // Items are copied into a new list, so the view receives its own list rather than the
        // entity's; a null items list throws NullPointerException to the caller.
        channelItemEntities.addAll(entity.items);
        getViewRef().showChannels(channelItemEntities);
    }

    @Override
    public void attachViewRef(NewsMainCallBack viewRef) {
        super.attachViewRef(viewRef);
    }

    @Override
    public void detachViewRef() {
        super.detachViewRef();
    }

    private void saveToRealm(ChannelEntity channelEntity) {
        // No scheduler is set, so the serialization and save run synchronously on the thread that
        // called onSuccess.
        Observable.just(channelEntity).map(channelEntity1 ->
                JSON.toJSONString(channelEntity1))
                .subscribe(s1 -> {
                    SharedPrefsUtil.saveString(Tag, s1);
                });
    }
}
