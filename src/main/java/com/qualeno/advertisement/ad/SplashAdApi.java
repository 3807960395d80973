/*
 * Requests the splash-screen channel's ads from advertising/ads, with cache time 3600000.
 * IvankaAdParser parses the list and starts a materials fetch for each returned ad.
 */
package com.qualeno.advertisement.ad;

import com.kronos.volley.toolbox.BaseApiParser;
import com.qualeno.advertisement.model.ad.AdListEntity;
import com.qualeno.global.api.ConstantsRequest;
import com.qualeno.global.api.ServerAPI;
import com.qualeno.rpc.ResponseListener;

import java.util.Map;

public class SplashAdApi extends ConstantsRequest<AdListEntity> {

    public SplashAdApi(ResponseListener<AdListEntity> listener) {
        super(listener);
        setCacheTime(3600000L);
        // Among the ad-list requests, only this one sets the refresh flag. The listener-taking
        // IvankaAdApi constructor sets it too.
        setIsNeedRefresh(true);
    }

    @Override
    public String getUrl() {
        return ServerAPI.API_V1+"advertising/ads";
    }

    @Override
    public Map<String, String> getRequestBody() {
        Map<String,String> params = super.getRequestBody();
        params.put("channel","weex-splash-screen");
        params.put("category","ownerweex");
        params.put("andcategory","android");
        return params;
    }

    @Override
    public BaseApiParser getParser() {
        return new IvankaAdParser();
    }
}
