// Stand-in for Yalantis CameraModule's com.yalantis.cameramodule.interfaces.PhotoSavedListener (not served; CameraActivity and R of the module are in
// the repo): told the path and name of a saved photo.
package com.yalantis.cameramodule.interfaces;

public interface PhotoSavedListener {
    void photoSaved(String path, String name);
}
