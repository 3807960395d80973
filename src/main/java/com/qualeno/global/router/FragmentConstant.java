/*
 * Keeps a static registry from string keys to fragment classes and builds fragments from it. put
 * adds entries but silently skips an empty key or a null class. checkAccept tests whether a URL's
 * host plus encoded path is a registered key. getFragment instantiates the class registered under
 * a key. The map is one static HashMap shared by every caller and by whoever holds the reference
 * returned from getFragmentMap.
 */
package com.qualeno.global.router;

import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

public class FragmentConstant {

    private static HashMap<String, Class> fragmentMap = new HashMap<>();

    public static void put(String key, Class clazz) {
        if (TextUtils.isEmpty(key) || clazz == null) {
            return;
        }
        fragmentMap.put(key, clazz);
    }

    public static HashMap<String, Class> getFragmentMap() {
        return fragmentMap;
    }

    public static boolean checkAccept(String url) {
        try {
            HashMap<String, Class> fragmentMap = FragmentConstant.getFragmentMap();
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            String encodedPath = uri.getEncodedPath();
            String key = String.format("%s%s", host, encodedPath);
            return fragmentMap.containsKey(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static Fragment getFragment(String key) {
        if (fragmentMap.containsKey(key)) {
            Class clazz = fragmentMap.get(key);
            try {
                // Uses the class's no-argument constructor; if that fails, or the key is unknown,
                // the method returns null.
                return (Fragment) clazz.newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

}
