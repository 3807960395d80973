package com.qualeno.rpc;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.kronos.volley.NetworkResponse;
import com.kronos.volley.VolleyError;
import com.kronos.volley.toolbox.BaseApiParser;
import com.kronos.volley.toolbox.FileUploadRequest;
import com.kronos.volley.toolbox.NetResponse;
import com.kronos.volley.toolbox.RequestListener;
import com.kronos.volley.toolbox.StringRequest;
import com.qualeno.helper.utils.protocol.ErrorCode;
import com.qualeno.rpc.exception.ErrCodeMsgEntity;
import com.qualeno.rpc.host.UrlPacker;
import com.qualeno.rpc.manager.SevenBullConstants;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * Base of every request: subclasses give the url (getUrl), the parser and how the request is built
 * (getRequest); start() sends it, sync() waits for it, observable() wraps sync().
 */
public abstract class AbstractApi<T> implements BaseApi<T> {
    /**
     * Header that carries the login token; the backend reads the same name.
     */
    public static final String TOKEN_HEADER = "X-Ivanka-Token";

    protected ResponseListener<T> responseListener;
    protected Bundle bundle;
    protected long cacheTime;
    protected boolean isNeedRefresh;
    protected boolean needToast = true;
    private StringRequest request;

    public AbstractApi() {
    }

    public AbstractApi(ResponseListener<T> listener) {
        this.responseListener = listener;
    }

    public AbstractApi(Bundle arguments) {
        this.bundle = arguments;
    }

    public AbstractApi(ResponseListener<T> listener, Bundle arguments) {
        this.responseListener = listener;
        this.bundle = arguments;
    }

    /**
     * The url to call: getUrl() under the server host; "" when there is none.
     */
    public String getRealUrl() {
        String url = getUrl();
        return TextUtils.isEmpty(url) ? "" : UrlPacker.pack(url);
    }

    /**
     * The login token, only for the app's own server (relative urls), never for other hosts.
     */
    @Override
    public Map<String, String> getHeader() {
        Map<String, String> header = new HashMap<>();
        String url = getUrl();
        String token = TextUtils.isEmpty(url) || UrlPacker.isAbsolute(url) ? null : VolleyQueue.getInstance().getToken();
        if (!TextUtils.isEmpty(token)) {
            header.put(TOKEN_HEADER, token);
        }
        return header;
    }

    /**
     * No parser: the answer's data is delivered as text.
     */
    @Override
    public BaseApiParser getParser() {
        return null;
    }

    // 0 = GET
    @Override
    public int Method() {
        return 0;
    }

    /**
     * A request to the app's server with listeners, method, header, parser and cache set; null when
     * there is no url.
     */
    protected RpcStringRequest newRpcRequest() {
        String url = getRealUrl();
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        RpcStringRequest request = new RpcStringRequest(url);
        request.setRequestListener(new RequestListener<NetResponse>() {
            @Override
            public void onResponse(NetResponse response) {
                if (responseListener == null) {
                    return;
                }
                try {
                    responseListener.onSuccess(asListenerType(response.data), response.isCache);
                } catch (Exception e) {
                    e.printStackTrace();
                    onError(ErrorCode.EMPTYURL, e.getMessage());
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                NetworkResponse response = networkResponse(error);
                onError(response.statusCode, response.errorResponseString);
            }
        })
                .setMethod(Method())
                .setHeader(getHeader())
                .setApiParser(getParser())
                .setCacheTime(cacheTime)
                .setIsRefreshNeed(isNeedRefresh);
        return request;
    }

    /**
     * The answer as the listener's type asks for it: Void gets null, String the text (or the JSON of a parsed
     * answer), another class the text parsed into it; anything else (a raw or generic listener) gets it as it is.
     */
    @SuppressWarnings("unchecked")
    private T asListenerType(Object data) {
        Type type = listenerType(responseListener.getClass());
        if (type == Void.class) {
            return null;
        }
        if (data == null || !(type instanceof Class) || ((Class<?>) type).isInstance(data)) {
            return (T) data;
        }
        String text = data instanceof String ? (String) data : JSON.toJSONString(data);
        return (T) (type == String.class ? text : JSON.parseObject(text, type));
    }

    /**
     * The type argument the class (or a superclass) gives ResponseListener, or null.
     */
    private static Type listenerType(Class<?> cls) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            for (Type t : c.getGenericInterfaces()) {
                if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == ResponseListener.class) {
                    return ((ParameterizedType) t).getActualTypeArguments()[0];
                }
            }
        }
        return null;
    }

    /**
     * The error's code and text; an error without an answer (no connection) gets code 600.
     */
    private static NetworkResponse networkResponse(VolleyError error) {
        if (error.networkResponse == null) {
            error.networkResponse = new NetworkResponse(ErrorCode.EMPTYURL, error.getMessage());
        }
        return error.networkResponse;
    }

    protected void onError(int statusCode, String errorBody) {
        VolleyQueue.getInstance().handleError(new ErrCodeMsgEntity(statusCode, errorBody), needToast);
        if (responseListener != null) {
            responseListener.onErrorResponse(statusCode, errorBody);
        }
    }

    /**
     * getRequest(); a file upload (to the Qiniu storage server) carries the key and token of the
     * upload-token answer, which the caller puts into SevenBullConstants, as form fields.
     */
    private StringRequest buildRequest() {
        StringRequest request = getRequest();
        if (request instanceof FileUploadRequest) {
            Map<String, String> form = new HashMap<>();
            form.put("key", SevenBullConstants.QiniuKey);
            form.put("token", SevenBullConstants.QiniuToken);
            request.setParams(form);
        }
        return request;
    }

    @Override
    public void start() {
        request = buildRequest();
        if (request == null) {
            onError(ErrorCode.EMPTYURL, "url为空");
            return;
        }
        VolleyQueue.getInstance().addRequest(request);
    }

    /**
     * Sends the request on the calling thread; a failure is thrown as a VolleyError.
     */
    @Override
    @SuppressWarnings("unchecked")
    public T sync() throws Exception {
        request = buildRequest();
        try {
            if (request == null) {
                throw new VolleyError(new NetworkResponse(ErrorCode.EMPTYURL, "url为空"));
            }
            return (T) VolleyQueue.getInstance().execute(request);
        } catch (VolleyError e) {
            NetworkResponse response = networkResponse(e);
            VolleyQueue.getInstance().handleError(new ErrCodeMsgEntity(response.statusCode, response.errorResponseString), needToast);
            throw e;
        }
    }

    /**
     * Runs sync() on an IO thread (unless the caller's subscribeOn comes first); disposing cancels
     * the request.
     */
    @Override
    public Observable<T> observable() {
        return Observable.<T>create(emitter -> {
            emitter.setCancellable(this::cancel);
            try {
                T data = sync();
                if (data != null) {
                    emitter.onNext(data);
                }
                emitter.onComplete();
            } catch (Exception e) {
                // after a dispose (cancel) nobody is listening any more
                emitter.tryOnError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public void cancel() {
        if (request != null) {
            request.cancel();
        }
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public void setIsNeedRefresh(boolean isNeedRefresh) {
        this.isNeedRefresh = isNeedRefresh;
    }

    /**
     * false: errors are not shown to the user.
     */
    public void setNeedToast(boolean needToast) {
        this.needToast = needToast;
    }

    /**
     * The bundle's entries as text, for request params.
     */
    public HashMap<String, String> getHashMapFromBundle() {
        HashMap<String, String> map = new HashMap<>();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value != null) {
                    map.put(key, String.valueOf(value));
                }
            }
        }
        return map;
    }
}
