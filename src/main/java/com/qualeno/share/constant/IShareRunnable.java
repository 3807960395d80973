package com.qualeno.share.constant;

/**
 * Runs the app's own work after a share, such as crediting points for the shared link.
 */
public interface IShareRunnable {
    void doPoint4Share(String url);
}
