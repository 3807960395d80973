/*
 * Sends a POST to refresh a push token. The token, device type, device id and tag list are read
 * from a Bundle at construction and sent as a JSON body with app_type fixed to "weex". Errors show
 * no toast.
 */
package com.qualeno.alien.api;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.qualeno.global.api.ServerAPI;
import com.qualeno.rpc.CustomJsonApi;
import com.qualeno.rpc.ResponseListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PushTokenApi extends CustomJsonApi {
    String deviceToken, deviceType, deviceId;
    JSONArray tags;

    public PushTokenApi(ResponseListener callback, Bundle bundle) {
        super(callback);
        setNeedToast(false);
        // A missing key becomes an empty string, not null.
        deviceToken = bundle.getString("token", "");
        deviceType = bundle.getString("type", "");
        deviceId = bundle.getString("device_id", "");
        // The string list goes through fastjson text into an org.json JSONArray. With no "tags"
        // list, the text is "null", the JSONArray constructor throws, and tags stays null.
        String tags_jsonInString = JSON.toJSONString(bundle.getStringArrayList("tags"));
        try {
            tags = new JSONArray(tags_jsonInString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public String getUrl() {
        return TextUtils.concat(ServerAPI.API_V1, "push/token/refresh").toString();
    }

    @Override
    public JSONObject getRequestJSONBody() {
        JSONObject body = new JSONObject();
        try {
            body.put("device_token", deviceToken);
            body.put("device_type", deviceType);
            body.put("device_id", deviceId);
            body.put("app_type", "weex");
            // A null tags value is dropped by JSONObject.put, so the body then has no "tags" key.
            body.put("tags", tags);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    // POST
    @Override
    public int Method() {
        return 1;
    }
}
