/*
 * Builds the request for the topic list endpoint under the v1 API. Every entry of the caller's
 * bundle is sent as a request parameter, and the reply is parsed by Gson into a TopicListEntity.
 * Caching and refresh are switched on only for the first page.
 */
package com.qualeno.topic.sub.api;

import android.os.Bundle;
import android.text.TextUtils;

import com.kronos.volley.toolbox.BaseApiParser;
import com.qualeno.global.api.ConstantsRequest;
import com.qualeno.global.api.ServerAPI;
import com.qualeno.rpc.GsonApiParser;
import com.qualeno.rpc.ResponseListener;
import com.qualeno.topic.sub.model.TopicListEntity;

import java.util.Map;

public class TopicListApi extends ConstantsRequest<TopicListEntity> {

    public TopicListApi(ResponseListener<TopicListEntity> responseListener, Bundle bundle) {
        super(responseListener, bundle);
        // Only the first page (no cursor) is cached
        if (TextUtils.isEmpty(bundle.getString("cursor"))) {
            setCacheTime(600000L);
            setIsNeedRefresh(true);
        }
    }

    @Override
    public String getUrl() {
        return ServerAPI.API_V1 + "content/topics";
    }

    @Override
    public Map<String, String> getRequestBody() {
        Map<String, String> params = super.getRequestBody();
        // Bundle entries are added after the base parameters, so a key in both takes the bundle's
        // value.
        params.putAll(getHashMapFromBundle());
        return params;
    }


    @Override
    public BaseApiParser getParser() {
        return new GsonApiParser(TopicListEntity.class);
    }

}
