package com.qualeno.webview.javascript;

import org.json.JSONObject;

/**
 * Script that hands a reply to the page's callback with the given id.
 */
public class CallbackToJs {

    /**
     * json is a JSON text (JsBridge.getBridgeJson), passed to the page as an object.
     */
    public static String getJavaScript(String callbackId, String json) {
        return String.format("javascript:window.WSCNJsBridge&&window.WSCNJsBridge.callback(%s,%s)",
                JSONObject.quote(callbackId == null ? "" : callbackId), json);
    }
}
