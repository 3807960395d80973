/*
 * Sends a mobile number and its captcha to one of two endpoints. The postOrPut flag from the
 * bundle chooses the endpoint, and the same flag chooses the HTTP method, so URL and method always
 * change together.
 */
package com.qualeno.account.main.request;

import android.os.Bundle;

import com.qualeno.global.api.ServerAPI;
import com.qualeno.rpc.CustomJsonApi;
import com.qualeno.rpc.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更换手机
 */

public class ChangeMobileRequest extends CustomJsonApi {
    private String phoneNum;
    private String code;
    private boolean postOrPut;
    public ChangeMobileRequest(ResponseListener responseListener, Bundle bundle) {
        super(responseListener, bundle);
        phoneNum = bundle.getString("phoneNum");
        code = bundle.getString("code");
        // getBoolean yields false when the key is absent, which selects PUT on users/mobile.
        postOrPut = bundle.getBoolean("postOrPut");
    }

    @Override
    public String getUrl() {
        // true gives POST to users/mobile/unwrap; false gives PUT to users/mobile.
        if (postOrPut) {
            return ServerAPI.API_V1 + "users/mobile/unwrap";
        } else {
            return ServerAPI.API_V1 + "users/mobile";
        }
    }

    @Override
    public JSONObject getRequestJSONBody() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Both values come from the bundle as given; a missing key leaves null here.
            jsonObject.put("mobile", phoneNum);
            jsonObject.put("mobileCaptcha", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
    // 1 = POST, 2 = PUT
    @Override
    public int Method() {
        if (postOrPut) {
            return 1;
        } else {
            return 2;
        }
    }
}
