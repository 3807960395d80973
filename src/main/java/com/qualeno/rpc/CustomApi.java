package com.qualeno.rpc;

import android.os.Bundle;

import com.kronos.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Request to the app's server with params from getRequestBody(): the query for GET, a form body
 * for POST/PUT.
 */
public abstract class CustomApi<T> extends AbstractApi<T> {

    public CustomApi() {
        super();
    }

    public CustomApi(Bundle arguments) {
        super(arguments);
    }

    public CustomApi(ResponseListener<T> listener) {
        super(listener);
    }

    public CustomApi(ResponseListener<T> listener, Bundle arguments) {
        super(listener, arguments);
    }

    public Map<String, String> getRequestBody() {
        return new HashMap<>();
    }

    /**
     * An RpcStringRequest, or null when there is no url.
     */
    @Override
    public StringRequest getRequest() {
        RpcStringRequest request = newRpcRequest();
        if (request != null) {
            request.setParams(getRequestBody());
        }
        return request;
    }
}
