package com.qualeno.account.main.view;

/**
 * View of the nickname editor.
 */
public interface IEditNickName {
    void dismissDialog();

    void editNickNameSuccess(String name);
}
