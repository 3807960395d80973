package com.qualeno.webview.Widget;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.qualeno.helper.utils.file.FileUtil;
import com.qualeno.webview.javascript.CallbackToJs;
import com.qualeno.webview.javascript.CustomCallBack;
import com.qualeno.webview.javascript.JsBridge;
import com.qualeno.webview.javascript.JsMethodManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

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
    // request codes of the screens a page's Camera call opens (CameraCallBack): camera, album, crop
    private static final int REQUEST_CAMERA = 0;
    private static final int REQUEST_ALBUM = 1;
    private static final int REQUEST_CROP = 2;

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
     * Hands the result of a screen that this page's Camera call opened to the call's callback (the
     * "callbackId" of the bundle it saved): {"message":"success","results":{"image":data URL}}, or
     * "fail" with empty results, as on a cancel. Other results are left alone.
     */
    public void onCameraResult(int requestCode, int resultCode, Intent data) {
        JsMethodManager manager = JsMethodManager.getInstance();
        Bundle bundle = manager.getBundle("camera");
        if (bundle == null || manager.getBundleOwner("camera") != this
                || requestCode < REQUEST_CAMERA || requestCode > REQUEST_CROP) {
            return;
        }
        manager.removeBundle("camera");
        String image = resultCode == Activity.RESULT_OK && data != null ? readPicture(requestCode, data) : null;
        JSONObject answer = new JSONObject();
        try {
            answer.put("message", image == null ? "fail" : "success");
            answer.put("results", image == null ? new JSONObject() : new JSONObject().put("image", image));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        loadJavaScript(bundle.getString("callbackId"), answer.toString());
    }

    /**
     * The picture as a data URL: the album's pick (a content uri), or the file in the camera's or
     * crop's extra "path". Null when it can't be read.
     */
    private String readPicture(int requestCode, Intent data) {
        try {
            String type = null;
            InputStream in;
            if (requestCode == REQUEST_ALBUM) {
                ContentResolver resolver = getContext().getContentResolver();
                type = resolver.getType(data.getData());
                in = resolver.openInputStream(data.getData());
            } else {
                in = new FileInputStream(data.getStringExtra("path"));
            }
            return "data:" + (type == null ? "image/jpeg" : type) + ";base64,"
                    + Base64.encodeToString(FileUtil.readInputStream(in), Base64.NO_WRAP);
        } catch (IOException | RuntimeException e) {
            Log.w("WSCNWebView", "no picture in " + data, e);
            return null;
        }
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
