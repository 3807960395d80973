/*
 * Stars or unstars a live entry for the user by posting to a favorites URL. The URL is built from
 * the entry id and the isStar flag, both taken from the extras.
 */
package com.qualeno.messagecenter.sub.api;

import android.os.Bundle;

import com.qualeno.global.api.ConstantsRequest;
import com.qualeno.global.api.ServerAPI;
import com.qualeno.helper.utils.text.TextUtil;
import com.qualeno.rpc.ResponseListener;

public class PutLiveCollectionStarRequest extends ConstantsRequest<String> {

    private boolean isStar;
    private String nid;

    public PutLiveCollectionStarRequest(ResponseListener<String> listener, Bundle extras) {
        super(listener, extras);
        isStar = extras.getBoolean("isStar");
        nid = extras.getString("nid");
    }

    @Override
    public String getUrl() {
        // For nid 42 and isStar true this gives API_V1 then udata/favorite/lives/42/do; with
        // isStar false it ends in 42/undo.
        return TextUtil.format("%sudata/favorite/lives/%s/%s", ServerAPI.API_V1, nid, isStar ? "do" : "undo");
    }

    // 1 = POST
    @Override
    public int Method() {
        return 1;
    }
}
