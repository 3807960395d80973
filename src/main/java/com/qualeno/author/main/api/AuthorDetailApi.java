/*
 * Builds the author detail request: it reads the user id from the Bundle, sends it as the uid body
 * field and parses the response into an AuthorEntity through Gson.
 */
package com.qualeno.author.main.api;

import android.os.Bundle;

import com.kronos.volley.toolbox.BaseApiParser;
import com.qualeno.author.main.model.author.AuthorEntity;
import com.qualeno.global.api.ConstantsRequest;
import com.qualeno.global.api.ServerAPI;
import com.qualeno.rpc.GsonApiParser;
import com.qualeno.rpc.ResponseListener;

import java.util.Map;

public class AuthorDetailApi extends ConstantsRequest<AuthorEntity> {
    private String userId;

    public AuthorDetailApi(ResponseListener<AuthorEntity> listener, Bundle bundle) {
        super(listener, bundle);
        // A missing userId becomes an empty string, so the uid field is still sent.
        userId = bundle.getString("userId", "");
    }

    @Override
    public String getUrl() {
        return ServerAPI.API_V1 + "user/personal/internal";
    }

    @Override
    public Map<String, String> getRequestBody() {
        Map<String, String> map = super.getRequestBody();
        map.put("uid", userId);
        return map;
    }

    @Override
    public BaseApiParser getParser() {
        return new GsonApiParser(AuthorEntity.class);
    }

}
