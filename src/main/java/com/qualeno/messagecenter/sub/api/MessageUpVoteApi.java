/*
 * Fetches a page of upvote messages for the user. Page and limit come from the extras and are
 * placed in the query string, and the response is parsed into MessageVoteListEntity.
 */
package com.qualeno.messagecenter.sub.api;

import android.os.Bundle;

import com.kronos.volley.toolbox.BaseApiParser;
import com.qualeno.global.api.ConstantsRequest;
import com.qualeno.messagecenter.sub.model.msg.vote.MessageVoteListEntity;
import com.qualeno.rpc.GsonApiParser;
import com.qualeno.rpc.ResponseListener;

public class MessageUpVoteApi extends ConstantsRequest<MessageVoteListEntity> {

    private String page;
    private int limit;

    public MessageUpVoteApi(ResponseListener<MessageVoteListEntity> listener, Bundle extras) {
        super(listener, extras);
        page = extras.getString("page", "1");
        limit = extras.getInt("limit", 20);
    }

    @Override
    public String getUrl() {
        // For page "3" and no limit extra the URL is
        // v2/messagecenter/messages/upVotes?page=3&limit=20.
        return String.format("v2/messagecenter/messages/upVotes?page=%s&limit=%s", page, String.valueOf(limit));
    }


    @Override
    public BaseApiParser getParser() {
        return new GsonApiParser(MessageVoteListEntity.class);
    }

}
