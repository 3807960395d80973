/*
 * Returns the logged-in user's account info by parsing the JSON stored under "accountExtra" in the
 * account manager, or null when nobody is logged in.
 */
package com.qualeno.find.Main.help;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.qualeno.account.main.Manager.WSCNAccountManager;
import com.qualeno.account.main.entity.AccountInfoEntity;

public class AccountHelper {

    @Nullable
    public static AccountInfoEntity getCurUserEntity() {
        WSCNAccountManager accountsManager = WSCNAccountManager.sharedInstance();
        if (!accountsManager.isLogined()) return null;

        return JSON.parseObject(accountsManager.getData("accountExtra"), AccountInfoEntity.class);
    }
}
