package com.qualeno.helper.utils.snack;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.qualeno.helper.utils.UtilsContextManager;

/**
 * Toasts from any thread; they are shown on the main thread.
 */
public class MToastHelper {
    private static Toast current;

    /**
     * Shows msg in place of the toast this method showed last, so quick messages do not queue up.
     */
    public static void showToast(final String msg) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (current != null) {
                    current.cancel();
                }
                current = show(msg);
            }
        });
    }

    /**
     * Shows msg after any toast already on screen.
     */
    public static void toast(final String msg) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                show(msg);
            }
        });
    }

    private static Toast show(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return null;
        }
        Toast toast = Toast.makeText(UtilsContextManager.getInstance().getApplication(), msg, Toast.LENGTH_SHORT);
        toast.show();
        return toast;
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
