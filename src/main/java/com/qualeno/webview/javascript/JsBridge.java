package com.qualeno.webview.javascript;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.qualeno.webview.Widget.WSCNWebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The object a page sees as window.[callbackFunctionName]. The page calls
 * {@code window.Load.invoke("loadImage", JSON.stringify({image: u, callbackId: "7"}))}; the app
 * answers through CallbackToJs with getBridgeJson(success, data).
 */
public class JsBridge {
    private static final String TAG = "JsBridge";
    private final WSCNWebView webView;
    private final CustomCallBack callBack;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public JsBridge(WSCNWebView webView, CustomCallBack callBack) {
        this.webView = webView;
        this.callBack = callBack;
        callBack.attach(webView);
    }

    public String getName() {
        return callBack.callbackFunctionName;
    }

    /**
     * Called by the WebView on its JS thread; the callback runs on the main thread.
     */
    @JavascriptInterface
    public void invoke(String methodName, String json) {
        JSONObject param;
        try {
            param = TextUtils.isEmpty(json) ? new JSONObject() : new JSONObject(json);
        } catch (JSONException e) {
            Log.w(TAG, getName() + "." + methodName + ": bad argument " + json);
            param = new JSONObject();
        }
        JSONObject parameter = param;
        mainHandler.post(() -> {
            callBack.setCallBackId(parameter.optString("callbackId"));
            JsMethodManager.getInstance().setCaller(webView);
            try {
                callBack.onCallBack(webView, methodName, parameter);
            } catch (Exception e) {
                // a page's bad call must not take the app down
                Log.e(TAG, getName() + "." + methodName, e);
            } finally {
                JsMethodManager.getInstance().setCaller(null);
            }
        });
    }

    /**
     * The reply a page callback gets: {"success": success, "data": data}.
     */
    public static String getBridgeJson(boolean success, Object data) {
        JSONObject result = new JSONObject();
        try {
            result.put("success", success);
            result.put("data", data == null ? JSONObject.NULL : data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result.toString();
    }
}
