/*
 * Wraps ImageLoadManager's cache so callers can clear it or get its size as megabyte text. Neither
 * method throws: failures are logged, and getCacheSize falls back to "0MB".
 */
package com.qualeno.global.utils;

import com.qualeno.imageloader.ImageLoadManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.text.DecimalFormat;

public class ImageCacheUtil {

    public static void clearImageDiskCache() {
        try {

            // No subscribeOn is set, so clearCache runs synchronously on the calling thread; only
            // the empty consumer is moved to the main thread.
            Observable.just("")
                    .doOnNext(new Consumer<String>() {
                        @Override
                        public void accept(String s) {
                            ImageLoadManager.clearCache();
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) {

                        }
                    }, Throwable::printStackTrace);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getCacheSize() {
        try {
            long size = ImageLoadManager.getCacheSize();
            // Converts bytes to megabytes: 5,767,168 bytes is 5.5, formatted as "5.50MB"; a zero
            // or negative size gives "0MB".
            float f = size / 1024f / 1024f;
            if (f <= 0) {
                return "0MB";
            } else {
                DecimalFormat decimalFormat = new DecimalFormat("##0.00");
                return decimalFormat.format(f) + "MB";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0MB";
    }
}
