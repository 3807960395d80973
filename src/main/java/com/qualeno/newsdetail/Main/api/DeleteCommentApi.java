package com.qualeno.newsdetail.Main.api;

import com.qualeno.global.api.ConstantsRequest;
import com.qualeno.global.api.ServerAPI;
import com.qualeno.rpc.ResponseListener;

/**
 * Deletes one of the user's own comments.
 */
public class DeleteCommentApi extends ConstantsRequest<String> {
    private String id;

    public DeleteCommentApi(ResponseListener<String> listener, String id) {
        super(listener);
        this.id = id;
    }

    @Override
    public String getUrl() {
        return ServerAPI.API_V1 + String.format("comment/%s/delete", id);
    }

    // POST
    @Override
    public int Method() {
        return 1;
    }
}
