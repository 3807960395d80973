/*
 * Fetches the user/info/me resource and parses the reply into AccountInfoEntity with Gson.
 */
package com.qualeno.account.main.request;

import com.kronos.volley.toolbox.BaseApiParser;
import com.qualeno.account.main.entity.AccountInfoEntity;
import com.qualeno.global.api.ConstantsRequest;
import com.qualeno.global.api.ServerAPI;
import com.qualeno.rpc.GsonApiParser;
import com.qualeno.rpc.ResponseListener;

/**
 * Both constructors call setCacheTime(1000L), so the cache setting does not depend on which
 * constructor is used.
 */
public class UserMeRequest extends ConstantsRequest<AccountInfoEntity> {

    public UserMeRequest(ResponseListener<AccountInfoEntity> responseListener) {
        super(responseListener);
        setCacheTime(1000L);
    }

    /**
     * The no-argument form passes no listener to the base class.
     */
    public UserMeRequest() {
        super();
        setCacheTime(1000L);
    }

    @Override
    public String getUrl() {
        return ServerAPI.API_V1 + "user/info/me";
    }

    @Override
    public BaseApiParser getParser() {

      return  new GsonApiParser(AccountInfoEntity.class);
    }
}
