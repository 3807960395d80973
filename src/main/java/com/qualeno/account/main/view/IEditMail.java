package com.qualeno.account.main.view;

/**
 * View of the email binding screen.
 */
public interface IEditMail {
    void dismissDialog();

    void startCount();

    void success();

    void sendFailed();
}
