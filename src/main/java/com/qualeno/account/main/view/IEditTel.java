package com.qualeno.account.main.view;

/**
 * View of the mobile binding screen.
 */
public interface IEditTel {
    void cancelTimer();

    void cancelDialog();

    void showBindMessage(boolean status);

    void showToast(String str);
}
