package com.qualeno.baseui.callback;

/**
 * A screen that decides the status-bar text colour: true asks for dark (light status bar) text.
 */
public interface IStatusBarTextColor {
    boolean colorChange();
}
