/*
 * Builds the URL for a single article's detail, using the article id passed in the bundle.
 */
package com.qualeno.setting.download.api;

import android.os.Bundle;

import com.qualeno.global.api.ConstantsRequest;
import com.qualeno.global.api.ServerAPI;

public class NewsDetailApi extends ConstantsRequest<String> {


    private String id;

    public NewsDetailApi(Bundle bundle) {
        // Passes a null listener, so results are not delivered through a ResponseListener here.
        super(null, bundle);
        // Read once at construction; getUrl uses it every time it runs.
        this.id = bundle.getString("nid");
    }

    @Override
    public String getUrl() {
        return ServerAPI.API_V1+"content/articles/"+id+"?extract=1";
    }
}
