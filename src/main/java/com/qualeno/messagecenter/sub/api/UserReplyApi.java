/*
 * Loads a list of the user's replies to comments, paged by the downId extra sent as down_id. The
 * response is parsed into CommentListEntity.
 */
package com.qualeno.messagecenter.sub.api;

import android.os.Bundle;

import com.kronos.volley.toolbox.BaseApiParser;
import com.qualeno.global.api.ConstantsRequest;
import com.qualeno.messagecenter.sub.model.comment.CommentListEntity;
import com.qualeno.rpc.GsonApiParser;
import com.qualeno.rpc.ResponseListener;

public class UserReplyApi extends ConstantsRequest<CommentListEntity> {

    private String downId;

    public UserReplyApi(ResponseListener<CommentListEntity> listener, Bundle extras) {
        super(listener, extras);
        downId = extras.getString("downId");
    }


    @Override
    public String getUrl() {
        // With downId 100 the path is v2/user/reply/comments?down_id=100; a missing extra is
        // concatenated as null.
        return "v2/user/reply/comments?down_id=" + downId;
    }

    @Override
    public BaseApiParser getParser() {
        return new GsonApiParser(CommentListEntity.class);
    }
}
