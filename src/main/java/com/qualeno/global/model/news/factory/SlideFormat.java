/*
 * Joins a slide entity's image URIs with commas and writes them, HTML-escaped, into the image-uris
 * attribute of a media-slide div along with its width and height.
 */
package com.qualeno.global.model.news.factory;

import android.text.TextUtils;

import com.qualeno.global.model.news.child.ContentArgsEntity;
import com.qualeno.helper.utils.text.TextUtil;

public class SlideFormat implements IHtmlFormat {
    @Override
    public String format(ContentArgsEntity entity) {
        String uris = "";
        if (entity.uris != null) {
            for (String item : entity.uris) {
                uris += item + ",";
            }

            // Drops the trailing comma, so ["a","b"] gives "a,b" and not "a,b,". The size check
            // skips an empty list, where substring(0, -1) would throw.
            if (entity.uris.size() > 0) {
                uris = uris.substring(0, uris.length() - 1);
            }
        }
        return TextUtil.format("<div class=\"media-slide\" width=%d height=%d  image-uris=\"%s\"></div>", entity.width, entity.height, TextUtils.htmlEncode(uris));
    }
}
