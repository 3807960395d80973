/*
 * Fetches an article's detail as a NewsDetailEntity, choosing between two endpoints by the
 * "source" argument. Every request adds extract=1 to the base parameters. Source, nid and type are
 * read from the Bundle once, in the constructor.
 */
package com.qualeno.newsdetail.Sub.api;

import android.os.Bundle;
import android.text.TextUtils;

import com.kronos.volley.toolbox.BaseApiParser;
import com.qualeno.global.api.ConstantsRequest;
import com.qualeno.global.api.ServerAPI;
import com.qualeno.global.model.news.NewsDetailEntity;
import com.qualeno.helper.utils.text.TextUtil;
import com.qualeno.newsdetail.Main.UrlConstants;
import com.qualeno.rpc.GsonApiParser;
import com.qualeno.rpc.ResponseListener;

import java.util.Map;

public class NewsDetailApi extends ConstantsRequest<NewsDetailEntity> {


    private String mSource;

    private String mNid;

    private String type;


    public NewsDetailApi(ResponseListener<NewsDetailEntity> responseListener, Bundle bundle) {
        super(responseListener, bundle);
        setCacheTime(120000);
        mSource = bundle.getString("source");
        mNid = bundle.getString("nid");
        type = bundle.getString("type");
    }

    @Override
    public String getUrl() {
        // Only a source equal to "AMarketNews" uses the related-posts base. For type "x" and nid
        // "42" that gives A_GU_RELATED_NEWS_POSTS + "x/42"; any other source, including null,
        // gives API_V1 + "content/articles/42".
        return TextUtils.equals(mSource, "AMarketNews") ?
                UrlConstants.A_GU_RELATED_NEWS_POSTS + type + "/" + mNid :
                ServerAPI.API_V1 + TextUtil.format("content/articles/%s", mNid);
    }

    @Override
    public Map<String, String> getRequestBody() {
        Map<String, String> param = super.getRequestBody();
        param.put("extract", "1");
        return param;
    }

    @Override
    public BaseApiParser getParser() {
        return new GsonApiParser(NewsDetailEntity.class);
    }
}
