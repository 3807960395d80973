/*
 * Requests the carousel feed from the same fabricate-articles endpoint as NewsListApi. It always
 * asks for the first six entries of the global-carousel channel, accepts articles and in-house
 * carousel ads, and parses the reply with NewsApiParser.
 */
package com.qualeno.newsmain.Sub.api;

import android.text.format.DateUtils;

import com.kronos.volley.toolbox.BaseApiParser;
import com.qualeno.global.api.ConstantsRequest;
import com.qualeno.global.api.ServerAPI;
import com.qualeno.newsmain.Sub.model.news.NewsListEntity;
import com.qualeno.rpc.ResponseListener;

import java.util.Map;

public class NewsBannerApi extends ConstantsRequest<NewsListEntity> {
    public NewsBannerApi(ResponseListener<NewsListEntity> listener) {
        super(listener);
        // Responses are cached for one day, and setIsNeedRefresh(true) is set with it, as
        // NewsListApi does for its first page.
        setCacheTime(DateUtils.DAY_IN_MILLIS);
        setIsNeedRefresh(true);
    }

    @Override
    public String getUrl() {
        return ServerAPI.API_V1+"content/fabricate-articles";
    }

    @Override
    public Map<String, String> getRequestBody() {
        Map<String, String> params = super.getRequestBody();
        params.put("accept",  "article,ad.carousel.inhouse");
        params.put("cursor", "");
        params.put("limit", String.valueOf(6));
        params.put("channel","global-carousel");
        return params;
    }

    @Override
    public BaseApiParser getParser() {
        return new NewsApiParser();
    }
}
