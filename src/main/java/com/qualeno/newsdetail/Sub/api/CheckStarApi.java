/*
 * Asks the favourite status endpoint under API_V1 about the article ids in postId, sent as the
 * "ids" parameter, and delivers the raw string response to the listener.
 */
package com.qualeno.newsdetail.Sub.api;

import com.qualeno.global.api.ConstantsRequest;
import com.qualeno.global.api.ServerAPI;
import com.qualeno.helper.utils.text.TextUtil;
import com.qualeno.rpc.ResponseListener;

import java.util.Map;

public class CheckStarApi extends ConstantsRequest<String> {
    private String postId;

    public CheckStarApi(ResponseListener<String> responseListener, String postId) {
        super(responseListener);
        this.postId = postId;
        setCacheTime(1000);
        setNeedToast(false);
    }

    @Override
    public String getUrl() {
        // The path is appended straight after API_V1, so API_V1 must end with a slash.
        return TextUtil.format("%sudata/favorite/articles/status", ServerAPI.API_V1);
    }

    @Override
    public Map<String, String> getRequestBody() {
        Map<String, String> param = super.getRequestBody();
        param.put("ids", postId);
        return param;
    }
}
