/*
 * Requests one page of favorited newsrooms. The paging cursor and page size are captured from the
 * extras in the constructor and merged into the base request body. Gson parses the result into
 * NewsRoomListEntity.
 */
package com.qualeno.messagecenter.sub.api;

import android.os.Bundle;

import com.kronos.volley.toolbox.BaseApiParser;
import com.qualeno.global.api.ConstantsRequest;
import com.qualeno.global.api.ServerAPI;
import com.qualeno.messagecenter.sub.model.collection.newsroom.NewsRoomListEntity;
import com.qualeno.rpc.GsonApiParser;
import com.qualeno.rpc.ResponseListener;

import java.util.Map;

public class CollectionNewsRoomApi extends ConstantsRequest<NewsRoomListEntity> {

    private String cursor;
    private int limit;

    public CollectionNewsRoomApi(ResponseListener<NewsRoomListEntity> listener, Bundle extras) {
        super(listener, extras);
        cursor = extras.getString("cursor");
        // If the extras lack limit, 20 is used; a lacking cursor leaves the field null before it
        // is put into the body.
        limit = extras.getInt("limit", 20);
    }

    @Override
    public String getUrl() {
        return ServerAPI.API_V1 + "udata/favorite/newsrooms";
    }

    @Override
    public Map<String, String> getRequestBody() {
        Map<String, String> requestBody = super.getRequestBody();
        requestBody.put("cursor", cursor);
        requestBody.put("limit", String.valueOf(limit));
        return requestBody;
    }

    @Override
    public BaseApiParser getParser() {
        return new GsonApiParser(NewsRoomListEntity.class);
    }
}
