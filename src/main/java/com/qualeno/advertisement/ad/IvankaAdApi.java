/*
 * Request for the materials of one ad, parsed with Gson into an IvankaAdListEntity. The ad id
 * comes from the bundle's "id" entry and is placed in the URL path.
 */
package com.qualeno.advertisement.ad;

import android.os.Bundle;

import com.kronos.volley.toolbox.BaseApiParser;
import com.qualeno.advertisement.model.ad.IvankaAdListEntity;
import com.qualeno.global.api.ServerAPI;
import com.qualeno.helper.utils.text.TextUtil;
import com.qualeno.rpc.CustomApi;
import com.qualeno.rpc.GsonApiParser;
import com.qualeno.rpc.ResponseListener;

public class IvankaAdApi extends CustomApi<IvankaAdListEntity> {
    private String id;
    public IvankaAdApi(Bundle bundle) {
        super(bundle);
        id = bundle.getString("id");
        setCacheTime(300000L);
    }

    /**
     * Unlike the bundle-only constructor, which IvankaAdDataHelper uses with observable(), this
     * one also sets the refresh flag. Both use cache time 300000.
     */
    public IvankaAdApi(ResponseListener<IvankaAdListEntity> listener, Bundle bundle) {
        super(listener, bundle);
        id = bundle.getString("id");
        setIsNeedRefresh(true);
        setCacheTime(300000L);
    }

    @Override
    public String getUrl() {
        // With id "42" this gives API_V1 followed by advertising/ads/42/materials.
        return ServerAPI.API_V1 + TextUtil.format("advertising/ads/%s/materials",id);
    }

    @Override
    public BaseApiParser getParser() {
        return new GsonApiParser(IvankaAdListEntity.class);
    }
}
