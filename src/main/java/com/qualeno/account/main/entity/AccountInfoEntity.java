package com.qualeno.account.main.entity;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

/**
 * The signed-in user's profile (user/info/me). extended_info holds the fields of the extended
 * profile editor.
 */
public class AccountInfoEntity {
    public String uid;
    public String user_type;
    public String display_name;
    public String username;
    public String introduction;
    public String avatar;
    public String email;
    public String mobile;
    public boolean qq_bind;
    public boolean weibo_bind;
    public boolean weixin_bind;
    public AccountUpdateEntity extended_info;

    /**
     * The account user data WSCNAccountManager reads: screenName, mobile, AVATAR, userId,
     * user_type, and the whole profile as JSON under accountExtra.
     */
    public Bundle userBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("screenName", display_name == null ? "" : display_name);
        bundle.putString("mobile", mobile == null ? "" : mobile);
        bundle.putString("AVATAR", avatar == null ? "" : avatar);
        if (!TextUtils.isEmpty(uid)) {
            bundle.putString("userId", uid);
        }
        if (!TextUtils.isEmpty(user_type)) {
            bundle.putString("user_type", user_type);
        }
        bundle.putString("accountExtra", JSON.toJSONString(this));
        return bundle;
    }
}
