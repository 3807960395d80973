/*
 * Hands out request codes from a counter starting at 10110, so TOPIC_OFFLINE_LOGIN_REQUEST_CODE is
 * 10110 and the counter moves on to 10111.
 */
package com.qualeno.setting.util;

public class SettingConst {
    public static final int TOPIC_OFFLINE_LOGIN_REQUEST_CODE;
    private static int ID = 10110;
    static{
        TOPIC_OFFLINE_LOGIN_REQUEST_CODE = ID++;
    }

}
