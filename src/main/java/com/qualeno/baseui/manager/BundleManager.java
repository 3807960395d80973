package com.qualeno.baseui.manager;

import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands objects between screens in memory, by key, instead of through intent extras.
 */
public class BundleManager {
    private static volatile BundleManager instance;
    private final Map<String, Parcelable> map = new HashMap<>();

    private BundleManager() {
    }

    public static BundleManager getInstance() {
        if (instance == null) {
            synchronized (BundleManager.class) {
                if (instance == null) {
                    instance = new BundleManager();
                }
            }
        }
        return instance;
    }

    public synchronized void putParcelable(String key, Parcelable value) {
        map.put(key, value);
    }

    public synchronized Parcelable getParcelable(String key) {
        return map.get(key);
    }

    public synchronized void remove(String key) {
        map.remove(key);
    }
}
