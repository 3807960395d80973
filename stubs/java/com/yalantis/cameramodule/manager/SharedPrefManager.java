// Stand-in for Yalantis CameraModule's com.yalantis.cameramodule.manager.SharedPrefManager (not served; CameraActivity and R of the module are in
// the repo): the camera settings, kept in
// SharedPreferences.
package com.yalantis.cameramodule.manager;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefManager {

    public static final SharedPrefManager i = new SharedPrefManager();

    private static final String OPEN_PHOTO_PREVIEW = "open_photo_preview";
    private static final String USE_FRONT_CAMERA = "use_front_camera";
    private static final String CAMERA_RATIO = "camera_ratio";
    private static final String CAMERA_FLASH_MODE = "camera_flash_mode";
    private static final String CAMERA_HDR_MODE = "camera_hdr_mode";
    private static final String CAMERA_QUALITY = "camera_quality";
    private static final String CAMERA_FOCUS_MODE = "camera_focus_mode";

    private SharedPreferences prefs;

    private SharedPrefManager() {
    }

    public void init(Context context) {
        if (prefs == null) {
            prefs = context.getApplicationContext().getSharedPreferences("camera_module", Context.MODE_PRIVATE);
        }
    }

    public boolean isOpenPhotoPreview() {
        return prefs.getBoolean(OPEN_PHOTO_PREVIEW, false);
    }

    public void setOpenPhotoPreview(boolean value) {
        prefs.edit().putBoolean(OPEN_PHOTO_PREVIEW, value).apply();
    }

    public boolean useFrontCamera() {
        return prefs.getBoolean(USE_FRONT_CAMERA, false);
    }

    public void setUseFrontCamera(boolean value) {
        prefs.edit().putBoolean(USE_FRONT_CAMERA, value).apply();
    }

    public int getCameraRatio() {
        return prefs.getInt(CAMERA_RATIO, 0);
    }

    public void setCameraRatio(int value) {
        prefs.edit().putInt(CAMERA_RATIO, value).apply();
    }

    public int getCameraFlashMode() {
        return prefs.getInt(CAMERA_FLASH_MODE, 0);
    }

    public void setCameraFlashMode(int value) {
        prefs.edit().putInt(CAMERA_FLASH_MODE, value).apply();
    }

    public int isHDR() {
        return prefs.getInt(CAMERA_HDR_MODE, 0);
    }

    public void setHDRMode(int value) {
        prefs.edit().putInt(CAMERA_HDR_MODE, value).apply();
    }

    public int getCameraQuality() {
        return prefs.getInt(CAMERA_QUALITY, 0);
    }

    public void setCameraQuality(int value) {
        prefs.edit().putInt(CAMERA_QUALITY, value).apply();
    }

    public int getCameraFocusMode() {
        return prefs.getInt(CAMERA_FOCUS_MODE, 0);
    }

    public void setCameraFocusMode(int value) {
        prefs.edit().putInt(CAMERA_FOCUS_MODE, value).apply();
    }
}
