package com.qualeno.webview.javascript;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.FragmentActivity;

import com.qualeno.webview.Widget.WSCNWebView;

import org.json.JSONObject;

/**
 * A JS object the page can call: the page's window.[callbackFunctionName] reaches onCallBack with
 * the method name and its JSON argument (see JsBridge).
 */
public abstract class CustomCallBack {
    protected String callbackFunctionName;
    private WSCNWebView webView;
    private String callBackId;

    public abstract void onCallBack(WSCNWebView webView, String methodName, JSONObject param);

    void attach(WSCNWebView webView) {
        this.webView = webView;
    }

    void setCallBackId(String callBackId) {
        this.callBackId = callBackId;
    }

    /**
     * "callbackId" of the call being served, empty when the page sent none.
     */
    public String getCallBackId() {
        return callBackId;
    }

    /**
     * The activity that shows the web view, or null.
     */
    public FragmentActivity getActivity() {
        Context context = webView == null ? null : webView.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
