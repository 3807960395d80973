/*
 * Handles the JavaScript "Share" bridge call. "web" opens UmengSocialHelper's share flow with the
 * image, url, title and content from the parameters. "webShareTo" builds the same entity and
 * shares it straight to WeChat, WeChat Moments or Sina Weibo, as chosen by "platform". Missing
 * fields become empty strings through optString.
 */
package com.qualeno.alien.jsfunction;

import android.text.TextUtils;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.qualeno.share.ShareEntityBuilder;
import com.qualeno.share.UmengSocialHelper;
import com.qualeno.webview.Widget.WSCNWebView;
import com.qualeno.webview.javascript.CustomCallBack;

import org.json.JSONObject;

public class ShareCallBack extends CustomCallBack {


    public ShareCallBack() {
        callbackFunctionName = "Share";
    }

    @Override
    public void onCallBack(WSCNWebView webView, String methodName, JSONObject parameter) {
        if (TextUtils.equals(methodName, "web")) {
            web(webView, methodName, parameter);
        } else if (TextUtils.equals(methodName, "webShareTo")) {
            webShareTo(webView, methodName, parameter);
        }
    }

    private void web(WSCNWebView webView, String methodName, JSONObject parameter) {
        ShareEntityBuilder builder = new ShareEntityBuilder();
        builder.setImageUrl(parameter.optString("image"))
                .setTargetUrl(parameter.optString("url"))
                .setShareTitle(parameter.optString("title"))
                .setShareContent(parameter.optString("content"));
        // This overload takes no SHARE_MEDIA target, unlike the per-platform calls in webShareTo.
        UmengSocialHelper.startShare(getActivity(), builder.create(), null);
    }

    private void webShareTo(WSCNWebView webView, String methodName, JSONObject parameter) {
        ShareEntityBuilder builder = new ShareEntityBuilder();
        builder.setImageUrl(parameter.optString("image"))
                .setTargetUrl(parameter.optString("url"))
                .setShareTitle(parameter.optString("title"))
                .setShareContent(parameter.optString("content"));
        // The match is exact and case-sensitive; an unknown or missing platform starts no share.
        String platform = parameter.optString("platform");
        if (TextUtils.equals(platform, "WX")) {
            UmengSocialHelper.startShare(getActivity(), builder.create(), SHARE_MEDIA.WEIXIN, null);
        } else if (TextUtils.equals(platform, "SINA")) {
            UmengSocialHelper.startShare(getActivity(), builder.create(), SHARE_MEDIA.SINA, null);
        } else if (TextUtils.equals(platform, "WX_CIRCLE")) {
            UmengSocialHelper.startShare(getActivity(), builder.create(), SHARE_MEDIA.WEIXIN_CIRCLE, null);
        }
        // The "sharing, please wait" toast shows on every webShareTo call, including when no
        // platform matched.
        Toast.makeText(webView.getContext(), "正在分享，请稍候", Toast.LENGTH_LONG).show();
    }
}
