package com.qualeno.helper.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Calendar;

/**
 * App-wide settings (font, no-image mode, purchase record) and small device checks.
 */
public class Util {
    private static final String CONFIG = "config";
    private static final String KEY_FONT = "font_index";
    private static final String KEY_FONT_VALUE = "font_index_value";
    private static final String KEY_NO_IMAGE = "no_image";
    /**
     * Written only by a completed purchase; no purchase flow of this build records one.
     */
    private static final String KEY_PAYMENT = "payment_recorded";

    /**
     * Text size in sp chosen with FontView: 15, 16 (normal), 17 or 18.
     */
    private static final int DEFAULT_FONT = 16;
    /**
     * Position of the chosen size on FontView's track, 0 to 3; 1 is the normal size.
     */
    private static final int DEFAULT_FONT_VALUE = 1;

    private static final String[] WEEKDAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * True only when a payment has been recorded for this user.
     */
    public static boolean isPayment() {
        return SharedPrefsUtil.getBoolean(CONFIG, KEY_PAYMENT, false);
    }

    public static int getFontIndex() {
        return SharedPrefsUtil.getInt(CONFIG, KEY_FONT, DEFAULT_FONT);
    }

    public static void setFontIndex(int font) {
        SharedPrefsUtil.saveInt(CONFIG, KEY_FONT, font);
    }

    public static int getFontIndexValue() {
        return SharedPrefsUtil.getInt(CONFIG, KEY_FONT_VALUE, DEFAULT_FONT_VALUE);
    }

    public static void setFontIndexValue(int index) {
        SharedPrefsUtil.saveInt(CONFIG, KEY_FONT_VALUE, index);
    }

    /**
     * The "no images without Wi-Fi" switch of the settings screen (saved there as config/no_image).
     */
    public static boolean getIsNoImage() {
        return SharedPrefsUtil.getBoolean(CONFIG, KEY_NO_IMAGE, false);
    }

    public static boolean isConnectWIFI() {
        ConnectivityManager manager = (ConnectivityManager) UtilsContextManager.getInstance().getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * The weekday of calendar in Chinese, e.g. "星期一".
     */
    public static String weekdayConvert(Calendar calendar) {
        return WEEKDAYS[calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY];
    }
}
