/*
 * Updates display name, avatar and password with a JSON body that holds only the fields the bundle
 * supplied.
 */
package com.qualeno.account.main.request;

import android.os.Bundle;
import android.text.TextUtils;

import com.qualeno.global.api.ServerAPI;
import com.qualeno.rpc.CustomJsonApi;
import com.qualeno.rpc.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更新用户的昵称、头像和密码
 */
public class UpdateUserInfoRequest extends CustomJsonApi<String> {
    private String name;
    private String avatar;
    private String newPassword;
    private String oldPassword;


    public UpdateUserInfoRequest(ResponseListener<String> responseListener, Bundle bundle) {
        super(responseListener, bundle);
        name = bundle.getString("name");
        avatar = bundle.getString("avatar");
        newPassword = bundle.getString("newPassword");
        oldPassword = bundle.getString("oldPassword");
    }

    private String username;

    @Override
    public JSONObject getRequestJSONBody() {
        JSONObject jsonObject = new JSONObject();

        try {
            // Empty or missing values are left out; a name of " Ann " is sent as "Ann".
            if (!TextUtils.isEmpty(name)) {
                jsonObject.put("display_name", name.trim());
            }
            if (!TextUtils.isEmpty(avatar)) {
                jsonObject.put("avatar", avatar);
            }
            // Both passwords must be non-empty; if either is missing, neither is sent while name
            // and avatar are still included.
            if (!TextUtils.isEmpty(newPassword)&&!TextUtils.isEmpty(oldPassword)) {
                jsonObject.put("new_password", newPassword);
                jsonObject.put("old_password", oldPassword);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

        // With nothing supplied this returns an empty object.
        return jsonObject;
    }

    @Override
    public String getUrl() {
        return ServerAPI.API_V1 + "user/info/update";

    }
}
