package com.qualeno.account.main.err;

import android.content.Context;

import com.qualeno.global.constants.Global;
import com.qualeno.helper.utils.router.RouterHelper;
import com.qualeno.rpc.exception.ErrCodeMsgEntity;
import com.qualeno.rpc.exception.IErrorAction;

/**
 * The server asks for a bound mobile number first (61309): the bind-mobile page opens.
 */
public class BindMobileErrorAction implements IErrorAction {

    @Override
    public void doAction(Context context, ErrCodeMsgEntity errCodeMsgEntity) {
        RouterHelper.open(Global.USER_BIND_MOBILE_ACTION, context);
    }
}
