/*
 * Loads the list of live channels from a key-value config endpoint and parses it into
 * LiveChannelEntity objects. Responses are cached for one hour, and the request is set to ignore
 * expiry.
 */
package com.qualeno.live.subview.request;

import com.kronos.volley.toolbox.BaseApiParser;
import com.kronos.volley.toolbox.StringRequest;
import com.qualeno.global.api.ConstantsRequest;
import com.qualeno.global.api.ServerAPI;
import com.qualeno.live.subview.model.LiveChannelEntity;
import com.qualeno.rpc.CustomGsonApiListParser;
import com.qualeno.rpc.ResponseListener;
import com.qualeno.rpc.RpcStringRequest;

import java.util.List;

public class LiveChannelApi extends ConstantsRequest<List<LiveChannelEntity>> {

    public LiveChannelApi(ResponseListener listener, boolean isNeedRefresh) {
        super(listener);
        setIsNeedRefresh(isNeedRefresh);
        // One hour in milliseconds: 1 × 60 × 60 × 1000 = 3,600,000.
        setCacheTime(1 * 60 * 60 * 1000);
    }

    @Override
    public String getUrl() {
        return ServerAPI.API_V1 + "kvconfig/items/livechannel";
    }

    @Override
    public StringRequest getRequest() {
        // The cast assumes the base request builds an RpcStringRequest; any other type would throw
        // ClassCastException here.
        RpcStringRequest request = (RpcStringRequest) super.getRequest();
        request.setIgnoreExpired(true);
        return request;
    }

    @Override
    public BaseApiParser getParser() {
        return new CustomGsonApiListParser(LiveChannelEntity.class);
    }
}
