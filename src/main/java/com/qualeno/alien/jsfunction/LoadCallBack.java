/*
 * Handles the JavaScript "Load" bridge call by dispatching on the method name. loadImage answers
 * the page's callbackId with a cached image file or a not-loaded result, loadUrl starts one
 * TrackEventApi request per URL, and loadTextFont calls window.changeFont with the current font
 * index. Each branch works only from the given parameters and the web view.
 */
package com.qualeno.alien.jsfunction;

import android.os.Bundle;
import android.text.TextUtils;

import com.qualeno.advertisement.ad.TrackEventApi;
import com.qualeno.helper.utils.Util;
import com.qualeno.imageloader.ImageLoadManager;
import com.qualeno.webview.Widget.WSCNWebView;
import com.qualeno.webview.Widget.WebViewCompat;
import com.qualeno.webview.javascript.CallbackToJs;
import com.qualeno.webview.javascript.CustomCallBack;
import com.qualeno.webview.javascript.JsBridge;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoadCallBack extends CustomCallBack {
    private static final int REQUEST_CODE_STORAGE = 250;

    public LoadCallBack() {
        callbackFunctionName = "Load";
    }

    private void loadUrl(JSONObject loadObj) {
        // A missing or non-array "url" returns early; each entry becomes its own request bundle
        // under the key "url".
        JSONArray urlArry = loadObj.optJSONArray("url");
        if (urlArry == null) {
            return;
        }
        for (int i = 0; i < urlArry.length(); i++) {
            Bundle bundle = new Bundle();
            bundle.putString("url", urlArry.optString(i));
            new TrackEventApi(bundle).start();
        }
    }

    private void loadImage(WSCNWebView webView, JSONObject loadObj) {


        boolean isForced = loadObj.optBoolean("isForced", false);
        String url = loadObj.optString("image");
        // The image loads when forced, when already in the file cache, when getIsNoImage is false,
        // or when on Wi-Fi; only if all four fail does the page get false with "NotLoad".
        if (isForced || ImageLoadManager.checkIsInFileCache(url) || !Util.getIsNoImage() || Util.isConnectWIFI()) {
            ImageLoadManager.getImageFileFromCache(url, file -> {
                String json = JsBridge.getBridgeJson(true, "file://" + file.getAbsolutePath());
                WebViewCompat.loadJsFunction(webView, CallbackToJs.getJavaScript(loadObj.optString("callbackId"), json));
            });

        } else {
            String json = JsBridge.getBridgeJson(false, "NotLoad");
            WebViewCompat.loadJsFunction(webView, CallbackToJs.getJavaScript(loadObj.optString("callbackId"), json));
        }

    }

    private void loadTextFont(WSCNWebView webView) {

        JSONObject mObject = new JSONObject();
        try {
            // On JSONException the object stays empty, and changeFont still runs with {}.
            mObject.put("data", Util.getFontIndexValue());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // For a font index value v this builds window.changeFont({"data":v}).
        String json = String.format("window.changeFont(%s)", mObject.toString());
        WebViewCompat.loadJsFunction(webView, json);
    }

    @Override
    public void onCallBack(WSCNWebView webView, String methodName, JSONObject parameter) {
        // Separate ifs instead of else-if; the names are distinct, so at most one branch runs per
        // call.
        if (TextUtils.equals(methodName, "loadImage")) {
            loadImage(webView, parameter);
        }
        if (TextUtils.equals(methodName, "loadUrl")) {
            loadUrl(parameter);
        }

        if (TextUtils.equals(methodName, "loadTextFont")) {
            loadTextFont(webView);
        }
        if (TextUtils.equals(methodName, "loadDownload")) {
            loadDownload(parameter);
        }

    }

    private void loadDownload(JSONObject parameter) {
    }
}
