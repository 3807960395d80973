package com.qualeno.account.sub.view;

import com.qualeno.account.main.entity.AccountEntity;

/**
 * View of the bind-existing-account screen.
 */
public interface IBindAccount {
    void onSuccess(AccountEntity entity);

    void onError(String errorMsg);
}
