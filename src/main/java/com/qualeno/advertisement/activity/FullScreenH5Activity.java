/*
 * Shows one ad's HTML page full screen in a WebView. doInitData reads the ad as JSON from the
 * intent's "data" extra, loads the page built from its first resource's uri and reports an
 * impression. The WebViewClient and WebChromeClient then decide which of the view manager's states
 * and whether the spinner are shown. A per-load flag, set by a main-frame error, keeps the error
 * view up when the page finishes. Retry from the network-error view runs doInitData again.
 */
package com.qualeno.advertisement.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSON;
import com.qualeno.advertisement.R;
import com.qualeno.advertisement.model.ad.IvankaAdEntity;
import com.qualeno.advertisement.utils.AdHelper;
import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.helper.utils.router.RouterHelper;
import com.qualeno.helper.utils.system.TDevice;
import com.qualeno.webview.Widget.WSCNWebView;
import com.qualeno.webview.Widget.X5Constants;
import com.wang.avi.AVLoadingIndicatorView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class FullScreenH5Activity extends BaseActivity {
    WSCNWebView webView;

    AVLoadingIndicatorView loadingProgress;

    @Override
    public void doInitSubViews(View rootView) {
        super.doInitSubViews(rootView);
        // Retry reruns the whole setup: the extra is parsed again, the page reloads and another
        // impression is reported.
        viewManager.setNetErrorListener((v) -> {
            doInitData();
        });

        webView = mViewQuery.findViewById(R.id.webView);
        loadingProgress = mViewQuery.findViewById(R.id.loading_progress);
        webView.setWebViewClient(new WebViewClient() {
            // Reset in onPageStarted and set only by the main-frame error overload, so it
            // describes the current load alone.
            private boolean loadFailed;

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                super.onPageStarted(webView, url, favicon);
                loadFailed = false;
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // The content view is shown here unless this load reported an error, so the
                // error view stays visible after a failed load.
                if (!loadFailed) {
                    viewManager.showContentView();
                }
                try {
                    loadingProgress.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String
                    failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
                loadFailed = true;
                loadError();
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest request,
                                        WebResourceError error) {
                // Also called for failed subresources; super passes only a main-frame error to
                // the overload above, which marks the load failed.
                super.onReceivedError(webView, request, error);
                loadError();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    // Only wscn, http and https links go on. Any other scheme is consumed by
                    // returning true, so the WebView loads nothing for it. If parsing throws, the
                    // link falls through to the router unchanged.
                    String scheme = Uri.parse(url).getScheme();
                    if (TextUtils.equals(scheme, "wscn")||TextUtils.equals("http",
                            scheme)||
                            TextUtils.equals("https",
                                    scheme)) {

                    } else {
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The router gets the first chance to open the link. When it reports that it did
                // not, the link loads in this same WebView, so every path returns true and the
                // WebView never handles a link itself.
                if (!RouterHelper.openWithReturn(url, FullScreenH5Activity.this)) {
                    view.loadUrl(url);
                }
                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int progress) {
                super.onProgressChanged(webView, progress);
                // The spinner hides once progress passes 20. At 15 it shows and at 25 it hides. A
                // later value at or under 20 shows it again.
                if (progress > 20) {
                    loadingProgress.setVisibility(View.GONE);
                } else {
                    loadingProgress.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    /**
     * Picks the network-error view when the device reports network type UNKNOWN, otherwise the
     * generic load-error view.
     */
    private void loadError() {
        if (TextUtils.equals(TDevice.getCurrentNetworkType(), "UNKNOWN")) {
            viewManager.showNetworkErrorView();
        } else {
            viewManager.showLoadErrorView();
        }
    }
    @Override
    public void doInitData() {
        super.doInitData();
        // Observable.just takes its value when this line runs, and no subscribeOn is set. The
        // extra lookup, JSON parsing and X5 init therefore all run on the calling thread. Only the
        // subscriber is moved to the main thread.
        Observable.just(getIntent().getExtras().getString("data"))
                .map(s -> JSON.parseObject(s, IvankaAdEntity.class))
                .doOnNext(adEntity -> {
                    X5Constants.init(getApplication());

                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ad -> {
                    String url = ad.getFirstResource().uri;
                    // AdHelper.getH5AdPath turns the resource uri into the page address.
                    // onImpression runs right after loadUrl returns, before the page has finished
                    // or failed.
                    webView.loadUrl(AdHelper.getH5AdPath(url));
                    ad.onImpression();
                });


    }

    @Override
    protected void onDestroy() {
        // Destroyed before super.onDestroy, so the WebView is released while the activity is still
        // being torn down.
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public int doGetContentViewId() {
        return R.layout.activity_h5_fullscreen;
    }
}
