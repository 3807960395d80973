/*
 * Base class for requests that add a fixed platform parameter to every request body. Its four
 * constructors pass their arguments unchanged to CustomApi.
 */
package com.qualeno.global.api;

import android.os.Bundle;

import com.qualeno.rpc.CustomApi;
import com.qualeno.rpc.ResponseListener;

import java.util.HashMap;
import java.util.Map;

public abstract class ConstantsRequest<T> extends CustomApi<T> {
    public ConstantsRequest() {
        super();
    }

    public ConstantsRequest(Bundle bundle) {
        super(bundle);
    }

    public ConstantsRequest(ResponseListener<T> responseListener) {
        super(responseListener);
    }

    public ConstantsRequest(ResponseListener<T> responseListener, Bundle bundle) {
        super(responseListener, bundle);
    }

    @Override
    public Map<String, String> getRequestBody() {
        // When the parent returns null, a new map is used. Subclasses that call super therefore
        // always get a non-null map they can add to.
        Map<String, String> header = super.getRequestBody();
        if (header == null) header = new HashMap<>();

        header.put("platform", "weex-platform");
        return header;
    }
}
