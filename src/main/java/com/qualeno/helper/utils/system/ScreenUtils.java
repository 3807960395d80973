package com.qualeno.helper.utils.system;

import android.util.DisplayMetrics;

import com.qualeno.helper.utils.UtilsContextManager;

public class ScreenUtils {

    private static DisplayMetrics metrics() {
        return UtilsContextManager.getInstance().getApplication().getResources().getDisplayMetrics();
    }

    /**
     * dp to pixels, rounded to the nearest pixel.
     */
    public static int dip2px(float dp) {
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }
}
