/*
 * Fetches the endpoints key-value config for Android with owner "ownerweex", parsed with Gson into
 * UpdateEntity. It is cached five minutes, and failures show no toast.
 */
package com.qualeno.alien.api;

import com.kronos.volley.toolbox.BaseApiParser;
import com.qualeno.alien.model.UpdateEntity;
import com.qualeno.global.api.ConstantsRequest;
import com.qualeno.global.api.ServerAPI;
import com.qualeno.rpc.GsonApiParser;
import com.qualeno.rpc.ResponseListener;

import java.util.Map;

public class UpdateApi extends ConstantsRequest<UpdateEntity> {

    public UpdateApi(ResponseListener<UpdateEntity> callback) {
        super(callback);
        setCacheTime(5 * 60 * 1000);
        setNeedToast(false);
    }

    @Override
    public String getUrl() {
        return ServerAPI.API_V1 + "kvconfig/endpoints";
    }


    @Override
    public Map<String, String> getRequestBody() {
        // The base class's parameters are kept, and the two fields that pick the endpoint set are
        // added.
        Map<String, String> data = super.getRequestBody();
        data.put("devicetype", "android");
        data.put("owner", "ownerweex");
        return data;
    }

    @Override
    public BaseApiParser getParser() {
        return new GsonApiParser(UpdateEntity.class);
    }
}
