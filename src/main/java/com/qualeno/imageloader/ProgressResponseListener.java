package com.qualeno.imageloader;

/**
 * Receives the result of ImageLoadManager.loadBitmap on the main thread. A failed load calls
 * nothing.
 */
public interface ProgressResponseListener<T> {

    void onComplete(T data);
}
