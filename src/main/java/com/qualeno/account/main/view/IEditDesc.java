package com.qualeno.account.main.view;

/**
 * View of the introduction editor.
 */
public interface IEditDesc {
    void showToast(String message);

    void dismissDialog();

    void editDescSuccess(String desc);

    void finishActivity();
}
