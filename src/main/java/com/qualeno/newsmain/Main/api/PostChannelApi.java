/*
 * Posts the user's channel order to the v1 channel/userchannels/sort endpoint as a JSON body with
 * an items array of ids. The ids come from the int array stored under the channels key of the
 * Bundle that the constructor receives.
 */
package com.qualeno.newsmain.Main.api;

import android.os.Bundle;

import com.qualeno.global.api.ServerAPI;
import com.qualeno.rpc.CustomJsonApi;
import com.qualeno.rpc.ResponseListener;

import org.json.JSONArray;
import org.json.JSONObject;

public class PostChannelApi extends CustomJsonApi<String> {
    private int[] channelIds;

    public PostChannelApi(ResponseListener<String> responseListener, Bundle args) {
        super(responseListener, args);
        // If the Bundle has no channels array this is null, and getRequestJSONBody then throws
        // inside its try and returns an empty object.
        channelIds = args.getIntArray("channels");
    }

    @Override
    public String getUrl() {
        return ServerAPI.API_V1 + "channel/userchannels/sort";
    }

    @Override
    public JSONObject getRequestJSONBody() {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray ids = new JSONArray();
            // Ids are copied in array order, so the order the caller gives is the sort order sent.
            for (int i = 0; i < channelIds.length; i++) {
                ids.put(channelIds[i]);
            }
            jsonObject.put("items", ids);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
