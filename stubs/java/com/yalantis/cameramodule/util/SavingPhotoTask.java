// Stand-in for Yalantis CameraModule's com.yalantis.cameramodule.util.SavingPhotoTask (not served; CameraActivity and R of the module are in
// the repo): writes a photo as JPEG to dir/name, turned by the
// orientation in degrees, and reports the path.
package com.yalantis.cameramodule.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.AsyncTask;

import com.yalantis.cameramodule.interfaces.PhotoSavedListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class SavingPhotoTask extends AsyncTask<Void, Void, String> {

    private final Bitmap bitmap;
    private final String name;
    private final String dir;
    private final int orientation;
    private final PhotoSavedListener listener;

    public SavingPhotoTask(Bitmap bitmap, String name, String dir, int orientation, PhotoSavedListener listener) {
        this.bitmap = bitmap;
        this.name = name;
        this.dir = dir;
        this.orientation = orientation;
        this.listener = listener;
    }

    @Override
    protected String doInBackground(Void... voids) {
        if (bitmap == null) {
            return null;
        }
        Bitmap photo = bitmap;
        if (orientation % 360 != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(orientation);
            photo = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        File folder = new File(dir);
        folder.mkdirs();
        File file = new File(folder, name);
        try (OutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(String path) {
        if (path != null && listener != null) {
            listener.photoSaved(path, name);
        }
    }
}
