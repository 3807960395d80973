/*
 * Fetches one page of the user's favorited live items and reduces the response to a list of their
 * ids. The paging cursor and limit come from the Bundle. Parsing reads the "items" array and keeps
 * only each element's "id".
 */
package com.qualeno.live.subview.request;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.kronos.volley.ParseError;
import com.kronos.volley.toolbox.BaseApiParser;
import com.qualeno.global.api.ConstantsRequest;
import com.qualeno.global.api.ServerAPI;
import com.qualeno.rpc.ResponseListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FilterCollectionLiveApi extends ConstantsRequest<List<String>> {


    private String cursor;
    private int limit;

    public FilterCollectionLiveApi(ResponseListener<List<String>> listener, Bundle bundle) {
        super(listener, bundle);
        // Defaults to an empty cursor when none is given.
        cursor = bundle.getString("cursor", "");
        // With no limit in the bundle, Integer.MAX_VALUE is sent, which goes over the wire as
        // "2147483647".
        limit = bundle.getInt("limit", Integer.MAX_VALUE);
    }

    @Override
    public String getUrl() {
        return ServerAPI.API_V1 + "udata/favorite/lives";
    }

    @Override
    public Map<String, String> getRequestBody() {
        Map<String, String> param = super.getRequestBody();
        param.put("cursor", cursor);
        param.put("limit", String.valueOf(limit));
        return param;
    }

    @Override
    public BaseApiParser getParser() {
        return new BaseApiParser() {
            @Override
            public Object parse(String data) throws ParseError {
                List<String> collectionLives = new ArrayList<>();
                JSONObject jsonObject = JSON.parseObject(data);
                JSONArray itemsArray = jsonObject.getJSONArray("items");
                for (int i = 0; i < itemsArray.size(); i++) {
                    JSONObject object = itemsArray.getJSONObject(i);
                    String id = object.getString("id");
                    collectionLives.add(id);
                }
                return collectionLives;
            }
        };
    }
}
