package com.qualeno.helper.utils.text;

import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

public class HtmlUtils {

    /**
     * html parsed into styled text (links, bold, emphasis...); an empty builder for null or "".
     */
    @SuppressWarnings("deprecation")
    public static SpannableStringBuilder getHtml(String html) {
        if (TextUtils.isEmpty(html)) {
            return new SpannableStringBuilder();
        }
        Spanned spanned = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
                : Html.fromHtml(html);
        return new SpannableStringBuilder(spanned);
    }

    /**
     * Turns the emphasis of &lt;em&gt; (which getHtml gives as italic) into color: each italic
     * range loses its slant and is drawn in color instead. Returns the same builder.
     */
    public static SpannableStringBuilder formatEmTag(SpannableStringBuilder builder, int color) {
        StyleSpan[] spans = builder.getSpans(0, builder.length(), StyleSpan.class);
        for (StyleSpan span : spans) {
            if (span.getStyle() != Typeface.ITALIC) {
                continue;
            }
            int start = builder.getSpanStart(span);
            int end = builder.getSpanEnd(span);
            builder.removeSpan(span);
            builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
