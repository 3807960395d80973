package com.qualeno.webview.Widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.qualeno.webview.javascript.CallbackToJs;
import com.qualeno.webview.javascript.CustomCallBack;
import com.qualeno.webview.javascript.JsBridge;
import com.qualeno.webview.javascript.JsMethodManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's web view (system WebView): JS enabled, the app-wide JS objects of JsMethodManager plus
 * those added with addMethod, and the share data of the page shown.
 */
public class WSCNWebView extends WebView {
    // the page's getShareData() if it has one, else its title, description and image meta tags
    private static final String SHARE_SCRIPT = "(function(){var d=window.getShareData?window.getShareData():{};"
            + "function m(n){var e=document.querySelector('meta[name=\"'+n+'\"],meta[property=\"og:'+n+'\"]');"
            + "return e?e.getAttribute('content'):'';}"
            + "return {title:d.title||m('title')||document.title,content:d.content||m('description'),image:d.image||m('image')};})()";

    private boolean loadingFinish;
    private String shareTitle = "";
    private String shareContent = "";
    private String shareImgUrl = "";

    public WSCNWebView(Context context) {
        this(context, null);
    }

    public WSCNWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        setWebViewClient(new WSCNWebClient());
        setWebChromeClient(new WSCNWebChromeClient());
        for (CustomCallBack callBack : JsMethodManager.getInstance().createMethods()) {
            addMethod(callBack);
        }
    }

    /**
     * Offers the callback to pages loaded from now on as window.[its callbackFunctionName].
     */
    public void addMethod(CustomCallBack callBack) {
        JsBridge bridge = new JsBridge(this, callBack);
        addJavascriptInterface(bridge, bridge.getName());
    }

    /**
     * Answers the page's call with this callbackId.
     */
    public void loadJavaScript(String callbackId, String json) {
        WebViewCompat.loadJsFunction(this, CallbackToJs.getJavaScript(callbackId, json));
    }

    /**
     * True once the page's share data has arrived.
     */
    public boolean isLoadingFinish() {
        return loadingFinish;
    }

    void clearShareData() {
        loadingFinish = false;
        shareTitle = "";
        shareContent = "";
        shareImgUrl = "";
    }

    /**
     * Asks the page for its share data; isLoadingFinish turns true when it is in.
     */
    public void loadShareData() {
        evaluateJavascript(SHARE_SCRIPT, value -> {
            try {
                JSONObject data = new JSONObject(value == null ? "null" : value);
                shareTitle = data.optString("title");
                shareContent = data.optString("content");
                shareImgUrl = data.optString("image");
            } catch (JSONException e) {
                // the page gave nothing: the callers fall back to their own values
            }
            loadingFinish = true;
        });
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getShareImgUrl() {
        return shareImgUrl;
    }
}
