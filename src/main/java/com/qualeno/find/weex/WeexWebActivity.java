/*
 * Shows one web page in a full-screen web view that draws behind a translucent status bar. The
 * page address comes from the intent's "url" extra, and a "wscn" scheme is rewritten to "https"
 * before loading. Pull-to-refresh reloads the same address.
 */
package com.qualeno.find.weex;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.baseui.widget.pulltorefresh.IRefreshListener;
import com.qualeno.find.R;
import com.qualeno.helper.utils.system.WindowHelper;
import com.qualeno.webview.Widget.WSCNWebClient;
import com.qualeno.webview.Widget.WSCNWebView;

public class WeexWebActivity extends BaseActivity implements IRefreshListener {
    WSCNWebView mWebView;
    private boolean notFirstLoad = false;
    private String mUrl = "";
    private RelativeLayout rl;

    @Override
    public int doGetContentViewId() {
        return R.layout.find_activity_weex_web;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The light status bar is switched on before the base onCreate runs.
        WindowHelper.toggleLightStatusBar(this, true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInitSubViews(View rootView) {
        super.doInitSubViews(rootView);
        rl = (RelativeLayout) findViewById(R.id.activity_weex_web);
        mWebView = (WSCNWebView) findViewById(R.id.webView);
        // From KitKat on, the translucent status flag is added to the window's attributes, and the
        // root layout stops fitting system windows, so the page extends under the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            rl.setFitsSystemWindows(false);
        }
        initWebView();
    }

    @Override
    public void doInitData() {
        super.doInitData();
        // The extra replaces mUrl only when it is non-empty, so a missing or empty extra leaves
        // the previous value, which starts as "".
        mUrl = TextUtils.isEmpty(getIntent().getStringExtra("url")) ? mUrl : getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(mUrl)) return;
        String uriScheme = Uri.parse(mUrl).getScheme();
        if (TextUtils.equals(uriScheme, "wscn")) {
            mUrl = "https" + mUrl.substring(uriScheme.length());
        }
        mWebView.loadUrl(mUrl);
    }

    private void initWebView() {
        // Any exception thrown while installing the client is printed and swallowed, and the view
        // keeps its previous client.
        try {
            mWebView.setWebViewClient(new WSCNWebClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        notFirstLoad = false;
        mWebView.loadUrl(mUrl);
    }
}
