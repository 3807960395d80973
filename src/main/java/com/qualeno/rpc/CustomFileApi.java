/*
 * Base for file-upload calls: subclasses supply the file path and media type, and getRequest
 * assembles a POST upload request from the inherited URL, headers, parser and cache settings.
 * Success forwards the response data and cache flag to the inherited responseListener. Failures go
 * to onError with the HTTP status and error body, or with ErrorCode.EMPTYURL and the message when
 * no network response arrived. Exceptions thrown inside either handler are printed, not rethrown.
 */
package com.qualeno.rpc;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.kronos.volley.Response;
import com.kronos.volley.VolleyError;
import com.kronos.volley.toolbox.FileUploadRequest;
import com.kronos.volley.toolbox.NetResponse;
import com.kronos.volley.toolbox.StringRequest;
import com.qualeno.helper.utils.protocol.ErrorCode;

public abstract class CustomFileApi<T> extends AbstractApi<T> {

    public CustomFileApi() {
        super();
    }

    public CustomFileApi(ResponseListener<T> listener) {
        super(listener);
    }

    public CustomFileApi(Bundle arguments) {
        super(arguments);
    }

    public CustomFileApi(ResponseListener<T> listener, Bundle arguments) {
        super(listener, arguments);
    }

    public abstract String getFileName();

    @Nullable
    public abstract String getMediaType();

    @Override
    public StringRequest getRequest() {
        // No request is built when the resolved URL is null or empty; the caller gets null back.
        String url = getRealUrl();
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        FileUploadRequest request = new FileUploadRequest(url);
        request.setRequestListener(new Response.Listener<NetResponse>() {
            @Override
            public void onResponse(NetResponse response) {
                try {
                    responseListener.onSuccess(response.getData(), response.isCache);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).setErrorListener(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // If the error carries no networkResponse, onError gets status 600 and the
                    // error message.
                    if (error.networkResponse == null) {
                        onError(ErrorCode.EMPTYURL, error.getMessage());
                        return;
                    }
                    onError(error.networkResponse.statusCode, error.networkResponse.errorResponseString);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        })
                .setMethod(Method())
                .setHeader(getHeader())
                .setApiParser(getParser())
                .setCacheTime(cacheTime)
                .setIsRefreshNeed(isNeedRefresh);
        // getFileName's value is used as the upload's file path.
        request.setFilePath(getFileName());
        request.setMediaType(getMediaType());
        return request;
    }

    // 1 = POST
    @Override
    public int Method() {
        return 1;
    }

}
