package com.qualeno.baseui.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * The user's day/night choice, kept in preferences, as Configuration.UI_MODE_NIGHT_YES or _NO.
 */
public class DayNightModeManager {
    private static final String PREF_NAME = "baseui_day_night";
    private static final String KEY_MODE = "ui_night_mode";

    private DayNightModeManager() {
    }

    /**
     * Day until a choice is stored (or before any screen gave the app context).
     */
    public static int getUiNightMode() {
        Context context = AppManager.getAppManager().getContext();
        if (context == null) {
            return Configuration.UI_MODE_NIGHT_NO;
        }
        return prefs(context).getInt(KEY_MODE, Configuration.UI_MODE_NIGHT_NO);
    }

    /**
     * Stores the choice and makes it the default of every screen.
     */
    public static void setUiNightMode(Context context, int mode) {
        prefs(context).edit().putInt(KEY_MODE, mode).apply();
        AppCompatDelegate.setDefaultNightMode(mode == Configuration.UI_MODE_NIGHT_YES
                ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }
}
