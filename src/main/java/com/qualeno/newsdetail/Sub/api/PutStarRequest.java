/*
 * Toggles an article's favourite. The Bundle's isStar is the current state, so true sends "undo"
 * and false sends "do" to the favourite path under API_V1 for nid.
 */
package com.qualeno.newsdetail.Sub.api;

import android.os.Bundle;

import com.qualeno.global.api.ConstantsRequest;
import com.qualeno.global.api.ServerAPI;
import com.qualeno.helper.utils.text.TextUtil;
import com.qualeno.rpc.ResponseListener;

public class PutStarRequest extends ConstantsRequest<String> {
    private boolean isStar;
    private String nid;

    public PutStarRequest(ResponseListener<String> responseListener, Bundle bundle) {
        super(responseListener, bundle);
        isStar = bundle.getBoolean("isStar");
        nid = bundle.getString("nid");
    }

    @Override
    public String getUrl() {
        // For example, nid "42" with isStar true gives API_V1 + "udata/favorite/articles/42/undo".
        return TextUtil.format("%sudata/favorite/articles/%s/%s", ServerAPI.API_V1, nid, isStar ? "undo" : "do");
    }

    // 1 = POST
    @Override
    public int Method() {
        return 1;
    }
}
