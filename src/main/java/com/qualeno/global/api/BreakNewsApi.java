/*
 * Polls the breaking-news endpoint and parses the reply into BreakNewsListEntity through Gson.
 * Errors show no toast, and the request uses a cache time of 30000.
 */
package com.qualeno.global.api;

import com.kronos.volley.toolbox.BaseApiParser;
import com.qualeno.global.model.BreakNewsListEntity;
import com.qualeno.rpc.GsonApiParser;
import com.qualeno.rpc.ResponseListener;

public class BreakNewsApi extends ConstantsRequest<BreakNewsListEntity> {

    public BreakNewsApi(ResponseListener<BreakNewsListEntity> responseListener) {
        super(responseListener);
        setNeedToast(false);
        setCacheTime(30000L);
    }

    @Override
    public String getUrl() {
        return ServerAPI.API_V1 + "polling/breaking";
    }

    @Override
    public BaseApiParser getParser() {
        return new GsonApiParser(BreakNewsListEntity.class);
    }
}
