/*
 * Assigns account event ids in sequence from a shared counter.
 */
package com.qualeno.global.constants;

/**
 * 账户相关事件 ID
 */
public class AccountEventIds {
    /**
     * Static fields initialise in textual order, so the four ids below are 6000, 6001, 6002 and
     * 6003, and ID is left at 6004; reordering the lines changes their values.
     */
    public static int ID =6000;
    public static final int ACCOUNT_STATE_CHANGED = ID++;
    public static final int UPDATE_AVATAR_SUCCESS = ID++;
    public static final int ACCOUNT_NEED_CHECK_PWD = ID++;
    public static final int UPDATE_LAZYLOADMANAGER_MSG = ID++;
}
