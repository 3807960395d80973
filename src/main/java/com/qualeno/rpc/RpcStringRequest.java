package com.qualeno.rpc;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.kronos.volley.NetworkResponse;
import com.kronos.volley.VolleyError;
import com.kronos.volley.toolbox.StringRequest;
import com.qualeno.helper.utils.protocol.ErrorCode;

/**
 * Request to the app's server. Its answers come in an envelope
 * {"code":20000,"message":"OK","data":...}: code 20000 hands data to the parser, any other code is
 * an error carrying that code and message.
 */
public class RpcStringRequest extends StringRequest {
    public static final int CODE_OK = 20000;

    public RpcStringRequest(String url) {
        super(url);
    }

    @Override
    protected Object parseNetworkResponse(int statusCode, String response) throws VolleyError {
        JSONObject envelope = null;
        try {
            Object json = JSON.parse(response, Feature.OrderedField);
            if (json instanceof JSONObject && ((JSONObject) json).containsKey("code")) {
                envelope = (JSONObject) json;
            }
        } catch (RuntimeException e) {
            // not JSON: handled below as a plain answer
        }
        if (envelope == null) {
            if (statusCode == 404) {
                throw new VolleyError(new NetworkResponse(ErrorCode.ERROR_404, response));
            }
            return super.parseNetworkResponse(statusCode, response);
        }
        int code = envelope.getIntValue("code");
        if (code != CODE_OK) {
            throw new VolleyError(new NetworkResponse(code, envelope.getString("message")));
        }
        Object data = envelope.get("data");
        // a string is handed over as its text, objects and arrays as JSON
        return parse(data == null ? "" : data instanceof String ? (String) data : JSON.toJSONString(data));
    }
}
