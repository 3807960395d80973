/*
 * Holds the app's own push-receive permission name as a constant for code to reference.
 */
package com.qualeno.weex;

public final class Manifest {
    public static final class permission {
        public static final String MIPUSH_RECEIVE = "com.qualeno.weex.permission.MIPUSH_RECEIVE";
    }
}
