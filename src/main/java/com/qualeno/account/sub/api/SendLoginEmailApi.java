/*
 * Asks the server to send a message to an email address. It adds an email form field to the fields
 * from ConstantsRequest, taking the address from the Bundle key email.
 */
package com.qualeno.account.sub.api;

import android.os.Bundle;

import com.qualeno.global.api.ConstantsRequest;
import com.qualeno.global.api.ServerAPI;
import com.qualeno.rpc.ResponseListener;

import java.util.Map;

public class SendLoginEmailApi extends ConstantsRequest<String> {
    private String email;

    public SendLoginEmailApi(ResponseListener<String> responseListener, Bundle params) {
        super(responseListener, params);
        email = params.getString("email");
    }

    @Override
    public String getUrl() {
        return ServerAPI.API_V1 + "message/email/send";
    }

    @Override
    public Map<String, String> getRequestBody() {
        // Starting from the base map keeps the fields that ConstantsRequest supplies in the same
        // request.
        Map<String, String> datas = super.getRequestBody();
        datas.put("email", email);
        return datas;
    }
}
