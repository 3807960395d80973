package com.qualeno.webview.Widget;

import android.webkit.WebChromeClient;

/**
 * Chrome client for WSCNWebView; screens override progress and title.
 */
public class WSCNWebChromeClient extends WebChromeClient {
}
