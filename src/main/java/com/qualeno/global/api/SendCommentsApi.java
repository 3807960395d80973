/*
 * Posts a comment as a JSON body to v2/comments. The thread id, content and parent id are read
 * from the Bundle.
 */
package com.qualeno.global.api;

import android.os.Bundle;
import android.text.TextUtils;

import com.qualeno.rpc.CustomJsonApi;
import com.qualeno.rpc.ResponseListener;

import org.json.JSONObject;

public class SendCommentsApi extends CustomJsonApi {

    private String mThreadId = "";
    private String comment = "";
    private String parrentId = "";

    public SendCommentsApi(ResponseListener listener, Bundle params) {
        super(listener, params);
        if (params != null) {
            // Bundle.getString returns null for a missing key, so these fields are overwritten
            // even when a key is absent.
            mThreadId = params.getString("threadId");
            comment = params.getString("content");
            parrentId = params.getString("parentId");
        }
    }

    @Override
    public JSONObject getRequestJSONBody() {
        JSONObject json = new JSONObject();
        try {
            json.put("threadId", mThreadId);
            // Content is sent only when it is non-empty.
            if (!TextUtils.isEmpty(comment)) json.put("content", comment);
            // When no parent id is given, "0" is sent in its place.
            if (!TextUtils.isEmpty(parrentId)) json.put("parentId", parrentId);
            else json.put("parentId", "0");
        } catch (Exception e) {
            // A failure while building the body is printed, and the object built so far is still
            // returned.
            e.printStackTrace();
        }

        return json;
    }

    @Override
    public int Method() {
        // Uses method code 1, not the inherited one.
        return 1;
    }

    @Override
    public String getUrl() {
        return "v2/comments";
    }
}
