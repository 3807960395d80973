// Stand-in for com.kronos.volley.toolbox.NetResponse (VolleyLib, not served by any registry):
// a parsed answer and whether it came from the cache.
package com.kronos.volley.toolbox;

public class NetResponse {
    public Object data;
    public boolean isCache;

    public NetResponse(Object data, boolean isCache) {
        this.data = data;
        this.isCache = isCache;
    }

    @SuppressWarnings("unchecked")
    public <T> T getData() {
        return (T) data;
    }
}
