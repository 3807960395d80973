/*
 * Describes one API call built on a volley StringRequest: method, headers, parser and URL, plus
 * start, cancel, synchronous execution and an RxJava Observable of the result.
 */
package com.qualeno.rpc;

import com.kronos.volley.toolbox.BaseApiParser;
import com.kronos.volley.toolbox.StringRequest;

import io.reactivex.Observable;

import java.util.Map;

public interface BaseApi<T> {
    StringRequest getRequest();

    int Method();

    Map<String, String> getHeader();

    BaseApiParser getParser();

    String getUrl();

    void cancel();

    void start();

    T sync() throws Exception;

    Observable<T> observable();

}
