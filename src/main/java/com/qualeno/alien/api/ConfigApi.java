/*
 * Fetches the "appconfig" key-value item and parses it with Gson into ConfigEntity. It keeps a
 * five-minute cache time like the other config requests.
 */
package com.qualeno.alien.api;

import com.kronos.volley.toolbox.BaseApiParser;
import com.kronos.volley.toolbox.StringRequest;
import com.qualeno.alien.model.appconfig.ConfigEntity;
import com.qualeno.global.api.ConstantsRequest;
import com.qualeno.global.api.ServerAPI;
import com.qualeno.rpc.GsonApiParser;
import com.qualeno.rpc.ResponseListener;

public class ConfigApi extends ConstantsRequest<ConfigEntity> {

    public ConfigApi(ResponseListener<ConfigEntity> callback) {
        super(callback);
        setCacheTime(5 * 60 * 1000);
    }


    @Override
    public StringRequest getRequest() {
        StringRequest request = super.getRequest();
        // This is the only request here that changes the underlying StringRequest. It starts from
        // the base class's request and only adds the ignore-expired flag.
        request.setIgnoreExpired(true);
        return request;
    }

    @Override
    public String getUrl() {
        return ServerAPI.API_V1 + "kvconfig/items/appconfig";
    }

    @Override
    public BaseApiParser getParser() {
        return new GsonApiParser(ConfigEntity.class);
    }
}
