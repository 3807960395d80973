/*
 * Posts an unbind request whose type parameter is the adapterKey string from the bundle, added to
 * the base parameters.
 */
package com.qualeno.account.main.request;

import android.os.Bundle;

import com.qualeno.global.api.ConstantsRequest;
import com.qualeno.global.api.ServerAPI;
import com.qualeno.rpc.ResponseListener;

import java.util.Map;

/**
 * 删除第三方绑定
 */
public class DeleteSocialRequest extends ConstantsRequest<String> {
    public DeleteSocialRequest(ResponseListener<String> responseListener, Bundle bundle) {
        super(responseListener, bundle);
    }

    @Override
    public String getUrl() {
        return ServerAPI.API_V1 + "user/info/unbind";
    }

    @Override
    public Map<String, String> getRequestBody() {
        Map<String, String> params = super.getRequestBody();
        // Read each time the body is built; the value is sent as given, with no platform
        // translation here, and a missing key gives null.
        params.put("type", bundle.getString("adapterKey"));
        return params;
    }
    // 1 = POST
    @Override
    public int Method() {
        return 1;
    }
}
