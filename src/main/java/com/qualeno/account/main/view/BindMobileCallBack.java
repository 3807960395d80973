package com.qualeno.account.main.view;

/**
 * View of the bind-mobile dialog.
 */
public interface BindMobileCallBack {
    void sendSuccess();

    void bindSuccess();

    void onFail();
}
