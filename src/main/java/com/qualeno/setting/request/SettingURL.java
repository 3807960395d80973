/*
 * Holds one app-wide int limit, 75, which any code can reassign at runtime.
 */
package com.qualeno.setting.request;

public class SettingURL {
    public static int LIMIT = 75;
}
