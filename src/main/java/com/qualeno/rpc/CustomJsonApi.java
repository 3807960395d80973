package com.qualeno.rpc;

import android.os.Bundle;

import com.kronos.volley.toolbox.StringRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request to the app's server whose body is the JSON of getRequestJSONBody(); POST by default.
 */
public abstract class CustomJsonApi<T> extends AbstractApi<T> {

    public CustomJsonApi(ResponseListener<T> listener) {
        super(listener);
    }

    public CustomJsonApi(ResponseListener<T> listener, Bundle arguments) {
        super(listener, arguments);
    }

    public abstract JSONObject getRequestJSONBody();

    // 1 = POST
    @Override
    public int Method() {
        return 1;
    }

    @Override
    public StringRequest getRequest() {
        RpcStringRequest request = newRpcRequest();
        if (request != null) {
            JSONObject body = getRequestJSONBody();
            request.setBody("application/json; charset=utf-8", body == null ? "{}" : body.toString());
        }
        return request;
    }

    /**
     * The bundle's entries as a JSON object.
     */
    public JSONObject getJsonFromBundle() {
        JSONObject json = new JSONObject();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                try {
                    json.put(key, JSONObject.wrap(bundle.get(key)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return json;
    }
}
