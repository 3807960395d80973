// Stand-in for com.kronos.volley.Request (VolleyLib, not served by any registry): the request base
// with the chainable setters the app calls. RequestQueue sends it through OkHttp.
package com.kronos.volley;

import com.kronos.volley.toolbox.BaseApiParser;
import com.kronos.volley.toolbox.RequestListener;
import com.kronos.volley.toolbox.NetResponse;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public abstract class Request {
    // Volley's method codes
    public static final int GET = 0;
    public static final int POST = 1;
    public static final int PUT = 2;
    public static final int DELETE = 3;

    private final String url;
    private int method = GET;
    private Map<String, String> header = new HashMap<>();
    private Map<String, String> params = new HashMap<>();
    private String body;
    private String bodyContentType;
    private BaseApiParser apiParser;
    private long cacheTime;
    private boolean isRefreshNeed;
    private boolean ignoreExpired;
    private Response.Listener<NetResponse> listener;
    private Response.ErrorListener errorListener;
    private volatile boolean canceled;
    private volatile Call call;

    public Request(String url) {
        this.url = url;
    }

    public Request setRequestListener(Response.Listener<NetResponse> listener) {
        this.listener = listener;
        return this;
    }

    public Request setRequestListener(RequestListener<NetResponse> listener) {
        this.listener = listener;
        this.errorListener = listener;
        return this;
    }

    public Request setErrorListener(Response.ErrorListener errorListener) {
        this.errorListener = errorListener;
        return this;
    }

    public Request setMethod(int method) {
        this.method = method;
        return this;
    }

    public Request setHeader(Map<String, String> header) {
        if (header != null) {
            this.header = header;
        }
        return this;
    }

    /**
     * Sent as the query (GET, DELETE) or as a form body (POST, PUT) when no body is set.
     */
    public Request setParams(Map<String, String> params) {
        if (params != null) {
            this.params = params;
        }
        return this;
    }

    public Request setBody(String contentType, String body) {
        this.bodyContentType = contentType;
        this.body = body;
        return this;
    }

    public Request setApiParser(BaseApiParser apiParser) {
        this.apiParser = apiParser;
        return this;
    }

    /**
     * How long (ms) a successful answer is served from the cache; 0 = not cached.
     */
    public Request setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
        return this;
    }

    /**
     * Go to the network even after a fresh cached answer was delivered.
     */
    public Request setIsRefreshNeed(boolean isRefreshNeed) {
        this.isRefreshNeed = isRefreshNeed;
        return this;
    }

    /**
     * Deliver a cached answer even when it is older than the cache time (then refresh it).
     */
    public Request setIgnoreExpired(boolean ignoreExpired) {
        this.ignoreExpired = ignoreExpired;
        return this;
    }

    public void cancel() {
        canceled = true;
        Call c = call;
        if (c != null) {
            c.cancel();
        }
    }

    public boolean isCanceled() {
        return canceled;
    }

    protected Map<String, String> getParams() {
        return params;
    }

    public String getUrl() {
        return url;
    }

    long getCacheTime() {
        return cacheTime;
    }

    boolean isRefreshNeed() {
        return isRefreshNeed;
    }

    boolean isIgnoreExpired() {
        return ignoreExpired;
    }

    Response.Listener<NetResponse> getListener() {
        return listener;
    }

    Response.ErrorListener getErrorListener() {
        return errorListener;
    }

    void setCall(Call call) {
        this.call = call;
    }

    private boolean hasBody() {
        return method != GET && method != DELETE;
    }

    /**
     * Key of the cached answer: method, url, sorted params and body.
     */
    String getCacheKey() {
        return method + " " + url + " " + new TreeMap<>(params) + " " + (body == null ? "" : body);
    }

    okhttp3.Request toHttpRequest() {
        HttpUrl httpUrl = HttpUrl.get(url);
        if (!hasBody() && !params.isEmpty()) {
            HttpUrl.Builder builder = httpUrl.newBuilder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                builder.addQueryParameter(e.getKey(), e.getValue());
            }
            httpUrl = builder.build();
        }
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(httpUrl);
        for (Map.Entry<String, String> e : header.entrySet()) {
            if (e.getKey() != null && e.getValue() != null) {
                builder.header(e.getKey(), e.getValue());
            }
        }
        String[] names = {"GET", "POST", "PUT", "DELETE"};
        String name = method >= 0 && method < names.length ? names[method] : "GET";
        return builder.method(name, hasBody() ? getBody() : null).build();
    }

    protected RequestBody getBody() {
        if (body != null) {
            return RequestBody.create(MediaType.parse(bodyContentType), body);
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getKey() != null && e.getValue() != null) {
                form.add(e.getKey(), e.getValue());
            }
        }
        return form.build();
    }

    /**
     * Turns the answer into the delivered object; a non-2xx status is an error.
     */
    protected Object parseNetworkResponse(int statusCode, String response) throws VolleyError {
        if (statusCode < 200 || statusCode >= 300) {
            throw new VolleyError(new NetworkResponse(statusCode, response));
        }
        return parse(response);
    }

    protected Object parse(String data) throws VolleyError {
        if (apiParser == null) {
            return data;
        }
        try {
            return apiParser.parse(data);
        } catch (ParseError e) {
            throw e;
        } catch (RuntimeException e) {
            throw new ParseError(e);
        }
    }
}
