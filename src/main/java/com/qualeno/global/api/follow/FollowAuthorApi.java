/*
 * Sends a follow or unfollow call for one author and picks the action from the flag passed in the
 * Bundle.
 */
package com.qualeno.global.api.follow;

import android.os.Bundle;

import com.qualeno.global.api.ConstantsRequest;
import com.qualeno.global.api.ServerAPI;
import com.qualeno.helper.utils.text.TextUtil;
import com.qualeno.rpc.ResponseListener;

public class FollowAuthorApi extends ConstantsRequest<String> {
    private String userId;
    private boolean isFollow;

    public FollowAuthorApi(ResponseListener<String> responseListener, Bundle params) {
        super(responseListener, params);
       userId = params.getString("userId");
        isFollow = params.getBoolean("isFollow");
    }

    @Override
    public String getUrl() {
        // isFollow holds the current state, so false picks the do path and true picks undo; false
        // is also the Bundle default when the key is absent.
        return TextUtil.format("%sudata/follow/author/%s/%s", ServerAPI.API_V1, userId, !isFollow ? "do" : "undo");
    }

    @Override
    public int Method() {
        return 1;
    }
}
