// Stand-in for Stetho's com.facebook.stetho.okhttp3.StethoInterceptor (not served). Stetho shows
// network traffic in Chrome's developer tools; without it the interceptor only passes the request
// on.
package com.facebook.stetho.okhttp3;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class StethoInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
