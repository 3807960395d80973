/*
 * Sends whatever getJsonFromBundle builds from the constructor's bundle as the JSON body to the
 * bind-captcha path under ServerAPI.API_V1.
 */
package com.qualeno.account.main.request;

import android.os.Bundle;

import com.qualeno.global.api.ServerAPI;
import com.qualeno.rpc.CustomJsonApi;
import com.qualeno.rpc.ResponseListener;

import org.json.JSONObject;

/**
 * 绑定验证码
 */
public class BindCaptchaRequest extends CustomJsonApi<String> {
    public BindCaptchaRequest(ResponseListener<String> responseListener, Bundle bundle) {
        super(responseListener, bundle);
    }

    @Override
    public JSONObject getRequestJSONBody() {
        // No field is added or changed here, so the caller's bundle decides the body.
        return getJsonFromBundle();
    }

    @Override
    public String getUrl() {
        return ServerAPI.API_V1 + "user/info/bind/captcha";
    }
}
