/*
 * Sends a new password as the only JSON field to the reset-password path under the login base
 * address.
 */
package com.qualeno.account.main.request;

import com.kronos.volley.toolbox.BaseApiParser;
import com.qualeno.rpc.CustomJsonApi;
import com.qualeno.rpc.GsonApiParser;
import com.qualeno.rpc.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

public class ResetPasswordApi extends CustomJsonApi {
    private String  new_password;
    public ResetPasswordApi(ResponseListener responseListener) {
        super(responseListener);
    }

    @Override
    public JSONObject getRequestJSONBody() {
        JSONObject jsonObject=new JSONObject();

        try {
            // If setNew_password was never called the value is null, org.json's put removes the
            // key, and an empty object is sent.
            jsonObject.put("new_password", new_password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public BaseApiParser getParser() {
        // Parsed as plain Object, so no typed fields are read from the reply.
        return new GsonApiParser(Object.class);
    }

    @Override
    public String getUrl() {
        return AccountURL.LOGIN_URL+"user/info/reset/password";
    }

    public void setNew_password(String new_password) {
        this.new_password = new_password;
    }
}
