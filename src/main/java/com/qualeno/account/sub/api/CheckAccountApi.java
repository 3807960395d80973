/*
 * Asks the server whether an account value already exists, adding check fields to the form body
 * from ConstantsRequest. setType and setValue must be called before the body is built, because
 * getRequestBody reads both fields at that point.
 */
package com.qualeno.account.sub.api;

import com.qualeno.global.api.ConstantsRequest;
import com.qualeno.global.api.ServerAPI;
import com.qualeno.rpc.ResponseListener;

import java.util.Map;

public class CheckAccountApi extends ConstantsRequest {
    private String type;
    private String value;

    public CheckAccountApi(ResponseListener responseListener) {
        super(responseListener);
    }

    @Override
    public String getUrl() {
        return ServerAPI.API_V1 + "user/check/exist";
    }

    @Override
    public Map<String, String> getRequestBody() {
        Map<String, String> datas = super.getRequestBody();
        datas.put("app_type", "weex");
        // check_type and check_value come from the setters, and the values travel unchanged.
        datas.put("check_type", type);
        datas.put("check_value", value);
        return datas;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
