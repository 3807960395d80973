package com.qualeno.rpc.host;

import com.qualeno.global.api.ServerAPI;

import java.util.Map;

import okhttp3.HttpUrl;

/**
 * Builds request urls: relative paths go under ServerAPI.BASE (read at each call), absolute urls
 * pass as they are.
 */
public class UrlPacker {

    public static boolean isAbsolute(String url) {
        return url.startsWith("http://") || url.startsWith("https://");
    }

    public static String pack(String url) {
        if (isAbsolute(url)) {
            return url;
        }
        String base = ServerAPI.BASE;
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base + (url.startsWith("/") ? url : "/" + url);
    }

    /**
     * Appends params as query to an absolute url without adding a host.
     */
    public static String packNoHost(String url, Map<String, String> params) {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            builder.addQueryParameter(e.getKey(), e.getValue());
        }
        return builder.build().toString();
    }
}
