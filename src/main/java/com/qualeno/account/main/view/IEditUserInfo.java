package com.qualeno.account.main.view;

import com.qualeno.account.main.entity.AccountUpdateEntity;

/**
 * View of the extended profile editor.
 */
public interface IEditUserInfo {
    void setData(AccountUpdateEntity userInfo);

    void showToast(String msg);

    void dismissDialog();

    void finishActivity();
}
