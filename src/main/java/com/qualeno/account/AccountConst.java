/*
 * Hands out request codes for the login module, counting upward from 10210.
 */
package com.qualeno.account;

/**
 * 说明：登陆模块的内部常量管理是类
 */
public class AccountConst {

    private static int CURRENT = 10210;

    /**
     * 绑定邮箱请求码
     */
    public static final int BIND_MAIL_REQUEST_CODE = CURRENT++;
}
