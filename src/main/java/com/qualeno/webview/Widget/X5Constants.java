package com.qualeno.webview.Widget;

import android.content.Context;
import android.util.Log;

/**
 * The X5 engine is not part of this build; WSCNWebView runs on the system WebView, which needs no
 * start-up work.
 */
public class X5Constants {

    public static void init(Context context) {
        Log.i("X5Constants", "X5 engine not available, using the system WebView");
    }
}
