package com.qualeno.newsdetail.Main.api;

import android.os.Bundle;

import com.kronos.volley.toolbox.BaseApiParser;
import com.qualeno.global.api.ConstantsRequest;
import com.qualeno.global.api.ServerAPI;
import com.qualeno.newsdetail.Main.model.CommentListEntity;
import com.qualeno.rpc.GsonApiParser;
import com.qualeno.rpc.ResponseListener;

import java.util.Map;

/**
 * Fetches a page of an article's comments by cursor, beside CommentApi's ".../create" under the same path.
 */
public class CommentListApi extends ConstantsRequest<CommentListEntity> {
    private String nid;
    private int limit;
    private String cursor;

    public CommentListApi(ResponseListener<CommentListEntity> listener, Bundle bundle) {
        super(listener, bundle);
        nid = bundle.getString("nid", "");
        limit = bundle.getInt("limit", 20);
        cursor = bundle.getString("cursor", "");
    }

    @Override
    public String getUrl() {
        return ServerAPI.API_V1 + String.format("comment/articles/%s/list", nid);
    }

    @Override
    public Map<String, String> getRequestBody() {
        Map<String, String> params = super.getRequestBody();
        params.put("limit", String.valueOf(limit));
        params.put("cursor", cursor);
        return params;
    }

    @Override
    public BaseApiParser getParser() {
        return new GsonApiParser(CommentListEntity.class);
    }
}
