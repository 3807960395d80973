package com.qualeno.alien.model;

import com.qualeno.global.api.ConstantsRequest;
import com.qualeno.global.api.ServerAPI;
import com.qualeno.helper.utils.text.TextUtil;
import com.qualeno.rpc.ResponseListener;

/**
 * Marks an achievement as seen, so it is not shown again.
 */
public class AchievementSeenApi extends ConstantsRequest<String> {
    private String id;

    public AchievementSeenApi(ResponseListener<String> responseListener, String id) {
        super(responseListener);
        setNeedToast(false);
        this.id = id;
    }

    @Override
    public String getUrl() {
        return ServerAPI.API_V1 + TextUtil.format("user/achievements/%s/seen", id);
    }

    // POST
    @Override
    public int Method() {
        return 1;
    }
}
