/*
 * Holds two numeric error codes as public static int fields.
 */
package com.qualeno.helper.utils.protocol;

public class ErrorCode {
    /**
     * url为空
     */
    public static int EMPTYURL = 600;
    /**
     * 找不到资源
     */
    public static int ERROR_404 = 60301;
}
