/*
 * Logs in with an account key and password, posting them as JSON and parsing the reply into
 * AccountEntity with Gson. The values start from the bundle and can be replaced through the
 * setters until the body is built.
 */
package com.qualeno.account.main.request;

import android.os.Bundle;

import com.kronos.volley.toolbox.BaseApiParser;
import com.qualeno.account.main.entity.AccountEntity;
import com.qualeno.rpc.CustomJsonApi;
import com.qualeno.rpc.GsonApiParser;
import com.qualeno.rpc.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登陆接口
 */

public class LoginRequest extends CustomJsonApi<AccountEntity> {
    private String username;
    private String password;

    public LoginRequest(ResponseListener<AccountEntity> responseListener, Bundle bundle) {
        super(responseListener,bundle);
        // Missing keys default to an empty string rather than null.
        username = bundle.getString("userName", "");
        password = bundle.getString("password", "");
    }

    @Override
    public JSONObject getRequestJSONBody() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The user name goes out as signin_key and the password as signin_value.
            jsonObject.put("signin_key", username);
            jsonObject.put("signin_value", password);
            jsonObject.put("app_type", "weex");
            // Sent as a JSON boolean, not the text "true".
            jsonObject.put("refresh_token", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    @Override
    public String getUrl() {
        return AccountURL.LOGIN_URL + "user/signin/password";
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public BaseApiParser getParser() {
        // A new parser per call, bound to AccountEntity.
        return new GsonApiParser(AccountEntity.class);
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
