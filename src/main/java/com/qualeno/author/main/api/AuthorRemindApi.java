/*
 * Turns article reminders for one author on or off: the Bundle's toggle flag picks the endpoint,
 * and authorId goes into the author_id body field.
 */
package com.qualeno.author.main.api;

import android.os.Bundle;

import com.qualeno.global.api.ConstantsRequest;
import com.qualeno.global.api.ServerAPI;
import com.qualeno.rpc.ResponseListener;

import java.util.Map;

public class AuthorRemindApi extends ConstantsRequest<String> {
    private boolean toggle;
    private String authorId;

    public AuthorRemindApi(ResponseListener<String> listener, Bundle bundle) {
        super(listener, bundle);
        toggle = bundle.getBoolean("toggle", false);
        authorId = bundle.getString("authorId");
    }

    @Override
    public String getUrl() {
        // toggle true selects the off path; false, which is also the default when the key is
        // absent, selects the on path.
        if (toggle) {
            return ServerAPI.API_V1 + "udata/remind/article/off";
        } else {
            return ServerAPI.API_V1 + "udata/remind/article/on";
        }
    }

    @Override
    public Map<String, String> getRequestBody() {
        Map<String, String> map = super.getRequestBody();
        map.put("author_id", authorId);
        return map;
    }
}
