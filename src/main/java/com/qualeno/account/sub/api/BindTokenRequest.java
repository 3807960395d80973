/*
 * Builds a JSON POST that links a third-party login to an account, and parses the reply into an
 * AccountEntity. The constructor reads the values from the Bundle once, and getRequestJSONBody
 * writes them into the body each time it is called.
 */
package com.qualeno.account.sub.api;

import android.os.Bundle;

import com.kronos.volley.toolbox.BaseApiParser;
import com.qualeno.account.main.entity.AccountEntity;
import com.qualeno.global.api.ServerAPI;
import com.qualeno.rpc.CustomJsonApi;
import com.qualeno.rpc.GsonApiParser;
import com.qualeno.rpc.ResponseListener;

import org.json.JSONObject;

public class BindTokenRequest extends CustomJsonApi {
    private String mAccount;
    private String mPassword;
    private String mToken;
    private String mAdapterKey;
    private String openId;

    public BindTokenRequest(ResponseListener listener, Bundle params) {
        super(listener, params);
        // The Bundle keys are identify, password, token, adapterKey and openId. A missing key
        // reads as null, and JSONObject.put with a null value leaves that field out of the body.
        mAccount = params.getString("identify");
        mPassword = params.getString("password");
        mToken = params.getString("token");
        mAdapterKey = params.getString("adapterKey");
        openId = params.getString("openId");
    }

    @Override
    public JSONObject getRequestJSONBody() {
        JSONObject postData = new JSONObject();
        // Any exception during put is printed, and the partly filled object is still returned.
        try {
            postData.put("signin_key", mAccount);
            postData.put("password", mPassword);
            postData.put("access_token", mToken);
            postData.put("platform", mAdapterKey);
            postData.put("open_id", openId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return postData;
    }

    @Override
    public String getUrl() {
        return ServerAPI.API_V1 + "user/signin/bind/thirdpart";
    }

    @Override
    public BaseApiParser getParser() {
        return new GsonApiParser(AccountEntity.class);
    }
}
