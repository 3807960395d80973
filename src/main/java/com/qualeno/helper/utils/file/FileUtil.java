package com.qualeno.helper.utils.file;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {
    /**
     * The app's folder on the shared storage, ending in "/".
     */
    public static final String SDCARD_PAHT = Environment.getExternalStorageDirectory().getAbsolutePath() + "/qualeno/";
    /**
     * Name start of temporary files in SDCARD_PAHT (followed by a time stamp and extension).
     */
    public static final String CACHE_FILE_SUFFIX = "cache_";

    /**
     * Reads stream to its end and closes it.
     */
    public static byte[] readInputStream(InputStream stream) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        } finally {
            stream.close();
        }
    }

    /**
     * Deletes the file at path; false if it was not there or could not be deleted.
     */
    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.delete();
    }

    /**
     * Saves bitmap as a JPEG in the camera folder (DCIM/Camera) and tells the media scanner, so it
     * shows in the gallery. Returns the file's path, or null if it could not be written.
     */
    public static String saveBitmapToCamera(Context context, Bitmap bitmap) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        if (!BitmapUtils.saveImage(bitmap, file.getAbsolutePath(), 100)) {
            Log.w("FileUtil", "could not save " + file);
            return null;
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return file.getAbsolutePath();
    }
}
