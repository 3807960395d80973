/*
 * Describes the request for the market watch list: the URL is the version-one API base followed by
 * "marketwatch", and the response is parsed into a list of MarketEntity objects for the listener
 * given at construction.
 */
package com.qualeno.newsmain.Sub.api;

import android.text.TextUtils;

import com.kronos.volley.toolbox.BaseApiParser;
import com.qualeno.global.api.ConstantsRequest;
import com.qualeno.global.api.ServerAPI;
import com.qualeno.newsmain.Sub.model.pannel.MarketEntity;
import com.qualeno.rpc.CustomGsonApiListParser;
import com.qualeno.rpc.ResponseListener;

import java.util.List;

public class MarketWatchApi extends ConstantsRequest<List<MarketEntity>> {
    public MarketWatchApi(ResponseListener<List<MarketEntity>> listener) {
        super(listener);
    }

    @Override
    public String getUrl() {
        return TextUtils.concat(ServerAPI.API_V1, "marketwatch").toString();
    }


    @Override
    public BaseApiParser getParser() {
        return new CustomGsonApiListParser(MarketEntity.class);
    }
}
