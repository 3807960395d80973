/*
 * Declares a callback through which account information is handed over for display.
 */
package com.qualeno.find.Main.view;

import com.qualeno.account.main.entity.AccountInfoEntity;

public interface UserCallBack {
    void bindUser(AccountInfoEntity entity);
}
