/*
 * Requests a bind email for the address in the bundle, sending the address with an HMAC-MD5 sign
 * computed from it.
 */
package com.qualeno.account.main.request;

import android.os.Bundle;

import com.qualeno.global.api.ConstantsRequest;
import com.qualeno.global.api.ServerAPI;
import com.qualeno.helper.utils.md5.HmacMD5Util;
import com.qualeno.rpc.ResponseListener;

import java.util.Map;

public class EMailBindSendApi extends ConstantsRequest<String> {

    private String email;

    public EMailBindSendApi(ResponseListener<String> responseListener, Bundle bundle) {
        super(responseListener, bundle);
        // A missing email key leaves this null, and it is then passed unchanged to the signer and
        // the map.
        email = bundle.getString("email");
    }

    @Override
    public Map<String, String> getRequestBody() {
        Map<String, String> stringMap = super.getRequestBody();
        // The sign covers only the email value with a fixed key string; no other parameter goes
        // into it.
        String sign = HmacMD5Util.getHmacMd5Str(email, "YOUR_SIGN_KEY");

        stringMap.put("email", email);
        stringMap.put("sign", sign);
        return stringMap;
    }

    @Override
    public String getUrl() {
        return ServerAPI.API_V1 + "message/email/send";
    }
}
