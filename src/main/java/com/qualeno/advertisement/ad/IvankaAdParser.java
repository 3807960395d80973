/*
 * Parses an ad-list response. For each ad in its results, it starts a materials request keyed by
 * that ad's id and passes the ad itself as the binder that receives them. The list is returned at
 * once, without waiting for those requests.
 */
package com.qualeno.advertisement.ad;

import com.kronos.volley.ParseError;
import com.qualeno.advertisement.manager.IvankaAdDataHelper;
import com.qualeno.advertisement.model.ad.AdEntity;
import com.qualeno.advertisement.model.ad.AdListEntity;
import com.qualeno.rpc.GsonApiParser;

public class IvankaAdParser extends GsonApiParser {
    public IvankaAdParser() {
        super(AdListEntity.class);
    }

    @Override
    public Object parse(String s) throws ParseError {
        AdListEntity adListEntity = (AdListEntity) super.parse(s);
        for (AdEntity ad : adListEntity.getResults()) {
            IvankaAdDataHelper.bind(ad,ad.id);
        }
        return adListEntity;
    }
}
