// Stand-in for com.kronos.volley.RequestQueue (VolleyLib, not served by any registry): sends requests
// through OkHttp, parses off the main thread and delivers on the main Looper, as Volley does.
// Cache: a successful answer is kept for the request's cache time (in memory, and on disk when a
// directory is given). A cached answer is delivered first with isCache = true; the network is asked
// when there was none, when it expired, or when the request wants a refresh.
package com.kronos.volley;

import android.os.Handler;
import android.os.Looper;

import com.kronos.volley.toolbox.NetResponse;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;

public class RequestQueue {
    private final OkHttpClient client;
    private final File cacheDir;
    private final Map<String, CacheEntry> memoryCache = new ConcurrentHashMap<>();
    private final ExecutorService cacheExecutor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "volley-cache");
        thread.setDaemon(true);
        return thread;
    });
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private static class CacheEntry {
        final long savedAt;
        final String body;

        CacheEntry(long savedAt, String body) {
            this.savedAt = savedAt;
            this.body = body;
        }
    }

    /**
     * @param cacheDir where answers are kept across starts; null keeps them in memory only
     */
    public RequestQueue(OkHttpClient client, File cacheDir) {
        this.client = client;
        this.cacheDir = cacheDir;
        if (cacheDir != null) {
            cacheDir.mkdirs();
        }
    }

    public OkHttpClient getClient() {
        return client;
    }

    public void add(final Request request) {
        cacheExecutor.execute(() -> {
            if (request.isCanceled()) {
                return;
            }
            if (deliverCached(request)) {
                return;
            }
            final Call call;
            try {
                call = client.newCall(request.toHttpRequest());
            } catch (RuntimeException e) {
                deliverError(request, new VolleyError(e));
                return;
            }
            request.setCall(call);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call c, IOException e) {
                    deliverError(request, new VolleyError(e));
                }

                @Override
                public void onResponse(Call c, okhttp3.Response response) {
                    try {
                        deliverSuccess(request, handle(request, response), false);
                    } catch (VolleyError e) {
                        deliverError(request, e);
                    }
                }
            });
        });
    }

    /**
     * Sends the request on the calling thread and returns the parsed answer.
     */
    public Object execute(Request request) throws VolleyError {
        try {
            Call call = client.newCall(request.toHttpRequest());
            request.setCall(call);
            return handle(request, call.execute());
        } catch (IOException | RuntimeException e) {
            throw new VolleyError(e);
        }
    }

    private Object handle(Request request, okhttp3.Response response) throws VolleyError {
        String body;
        try {
            body = response.body() == null ? "" : response.body().string();
        } catch (IOException e) {
            throw new VolleyError(e);
        } finally {
            response.close();
        }
        Object data = request.parseNetworkResponse(response.code(), body);
        if (request.getCacheTime() > 0) {
            putCache(request.getCacheKey(), new CacheEntry(System.currentTimeMillis(), body));
        }
        return data;
    }

    /**
     * Delivers a usable cached answer; true when the network need not be asked.
     */
    private boolean deliverCached(Request request) {
        if (request.getCacheTime() <= 0) {
            return false;
        }
        CacheEntry entry = getCache(request.getCacheKey());
        if (entry == null) {
            return false;
        }
        boolean expired = System.currentTimeMillis() - entry.savedAt > request.getCacheTime();
        if (expired && !request.isIgnoreExpired()) {
            return false;
        }
        try {
            deliverSuccess(request, request.parseNetworkResponse(200, entry.body), true);
        } catch (VolleyError e) {
            // an entry that no longer parses is dropped and fetched again
            removeCache(request.getCacheKey());
            return false;
        }
        return !expired && !request.isRefreshNeed();
    }

    private void deliverSuccess(final Request request, final Object data, final boolean isCache) {
        mainHandler.post(() -> {
            if (!request.isCanceled() && request.getListener() != null) {
                request.getListener().onResponse(new NetResponse(data, isCache));
            }
        });
    }

    private void deliverError(final Request request, final VolleyError error) {
        mainHandler.post(() -> {
            if (!request.isCanceled() && request.getErrorListener() != null) {
                request.getErrorListener().onErrorResponse(error);
            }
        });
    }

    private CacheEntry getCache(String key) {
        CacheEntry entry = memoryCache.get(key);
        if (entry != null || cacheDir == null) {
            return entry;
        }
        File file = cacheFile(key);
        if (!file.exists()) {
            return null;
        }
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            int nl = text.indexOf('\n');
            entry = new CacheEntry(Long.parseLong(text.substring(0, nl)), text.substring(nl + 1));
            memoryCache.put(key, entry);
            return entry;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private void putCache(String key, CacheEntry entry) {
        memoryCache.put(key, entry);
        if (cacheDir == null) {
            return;
        }
        try {
            Files.write(cacheFile(key).toPath(), (entry.savedAt + "\n" + entry.body).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void removeCache(String key) {
        memoryCache.remove(key);
        if (cacheDir != null) {
            cacheFile(key).delete();
        }
    }

    private File cacheFile(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(key.getBytes(StandardCharsets.UTF_8));
            return new File(cacheDir, String.format("%040x", new BigInteger(1, digest)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
