/*
 * Hands out color resource IDs, not resolved color values, for read and unread titles; callers
 * resolve them.
 */
package com.qualeno.newsmain.Sub.utils;

import com.qualeno.newsmain.R;

public class ThemeSwitchUtils {
    public static int getTitleReadColor() {
        return R.color.title_read;
    }

    public static int getTitleUnReadColor() {
        return R.color.title_unread;
    }
}
