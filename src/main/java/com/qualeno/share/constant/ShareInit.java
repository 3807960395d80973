/*
 * Holds the static IShareRunnable that share-tracking calls go through, and runs the setup
 * callback supplied at init.
 */
package com.qualeno.share.constant;

public class ShareInit {

    private static IShareRunnable runnable;

    public static IShareRunnable getRunnable() {
        if (runnable == null) {
            return new SimpleShareRunnable();
        }
        return runnable;
    }

    public static void init(IShareRunnable runnable, IShareInit init) {
        ShareInit.runnable = runnable;
        init.shareInit();
    }
}
