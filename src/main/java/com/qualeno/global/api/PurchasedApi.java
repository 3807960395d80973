/*
 * Requests one page of the user's paid premium topics, parsed into PurchasedListEntity. The page
 * size and cursor come from the Bundle.
 */
package com.qualeno.global.api;

import android.os.Bundle;

import com.kronos.volley.toolbox.BaseApiParser;
import com.qualeno.global.model.purchased.PurchasedListEntity;
import com.qualeno.rpc.GsonApiParser;
import com.qualeno.rpc.ResponseListener;

import java.util.Map;

public class PurchasedApi extends ConstantsRequest<PurchasedListEntity> {
    private int limit;
    private String cursor;

    public PurchasedApi(ResponseListener<PurchasedListEntity> listener, Bundle bundle) {
        // Only the listener goes to the superclass. The bundle is read here alone, and it must not
        // be null.
        super(listener);
        // Uses Integer.MAX_VALUE as the cache time, together with the refresh flag set below.
        setCacheTime(Integer.MAX_VALUE);
        setIsNeedRefresh(true);
        // A missing limit defaults to 20, and a missing cursor defaults to "", which asks for the
        // first page.
        limit = bundle.getInt("limit", 20);
        cursor = bundle.getString("cursor", "");
    }

    @Override
    public String getUrl() {
        return ServerAPI.API_V1 + "premium/topics/user/paid";
    }

    @Override
    public Map<String, String> getRequestBody() {
        Map<String, String> params = super.getRequestBody();
        // The numbers are sent as strings, for example limit=20.
        params.put("limit", String.valueOf(limit));
        params.put("cursor", cursor);
        return params;
    }

    @Override
    public BaseApiParser getParser() {

        return new GsonApiParser(PurchasedListEntity.class);
    }
}
