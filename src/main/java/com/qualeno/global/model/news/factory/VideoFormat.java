/*
 * Builds a media-video div holding the cover image URI and source URI, each HTML-escaped when not
 * null.
 */
package com.qualeno.global.model.news.factory;

import android.text.TextUtils;

import com.qualeno.global.model.news.child.ContentArgsEntity;
import com.qualeno.helper.utils.text.TextUtil;

public class VideoFormat implements IHtmlFormat {
    @Override
    public String format(ContentArgsEntity entity) {
        // Width and height are always written as 16 and 9, whatever size the entity has.
        return TextUtil.format("<div class=\"media-video\" width=%d height=%d image-uri=\"%s\" source-uri=\"%s\"></div>", 16, 9, attr(entity.cover_img_uri), attr(entity.uri));
    }

    private static String attr(String value) {
        return value == null ? null : TextUtils.htmlEncode(value);
    }
}
