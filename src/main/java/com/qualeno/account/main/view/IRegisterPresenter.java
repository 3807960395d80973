package com.qualeno.account.main.view;

/**
 * View of the register screen.
 */
public interface IRegisterPresenter {
    void onSuccess();

    void onMsgSuccess();

    void onError();
}
