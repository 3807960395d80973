package com.qualeno.rpc.exception;

/**
 * An error answer: the server's code and message.
 */
public class ErrCodeMsgEntity {
    private int code;
    private String message;

    public ErrCodeMsgEntity(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
