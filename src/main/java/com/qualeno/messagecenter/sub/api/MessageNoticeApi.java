/*
 * Fetches a page of notification messages. The page and limit are read from the extras and
 * formatted into the URL query, and the reply is parsed into MessageNoticeListEntity.
 */
package com.qualeno.messagecenter.sub.api;

import android.os.Bundle;

import com.kronos.volley.toolbox.BaseApiParser;
import com.qualeno.global.api.ConstantsRequest;
import com.qualeno.messagecenter.sub.model.msg.notice.MessageNoticeListEntity;
import com.qualeno.rpc.GsonApiParser;
import com.qualeno.rpc.ResponseListener;

public class MessageNoticeApi extends ConstantsRequest<MessageNoticeListEntity> {

    private String page;
    private int limit;

    public MessageNoticeApi(ResponseListener<MessageNoticeListEntity> listener, Bundle extras) {
        super(listener, extras);
        page = extras.getString("page", "1");
        limit = extras.getInt("limit", 20);
    }

    @Override
    public String getUrl() {
        // Defaults give page 1 and limit 20, so empty extras produce
        // v2/messagecenter/messages/notifications?page=1&limit=20.
        return String.format("v2/messagecenter/messages/notifications?page=%s&limit=%s", page, String.valueOf(limit));
    }


    @Override
    public BaseApiParser getParser() {
        return new GsonApiParser(MessageNoticeListEntity.class);
    }

}
