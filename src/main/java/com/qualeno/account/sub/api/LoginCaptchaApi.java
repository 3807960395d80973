/*
 * Posts a sign-in made of a key, a value and a type as JSON to the captcha sign-in endpoint, and
 * parses the reply into an AccountEntity. The constructor reads the values from the Bundle, and
 * getRequestJSONBody assembles them with fixed app_type and refresh_token fields.
 */
package com.qualeno.account.sub.api;

import android.os.Bundle;

import com.kronos.volley.toolbox.BaseApiParser;
import com.qualeno.account.main.entity.AccountEntity;
import com.qualeno.global.api.ServerAPI;
import com.qualeno.rpc.CustomJsonApi;
import com.qualeno.rpc.GsonApiParser;
import com.qualeno.rpc.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginCaptchaApi extends CustomJsonApi<AccountEntity> {
    private String username;
    private String password;
    private String type;

    public LoginCaptchaApi(ResponseListener<AccountEntity> listener, Bundle params) {
        super(listener, params);
        // userName and password default to empty strings when absent. type has no default, so a
        // missing type is null, and put then leaves it out of the body.
        username = params.getString("userName", "");
        password = params.getString("password", "");
        type = params.getString("type");
    }

    @Override
    public String getUrl() {
        return ServerAPI.API_V1 + "user/signin/captcha";
    }

    @Override
    public JSONObject getRequestJSONBody() {
        JSONObject postData = new JSONObject();
        try {
            postData.put("signin_key", username);
            postData.put("signin_value", password);
            postData.put("app_type", "weex");
            // refresh_token is sent as the JSON boolean true, not as a string.
            postData.put("refresh_token", true);
            postData.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return postData;
    }

    @Override
    public BaseApiParser getParser() {
        return new GsonApiParser(AccountEntity.class);
    }
}
