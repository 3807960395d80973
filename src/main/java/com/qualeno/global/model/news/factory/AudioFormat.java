/*
 * Builds the HTML placeholder for an audio item: a div of class media-audio whose source-uri,
 * title and text attributes come from the entity, each HTML-escaped first.
 */
package com.qualeno.global.model.news.factory;

import android.text.TextUtils;

import com.qualeno.global.model.news.child.ContentArgsEntity;
import com.qualeno.helper.utils.text.TextUtil;

public class AudioFormat implements IHtmlFormat {
    @Override
    public String format(ContentArgsEntity entity) {
        return TextUtil.format("<div class=\"media-audio\"  source-uri=\"%s\" title=\"%s\" text=\"%s\"></div>",
                attr(entity.uri), attr(entity.title), attr(entity.text));
    }

    /**
     * Returns null unchanged and otherwise escapes characters such as quotes and angle brackets,
     * so a value cannot end the attribute early.
     */
    private static String attr(String value) {
        return value == null ? null : TextUtils.htmlEncode(value);
    }
}
