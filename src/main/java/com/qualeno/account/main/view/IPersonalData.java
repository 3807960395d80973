package com.qualeno.account.main.view;

import com.qualeno.account.main.entity.AccountInfoEntity;

/**
 * View of the profile screen: avatar, bindings and logout.
 */
public interface IPersonalData {
    void showToast(String msg);

    void showDialog();

    void dismissDialog();

    void setAvatar(String url);

    void logoutSuccess();

    void resetCheckBox(AccountInfoEntity userInfo);
}
