/*
 * Asks the server whether a mobile number already exists, adding three check fields to the base
 * request's parameter map.
 */
package com.qualeno.account.main.request;

import com.qualeno.global.api.ConstantsRequest;
import com.qualeno.rpc.ResponseListener;

import java.util.Map;

/**
 * 检查手机号码是否存在
 */

public class CheckMobileRequest extends ConstantsRequest<String> {
    /**
     * Has no constructor source, so set it through setMobile before the body is built, because
     * getRequestBody reads it then.
     */
    private String mobile;

    public CheckMobileRequest(ResponseListener<String> responseListener) {
        super(responseListener);
    }


    @Override
    public String getUrl() {
        return AccountURL.LOGIN_URL+"user/check/exist";
    }

    @Override
    public Map<String, String> getRequestBody() {
        Map<String, String> stringMap = super.getRequestBody();

        // Keeps whatever the base map already holds and adds the entries on top.
        stringMap.put("app_type", "weex");
        stringMap.put("check_type", "mobile");
        stringMap.put("check_value", mobile);
        return stringMap;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
