package com.qualeno.webview.javascript;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The JS objects every WSCNWebView offers (each web view gets its own instances), and bundles a
 * JS call leaves for the screen it starts.
 */
public class JsMethodManager {
    private static final JsMethodManager instance = new JsMethodManager();
    private final List<Class<? extends CustomCallBack>> methods = new ArrayList<>();
    private final HashMap<String, Bundle> bundles = new HashMap<>();

    public static JsMethodManager getInstance() {
        return instance;
    }

    public synchronized void addMethod(Class<? extends CustomCallBack> clazz) {
        if (!methods.contains(clazz)) {
            methods.add(clazz);
        }
    }

    public synchronized List<CustomCallBack> createMethods() {
        List<CustomCallBack> list = new ArrayList<>();
        for (Class<? extends CustomCallBack> clazz : methods) {
            try {
                list.add(clazz.newInstance());
            } catch (Exception e) {
                throw new IllegalStateException("can't create " + clazz.getName(), e);
            }
        }
        return list;
    }

    public synchronized void saveBundle(String key, Bundle bundle) {
        bundles.put(key, bundle);
    }
}
