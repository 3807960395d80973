/*
 * Requests a single topic by its id and parses the JSON reply into a TopicEntity for the listener.
 */
package com.qualeno.topic.main.api;

import android.os.Bundle;

import com.kronos.volley.toolbox.BaseApiParser;
import com.qualeno.global.api.ConstantsRequest;
import com.qualeno.global.api.ServerAPI;
import com.qualeno.rpc.GsonApiParser;
import com.qualeno.rpc.ResponseListener;
import com.qualeno.topic.main.model.TopicEntity;

@SuppressWarnings("unused")
public class TopicApi extends ConstantsRequest<TopicEntity> {
    private String newsRoomId;

    public TopicApi(ResponseListener<TopicEntity> listener, Bundle extras) {
        super(listener, extras);
        // The id is read once from the nid extra, before getUrl builds the path from it.
        newsRoomId = extras.getString("nid");
    }


    @Override
    public String getUrl() {
        // For example, an nid of 42 gives API_V1 followed by content/topics/42.
        return ServerAPI.API_V1 + "content/topics/" + newsRoomId;
    }


    @Override
    public BaseApiParser getParser() {
        return new GsonApiParser(TopicEntity.class);
    }
}
