/*
 * Requests one page of live news for a channel and parses it into a NewsLiveListEntity. An empty
 * cursor marks the first page, which alone gets a one-hour cache and the refresh flag; later pages
 * pass their cursor and are not cached.
 */
package com.qualeno.live.subview.request;

import android.os.Bundle;
import android.text.TextUtils;

import com.kronos.volley.toolbox.BaseApiParser;
import com.qualeno.global.api.ConstantsRequest;
import com.qualeno.global.api.ServerAPI;
import com.qualeno.live.subview.model.NewsLiveListEntity;
import com.qualeno.rpc.GsonApiParser;
import com.qualeno.rpc.ResponseListener;

import java.util.Map;

public class LiveNewsApi extends ConstantsRequest<NewsLiveListEntity> {

    private String cursor;
    private String channelId;
    private String limit;

    public LiveNewsApi(ResponseListener<NewsLiveListEntity> listener, Bundle bundle) {
        super(listener);
        cursor = bundle.getString("cursor");
        channelId = bundle.getString("channel");
        // getInt returns 0 when "limit" is absent, so the string "0" is sent in that case.
        limit = String.valueOf(bundle.getInt("limit"));
        // Cursor null or "" both count as the first page.
        if (TextUtils.isEmpty(cursor)) {
            setCacheTime(1 * 60 * 60 * 1000);
            setIsNeedRefresh(true);
        }
    }

    @Override
    public String getUrl() {
        return ServerAPI.API_V1 + "content/lives";
    }

    @Override
    public Map<String, String> getRequestBody() {
        Map<String, String> param = super.getRequestBody();
        // For the first page, cursor is null or "", so first_page is sent as "true".
        param.put("channel", channelId);
        param.put("limit", limit);
        param.put("cursor", cursor);
        param.put("first_page", String.valueOf(TextUtils.isEmpty(cursor)));
        return param;
    }

    @Override
    public BaseApiParser getParser() {
        return new GsonApiParser(NewsLiveListEntity.class);
    }
}
