/*
 * Creates a comment on an article. The Bundle supplies the article id, the text and the reply
 * target; the id goes into the URL, the text and reply id go into the JSON body, and CommentParser
 * turns the response into a CommentEntity.
 */
package com.qualeno.newsdetail.Sub.api;

import android.os.Bundle;

import com.kronos.volley.toolbox.BaseApiParser;
import com.qualeno.global.api.ServerAPI;
import com.qualeno.newsdetail.Main.api.CommentParser;
import com.qualeno.newsdetail.Main.model.CommentEntity;
import com.qualeno.rpc.CustomJsonApi;
import com.qualeno.rpc.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentApi extends CustomJsonApi<CommentEntity> {
    private String content;
    private String id;
    private int replyId;

    public CommentApi(ResponseListener<CommentEntity> responseListener, Bundle bundle) {
        super(responseListener, bundle);
        content = bundle.getString("content");
        // A missing replyId becomes 0 and is still sent as reply_to_id; a missing nid becomes "",
        // which gives the path comment/articles//create.
        replyId = bundle.getInt("replyId", 0);
        id = bundle.getString("nid", "");
    }

    @Override
    public String getUrl() {
        return ServerAPI.API_V1 + String.format("comment/articles/%s/create", id);
    }

    @Override
    public JSONObject getRequestJSONBody() {
        JSONObject object = new JSONObject();
        try {
            object.put("content", content);
            object.put("reply_to_id", replyId);
        } catch (JSONException e) {
            // On a JSONException the body keeps only the keys put before the failure.
            e.printStackTrace();
        }
        return object;
    }

    @Override
    public BaseApiParser getParser() {
        return new CommentParser();
    }
}
