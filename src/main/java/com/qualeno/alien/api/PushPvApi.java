/*
 * Sends a POST to push/pv whose JSON body holds the device type and URI given to the constructor.
 */
package com.qualeno.alien.api;

import com.qualeno.global.api.ServerAPI;
import com.qualeno.rpc.CustomJsonApi;
import com.qualeno.rpc.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

public class PushPvApi extends CustomJsonApi {

    String device_type;
    String uri;

    public PushPvApi(ResponseListener callback,String device_type,String uri) {
        super(callback);
        this.device_type = device_type;
        this.uri = uri;
    }


    @Override
    public String getUrl() {
        return ServerAPI.API_V1 + "push/pv";
    }

    @Override
    public JSONObject getRequestJSONBody() {
        // With org.json, putting a null value removes the key, so a null device_type or uri leaves
        // that field out. A JSONException is only logged, and the object built so far is still
        // returned.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("device_type", device_type);
            jsonObject.put("uri", uri);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        return jsonObject;
    }

    // POST
    @Override
    public int Method() {
        return 1;
    }
}
