package com.qualeno.helper.utils.file;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {
    private static final String TAG = "BitmapUtils";
    /**
     * Upper size of a zoomed image, as a JPEG at full quality.
     */
    static final int MAX_ZOOM_KB = 256;

    /**
     * Writes bitmap to path (folders are created): PNG when path ends in ".png", JPEG at quality
     * (0-100) otherwise. False if it could not be written.
     */
    public static boolean saveImage(Bitmap bitmap, String path, int quality) {
        if (bitmap == null || path == null) {
            return false;
        }
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            Log.w(TAG, "cannot create " + dir);
            return false;
        }
        Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            return bitmap.compress(format, quality, out);
        } catch (IOException e) {
            Log.w(TAG, "cannot write " + path, e);
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Saves bitmap as a JPEG in the app's cache folder (for sharing) and returns its path, or null
     * if it could not be written.
     */
    public static String saveBitmapToJpg(Context context, Bitmap bitmap) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        String path = new File(dir, "share_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
        return saveImage(bitmap, path, 100) ? path : null;
    }

    /**
     * bitmap scaled down, keeping its proportions, until it takes at most MAX_ZOOM_KB as a JPEG;
     * a bitmap already that small is returned as it is.
     */
    public static Bitmap imageZoom(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        double kb = out.size() / 1024.0;
        if (kb <= MAX_ZOOM_KB) {
            return bitmap;
        }
        // The encoded size grows with the pixel count, so each side shrinks by the square root.
        double scale = Math.sqrt(kb / MAX_ZOOM_KB);
        int width = Math.max(1, (int) (bitmap.getWidth() / scale));
        int height = Math.max(1, (int) (bitmap.getHeight() / scale));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
