/*
 * Queries whether article reminders are on for one author, sending authorId as author_id and
 * handing the raw String response to the listener.
 */
package com.qualeno.author.main.api;

import android.os.Bundle;

import com.qualeno.global.api.ConstantsRequest;
import com.qualeno.global.api.ServerAPI;
import com.qualeno.rpc.ResponseListener;

import java.util.Map;

public class AuthorRemindStatusApi extends ConstantsRequest<String> {
    private String authorId;

    public AuthorRemindStatusApi(ResponseListener<String> listener, Bundle bundle) {
        super(listener, bundle);
        authorId = bundle.getString("authorId");
        // Gives the request a cache time of 1000L through the base class, which governs whether
        // repeated status queries can be served from cache.
        setCacheTime(1000L);
    }

    @Override
    public String getUrl() {
        return ServerAPI.API_V1 + "udata/remind/article/status";
    }

    @Override
    public Map<String, String> getRequestBody() {
        Map<String, String> map = super.getRequestBody();
        map.put("author_id", authorId);
        return map;
    }
}
