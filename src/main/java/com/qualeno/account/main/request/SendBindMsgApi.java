/*
 * Asks for a bind SMS to the phone number in the bundle, sending the number as receiver with an
 * HMAC-MD5 sign of it.
 */
package com.qualeno.account.main.request;

import android.os.Bundle;

import com.qualeno.global.api.ConstantsRequest;
import com.qualeno.global.api.ServerAPI;
import com.qualeno.helper.utils.md5.HmacMD5Util;
import com.qualeno.rpc.ResponseListener;

import java.util.Map;

public class SendBindMsgApi extends ConstantsRequest<String> {

    private String phoneNum;

    public SendBindMsgApi(ResponseListener<String> responseListener, Bundle bundle) {
        super(responseListener, bundle);
        phoneNum = bundle.getString("phoneNum");
    }

    @Override
    public Map<String, String> getRequestBody() {
        // Builds on the base parameter map; unlike SendMsgRequest it adds no app_type.
        Map<String, String> stringMap = super.getRequestBody();
        // Same signer and key string as the email and register senders; only the signed value
        // differs.
        String sign = HmacMD5Util.getHmacMd5Str(phoneNum, "YOUR_SIGN_KEY");

        stringMap.put("receiver", phoneNum);
        stringMap.put("sign", sign);
        return stringMap;
    }

    @Override
    public String getUrl() {
        return ServerAPI.API_V1 + "message/bind/mobile/send";
    }
}
