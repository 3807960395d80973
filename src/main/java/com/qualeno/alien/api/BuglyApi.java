/*
 * Fetches the "debugconfig" key-value item from the v1 API and parses it with Gson into
 * BuglyEntity.
 */
package com.qualeno.alien.api;

import com.kronos.volley.toolbox.BaseApiParser;
import com.qualeno.alien.model.news.BuglyEntity;
import com.qualeno.global.api.ServerAPI;
import com.qualeno.rpc.CustomApi;
import com.qualeno.rpc.GsonApiParser;
import com.qualeno.rpc.ResponseListener;

public class BuglyApi extends CustomApi<BuglyEntity> {


    public BuglyApi(ResponseListener<BuglyEntity> callback) {
        super(callback);
        // 5 * 60 * 1000 is five minutes in milliseconds.
        setCacheTime(5 * 60 * 1000);
        // Failures stay silent: no toast is shown.
        setNeedToast(false);
    }

    @Override
    public String getUrl() {
        return ServerAPI.API_V1 + "kvconfig/items/debugconfig";
    }

    @Override
    public BaseApiParser getParser() {
        return new GsonApiParser(BuglyEntity.class);
    }
}
