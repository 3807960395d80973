/*
 * Posts extended user information, given as a JSON string in the bundle, wrapped under
 * extended_info to the user-info update path.
 */
package com.qualeno.account.main.request;

import android.os.Bundle;

import com.qualeno.global.api.ServerAPI;
import com.qualeno.rpc.CustomJsonApi;
import com.qualeno.rpc.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

public class UserDetailRequest extends CustomJsonApi<String>{
    private String json;

    public UserDetailRequest(ResponseListener<String> responseListener, Bundle bundle) {
        super(responseListener, bundle);
        // A missing json entry becomes an empty string.
        json = bundle.getString("json") == null ? "" : bundle.getString("json");
    }

    @Override
    public String getUrl() {
        return ServerAPI.API_V1 + "user/info/update";
    }

    @Override
    public JSONObject getRequestJSONBody() {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            // An empty or malformed string makes the JSONObject constructor throw; the exception
            // is printed and the object created above is returned without extended_info.
            jsonObject.put("extended_info", new JSONObject(json));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
    // 1 = POST
    @Override
    public int Method() {
        return 1;
    }
}
