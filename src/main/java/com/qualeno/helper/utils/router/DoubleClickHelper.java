/*
 * Limits repeated actions with shared static timestamps: a click passes once per 600 ms, an exit
 * once per 2000 ms.
 */
package com.qualeno.helper.utils.router;

public class DoubleClickHelper {
    private static long downTime;
    private static long exitTime;

    public static void cleanDownTime() {
        downTime = 0;
    }

    /**
     * The first call passes because downTime starts at 0; after a call passes at t, a call at
     * t+500 fails.
     */
    public static boolean doubleClickCheck() {
        if (Math.abs(downTime - System.currentTimeMillis()) > 600) {
            downTime = System.currentTimeMillis();
            return true;
        }
        return false;
    }

    public static boolean checkExitDoubleClick() {
        if (Math.abs(exitTime - System.currentTimeMillis()) > 2000) {
            exitTime = System.currentTimeMillis();
            return true;
        }
        return false;
    }
}
