package com.qualeno.rpc.exception;

import android.content.Context;

/**
 * What the app does for one error code (e.g. log out on an invalid token). Runs on the main thread.
 */
public interface IErrorAction {
    void doAction(Context context, ErrCodeMsgEntity errCodeMsgEntity);
}
