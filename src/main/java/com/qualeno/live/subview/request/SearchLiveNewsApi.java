/*
 * Runs a live-news search by forwarding every entry of the given Bundle as a request parameter,
 * parsing the result into a NewsLiveListEntity. As in the live news list, an empty cursor marks
 * the first page, which alone is cached for one hour and flagged for refresh.
 */
package com.qualeno.live.subview.request;

import android.os.Bundle;
import android.text.TextUtils;

import com.kronos.volley.toolbox.BaseApiParser;
import com.qualeno.global.api.ConstantsRequest;
import com.qualeno.global.api.ServerAPI;
import com.qualeno.live.subview.model.NewsLiveListEntity;
import com.qualeno.rpc.GsonApiParser;
import com.qualeno.rpc.ResponseListener;

import java.util.Map;

public class SearchLiveNewsApi extends ConstantsRequest<NewsLiveListEntity> {

    /**
     * Kept whole so that every key the caller sets, including cursor, reaches the request body.
     */
    Bundle bundle;
    private String cursor;

    public SearchLiveNewsApi(ResponseListener<NewsLiveListEntity> listener, Bundle bundle) {
        super(listener);
        this.bundle = bundle;
        cursor = bundle.getString("cursor");
        if (TextUtils.isEmpty(cursor)) {
            setCacheTime(1 * 60 * 60 * 1000);
            setIsNeedRefresh(true);
        }
    }

    @Override
    public String getUrl() {
        return ServerAPI.API_V1 + "search/live";
    }

    @Override
    public Map<String, String> getRequestBody() {
        Map<String, String> param = super.getRequestBody();
        if (bundle != null) {
            // Each key is read as a String; Android's Bundle.getString returns null for a missing
            // key or a non-String value, and those are sent as "" rather than dropped.
            for (String key : bundle.keySet()) {
                String value = bundle.getString(key);
                if (TextUtils.isEmpty(value)) {
                    param.put(key, "");
                } else {
                    param.put(key, value);
                }
            }
        }
        return param;
    }

    @Override
    public BaseApiParser getParser() {
        return new GsonApiParser(NewsLiveListEntity.class);
    }
}
