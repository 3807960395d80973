/*
 * Routes calls that page script makes to this bridge callback to a detail presenter, and answers
 * the page by running script with the callbackId the page sent. Most methods reply at once or
 * leave the reply to the presenter. For "loadExtra" and "loadData" the id is stored, and the reply
 * goes out later when setExtra or setData is called, after the presenter has its ad JSON or
 * content. Each load call must therefore come before its matching set call, because the set call
 * answers whatever id was stored last.
 */
package com.qualeno.newsdetail.Sub.jsfunction;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import com.qualeno.account.main.Manager.WSCNAccountManager;
import com.qualeno.baseui.manager.DayNightModeManager;
import com.qualeno.helper.utils.router.RouterHelper;
import com.qualeno.newsdetail.Sub.presenter.IDetailPresenter;
import com.qualeno.webview.Widget.WSCNWebView;
import com.qualeno.webview.javascript.CustomCallBack;
import com.qualeno.webview.javascript.JsBridge;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsDetailCallBack extends CustomCallBack {
    private IDetailPresenter mPresenter;
    private String extraCallBackId;
    private String dataCallBackId;

    public NewsDetailCallBack(IDetailPresenter presenter) {
        callbackFunctionName = "NewsDetail";
        mPresenter = presenter;
    }


    @Override
    public void onCallBack(WSCNWebView webView, String methodname, JSONObject param) {
        if (TextUtils.equals(methodname, "judgeFollow")) {
            judgeFollow(param);
        }
        if (TextUtils.equals(methodname, "changeFont")) {
            changeFont();
        }

        if (TextUtils.equals(methodname, "dismissPlatform")) {
            dismissPlatform(webView, param);
        }
        if (TextUtils.equals(methodname, "loadExtra")) {
            loadExtra(webView, param);
        }
        if (TextUtils.equals(methodname, "loadData")) {
            loadData(webView, param);
        }
        if (TextUtils.equals(methodname, "loadTheme")) {
            // The theme is answered at once with {"theme": "day"} or {"theme": "night"}, taken
            // from getTheme.
            JSONObject result = new JSONObject();
            try {
                result.put("theme", getTheme());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // optString gives an empty string when the page sent no callbackId.
            webView.loadJavaScript(param.optString("callbackId"), JsBridge.getBridgeJson(true, result));
        }
        if (TextUtils.equals(methodname, "judgeCollect")) {
            judgeCollect(webView, param);
        }
        if (TextUtils.equals(methodname, "audioPlay")) {
            audioPlay(webView, param);
        }
    }


    private void changeFont() {
        mPresenter.showFontDialog();
    }


    private void loadExtra(WSCNWebView webView, JSONObject param) {
        mPresenter.loadAd();
        // Kept so that setExtra can address its reply to this request.
        extraCallBackId = param.optString("callbackId");
    }

    /**
     * Parses the presenter's current ad JSON and sends it to the stored extra id. A malformed
     * string is logged and no reply is sent.
     */
    public void setExtra(WSCNWebView wscnWebView) {
        try {
            JSONObject result = new JSONObject(mPresenter.getAdJson());
            wscnWebView.loadJavaScript(extraCallBackId, JsBridge.getBridgeJson(true, result));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void judgeFollow(JSONObject param) {
        // A missing or false "alter" only reads the follow state. A true value toggles it, and the
        // presenter answers the same callbackId in both cases.
        if (!param.optBoolean("alter")) {
            mPresenter.loadFollowStatus(param.optString("callbackId"));
        } else {
            mPresenter.alterFollowStatus(param.optString("callbackId"));
        }
    }

    private void judgeCollect(WSCNWebView wscnWebView, JSONObject param) {
        // Toggling the collect state needs both "alter" true and a logged-in account. In every
        // other case the current state is only loaded.
        if (param.optBoolean("alter") && WSCNAccountManager.sharedInstance().isLogined(wscnWebView.getContext(), true, null)) {
            mPresenter.alertStarStatus(param.optString("callbackId"));
        } else {
            mPresenter.loadStarStatus(param.optString("callbackId"));
        }

    }

    private void loadData(WSCNWebView webView, JSONObject param) {
        mPresenter.loadData();
        dataCallBackId = param.optString("callbackId");
    }

    public void setData(WSCNWebView wscnWebView) {
        try {
            // Same pattern as setExtra, but with the presenter's content and the id stored by
            // loadData.
            JSONObject result = new JSONObject(mPresenter.getContent());
            wscnWebView.loadJavaScript(dataCallBackId, JsBridge.getBridgeJson(true, result));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void dismissPlatform(WSCNWebView webView, JSONObject param) {
        JSONArray jsonArray = new JSONArray();
        // A fixed list of three platform codes is returned to the page every time.
        jsonArray.put("SINA").put("WX").put("WX_CIRCLE");
        webView.loadJavaScript(param.optString("callbackId"), JsBridge.getBridgeJson(true, jsonArray));
    }

    public String getTheme() {
        // Returns "night" only when the day/night manager reports UI_MODE_NIGHT_YES; any other
        // mode gives "day".
        return DayNightModeManager.getUiNightMode() == Configuration.UI_MODE_NIGHT_YES ? "night" : "day";
    }

    private void audioPlay(WSCNWebView webView, JSONObject param) {
        // Falls back to a fixed default title when the page sends none. The value "top" falls back
        // to 0.
        String title = param.optString("title", "默认标题");
        int top = param.optInt("top");
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("audio", param.optString("url"));
        bundle.putString("imageUrl", "https://img.example/02d549be-e072-4f4b-82a1-b07cb17f8e5d");
        // The audio screen opens first, and then the presenter is told the title and the "top"
        // value.
        RouterHelper.open("wscn://qualeno.com/premium/audio", getActivity(), bundle);
        mPresenter.onFmReceiver(title, top);
    }
}
