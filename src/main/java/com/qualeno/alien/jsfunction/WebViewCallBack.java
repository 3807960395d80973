/*
 * Handles the JavaScript "WebView" bridge call. open routes a URL in-app or to the external
 * browser, close and closeAll both finish the current activity, and load navigates this web view.
 * cookie sets a cookie only when its domain matches the host of the page currently loaded, which
 * isPageDomain checks before setCookie runs.
 */
package com.qualeno.alien.jsfunction;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.qualeno.helper.utils.router.ActivityHelper;
import com.qualeno.helper.utils.router.RouterHelper;
import com.qualeno.webview.Widget.WSCNWebView;
import com.qualeno.webview.javascript.CustomCallBack;

import org.json.JSONObject;

import java.util.Locale;

public class WebViewCallBack extends CustomCallBack {

    public WebViewCallBack() {
        callbackFunctionName = "WebView";
    }

    @Override
    public void onCallBack(WSCNWebView webView, String methodName, JSONObject parameter) {
        if (TextUtils.equals(methodName, "open")) {
            open(webView, parameter);
        }

        if (TextUtils.equals(methodName, "close")) {
            close(webView, parameter);
        }
        if (TextUtils.equals(methodName, "closeAll")) {
            closeAll(webView, parameter);
        }
        if (TextUtils.equals(methodName, "load")) {
            load(webView, parameter);
        }
        if (TextUtils.equals(methodName, "cookie")) {
            if (isPageDomain(webView.getUrl(), parameter.optString("domain"))) {
                setCookie(parameter);
            }
        }
    }

    /**
     * Accepts an exact host match or a subdomain, ignoring case: a domain ".foo" with page host
     * "a.foo" has no Uri host, splits to ".foo", loses the dot to become "foo", and "a.foo" ends
     * with ".foo", so it returns true.
     */
    private static boolean isPageDomain(String pageUrl, String domain) {
        if (TextUtils.isEmpty(pageUrl) || TextUtils.isEmpty(domain)) {
            return false;
        }
        String pageHost = Uri.parse(pageUrl).getHost();
        String host = Uri.parse(domain).getHost();
        if (host == null) {
            // Without a scheme and slashes Uri finds no host, so the text before the first slash
            // or colon is used; for example "foo:443/path" gives "foo".
            host = domain.split("[/:]", 2)[0];
            if (host.startsWith(".")) {
                host = host.substring(1);
            }
        }
        if (pageHost == null || host.isEmpty()) {
            return false;
        }
        pageHost = pageHost.toLowerCase(Locale.US);
        host = host.toLowerCase(Locale.US);
        // The leading dot in the suffix check keeps "xfoo" from matching "foo".
        return pageHost.equals(host) || pageHost.endsWith("." + host);
    }

    private void setCookie(JSONObject parameter) {
        CookieSyncManager.getInstance().sync();
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // The cookie is stored under the raw domain string, not under the normalized host compared
        // above.
        cookieManager.setCookie(parameter.optString("domain"), parameter.optString("cookie"));
    }

    private void open(WSCNWebView webView, JSONObject parameter) {
        String url = parameter.optString("url");
        String agent = "";
        // Only an explicit agent of "browser" opens the system browser; a missing or other value
        // goes through RouterHelper.
        if (parameter.has("agent")) {
            agent = parameter.optString("agent");
        }

        if (TextUtils.equals(agent, "browser")) {
            ActivityHelper.intentWeBrowser(getActivity(), url);
        } else {
            RouterHelper.open(url, getActivity());
        }

    }

    private void close(WSCNWebView webView, JSONObject parameter) {
        getActivity().finish();
    }

    private void closeAll(WSCNWebView webView, JSONObject parameter) {
        getActivity().finish();
    }

    private void load(WSCNWebView webView, JSONObject parameter) {
        webView.loadUrl(parameter.optString("url"));
    }

}
