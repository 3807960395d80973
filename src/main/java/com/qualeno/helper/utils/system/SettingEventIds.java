package com.qualeno.helper.utils.system;

/**
 * Event ids sent by the settings screen, from 5000 on so they do not meet ObserverIds (1000+) or
 * AccountEventIds (6000+).
 */
public class SettingEventIds {
    public static int ID = 5000;
    /**
     * Sent after the night mode was switched, with the new state (Boolean).
     */
    public static final int NIGHT_MODE = ID++;
}
