package com.qualeno.data.Realm;

import android.content.Context;

import io.realm.Realm;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File-level work on the Realm store (filesDir/default.realm).
 */
public class RealmManager {

    /**
     * Deletes the store and the files beside it; the next Realm.getDefaultInstance() starts empty.
     */
    public static void removeRealmInFile(Context context) {
        File[] files = context.getFilesDir().listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.getName().startsWith(Realm.DEFAULT_REALM_NAME)) {
                file.delete();
            }
        }
    }

    /**
     * Copies the store to the app's folder on external storage, for inspection on a developer's
     * machine.
     */
    public static void copyRealmToSdCard(Context context) {
        File source = new File(context.getFilesDir(), Realm.DEFAULT_REALM_NAME);
        File dir = context.getExternalFilesDir(null);
        if (!source.exists() || dir == null) {
            return;
        }
        dir.mkdirs();
        try (InputStream in = new FileInputStream(source);
             OutputStream out = new FileOutputStream(new File(dir, Realm.DEFAULT_REALM_NAME))) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
