/*
 * Handles the JavaScript "Show" bridge call: for "showImage" it copies imageArr into a string
 * array and opens the image gallery route with those images and a starting index. Other method
 * names are ignored.
 */
package com.qualeno.alien.jsfunction;

import android.os.Bundle;
import android.text.TextUtils;

import com.qualeno.helper.utils.router.RouterHelper;
import com.qualeno.webview.Widget.WSCNWebView;
import com.qualeno.webview.javascript.CustomCallBack;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShowCallBack extends CustomCallBack {
    public ShowCallBack() {
        callbackFunctionName = "Show";
    }

    @Override
    public void onCallBack(WSCNWebView webView, String methodName, JSONObject parameter) {
        if (TextUtils.equals(methodName, "showImage")) {
            Bundle bundle = new Bundle();
            JSONArray jsonArray = parameter.optJSONArray("imageArr");
            String[] images = new String[jsonArray.length()];
            for (int i = 0; i < jsonArray.length(); i++) {
                // optString turns non-string entries into their text and gives "" for nulls.
                images[i] = jsonArray.optString(i);
            }

            bundle.putStringArray("images", images);
            // A missing index defaults to 0, the first image.
            bundle.putInt("index", parameter.optInt("index"));
            RouterHelper.open("wscn://qualeno.com/imagegallery", webView.getContext(), bundle);
        }
    }
}
