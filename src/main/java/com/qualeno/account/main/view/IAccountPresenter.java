package com.qualeno.account.main.view;

/**
 * View of the login screen.
 */
public interface IAccountPresenter {
    void onSuccess(Object t);

    void onError(String error);
}
