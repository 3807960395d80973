/*
 * Asks for popup ads and parses the reply with Gson into GlobalListEntity.
 */
package com.qualeno.alien.api;

import com.kronos.volley.toolbox.BaseApiParser;
import com.qualeno.alien.model.GlobalListEntity;
import com.qualeno.global.api.ConstantsRequest;
import com.qualeno.rpc.GsonApiParser;
import com.qualeno.rpc.ResponseListener;

/**
 * 获取广告弹窗
 */

public class PopUpApi extends ConstantsRequest<GlobalListEntity> {

    public PopUpApi(ResponseListener<GlobalListEntity> callback) {
        super(callback);
    }

    @Override
    public BaseApiParser getParser() {
        return new GsonApiParser(GlobalListEntity.class);
    }

    @Override
    public String getUrl() {
        // Unlike the other requests here, this path has no ServerAPI.API_V1 prefix, and its
        // filters are in the query string rather than a request body.
        return "v2/ads?category=android&categoryand=wscnapp&channel=global&type=popup&&vendor=inhouse&ex=true";
    }

}
