package com.qualeno.share.constant;

/**
 * Sets up the share platforms when ShareInit.init runs.
 */
public interface IShareInit {
    void shareInit();
}
