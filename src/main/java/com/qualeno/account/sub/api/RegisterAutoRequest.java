/*
 * Registers a new account from a third-party login by posting the access token, platform key and
 * remote user id as JSON, and parses the reply into an AccountEntity. The constructor reads the
 * values from the Bundle keys token, adapterKey and remoteUserId.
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

public class RegisterAutoRequest extends CustomJsonApi<AccountEntity> {
    private String mToken;
    private String mAdapterKey;
    private String mRemoteUserId;

    public RegisterAutoRequest(ResponseListener<AccountEntity> listener, Bundle params) {
        super(listener, params);
        mToken = params.getString("token");
        mAdapterKey = params.getString("adapterKey");
        mRemoteUserId = params.getString("remoteUserId");
    }

    @Override
    public JSONObject getRequestJSONBody() {
        JSONObject postData = new JSONObject();
        // Any exception is printed, and the body built so far is returned anyway.
        try {
            postData.put("access_token", mToken);
            postData.put("platform", mAdapterKey);
            // remoteUserId is sent under open_id, the same field name that BindTokenRequest uses
            // for its openId value.
            postData.put("open_id", mRemoteUserId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return postData;
    }

    @Override
    public String getUrl() {
        return ServerAPI.API_V1 + "user/signup/thirdpart";
    }

    @Override
    public BaseApiParser getParser() {
        return new GsonApiParser(AccountEntity.class);
    }
}
