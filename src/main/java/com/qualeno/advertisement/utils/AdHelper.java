/*
 * Finds cached HTML ad bundles under the app cache directory. Each URL maps to the folder
 * resource/<url.hashCode()>/, which holds an index.html.
 */
package com.qualeno.advertisement.utils;

import android.content.Context;

import com.qualeno.helper.utils.UtilsContextManager;
import com.qualeno.helper.utils.text.TextUtil;

import java.io.File;

/**
 * 广告资源 相关方法
 */

public class AdHelper {
    /**
     * This folder is relative to context.getCacheDir(). The URL hash is appended after it, and a
     * negative hash gives a name such as "resource/-1234".
     */
    private static final String DEFAULT_CACHE_DIR = "resource/";

    /**
     * 资源是否已存在
     *
     * @param url 资源地址
     * @return 是否存在
     */
    public static boolean contains(String url) {
        Context context = UtilsContextManager.getInstance().getApplication();
        File cacheDir = new File(context.getCacheDir(), DEFAULT_CACHE_DIR + url.hashCode());
        // Only the entry file is checked, not any other files in the folder.
        return new File(cacheDir, "index.html").exists();
    }

    /**
     * 获取广告资源路径
     *
     * @param url 资源地址
     * @return 路径
     */
    public static String getH5AdPath(String url) {
        Context context = UtilsContextManager.getInstance().getApplication();
        File cacheDir = new File(context.getCacheDir(), DEFAULT_CACHE_DIR + url.hashCode());
        // The file URI is built whether or not the file exists. Call contains first to avoid
        // loading a page that isn't there.
        return TextUtil.format("file:///%s", new File(cacheDir, "index.html").getPath());
    }

}
