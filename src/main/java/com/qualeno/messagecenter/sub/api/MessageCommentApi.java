/*
 * Fetches a page of comment messages from the message center. The page and limit from the extras
 * are written straight into the query string, not the body. The reply is parsed into
 * MessageCommentListEntity.
 */
package com.qualeno.messagecenter.sub.api;

import android.os.Bundle;

import com.kronos.volley.toolbox.BaseApiParser;
import com.qualeno.global.api.ConstantsRequest;
import com.qualeno.messagecenter.sub.model.msg.comment.MessageCommentListEntity;
import com.qualeno.rpc.GsonApiParser;
import com.qualeno.rpc.ResponseListener;

public class MessageCommentApi extends ConstantsRequest<MessageCommentListEntity> {

    private String page;
    private int limit;

    public MessageCommentApi(ResponseListener<MessageCommentListEntity> listener, Bundle extras) {
        super(listener, extras);
        page = extras.getString("page", "1");
        limit = extras.getInt("limit", 20);
    }

    @Override
    public String getUrl() {
        // With empty extras this yields v2/messagecenter/messages/comments?page=1&limit=20.
        return String.format("v2/messagecenter/messages/comments?page=%s&limit=%s", page, String.valueOf(limit));
    }

    @Override
    public BaseApiParser getParser() {
        return new GsonApiParser(MessageCommentListEntity.class);
    }

}
