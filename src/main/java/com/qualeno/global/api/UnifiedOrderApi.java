/*
 * Creates a payment order for a product and parses the reply into WXPayEntity. The JSON body
 * carries the app version, package name, product id, channel and order type, with platform and
 * device_info fixed to android.
 */
package com.qualeno.global.api;

import androidx.annotation.NonNull;

import com.kronos.volley.toolbox.BaseApiParser;
import com.qualeno.global.model.WXPayEntity;
import com.qualeno.helper.utils.Util;
import com.qualeno.helper.utils.system.EquipmentUtils;
import com.qualeno.rpc.CustomJsonApi;
import com.qualeno.rpc.GsonApiParser;
import com.qualeno.rpc.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

public class UnifiedOrderApi extends CustomJsonApi<WXPayEntity> {


    /**
     * productId, orderType and channel are copied straight into the body as product_id, order_type
     * and channel.
     */
    private int productId;
    private String orderType;
    private String channel;

    public UnifiedOrderApi(ResponseListener<WXPayEntity> responseListener, int productId, String orderType, String channel) {
        super(responseListener);
        this.productId = productId;
        this.orderType = orderType;
        this.channel = channel;
    }

    @Override
    public String getUrl() { return ServerAPI.API_V1 + "store/pay/unifiedorder"; }

    @Override
    public JSONObject getRequestJSONBody() {
        JSONObject json = new JSONObject();
        try {
            // A JSONException from any put is caught below, and the object built up to that point
            // is returned.
            json.put("application_version", EquipmentUtils.getVersionName());
            json.put("bundle_id", EquipmentUtils.getPackageName());
            json.put("product_id", productId);
            json.put("platform", "android");
            json.put("channel", channel);
            json.put("order_type", orderType);
            json.put("device_info", "android");
            if (Util.isPayment()) {
                // Added only when Util.isPayment() is true. The nested object is turned into a
                // string, so extras carries the text {"app_category":"pro"} and not a JSON object.
                json.put("extras",getJsonValue().toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @NonNull
    private JSONObject getJsonValue() throws JSONException {
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("app_category","pro");
        return jsonObject;
    }

    @Override
    public BaseApiParser getParser() {
        return new GsonApiParser(WXPayEntity.class);
    }

    @Override
    public int Method() {
        // Uses method code 1, not the inherited one.
        return 1;
    }

}
