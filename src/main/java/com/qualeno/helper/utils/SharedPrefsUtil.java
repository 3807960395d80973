package com.qualeno.helper.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * Preferences of the app. Methods without a file name use the app's default preference file;
 * the others use the named file (for example "config" or "widget").
 */
public class SharedPrefsUtil {

    public static SharedPreferences getPrefs(String name) {
        return UtilsContextManager.getInstance().getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static SharedPreferences getDefault() {
        Context context = UtilsContextManager.getInstance().getApplication();
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static void save(String key, boolean value) {
        getDefault().edit().putBoolean(key, value).apply();
    }

    public static void save(String name, String key, boolean value) {
        getPrefs(name).edit().putBoolean(key, value).apply();
    }

    public static void saveString(String key, String value) {
        getDefault().edit().putString(key, value).apply();
    }

    public static void saveInt(String key, int value) {
        getDefault().edit().putInt(key, value).apply();
    }

    public static void saveInt(String name, String key, int value) {
        getPrefs(name).edit().putInt(key, value).apply();
    }

    public static void saveLong(String key, long value) {
        getDefault().edit().putLong(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getDefault().getBoolean(key, defValue);
    }

    public static boolean getBoolean(String name, String key, boolean defValue) {
        return getPrefs(name).getBoolean(key, defValue);
    }

    /**
     * "" when nothing is stored under key.
     */
    public static String getString(String key) {
        return getDefault().getString(key, "");
    }

    public static String getString(String key, String defValue) {
        return getDefault().getString(key, defValue);
    }

    public static String getString(String name, String key, String defValue) {
        return getPrefs(name).getString(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return getDefault().getInt(key, defValue);
    }

    public static int getInt(String name, String key, int defValue) {
        return getPrefs(name).getInt(key, defValue);
    }

    /**
     * 0 when nothing is stored under key.
     */
    public static long getLong(String key) {
        return getDefault().getLong(key, 0L);
    }

    /**
     * True when the app runs in night mode. The mode chosen in the settings is applied through
     * AppCompatDelegate's default night mode, which is read here.
     */
    public static boolean getIsNightMode() {
        return AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES;
    }
}
