/*
 * Requests one page of articles for a widget. The page number comes from the construction Bundle,
 * and the size is fixed at three. The reply is parsed with Gson into WidgetNewsListEntity.
 */
package com.qualeno.alien.api;

import android.os.Bundle;

import com.kronos.volley.toolbox.BaseApiParser;
import com.qualeno.alien.model.news.WidgetNewsListEntity;
import com.qualeno.global.api.ConstantsRequest;
import com.qualeno.global.api.ServerAPI;
import com.qualeno.rpc.GsonApiParser;
import com.qualeno.rpc.ResponseListener;

import java.util.Map;

public class NewsWidgetApi extends ConstantsRequest<WidgetNewsListEntity> {
    private String page;

    public NewsWidgetApi(ResponseListener<WidgetNewsListEntity> callback, Bundle bundle) {
        super(callback,bundle);
        // The page is read once here, so a later change to the Bundle does not change the request.
        page = bundle.getString("page");
    }

    @Override
    public String getUrl() {
        return ServerAPI.API_V1 + "content/articles/page";
    }

    @Override
    public Map<String, String> getRequestBody() {
        // Starting from the base class's map keeps its parameters and adds page and limit on top.
        Map<String, String> data = super.getRequestBody();
        data.put("page", page);
        data.put("limit", String.valueOf(3));
        return data;
    }

    @Override
    public BaseApiParser getParser() {
        return new GsonApiParser(WidgetNewsListEntity.class);
    }
}
