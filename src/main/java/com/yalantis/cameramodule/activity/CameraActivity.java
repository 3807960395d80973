/*
 * Hosts a camera fragment that takes a photo, scales it down, saves it in the background and
 * returns the saved file's path to the caller. Intent extras choose the save folder, a custom
 * layout, and the preview and front-camera options. The last two are written back to shared
 * preferences when they differ. Every camera setting the fragment changes is stored there as well,
 * so the next launch builds its parameters from them. A saving flag blocks the back button while a
 * photo is being written, and hardware keys drive the shutter and zoom through the fragment.
 */
package com.yalantis.cameramodule.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Toast;

import com.yalantis.cameramodule.R;
import com.yalantis.cameramodule.fragment.CameraFragment;
import com.yalantis.cameramodule.interfaces.CameraParamsChangedListener;
import com.yalantis.cameramodule.interfaces.KeyEventsListener;
import com.yalantis.cameramodule.interfaces.PhotoSavedListener;
import com.yalantis.cameramodule.interfaces.PhotoTakenCallback;
import com.yalantis.cameramodule.interfaces.RawPhotoTakenCallback;
import com.yalantis.cameramodule.manager.SharedPrefManager;
import com.yalantis.cameramodule.util.SavingPhotoTask;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CameraActivity extends BaseActivity implements PhotoTakenCallback, PhotoSavedListener, RawPhotoTakenCallback, CameraParamsChangedListener {
    /**
     * Intent extra keys read in onCreate and init; LAYOUT_ID only takes effect when it is
     * positive.
     */
    public static final String LAYOUT_ID = "layout_id";
    public static final String OPEN_PHOTO_PREVIEW = "open_photo_preview";
    public static final String PATH = "path";
    public static final String USE_FRONT_CAMERA = "use_front_camera";
    /**
     * Both listeners are set to the fragment in init.
     */
    private KeyEventsListener keyEventsListener;
    private String path;
    private PhotoSavedListener photoSavedListener;
    /**
     * True from the moment a photo is handed to the save task until photoSaved runs; onBackPressed
     * ignores back while it is set.
     */
    private boolean saving;
    private boolean openPreview = false;
    private static final String IMG_PREFIX = "IMG_";
    private static final String IMG_POSTFIX = ".jpg";
    private static final String TIME_FORMAT = "yyyyMMdd_HHmmss";

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        hideActionBar();
        setContentView(R.layout.activity_with_fragment);
        this.path = getIntent().getStringExtra("path");
        // Without a path extra, photos go to a fixed folder under external storage.
        if (TextUtils.isEmpty(this.path)) {
            this.path = Environment.getExternalStorageDirectory().getPath() + "/wallstreet/image";
        }
        // The extra wins over the stored preference, and a differing value is stored so it becomes
        // the default for later launches.
        this.openPreview = getIntent().getBooleanExtra(OPEN_PHOTO_PREVIEW, SharedPrefManager.i.isOpenPhotoPreview());
        if (this.openPreview != SharedPrefManager.i.isOpenPhotoPreview()) {
            SharedPrefManager.i.setOpenPhotoPreview(this.openPreview);
        }
        boolean useFrontCamera = getIntent().getBooleanExtra(USE_FRONT_CAMERA, SharedPrefManager.i.useFrontCamera());
        if (useFrontCamera != SharedPrefManager.i.useFrontCamera()) {
            SharedPrefManager.i.setUseFrontCamera(useFrontCamera);
        }
        init();
    }

    private void init() {
        int layoutId = getIntent().getIntExtra(LAYOUT_ID, -1);
        // A missing extra yields -1, so the fragment with its default layout is created; only a
        // positive id selects a custom layout.
        CameraFragment fragment = layoutId > 0 ? CameraFragment.newInstance(layoutId, this, createCameraParams()) : CameraFragment.newInstance(this, createCameraParams());
        fragment.setParamsChangedListener(this);
        this.keyEventsListener = fragment;
        this.photoSavedListener = fragment;
        // Replacing rather than adding keeps a single camera fragment in the container.
        getFragmentManager().beginTransaction().replace(R.id.fragment_content, fragment).commit();
    }

    /**
     * Reads preferences that already hold any extras stored in onCreate, because init runs after
     * those writes.
     */
    private Bundle createCameraParams() {
        Bundle bundle = new Bundle();
        bundle.putInt("ratio", SharedPrefManager.i.getCameraRatio());
        bundle.putInt("flash_mode", SharedPrefManager.i.getCameraFlashMode());
        bundle.putInt("hdr_mode", SharedPrefManager.i.isHDR());
        bundle.putInt("quality", SharedPrefManager.i.getCameraQuality());
        bundle.putInt("focus_mode", SharedPrefManager.i.getCameraFocusMode());
        bundle.putBoolean("front_camera", SharedPrefManager.i.useFrontCamera());
        return bundle;
    }

    private String createName() {
        return IMG_PREFIX + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + IMG_POSTFIX;
    }

    @Override
    public void photoTaken(byte[] data, int orientation) {
        savePhoto(data, createName(), this.path, orientation);
    }

    private void savePhoto(byte[] data, String name, String dir, int orientation) {
        this.saving = true;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the bounds, giving the width without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        int width = options.outWidth;
        // Integer division caps the target width at 1080. For example, width 4000 gives 4000/1080
        // = 3, and width 800 gives 800/800 = 1, so only images wider than 1080 are subsampled.
        options.inSampleSize = width / (width >= 1080 ? 1080 : width);
        options.inJustDecodeBounds = false;
        // The second decode builds the scaled bitmap; this activity is passed as the listener for
        // the save result.
        new SavingPhotoTask(BitmapFactory.decodeByteArray(data, 0, data.length, options), name, dir, orientation, this).execute(new Void[0]);
    }

    @Override
    public void photoSaved(String path, String name) {
        // Clearing the flag lets the back key work again.
        this.saving = false;
        Toast.makeText(this, "Photo " + name + " saved", Toast.LENGTH_SHORT).show();
        printExifOrientation(path);
        // The fragment is told first, before the result is set and the activity closes.
        if (this.photoSavedListener != null) {
            this.photoSavedListener.photoSaved(path, name);
        }
        Intent intent = new Intent();
        // The caller's own extras are sent back with the saved path added under "path".
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            extras = new Bundle();
        }
        extras.putString("path", path);
        intent.putExtras(extras);
        setResult(RESULT_OK, intent);
        // The activity ends after one saved photo.
        finish();
    }

    private void printExifOrientation(String path) {
        try {
            // Reads the orientation tag, defaulting to normal; an IOException is only printed and
            // does not stop the result from being returned.
            ExifInterface exifInterface = new ExifInterface(path);
            exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Back goes through onBackPressed, so it stays blocked while saving. The camera key takes a
     * photo, volume up zooms in and volume down zooms out, and each of these is reported as
     * handled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any other key is reported as unhandled.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            if (keyCode != KeyEvent.KEYCODE_CAMERA) {
                if (keyCode != KeyEvent.KEYCODE_VOLUME_UP) {
                    if (keyCode != KeyEvent.KEYCODE_VOLUME_DOWN) {
                        return false;
                    }
                    this.keyEventsListener.zoomOut();
                    return true;
                }
                this.keyEventsListener.zoomIn();
                return true;
            }
            this.keyEventsListener.takePhoto();
            return true;
        }
        onBackPressed();
        return true;
    }

    @Override
    public void rawPhotoTaken(byte[] data) {
    }

    /**
     * Each settings callback writes straight to preferences, and createCameraParams reads them on
     * the next launch.
     */
    @Override
    public void onQualityChanged(int quality) {
        SharedPrefManager.i.setCameraQuality(quality);
    }

    @Override
    public void onRatioChanged(int ratio) {
        SharedPrefManager.i.setCameraRatio(ratio);
    }

    @Override
    public void onFlashModeChanged(int flashMode) {
        SharedPrefManager.i.setCameraFlashMode(flashMode);
    }

    @Override
    public void onHDRChanged(int hdrMode) {
        SharedPrefManager.i.setHDRMode(hdrMode);
    }

    @Override
    public void onFocusModeChanged(int focusMode) {
        SharedPrefManager.i.setCameraFocusMode(focusMode);
    }

    @Override
    public void onBackPressed() {
        // Ignoring back while saving keeps the activity open until photoSaved can deliver the
        // result.
        if (this.saving) {
            return;
        }
        super.onBackPressed();
    }
}
