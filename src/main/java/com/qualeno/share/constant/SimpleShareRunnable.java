package com.qualeno.share.constant;

/**
 * Used until the app installs its own runnable: a share earns nothing.
 */
public class SimpleShareRunnable implements IShareRunnable {
    @Override
    public void doPoint4Share(String url) {
    }
}
