package com.qualeno.rpc.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.qualeno.rpc.VolleyQueue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads an ad's zip resource and unpacks it into cacheDir/resource/<url.hashCode()>/, where
 * advertisement.utils.AdHelper looks for its index.html. One download at a time.
 */
public class ResourcesDownloadService extends Service {
    private static final String EXTRA_URL = "url";
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static void startService(Context context, String url) {
        Intent intent = new Intent(context, ResourcesDownloadService.class);
        intent.putExtra(EXTRA_URL, url);
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final String url = intent == null ? null : intent.getStringExtra(EXTRA_URL);
        executor.execute(() -> {
            if (url != null) {
                try {
                    download(url, new File(getCacheDir(), "resource/" + url.hashCode()));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            stopSelf(startId);
        });
        return START_NOT_STICKY;
    }

    private void download(String url, File dir) throws IOException {
        if (new File(dir, "index.html").exists()) {
            return;
        }
        Request request = new Request.Builder().url(url).build();
        try (Response response = VolleyQueue.getInstance().getOkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("download failed: " + response.code() + " " + url);
            }
            File tmp = new File(dir.getPath() + ".part");
            deleteRecursively(tmp);
            unzip(response.body().byteStream(), tmp);
            deleteRecursively(dir);
            if (!tmp.renameTo(dir)) {
                throw new IOException("cannot move resource to " + dir);
            }
        }
    }

    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    private static void unzip(InputStream in, File dir) throws IOException {
        String root = dir.getCanonicalPath() + File.separator;
        try (ZipInputStream zip = new ZipInputStream(in)) {
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File file = new File(dir, entry.getName());
                // entries may not leave the target dir
                if (!file.getCanonicalPath().startsWith(root)) {
                    throw new IOException("bad zip entry " + entry.getName());
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    int n;
                    while ((n = zip.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        executor.shutdown();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
