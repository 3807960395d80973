/*
 * Logs in with a third-party account and parses the reply into AccountEntity. The constructor
 * reads the SHARE_MEDIA name in the bundle's platform entry, stores the server key in adapterKey,
 * adds per-platform source markers to the bundle and records an analytics event.
 * getRequestJSONBody then copies the bundle into JSON, adds app_type and replaces platform with
 * adapterKey.
 */
package com.qualeno.account.main.request;

import android.os.Bundle;
import android.text.TextUtils;

import com.kronos.volley.toolbox.BaseApiParser;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.qualeno.account.main.entity.AccountEntity;
import com.qualeno.global.api.ServerAPI;
import com.qualeno.helper.utils.UtilsContextManager;
import com.qualeno.helper.utils.data.TraceUtils;
import com.qualeno.rpc.CustomJsonApi;
import com.qualeno.rpc.GsonApiParser;
import com.qualeno.rpc.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 第三方登陆接口
 */
public class ThirdLoginRequest extends CustomJsonApi {
    /**
     * Empty for any platform other than SINA, QQ and WEIXIN; exposed through getAdapterKey.
     */
    private String adapterKey = "";
    
    public ThirdLoginRequest(ResponseListener responseListener, Bundle bundle) {
        super(responseListener, bundle);
        String key = bundle.getString("platform");
        if (TextUtils.equals(key, SHARE_MEDIA.SINA.name())) {
            adapterKey = "weibo";
            bundle.putString("weibo_from", "app");
            // The event is recorded when the request object is created, before any reply arrives.
            TraceUtils.onEvent(UtilsContextManager.getInstance().getApplication(), "me_signin_sina_successful");
        } else if (TextUtils.equals(key, SHARE_MEDIA.QQ.name())) {
            // Unlike SINA, the QQ and WEIXIN branches also write an adapterKey entry into the
            // bundle; for WEIXIN its value is weixin while the field holds wechat.
            bundle.putString("adapterKey", "tencent");
            bundle.putString("qq_from", "app");
            adapterKey = "tencent";
            TraceUtils.onEvent(UtilsContextManager.getInstance().getApplication(), "me_signin_qq_successful");
        } else if (TextUtils.equals(key, SHARE_MEDIA.WEIXIN.name())) {
            bundle.putString("adapterKey", "weixin");
            bundle.putString("from", "wechatm");
            adapterKey = "wechat";
            TraceUtils.onEvent(UtilsContextManager.getInstance().getApplication(), "me_signin_wexin_successful");
        }
    }

    @Override
    public JSONObject getRequestJSONBody() {
        JSONObject jsonObject = new JSONObject();

        try {
            for (String k : bundle.keySet()) {
                try {
                    // The per-key try lets the other keys be copied when one value is rejected.
                    jsonObject.put(k, bundle.get(k));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            jsonObject.put("app_type", "weex");
            // Written last so the bundle's platform value, the SHARE_MEDIA name, is replaced; for
            // example QQ becomes tencent.
            jsonObject.put("platform", adapterKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    @Override
    public BaseApiParser getParser() {
        return new GsonApiParser(AccountEntity.class);
    }

    @Override
    public String getUrl() {
        return ServerAPI.API_V1 + "user/signin/thirdparty";
    }

    public String getAdapterKey() {
        return adapterKey;
    }
}
