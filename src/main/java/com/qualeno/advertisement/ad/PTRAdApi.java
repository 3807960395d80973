/*
 * Requests the pull-refresh channel's ads from advertising/ads, with cache time 3600000.
 * IvankaAdParser parses the list and starts a materials fetch for each returned ad.
 */
package com.qualeno.advertisement.ad;

import com.kronos.volley.toolbox.BaseApiParser;
import com.qualeno.advertisement.model.ad.AdListEntity;
import com.qualeno.global.api.ConstantsRequest;
import com.qualeno.global.api.ServerAPI;
import com.qualeno.rpc.ResponseListener;

import java.util.Map;

public class PTRAdApi extends ConstantsRequest<AdListEntity> {
    public PTRAdApi(ResponseListener<AdListEntity> listener) {
        super(listener);
        setCacheTime(3600000L);
    }

    @Override
    public String getUrl() {
        return ServerAPI.API_V1+"advertising/ads";
    }

    @Override
    public Map<String, String> getRequestBody() {
        Map<String,String> params = super.getRequestBody();
        // Same endpoint, parser and fixed parameters as the splash, pop-up and article-footer
        // requests. Only this channel value selects the pull-refresh slot.
        params.put("channel","pull-refresh");
        params.put("category","ownerweex");
        params.put("andcategory","android");
        return params;
    }

    @Override
    public BaseApiParser getParser() {
        return new IvankaAdParser();
    }
}
