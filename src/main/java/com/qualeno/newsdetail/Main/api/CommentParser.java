package com.qualeno.newsdetail.Main.api;

import com.qualeno.newsdetail.Main.model.CommentEntity;
import com.qualeno.rpc.GsonApiParser;

/**
 * Parses the comment the server created.
 */
public class CommentParser extends GsonApiParser {
    public CommentParser() {
        super(CommentEntity.class);
    }
}
