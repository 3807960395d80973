// Stand-in for Yalantis CameraModule's com.yalantis.cameramodule.interfaces.PhotoTakenCallback (not served; CameraActivity and R of the module are in
// the repo): receives a taken photo's JPEG bytes and orientation.
package com.yalantis.cameramodule.interfaces;

public interface PhotoTakenCallback {
    void photoTaken(byte[] data, int orientation);
}
