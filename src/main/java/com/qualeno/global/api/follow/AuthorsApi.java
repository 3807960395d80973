/*
 * Builds a paged request for a list of authors filtered by category, takes the category, cursor
 * and page size from the Bundle, and turns the JSON reply into an AuthorListEntity through Gson.
 */
package com.qualeno.global.api.follow;

import android.os.Bundle;

import com.kronos.volley.toolbox.BaseApiParser;
import com.qualeno.global.api.ConstantsRequest;
import com.qualeno.global.api.ServerAPI;
import com.qualeno.global.model.follow.AuthorListEntity;
import com.qualeno.rpc.GsonApiParser;
import com.qualeno.rpc.ResponseListener;

public class AuthorsApi extends ConstantsRequest<AuthorListEntity> {
    private String categoryId = "";
    private String cursor = "";
    private int limit;

    public AuthorsApi(ResponseListener<AuthorListEntity> responseListener, Bundle params) {
        super(responseListener, params);
        categoryId = params.getString("categoryId", "");
        // Unlike the other two keys, this one has no fallback, so a missing cursor leaves null,
        // which String.format writes into the URL as the text null.
        cursor = params.getString("cursor");
        limit = params.getInt("limit", 20);
    }

    @Override
    public String getUrl() {
        return String.format(ServerAPI.API_V1 + "provision/columnist/list?category_id=%s&limit=%s&cursor=%s", categoryId, String.valueOf(limit), cursor);
    }

    @Override
    public BaseApiParser getParser() {
        return new GsonApiParser<>(AuthorListEntity.class);
    }
}
