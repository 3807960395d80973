/*
 * Requests one live news item by the "nid" argument from the content/lives path under API_V1 and
 * parses the JSON into a NewsLiveDetailEntity with Gson.
 */
package com.qualeno.newsdetail.Sub.api;

import android.os.Bundle;

import com.kronos.volley.toolbox.BaseApiParser;
import com.qualeno.global.api.ConstantsRequest;
import com.qualeno.global.api.ServerAPI;
import com.qualeno.newsdetail.Sub.model.live.NewsLiveDetailEntity;
import com.qualeno.rpc.GsonApiParser;
import com.qualeno.rpc.ResponseListener;

public class NewsLiveDetailApi extends ConstantsRequest<NewsLiveDetailEntity> {

    private String nId;

    public NewsLiveDetailApi(ResponseListener<NewsLiveDetailEntity> responseListener, Bundle bundle) {
        super(responseListener, bundle);
        nId = bundle.getString("nid");
    }

    @Override
    public String getUrl() {
        // A nid of "42" gives API_V1 + "content/lives/42"; a missing nid is formatted as
        // "content/lives/null".
        return ServerAPI.API_V1 + String.format("content/lives/%s", nId);
    }

    @Override
    public BaseApiParser getParser() {
        return new GsonApiParser(NewsLiveDetailEntity.class);
    }
}
