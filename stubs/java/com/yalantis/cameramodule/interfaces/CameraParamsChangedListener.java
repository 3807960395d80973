// Stand-in for Yalantis CameraModule's com.yalantis.cameramodule.interfaces.CameraParamsChangedListener (not served; CameraActivity and R of the module are in
// the repo): told when the user changes a camera setting.
package com.yalantis.cameramodule.interfaces;

public interface CameraParamsChangedListener {
    void onQualityChanged(int quality);

    void onRatioChanged(int ratio);

    void onFlashModeChanged(int flashMode);

    void onHDRChanged(int hdrMode);

    void onFocusModeChanged(int focusMode);
}
