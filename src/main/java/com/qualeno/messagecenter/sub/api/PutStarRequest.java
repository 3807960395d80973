/*
 * Changes an article's favorite state by posting to a URL built from the article id and the isStar
 * extra.
 */
package com.qualeno.messagecenter.sub.api;

import android.os.Bundle;

import com.qualeno.global.api.ConstantsRequest;
import com.qualeno.global.api.ServerAPI;
import com.qualeno.helper.utils.text.TextUtil;
import com.qualeno.rpc.ResponseListener;

public class PutStarRequest extends ConstantsRequest<String> {

    private boolean isStar;
    private String nid;

    public PutStarRequest(ResponseListener<String> listener, Bundle extras) {
        super(listener, extras);
        isStar = extras.getBoolean("isStar");
        nid = extras.getString("nid");
    }

    @Override
    public String getUrl() {
        // The id sits between the articles favorites path and a final do or undo segment picked by
        // isStar.
        return TextUtil.format("%sudata/favorite/articles/%s/%s", ServerAPI.API_V1, nid, isStar ? "undo" : "do");
    }

    // 1 = POST
    @Override
    public int Method() {
        return 1;
    }
}
