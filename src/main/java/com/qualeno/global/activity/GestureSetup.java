package com.qualeno.global.activity;

import com.alexvasilkov.gestures.views.GestureImageView;

/**
 * Zoom and pan settings for the gallery pictures: pinch up to 4x, double tap to 2x, no rotation.
 */
public class GestureSetup {

    public void onSetupGestureView(GestureImageView view) {
        view.getController().getSettings()
                .setMaxZoom(4f)
                .setDoubleTapZoom(2f)
                .setPanEnabled(true)
                .setZoomEnabled(true)
                .setDoubleTapEnabled(true)
                .setRotationEnabled(false)
                .setFillViewport(true);
    }
}
