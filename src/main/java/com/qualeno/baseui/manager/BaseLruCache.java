package com.qualeno.baseui.manager;

import android.os.Parcelable;
import android.util.LruCache;

/**
 * App-wide in-memory cache of parcelable objects by key; the least recently used go first once
 * more than MAX_SIZE are held.
 */
public class BaseLruCache {
    private static final int MAX_SIZE = 32;
    private static volatile BaseLruCache instance;
    private final LruCache<String, Parcelable> cache = new LruCache<>(MAX_SIZE);

    private BaseLruCache() {
    }

    public static BaseLruCache getInstance() {
        if (instance == null) {
            synchronized (BaseLruCache.class) {
                if (instance == null) {
                    instance = new BaseLruCache();
                }
            }
        }
        return instance;
    }

    /**
     * A null value removes the key.
     */
    public void set(String key, Parcelable value) {
        if (value == null) {
            cache.remove(key);
        } else {
            cache.put(key, value);
        }
    }

    public Parcelable get(String key) {
        return cache.get(key);
    }
}
