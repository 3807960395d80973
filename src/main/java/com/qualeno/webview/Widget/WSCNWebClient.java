package com.qualeno.webview.Widget;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Client for WSCNWebView: a new page drops the old share data, and a finished page is asked for
 * its own.
 */
public class WSCNWebClient extends WebViewClient {

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (view instanceof WSCNWebView) {
            ((WSCNWebView) view).clearShareData();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (view instanceof WSCNWebView) {
            ((WSCNWebView) view).loadShareData();
        }
    }
}
