/*
 * Stars or unstars a live item with a POST to a path built from the item id and the action.
 */
package com.qualeno.live.subview.request;

import android.os.Bundle;

import com.qualeno.global.api.ServerAPI;
import com.qualeno.helper.utils.text.TextUtil;
import com.qualeno.rpc.CustomApi;
import com.qualeno.rpc.ResponseListener;

public class PutLiveStarRequest extends CustomApi<String> {

    private boolean isStar;
    private String nid;

    public PutLiveStarRequest(ResponseListener<String> listener, Bundle bundle) {
        super(listener, bundle);
        isStar = bundle.getBoolean("isStar");
        nid = bundle.getString("nid");
    }

    @Override
    public String getUrl() {
        // With isStar true and nid "42" this gives API_V1 + "udata/favorite/lives/42/do"; with
        // false it ends in "/undo".
        return TextUtil.format("%sudata/favorite/lives/%s/%s", ServerAPI.API_V1, nid, isStar ? "do" : "undo");
    }

    // 1 = POST
    @Override
    public int Method() {
        return 1;
    }
}
