package com.qualeno.account.main.view;

/**
 * View of the password change screen.
 */
public interface IEditPassWord {
    void dismissDialog();

    void editPasswordFailed();
}
