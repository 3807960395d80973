/*
 * Fetches a Plista ad and copies it into an existing ad entity. The request URL is built from the
 * "apiUrl" and "apiParams" entries of the vendor map. The device id is added as "clientid". The
 * response is parsed into a list of PlistaEntity objects, and the first one of type "pet" is
 * chosen. Its fields are written into the ad entity, and a SimpleIvankaAdBinder is told to redraw.
 * The work is asynchronous, so the entity is only filled after the network reply arrives.
 */
package com.qualeno.advertisement.model.ad.vendor;

import android.text.TextUtils;

import com.kronos.volley.VolleyError;
import com.kronos.volley.toolbox.JsonRequest;
import com.kronos.volley.toolbox.NetResponse;
import com.kronos.volley.toolbox.RequestListener;
import com.qualeno.advertisement.ad.IvankaAdBinder;
import com.qualeno.advertisement.model.ad.IvankaAdEntity;
import com.qualeno.advertisement.model.ad.PlistaEntity;
import com.qualeno.advertisement.model.ad.SimpleIvankaAdBinder;
import com.qualeno.helper.utils.system.EquipmentUtils;
import com.qualeno.rpc.CustomGsonApiListParser;
import com.qualeno.rpc.VolleyQueue;
import com.qualeno.rpc.host.UrlPacker;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Plista 广告解析器
 */

public class PlistaParser implements BaseVendorParser {
    @Override
    public void parser(Map<String, String> map, IvankaAdBinder binder, final IvankaAdEntity adEntity) {
        try {
            // "apiParams" holds a JSON object. Each of its values is copied as a string through
            // optString, so nested objects or numbers become their text form.
            JSONObject jsonObject = new JSONObject(map.get("apiParams"));
            HashMap<String, String> paramMap = new HashMap<>();
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                String value = jsonObject.optString(key);
                paramMap.put(key, value);
            }
            // This is put after the loop, so it replaces any "clientid" that came in apiParams.
            paramMap.put("clientid", EquipmentUtils.getIMEI());
            String url = UrlPacker.packNoHost(map.get("apiUrl"), paramMap);

            HashMap<String, String> headers = new HashMap<>();
            headers.put("Accept-Encoding", "application/json");
            headers.put("Content-Type", "application/json");

            // The parser turns the response body into a list of PlistaEntity, which onResponse
            // then reads from response.data.
            JsonRequest request = new JsonRequest(url);
            // 0 = GET
            request.setMethod(0).setHeader(headers).setApiParser(new CustomGsonApiListParser(PlistaEntity.class));

            request.setRequestListener(new RequestListener<NetResponse>() {
                @Override
                public void onResponse(NetResponse response) {
                    try {
                        // The list is scanned in order and the first "pet" entry wins. For
                        // example, types ["img", "pet", "pet"] pick index 1. With no match, null
                        // is passed on and bindData leaves the entity untouched.
                        List<PlistaEntity> plistaEntities = (List) response.data;

                        PlistaEntity plistaEntity = null;
                        for (PlistaEntity entity : plistaEntities) {
                            if (TextUtils.equals(entity.type, "pet")) {
                                plistaEntity = entity;
                                break;
                            }
                        }

                        bindData(adEntity, plistaEntity, binder);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });

            // From here the call returns at once; the listener runs later, once the queue delivers
            // the reply.
            VolleyQueue.getInstance().addRequest(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Here entity is the ad being filled and adEntity is the Plista result. The URL, image,
     * tracking URL and title are copied over.
     */
    private void bindData(IvankaAdEntity entity, PlistaEntity adEntity, IvankaAdBinder binder) {
        if(adEntity == null){
            return;
        }

        entity.landing_uri = adEntity.url;
        // This writes into the entity's first image resource, so the entity must already have one.
        entity.getFirstImageResource().uri = adEntity.img;

        entity.addImpression(adEntity.tracking_url);
        entity.title = adEntity.title;

        // Only SimpleIvankaAdBinder gets a change notice; other binders see the new data only when
        // they read the entity again.
        if(binder instanceof SimpleIvankaAdBinder){
            ((SimpleIvankaAdBinder) binder).notifyDataChange();
        }
    }
}
