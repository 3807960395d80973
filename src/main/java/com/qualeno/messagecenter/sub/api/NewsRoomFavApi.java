/*
 * Adds or removes a newsroom from the user's favorites. The newsroom id and direction are read
 * from the extras once, and getUrl picks the matching endpoint.
 */
package com.qualeno.messagecenter.sub.api;

import android.os.Bundle;

import com.qualeno.global.api.ConstantsRequest;
import com.qualeno.global.api.ServerAPI;
import com.qualeno.rpc.ResponseListener;

public class NewsRoomFavApi extends ConstantsRequest<String> {

    private String id;
    private boolean fav;

    public NewsRoomFavApi(ResponseListener<String> listener, Bundle extras) {
        super(listener, extras);
        id = extras.getString("nid");
        fav = extras.getBoolean("fav");
    }

    @Override
    public String getUrl() {
        // A true fav ends the path in /do and false ends it in /undo; an absent fav extra reads as
        // false, so the request undoes.
        if (fav) {
            return String.format(ServerAPI.API_V1 + "udata/favorite/newsrooms/%s/do", id);
        } else {
            return String.format(ServerAPI.API_V1 + "udata/favorite/newsrooms/%s/undo", id);
        }
    }

    // 1 = POST
    @Override
    public int Method() {
        return 1;
    }

}
