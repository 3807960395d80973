/*
 * Requests one page of the user's favorited articles. The cursor and page size are read from the
 * extras once and added to the base request body. Gson parses the reply into ArticleListEntity.
 */
package com.qualeno.messagecenter.sub.api;

import android.os.Bundle;

import com.kronos.volley.toolbox.BaseApiParser;
import com.qualeno.global.api.ConstantsRequest;
import com.qualeno.global.api.ServerAPI;
import com.qualeno.messagecenter.sub.model.collection.article.ArticleListEntity;
import com.qualeno.rpc.GsonApiParser;
import com.qualeno.rpc.ResponseListener;

import java.util.Map;

public class CollectionArticleApi extends ConstantsRequest<ArticleListEntity> {

    private String cursor;
    private int limit;

    public CollectionArticleApi(ResponseListener<ArticleListEntity> listener, Bundle extras) {
        super(listener, extras);
        cursor = extras.getString("cursor");
        // Without a limit extra the page size is 20, sent as the string "20"; a missing cursor
        // extra leaves cursor null.
        limit = extras.getInt("limit", 20);
    }

    @Override
    public String getUrl() {
        return ServerAPI.API_V1 + "udata/favorite/articles";
    }

    @Override
    public Map<String, String> getRequestBody() {
        // Starts from the base class's map rather than a new one, so these two fields are sent
        // alongside whatever it holds.
        Map<String, String> requestBody = super.getRequestBody();
        requestBody.put("cursor", cursor);
        requestBody.put("limit", String.valueOf(limit));
        return requestBody;
    }

    @Override
    public BaseApiParser getParser() {
        return new GsonApiParser(ArticleListEntity.class);
    }
}
