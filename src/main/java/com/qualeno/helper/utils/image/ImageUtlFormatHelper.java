package com.qualeno.helper.utils.image;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.qualeno.helper.utils.system.ScreenUtils;

/**
 * Builds the address of a server-side resized copy of an image, so lists download no more pixels
 * than they show. The images live on Qiniu storage (the avatar upload goes there too), whose
 * processing is asked for with a query: url?imageView2/mode/w/W/h/H.
 * <ul>
 * <li>mode 2 scales the image down to fit inside W x H and keeps its whole picture;</li>
 * <li>mode 1 scales and crops it to exactly W x H.</li>
 * </ul>
 * A side of 0 is left free (the other side decides the scale). Addresses that are empty, not
 * http(s) (local files, resources) or that already carry a query are returned unchanged, as are
 * requests with no size at all.
 */
public class ImageUtlFormatHelper {
    private static final String PROCESS = "?imageView2/";
    static final int MODE_CROP = 1;
    static final int MODE_FIT = 2;

    /**
     * A copy that fits inside width x height (0 = free side), the whole picture kept.
     */
    public static String formatImageWithThumbnail(String url, int width, int height) {
        return build(url, MODE_FIT, width, height);
    }

    /**
     * A copy made for a box of width x height: with both sides given it is cropped to fill the
     * box exactly, with one side it is scaled to that side.
     */
    public static String formatImageFactory(String url, int width, int height) {
        int mode = width > 0 && height > 0 ? MODE_CROP : MODE_FIT;
        return build(url, mode, width, height);
    }

    /**
     * A copy sized for view: its layout size in pixels, or its measured size. A width that
     * follows the parent and is not measured yet counts as the screen width; an open height is
     * left free.
     */
    public static String formatImage(String url, View view) {
        int width = 0;
        int height = 0;
        if (view != null) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            width = params != null && params.width > 0 ? params.width : view.getWidth();
            height = params != null && params.height > 0 ? params.height : view.getHeight();
            if (width <= 0 && params != null && params.width == ViewGroup.LayoutParams.MATCH_PARENT) {
                width = ScreenUtils.getScreenWidth();
            }
        }
        return formatImageFactory(url, width, height);
    }

    private static String build(String url, int mode, int width, int height) {
        if (TextUtils.isEmpty(url) || url.indexOf('?') >= 0
                || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return url;
        }
        if (width <= 0 && height <= 0) {
            return url;
        }
        StringBuilder builder = new StringBuilder(url).append(PROCESS).append(mode);
        if (width > 0) {
            builder.append("/w/").append(width);
        }
        if (height > 0) {
            builder.append("/h/").append(height);
        }
        return builder.toString();
    }
}
