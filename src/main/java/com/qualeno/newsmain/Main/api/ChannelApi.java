/*
 * Builds the request that fetches the channel list from the v1 channel/channels endpoint and
 * parses the reply into a ChannelEntity with Gson. The constructor passes the listener to the base
 * request class and sets its refresh flag and cache time. getRequest adjusts the request that the
 * base class builds, and getRequestBody adds a fixed platform field to the base body.
 */
package com.qualeno.newsmain.Main.api;

import com.kronos.volley.toolbox.BaseApiParser;
import com.kronos.volley.toolbox.StringRequest;
import com.qualeno.global.api.ConstantsRequest;
import com.qualeno.global.api.ServerAPI;
import com.qualeno.newsmain.Main.model.ChannelEntity;
import com.qualeno.rpc.GsonApiParser;
import com.qualeno.rpc.ResponseListener;
import com.qualeno.rpc.RpcStringRequest;

import java.util.HashMap;
import java.util.Map;

public class ChannelApi extends ConstantsRequest<ChannelEntity> {
    public ChannelApi(ResponseListener<ChannelEntity> responseListener, boolean isNeedRefresh) {
        super(responseListener);
        setIsNeedRefresh(isNeedRefresh);
        // 1000 * 3600 is 3,600,000, which is one hour when the value is counted in milliseconds.
        setCacheTime(1000 * 3600);
    }

    @Override
    public StringRequest getRequest() {
        // The cast assumes the base class builds an RpcStringRequest; any other type throws
        // ClassCastException here.
        RpcStringRequest rpcStringRequest = (RpcStringRequest) super.getRequest();
        rpcStringRequest.setIgnoreExpired(true);
        return rpcStringRequest;
    }

    @Override
    public String getUrl() {
        return ServerAPI.API_V1 + "channel/channels";
    }

    @Override
    public Map<String, String> getRequestBody() {
        Map<String, String> requestBody = super.getRequestBody();
        // The base body may be null, so a new map is made before the platform field is added.
        if (requestBody == null) {
            requestBody = new HashMap<>();
        }
        requestBody.put("platform", "weex-platform");
        return requestBody;
    }

    @Override
    public BaseApiParser getParser() {
        return new GsonApiParser(ChannelEntity.class);
    }
}
