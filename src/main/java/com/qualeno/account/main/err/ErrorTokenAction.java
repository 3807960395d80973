package com.qualeno.account.main.err;

import android.content.Context;

import com.qualeno.account.main.Manager.WSCNAccountManager;
import com.qualeno.rpc.exception.ErrCodeMsgEntity;
import com.qualeno.rpc.exception.IErrorAction;

/**
 * The token was refused (50008, 50012): the stored account is dropped and the login screen opens.
 */
public class ErrorTokenAction implements IErrorAction {

    @Override
    public void doAction(Context context, ErrCodeMsgEntity errCodeMsgEntity) {
        WSCNAccountManager manager = WSCNAccountManager.sharedInstance();
        if (manager.getCurrentAccount() != null) {
            manager.logout();
        }
        manager.isLogined(context, true, null);
    }
}
