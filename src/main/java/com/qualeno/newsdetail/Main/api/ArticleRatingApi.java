package com.qualeno.newsdetail.Main.api;

import android.os.Bundle;

import com.kronos.volley.toolbox.BaseApiParser;
import com.qualeno.global.api.ServerAPI;
import com.qualeno.newsdetail.Main.model.ArticleRatingEntity;
import com.qualeno.rpc.CustomJsonApi;
import com.qualeno.rpc.GsonApiParser;
import com.qualeno.rpc.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the user's rating (1 to 5 stars) of an article; the reply is the article's rating with it.
 */
public class ArticleRatingApi extends CustomJsonApi<ArticleRatingEntity> {
    private String nid;
    private int score;

    public ArticleRatingApi(ResponseListener<ArticleRatingEntity> listener, Bundle bundle) {
        super(listener, bundle);
        nid = bundle.getString("nid", "");
        score = bundle.getInt("score");
    }

    @Override
    public String getUrl() {
        return ServerAPI.API_V1 + String.format("comment/articles/%s/rating", nid);
    }

    @Override
    public JSONObject getRequestJSONBody() {
        JSONObject object = new JSONObject();
        try {
            object.put("rating", score);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    @Override
    public BaseApiParser getParser() {
        return new GsonApiParser(ArticleRatingEntity.class);
    }
}
