/*
 * Request for one page of pushed article history: page and limit come from the Bundle and are sent
 * with app_type as request fields, and the response goes through ArticleHistoryApiParser into a
 * list of entities.
 */
package com.qualeno.find.Main.callback;

import android.os.Bundle;

import com.kronos.volley.toolbox.BaseApiParser;
import com.qualeno.find.Main.model.ArticleHistoryEntity;
import com.qualeno.global.api.ServerAPI;
import com.qualeno.rpc.CustomApi;
import com.qualeno.rpc.ResponseListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArticleHistoryApi extends CustomApi<List<ArticleHistoryEntity>> {
    int page;
    int limit;

    public ArticleHistoryApi(ResponseListener<List<ArticleHistoryEntity>> listener, Bundle bundle) {
        super(listener, bundle);
        // Bundle.getInt yields 0 for a missing key, so page and limit default to 0.
        page = bundle.getInt("page");
        limit = bundle.getInt("limit");
        // Only the first page gets a one-day cache lifetime (24*60*60*1000 = 86,400,000 ms) and
        // the refresh flag; later pages keep whatever CustomApi sets.
        if (page == 1) {
            setCacheTime(24 * 60 * 60 * 1000);
            setIsNeedRefresh(true);
        }
    }

    @Override
    public String getUrl() {
        return ServerAPI.API_V1+"push/article/record";
    }

    @Override
    public Map<String, String> getRequestBody() {
        HashMap<String,String> hashMap=new HashMap<>();
        hashMap.put("app_type","weex");
        hashMap.put("limit",String.valueOf(limit));
        hashMap.put("page",String.valueOf(page));
        return hashMap;
    }

    @Override
    public BaseApiParser getParser() {
        return new ArticleHistoryApiParser();
    }
}
