package com.qualeno.helper.utils.file;

import android.util.Log;

import com.qualeno.helper.utils.UtilsContextManager;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Small objects kept across starts (serialized in the app's private files) and asset reading.
 */
public class CacheUtils {
    private static final String TAG = "CacheUtils";
    private static final String DIR = "object_cache";

    private static File fileOf(String name) {
        File dir = new File(UtilsContextManager.getInstance().getApplication().getFilesDir(), DIR);
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        return new File(dir, name);
    }

    /**
     * Stores object under name, replacing what was there.
     */
    public static void saveObject(Serializable object, String name) {
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(new FileOutputStream(fileOf(name)));
            out.writeObject(object);
        } catch (IOException e) {
            Log.w(TAG, "cannot save " + name, e);
        } finally {
            close(out);
        }
    }

    /**
     * The object stored under name, or null if there is none or it cannot be read.
     */
    public static Object readObject(String name) {
        File file = fileOf(name);
        if (!file.isFile()) {
            return null;
        }
        ObjectInputStream in = null;
        FileInputStream fileIn = null;
        try {
            fileIn = new FileInputStream(file);
            in = new ObjectInputStream(fileIn);
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            Log.w(TAG, "cannot read " + name, e);
            return null;
        } finally {
            close(in);
            close(fileIn);
        }
    }

    /**
     * Opens the asset at path (e.g. "ChannelConfig.json").
     */
    public static InputStream getFileFromAssets(String path) throws IOException {
        return UtilsContextManager.getInstance().getApplication().getAssets().open(path);
    }

    /**
     * stream read to its end as UTF-8 text; the stream is closed.
     */
    public static String InputStreamToString(InputStream stream) throws IOException {
        return new String(FileUtil.readInputStream(stream), "UTF-8");
    }

    private static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
