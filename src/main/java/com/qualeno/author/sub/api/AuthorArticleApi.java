/*
 * Builds a paged request for one user's articles. The constructor copies userId, limit and cursor
 * out of the Bundle, which ArticlePresenter fills before each call. getRequestBody sends these
 * three values, and Gson parses the response into AuthorArticleListEntity.
 */
package com.qualeno.author.sub.api;

import android.os.Bundle;

import com.kronos.volley.toolbox.BaseApiParser;
import com.qualeno.author.sub.model.article.AuthorArticleListEntity;
import com.qualeno.global.api.ConstantsRequest;
import com.qualeno.global.api.ServerAPI;
import com.qualeno.rpc.GsonApiParser;
import com.qualeno.rpc.ResponseListener;

import java.util.Map;

public class AuthorArticleApi extends ConstantsRequest<AuthorArticleListEntity> {
    private int limit;
    private String cursor;
    private String userId;

    public AuthorArticleApi(ResponseListener<AuthorArticleListEntity> listener, Bundle bundle) {
        super(listener, bundle);
        // If a key is missing, the user id falls back to empty, the page size to 20 and the cursor
        // to empty. An empty cursor is sent as it is.
        this.userId = bundle.getString("userId", "");
        this.limit = bundle.getInt("limit", 20);
        this.cursor = bundle.getString("cursor", "");
    }

    @Override
    public String getUrl() {
        return ServerAPI.API_V1 + "content/user/articles";
    }

    @Override
    public Map<String, String> getRequestBody() {
        Map<String, String> params = super.getRequestBody();
        // The three values go into the map that super returns, so the base parameters are kept and
        // any key with the same name is overwritten here.
        params.put("user_id", userId);
        params.put("limit", String.valueOf(limit));
        params.put("cursor", cursor);
        return params;
    }

    @Override
    public BaseApiParser getParser() {
        return new GsonApiParser(AuthorArticleListEntity.class);
    }
}
