// Stand-in for Yalantis CameraModule's com.yalantis.cameramodule.interfaces.KeyEventsListener (not served; CameraActivity and R of the module are in
// the repo): the camera's answers to hardware keys.
package com.yalantis.cameramodule.interfaces;

public interface KeyEventsListener {
    void zoomIn();

    void zoomOut();

    void takePhoto();
}
