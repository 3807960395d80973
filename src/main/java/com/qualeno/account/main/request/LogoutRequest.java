/*
 * Signs the user out with a POST whose only parameter is delete_token set to "true".
 */
package com.qualeno.account.main.request;

import com.qualeno.global.api.ConstantsRequest;
import com.qualeno.global.api.ServerAPI;
import com.qualeno.rpc.ResponseListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 登出接口
 */
public class LogoutRequest extends ConstantsRequest {
    public LogoutRequest(ResponseListener responseListener) {
        super(responseListener);
    }

    @Override
    public String getUrl() {
       return ServerAPI.API_V1 + "user/signout";
    }

    @Override
    public Map<String, String> getRequestBody() {
        // Starts from a new map rather than super.getRequestBody(), so no base parameters are
        // sent.
        Map<String, String> mMap = new HashMap<>();
        // String.valueOf(true) gives the text "true".
        mMap.put("delete_token", String.valueOf(true));
        return mMap;
    }

    // 1 = POST
    @Override
    public int Method() {
        return 1;
    }
}
