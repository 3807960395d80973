// Stand-in for com.kronos.download.DownloadModel (DownloadLib, not served by any registry):
// one file download (url to path) through OkHttp, with its state and progress; observers are told
// of each change on the main thread.
package com.kronos.download;

import android.os.Handler;
import android.os.Looper;

import com.kronos.download.adapter.BaseObserveAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadModel extends BaseObserveAdapter {
    public static final int STATE_WAIT = 0;
    public static final int STATE_DOWNLOADING = 1;
    public static final int STATE_FINISH = 2;
    public static final int STATE_FAILED = 3;

    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final String downloadUrl;
    private final String downloadPath;
    private volatile int state = STATE_WAIT;
    private volatile long downloadLength;
    private volatile long totalLength;

    public DownloadModel(String downloadUrl, String downloadPath) {
        this.downloadUrl = downloadUrl;
        this.downloadPath = downloadPath;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    public int getState() {
        return state;
    }

    public long getDownloadLength() {
        return downloadLength;
    }

    public long getTotalLength() {
        return totalLength;
    }

    /**
     * 0..100, or 0 while the length is unknown.
     */
    public int getProgress() {
        return totalLength <= 0 ? 0 : (int) (downloadLength * 100 / totalLength);
    }

    /**
     * Downloads on a background thread.
     */
    public void start() {
        if (state == STATE_DOWNLOADING) {
            return;
        }
        setState(STATE_DOWNLOADING);
        new Thread(() -> {
            try {
                download();
                setState(STATE_FINISH);
            } catch (IOException e) {
                e.printStackTrace();
                setState(STATE_FAILED);
            }
        }, "download").start();
    }

    private void download() throws IOException {
        Request request = new Request.Builder().url(downloadUrl).build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("download failed: " + response.code());
            }
            totalLength = response.body().contentLength();
            downloadLength = 0;
            File file = new File(downloadPath);
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                    downloadLength += n;
                    postChange();
                }
            }
        }
    }

    private void setState(int state) {
        this.state = state;
        postChange();
    }

    private void postChange() {
        mainHandler.post(this::notifyDataChange);
    }
}
