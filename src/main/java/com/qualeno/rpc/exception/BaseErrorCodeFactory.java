package com.qualeno.rpc.exception;

/**
 * Picks the action for an error code, or null when the code needs none. The app hands its factory
 * to VolleyQueue.init.
 */
public interface BaseErrorCodeFactory {
    IErrorAction getAction(ErrCodeMsgEntity errCodeMsgEntity);
}
