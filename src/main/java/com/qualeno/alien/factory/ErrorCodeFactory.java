/*
 * Maps a server error code to its handling action: 50008 and 50012 both give an ErrorTokenAction,
 * and 61309 gives a BindMobileErrorAction.
 */
package com.qualeno.alien.factory;

import com.qualeno.account.main.err.BindMobileErrorAction;
import com.qualeno.account.main.err.ErrorTokenAction;
import com.qualeno.rpc.exception.BaseErrorCodeFactory;
import com.qualeno.rpc.exception.ErrCodeMsgEntity;
import com.qualeno.rpc.exception.IErrorAction;

public class ErrorCodeFactory implements BaseErrorCodeFactory {
    @Override
    public IErrorAction getAction(ErrCodeMsgEntity errCodeMsgEntity) {
        if (errCodeMsgEntity.getCode() == 50008) {
            return new ErrorTokenAction();
        } else if (errCodeMsgEntity.getCode() == 50012) {
            return new ErrorTokenAction();
        } else if (errCodeMsgEntity.getCode() == 61309) {
            return new BindMobileErrorAction();
        }
        // Any other code yields null rather than a default action.
        return null;
    }
}
