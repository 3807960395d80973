package com.qualeno.rpc;

/**
 * Answer of a request, delivered on the main thread. isCache is true for an answer read from the
 * cache; a fresh one from the network may follow.
 */
public interface ResponseListener<T> {
    void onSuccess(T data, boolean isCache);

    /**
     * code is the server's error code (e.g. 50008) or the HTTP status; 600 when no answer came.
     */
    void onErrorResponse(int code, String message);
}
