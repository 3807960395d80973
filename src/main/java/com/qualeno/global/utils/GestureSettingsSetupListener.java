/*
 * Callback that receives a GestureView from the gestures library during setup.
 */
package com.qualeno.global.utils;

import com.alexvasilkov.gestures.views.interfaces.GestureView;

public interface GestureSettingsSetupListener {
    void onSetupGestureView(GestureView gestureView);
}
