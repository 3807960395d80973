package com.qualeno.webview.javascript;

import android.os.Bundle;

import com.qualeno.webview.Widget.WSCNWebView;

import java.lang.ref.WeakReference;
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
    // the web view whose JS call runs now (set by JsBridge), and the one each bundle came from
    private WSCNWebView caller;
    private final HashMap<String, WeakReference<WSCNWebView>> owners = new HashMap<>();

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

    synchronized void setCaller(WSCNWebView webView) {
        caller = webView;
    }

    /**
     * Kept until removeBundle, with the web view whose JS call saved it.
     */
    public synchronized void saveBundle(String key, Bundle bundle) {
        bundles.put(key, bundle);
        owners.put(key, new WeakReference<>(caller));
    }

    public synchronized Bundle getBundle(String key) {
        return bundles.get(key);
    }

    /**
     * The web view whose call saved the bundle under key; null when there is none or it is gone.
     */
    public synchronized WSCNWebView getBundleOwner(String key) {
        WeakReference<WSCNWebView> owner = owners.get(key);
        return owner == null ? null : owner.get();
    }

    public synchronized void removeBundle(String key) {
        bundles.remove(key);
        owners.remove(key);
    }
}
