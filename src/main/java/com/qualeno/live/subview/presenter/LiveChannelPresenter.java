/*
 * Reads the LiveChannel.json asset on a new thread, parses it with fastjson into a list of
 * LiveChannelEntity, and hands that list to the view on the main thread. An I/O failure is
 * rethrown unchecked so it reaches the error callback, which only prints the stack trace, and the
 * view then receives nothing.
 */
package com.qualeno.live.subview.presenter;

import com.alibaba.fastjson.JSON;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.helper.utils.file.CacheUtils;
import com.qualeno.live.subview.model.LiveChannelEntity;
import com.qualeno.live.subview.view.LiveChannelCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;

public class LiveChannelPresenter extends BasePresenter<LiveChannelCallback> {
    private String Tag="liveChannel";
    public void loadData() {
        loadingDataFromAssets();
    }


    private void loadingDataFromAssets()
    {

        // The empty string only starts the chain, and getString ignores it.
        Observable.just("")
                .map(string->getString())
                .map(s -> JSON.parseArray(s, LiveChannelEntity.class))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // The list is handed to the view only when the parsed result is an ArrayList,
                    // because of the cast. Any other list type is silently dropped.
                    if(data instanceof ArrayList){
                        getViewRef().loadChannelSuccess((ArrayList<LiveChannelEntity>) data);
                    }
                },Throwable::printStackTrace);
    }

    private String getString() {
        try {
            return CacheUtils.InputStreamToString(CacheUtils.getFileFromAssets("LiveChannel.json"));
        } catch (IOException e) {
            // Exceptions.propagate wraps the checked IOException so it can leave the map lambda
            // and reach the subscriber's error handler.
            throw Exceptions.propagate(e);
        }
    }
}
