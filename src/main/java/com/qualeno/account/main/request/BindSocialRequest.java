/*
 * Builds the JSON body for binding a social account. The constructor reads the SHARE_MEDIA name in
 * the bundle's platform entry and keeps the matching server key in adapterKey. getRequestJSONBody
 * then copies the bundle into JSON and overwrites platform with that key.
 */
package com.qualeno.account.main.request;

import android.os.Bundle;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.qualeno.global.api.ServerAPI;
import com.qualeno.rpc.CustomJsonApi;
import com.qualeno.rpc.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 三方绑定接口
 */

public class BindSocialRequest extends CustomJsonApi {
    /**
     * Stays empty when the platform is none of SINA, QQ or WEIXIN, so platform is then sent as an
     * empty string.
     */
    private String adapterKey = "";

    public BindSocialRequest(ResponseListener responseListener, Bundle bundle) {
        super(responseListener, bundle);
        String key = bundle.getString("platform");
        if (TextUtils.equals(key, SHARE_MEDIA.SINA.name())) {
            adapterKey = "weibo";
        } else if (TextUtils.equals(key, SHARE_MEDIA.QQ.name())) {
            // Writes into the Bundle passed in; the SINA branch changes no bundle entry and only
            // WEIXIN adds from.
            bundle.putString("platform", "tencent");
            adapterKey = "tencent";
        } else if (TextUtils.equals(key, SHARE_MEDIA.WEIXIN.name())) {
            bundle.putString("platform", "wechat");
            bundle.putString("from", "weixin");
            adapterKey = "wechat";
        }
    }

    @Override
    public JSONObject getRequestJSONBody() {
        JSONObject jsonObject = new JSONObject();

        try {
            for (String k : bundle.keySet()) {
                // Each key has its own try, so a value JSONObject rejects is skipped while the
                // remaining keys are still copied.
                try {
                    jsonObject.put(k, bundle.get(k));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Put after the loop so it replaces any platform value copied from the bundle, for
            // example QQ becoming tencent.
            jsonObject.put("platform", adapterKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public String getUrl() {
        return ServerAPI.API_V1 + "user/info/bind/thirdparty";
    }
}
