// Stand-in for Yalantis CameraModule's com.yalantis.cameramodule.interfaces.RawPhotoTakenCallback (not served; CameraActivity and R of the module are in
// the repo): receives a photo's raw bytes.
package com.yalantis.cameramodule.interfaces;

public interface RawPhotoTakenCallback {
    void rawPhotoTaken(byte[] data);
}
