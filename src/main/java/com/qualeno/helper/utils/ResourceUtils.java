package com.qualeno.helper.utils;

import android.content.Context;

/**
 * Resource look-ups through the application context.
 */
public class ResourceUtils {

    public static boolean getBooleanFromResource(int resId) {
        return UtilsContextManager.getInstance().getApplication().getResources().getBoolean(resId);
    }

    public static String getResStringFromId(int resId) {
        return UtilsContextManager.getInstance().getApplication().getResources().getString(resId);
    }

    /**
     * The view id named name (as in R.id.name), or 0 if there is none.
     */
    public static int getId(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
