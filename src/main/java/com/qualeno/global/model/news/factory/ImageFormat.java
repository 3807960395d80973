/*
 * Turns an image entity into HTML: a bare img tag, or an img inside a WscnImageContainer div when
 * the image is wide.
 */
package com.qualeno.global.model.news.factory;

import android.text.TextUtils;

import com.qualeno.global.model.news.child.ContentArgsEntity;
import com.qualeno.helper.utils.text.TextUtil;

public class ImageFormat implements IHtmlFormat {
    private final int defaultWidth = 250;

    @Override
    public String format(ContentArgsEntity entity) {
        // Only widths strictly above 250 get the container: a width of 300 gives the div form,
        // while 250 gives the bare img tag.
        if (entity.width > defaultWidth) {
            return TextUtil.format("<div width=%s height=%s class=\"WscnImageContainer\"><img src=\"%s\"/></div>", String.valueOf(entity.width), String.valueOf(entity.height), attr(entity.src));
        }
        return TextUtil.format("<img  width=%s height=%s src=\"%s\"/>", String.valueOf(entity.width), String.valueOf(entity.height), attr(entity.src));
    }

    private static String attr(String value) {
        return value == null ? null : TextUtils.htmlEncode(value);
    }
}
