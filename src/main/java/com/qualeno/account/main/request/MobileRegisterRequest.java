/*
 * Registers an account by mobile number, password and captcha, posting them as JSON and parsing
 * the reply into AccountEntity. There is no bundle constructor, so the three setters supply the
 * values before the body is built.
 */
package com.qualeno.account.main.request;

import com.kronos.volley.toolbox.BaseApiParser;
import com.qualeno.account.main.entity.AccountEntity;
import com.qualeno.rpc.CustomJsonApi;
import com.qualeno.rpc.GsonApiParser;
import com.qualeno.rpc.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手机注册接口
 */
public class MobileRegisterRequest extends CustomJsonApi{
    private String user_mobile;
    private  String user_pwd;
    private String user_Captcha;

    public MobileRegisterRequest(ResponseListener responseListener) {
        super(responseListener);
    }

    @Override
    public JSONObject getRequestJSONBody() {
        // A field left unset is null, and org.json's put with a null value removes the key, so
        // that field is omitted from the body.
        JSONObject jsonObject=new JSONObject();

        try {
            // signup_key carries the mobile number, and type is fixed to mobile for it.
            jsonObject.put("signup_key", user_mobile);
            jsonObject.put("type", "mobile");
            jsonObject.put("password", user_pwd);
            jsonObject.put("app_type","weex");
            jsonObject.put("code", user_Captcha);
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
        return  AccountURL.LOGIN_URL + "user/signup/captcha";
    }



    public void setUser_mobile(String user_mobile) {
        this.user_mobile = user_mobile;
    }

    public void setUser_pwd(String user_pwd) {
        this.user_pwd = user_pwd;
    }

    /**
     * Stored in user_Captcha, which is sent under the name code.
     */
    public void setUser_captcha(String user_captcha) {
        this.user_Captcha = user_captcha;
    }
}
