/*
 * Requests one page of a news channel from the fabricate-articles endpoint and parses the reply
 * with NewsApiParser. The channel, page size and cursor come from the Bundle passed in, and the
 * channel decides which resource kinds are accepted. Only first-page requests, those with an empty
 * cursor, get a one-day cache.
 */
package com.qualeno.newsmain.Sub.api;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.kronos.volley.toolbox.BaseApiParser;
import com.qualeno.global.api.ConstantsRequest;
import com.qualeno.global.api.ServerAPI;
import com.qualeno.newsmain.Sub.model.news.NewsListEntity;
import com.qualeno.rpc.ResponseListener;

import java.util.Map;

public class NewsListApi extends ConstantsRequest<NewsListEntity> {
    private String mNewsType;
    private int limit;
    /**
     * 指定此次分页请求的cursor，如果不指定，服务器返回第一页的数据
     */
    private String cursor;

    public NewsListApi(ResponseListener<NewsListEntity> listener, Bundle arg) {
        super(listener, arg);
        mNewsType=arg.getString("newsType");
        // The keys read here are newsType, limit (default 20) and cursor (default empty). Both
        // constructors repeat the same steps, so a change to one must also be made in the other.
        limit=arg.getInt("limit", 20);
        cursor=arg.getString("cursor","");
        // An empty cursor means the first page; requests for later pages keep the cache settings
        // inherited from ConstantsRequest.
        if (TextUtils.isEmpty(cursor)){
            setCacheTime(DateUtils.DAY_IN_MILLIS);
            setIsNeedRefresh(true);
        }
    }

    public NewsListApi(Bundle arg) {
        super(arg);
        mNewsType=arg.getString("newsType");
        limit=arg.getInt("limit", 20);
        cursor=arg.getString("cursor","");
        if (TextUtils.isEmpty(cursor)){
            setCacheTime(DateUtils.DAY_IN_MILLIS);
            setIsNeedRefresh(true);
        }
    }

    @Override
    public String getUrl() {
        return ServerAPI.API_V1+"content/fabricate-articles";
    }

    @Override
    public Map<String, String> getRequestBody() {
        Map<String, String> params = super.getRequestBody();
        params.put("accept", getAccept());
        params.put("cursor", cursor);
        params.put("limit", String.valueOf(limit));
        params.put("channel",mNewsType);
        return params;
    }

    private String getAccept() {
        // Only the "weex-weex" channel also accepts topic resources.
        return TextUtils.equals("weex-weex",mNewsType)? "article,ad.inline.inhouse,ad.banner.inhouse,topic":
                "article,ad.inline.inhouse,ad.banner.inhouse";
    }

    @Override
    public BaseApiParser getParser() {
        return new NewsApiParser();
    }

}
