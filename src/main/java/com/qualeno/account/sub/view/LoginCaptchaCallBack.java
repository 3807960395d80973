package com.qualeno.account.sub.view;

/**
 * View of the code login screens (mobile and email).
 */
public interface LoginCaptchaCallBack {
    void onMsgSendSuccess();

    void onMsgSendFailed();

    void onLoginSuccess();
}
