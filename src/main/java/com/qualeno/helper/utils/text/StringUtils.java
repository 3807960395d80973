package com.qualeno.helper.utils.text;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.qualeno.helper.utils.UtilsContextManager;

public class StringUtils {
    private static final String ELLIPSIS = "...";

    /**
     * The parts joined without separator; null parts are skipped.
     */
    public static String combineString(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (part != null) {
                builder.append(part);
            }
        }
        return builder.toString();
    }

    /**
     * The preferred name, or the fallback when it is empty, cut to limit characters with "..."
     * appended when longer: ("一二三四五", x, 3) gives "一二三...". "" when both are empty.
     */
    public static String getLimitString(String preferred, String fallback, int limit) {
        String value = !TextUtils.isEmpty(preferred) ? preferred : fallback;
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        if (value.length() > limit) {
            return value.substring(0, limit) + ELLIPSIS;
        }
        return value;
    }

    public static void copyToClipboard(CharSequence text) {
        ClipboardManager manager = (ClipboardManager) UtilsContextManager.getInstance().getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    /**
     * text with its first occurrence of keyword in color.
     */
    public static Spannable getSpanString(String text, String keyword, int color) {
        SpannableString span = new SpannableString(text);
        int start = TextUtils.isEmpty(keyword) ? -1 : text.indexOf(keyword);
        if (start >= 0) {
            span.setSpan(new ForegroundColorSpan(color), start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /**
     * Shows text in view with its last occurrence of keyword at sizeSp.
     */
    public static void setKeywordsSize(String text, TextView view, String keyword, int sizeSp) {
        SpannableString span = new SpannableString(text);
        int start = TextUtils.isEmpty(keyword) ? -1 : text.lastIndexOf(keyword);
        if (start >= 0) {
            span.setSpan(new AbsoluteSizeSpan(sizeSp, true), start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        view.setText(span);
    }
}
