/*
 * Picks an HTML formatter from the entity's type string and returns its markup. An image, audio,
 * video or slide type gets a new ImageFormat, AudioFormat, VideoFormat or SlideFormat for the
 * call.
 */
package com.qualeno.global.model.news.factory;

import android.text.TextUtils;

import com.qualeno.global.model.news.child.ContentArgsEntity;

public class HtmlTagFactory {
    public static final String TAG_AUDIO = "audio";
    public static final String TAG_VIDEO = "video";
    public static final String TAG_IMAGE = "image";
    public static final String TAG_SLIDE = "slide";

    public static String getHtmlTag(ContentArgsEntity entity) {
        // A null entity gives an empty string rather than a null result.
        if (entity == null) return "";
        if (TextUtils.equals(entity.type, TAG_IMAGE)) {
            IHtmlFormat htmlFormat = new ImageFormat();
            return htmlFormat.format(entity);
        } else if (TextUtils.equals(entity.type, TAG_AUDIO)) {
            IHtmlFormat htmlFormat = new AudioFormat();
            return htmlFormat.format(entity);
        } else if (TextUtils.equals(entity.type, TAG_VIDEO)) {
            IHtmlFormat htmlFormat = new VideoFormat();
            return htmlFormat.format(entity);
        } else if (TextUtils.equals(entity.type, TAG_SLIDE)) {
            IHtmlFormat htmlFormat = new SlideFormat();
            return htmlFormat.format(entity);
        }
        // Any other type gives the entity's own placeholder text unchanged, including a null type,
        // since TextUtils.equals(null, "image") is false.
        return entity.placeholder;
    }
}
