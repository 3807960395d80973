package com.qualeno.webview.Widget;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

/**
 * Runs a script in the page, from any thread.
 */
public class WebViewCompat {
    private static final String SCHEME = "javascript:";

    /**
     * js may carry the "javascript:" prefix (CallbackToJs) or not.
     */
    public static void loadJsFunction(WSCNWebView webView, String js) {
        if (webView == null || js == null) {
            return;
        }
        String script = js.startsWith(SCHEME) ? js.substring(SCHEME.length()) : js;
        Runnable run = () -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                webView.evaluateJavascript(script, null);
            } else {
                webView.loadUrl(SCHEME + script);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            run.run();
        } else {
            new Handler(Looper.getMainLooper()).post(run);
        }
    }
}
