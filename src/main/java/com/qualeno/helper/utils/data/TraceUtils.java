package com.qualeno.helper.utils.data;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Usage events. The analytics service they were meant for is not part of this app, so each event
 * is only written to the log (tag "TraceUtils").
 */
public class TraceUtils {
    private static final String TAG = "TraceUtils";

    public static void onEvent(Context context, String eventId) {
        record(eventId, null);
    }

    /**
     * An event with one label, e.g. ("calendar_interaction", "筛选").
     */
    public static void onEvent(Context context, String eventId, String label) {
        record(eventId, label);
    }

    /**
     * An event with one attribute, e.g. ("news_detail_show", "type", "推送").
     */
    public static void onEvent(Context context, String eventId, String key, String value) {
        record(eventId, key + "=" + value);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> params) {
        record(eventId, params == null ? null : params.toString());
    }

    /**
     * The label of a content impression: "title|source".
     */
    public static String getTraceInfo(String title, String source) {
        return title + "|" + source;
    }

    /**
     * As getTraceInfo(title, source), with the item's position in its list: "title|source|position".
     */
    public static String getTraceInfo(String title, String source, int position) {
        return getTraceInfo(title, source) + "|" + position;
    }

    private static void record(String eventId, String detail) {
        Log.i(TAG, detail == null ? eventId : eventId + " " + detail);
    }
}
