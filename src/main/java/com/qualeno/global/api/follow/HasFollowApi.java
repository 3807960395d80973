/*
 * Requests the follow status for an author id, which is sent as the ids field of the request body,
 * and sets the base class's cache time to 1000.
 */
package com.qualeno.global.api.follow;

import android.os.Bundle;

import com.kronos.volley.toolbox.BaseApiParser;
import com.qualeno.global.api.ConstantsRequest;
import com.qualeno.global.api.ServerAPI;
import com.qualeno.helper.utils.text.TextUtil;
import com.qualeno.rpc.ResponseListener;

import java.util.Map;

public class HasFollowApi extends ConstantsRequest<String> {
    private String userId;

    public HasFollowApi(ResponseListener<String> responseListener, Bundle params) {
        super(responseListener, params);
        setCacheTime(1000);
        userId = params.getString("userId", "");
    }

    @Override
    public String getUrl() {
        return TextUtil.format("%sudata/follow/author/status", ServerAPI.API_V1);
    }

    @Override
    public Map<String, String> getRequestBody() {
        // Adds to the map the base class builds, so that map must be mutable; a missing userId is
        // sent as an empty string rather than left out.
        Map<String, String> param = super.getRequestBody();
        param.put("ids", userId);
        return param;
    }

    @Override
    public BaseApiParser getParser() {
        return super.getParser();
    }
}
