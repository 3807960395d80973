package com.qualeno.helper.utils.text;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * String operations on styled text that keep the styles.
 */
public class SpannedHelper {

    /**
     * builder without leading and trailing whitespace (such as the line breaks parsed paragraphs
     * end with), styles kept.
     */
    public static CharSequence trim(SpannableStringBuilder builder) {
        int start = 0;
        int end = builder.length();
        while (start < end && Character.isWhitespace(builder.charAt(start))) {
            start++;
        }
        while (end > start && Character.isWhitespace(builder.charAt(end - 1))) {
            end--;
        }
        return builder.subSequence(start, end);
    }

    /**
     * Replaces every occurrence of target in builder (in place) and returns builder.
     */
    public static SpannableStringBuilder replace(SpannableStringBuilder builder, String target, String replacement) {
        if (TextUtils.isEmpty(target)) {
            return builder;
        }
        int index = TextUtils.indexOf(builder, target);
        while (index >= 0) {
            builder.replace(index, index + target.length(), replacement);
            index = TextUtils.indexOf(builder, target, index + replacement.length());
        }
        return builder;
    }

    /**
     * How many times regex matches in text; 0 for null text.
     */
    public static int getRegexCount(CharSequence text, String regex) {
        if (text == null) {
            return 0;
        }
        Matcher matcher = Pattern.compile(regex).matcher(text);
        int count = 0;
        while (matcher.find()) {
            count++;
        }
        return count;
    }
}
