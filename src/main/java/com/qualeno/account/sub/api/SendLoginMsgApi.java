/*
 * Requests a login message for a phone number. It posts the number, an HMAC-MD5 sign of it and a
 * fixed app_type on top of the ConstantsRequest fields, taking the number from the Bundle key
 * phoneNum.
 */
package com.qualeno.account.sub.api;

import android.os.Bundle;

import com.qualeno.global.api.ConstantsRequest;
import com.qualeno.global.api.ServerAPI;
import com.qualeno.helper.utils.md5.HmacMD5Util;
import com.qualeno.rpc.ResponseListener;

import java.util.Map;

public class SendLoginMsgApi extends ConstantsRequest<String> {
    private String phoneNum;

    public SendLoginMsgApi(ResponseListener<String> responselistener, Bundle params) {
        super(responselistener, params);
        phoneNum = params.getString("phoneNum");
    }

    @Override
    public String getUrl() {
        return ServerAPI.API_V1 + "message/login/mobile/send";
    }

    @Override
    public Map<String, String> getRequestBody() {
        Map<String, String> datas = super.getRequestBody();
        // The sign is computed from the number string exactly as given, so any change to its
        // format, such as spaces or a prefix, also changes the sign that is sent.
        String sign = HmacMD5Util.getHmacMd5Str(phoneNum, "YOUR_HMAC_KEY");
        datas.put("receiver", phoneNum);
        datas.put("sign", sign);
        datas.put("app_type", "weex");
        return datas;
    }
}
