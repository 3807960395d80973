package com.qualeno.account.main.entity;

import android.os.Bundle;
import android.text.TextUtils;

/**
 * Reply of the sign-in and sign-up calls. A non-empty signup_code means the third-party user
 * has no account yet.
 */
public class AccountEntity {
    public String token;
    public String uid;
    public String app_type;
    public String user_type;
    public String signup_code;

    /**
     * The account user data kept with the new account: the user id and the user type.
     */
    public Bundle userBundle() {
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(uid)) {
            bundle.putString("userId", uid);
        }
        if (!TextUtils.isEmpty(user_type)) {
            bundle.putString("user_type", user_type);
        }
        return bundle;
    }
}
