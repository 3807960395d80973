/*
 * Hosts a web page in a pull-to-refresh web view, with a title bar, back and share buttons. The
 * address and title come from intent extras in doInitData. doAfter then either shows a network
 * error view or shows a loading dialog and loads the page. The chrome and web clients take down
 * the dialog and switch between the content view and the error view. Links can be sent to the
 * external browser or the app router instead of loading inline. Sharing builds a share entity from
 * the page's share data and routes it to the share screen. Lifecycle calls are passed on to the
 * web view.
 */
package com.qualeno.global.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.baseui.customView.IconView;
import com.qualeno.baseui.widget.pulltorefresh.IRefreshListener;
import com.qualeno.baseui.widget.pulltorefresh.PullToRefreshAdapterView;
import com.qualeno.global.R;
import com.qualeno.helper.utils.router.ActivityHelper;
import com.qualeno.helper.utils.router.RouterHelper;
import com.qualeno.helper.utils.system.TDevice;
import com.qualeno.share.ShareEntity;
import com.qualeno.share.ShareEntityBuilder;
import com.qualeno.webview.Widget.WSCNWebChromeClient;
import com.qualeno.webview.Widget.WSCNWebClient;
import com.qualeno.webview.Widget.WSCNWebView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

public class WeexWebViewActivity extends BaseActivity implements IRefreshListener{
    private String TAG = "WeexWebViewActivity";
    private WSCNWebView webView;
    private IconView iconBack;
    private IconView iconShare;
    TextView tvTitle;
    /**
     * Holds the latest title reported by the page. It is the share title when the page supplies
     * none.
     */
    public String webViewTitle;
    private PullToRefreshAdapterView mPullToRefreshLayout;
    private String url = "";
    private String title = "";

    @Override
    public int doGetContentViewId() {
        return R.layout.activity_weex_web_view;
    }

    @Override
    public void doInitSubViews(View rootView) {
        super.doInitSubViews(rootView);
        tvTitle = (TextView) mViewQuery.findViewById(R.id.title_textview);
        webView = (WSCNWebView) mViewQuery.findViewById(R.id.webView);
        iconBack = (IconView) mViewQuery.findViewById(R.id.iconBack);
        iconShare = (IconView) mViewQuery.findViewById(R.id.iconShare);
        mPullToRefreshLayout = (PullToRefreshAdapterView) mViewQuery.findViewById(R.id.mPullToRefreshLayout);
        setListener();
    }

    /**
     * Runs from doInitSubViews, so both clients are in place before doAfter starts the first load.
     */
    private void setListener() {
        mPullToRefreshLayout.setRefreshListener(this);
        webView.setWebChromeClient(new WSCNWebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The loading dialog is dismissed once progress passes 60, ahead of
                // onPageFinished, which dismisses it again.
                if (newProgress > 60) {
                    Log.d(TAG, "onProgressChanged: newProgress = " + newProgress);
                    dismissDialog();
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                webViewTitle = title;
                tvTitle.setText(title);
            }
        });
        webView.setWebViewClient(new WSCNWebClient() {

            @Override
            public void onPageFinished(WebView view, String s) {
                // Marks the end of both the first load and a pull-to-refresh reload: content is
                // shown and the refresh indicator is stopped.
                super.onPageFinished(view, s);
                dismissDialog();
                viewManager.showContentView();
                mPullToRefreshLayout.onRefreshComplete();
                Log.d(TAG, "onPageFinished: ");
            }

            // Newer overload added in API 23. It is also called for failing subresources, but only
            // a main-frame failure shows the error view. The four-argument overload below covers older versions.
            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                if (webResourceRequest.isForMainFrame()) {
                    dismissDialog();
                    viewManager.showLoadErrorView();
                }
                Log.d(TAG, "onReceivedError: ");
            }


            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // This overload has no request to inspect, so every error it reports shows the
                // error view.
                super.onReceivedError(view, errorCode, description, failingUrl);
                dismissDialog();
                viewManager.showLoadErrorView();
                Log.d(TAG, "onReceivedError: ");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String sUrl) {
                dismissDialog();
                // Spaces are stripped before matching, so "a.com/x? open_in_browser=1" still opens
                // in the external browser. Returning true keeps the web view from loading the
                // link.
                if (sUrl.replaceAll(" ", "").contains("open_in_browser=1")) {
                    ActivityHelper.intentWeBrowser(WeexWebViewActivity.this, sUrl);
                    return true;
                }
                // Only when the router neither handles it nor the browser flag matches does the
                // default client decide.
                if(RouterHelper.openWithReturn(sUrl,WeexWebViewActivity.this)){
                    return true;
                }
                return super.shouldOverrideUrlLoading(webView, sUrl);
            }

        });
        iconBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        iconShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                responseToShare();
            }
        });
    }


    /**
     * If the page has finished loading, sharing happens at once. Otherwise the web view is asked
     * to load its share data. Then a single dummy item, delayed 100 ms and moved to the main
     * thread, completes, and share runs in the completion action. The item and any error are
     * ignored.
     */
    private void responseToShare() {
        if (webView.isLoadingFinish()) {
            share();
        } else {
            webView.loadShareData();
            Observable.just("")
                    .delay(100, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    }, new Action() {
                        @Override
                        public void run() throws Exception {
                            share();
                        }
                    });
        }
    }


    private void share() {
        // An empty share title from the page falls back to the page title received by the chrome
        // client.
        String shareTitle = TextUtils.isEmpty(webView.getShareTitle()) ? webViewTitle : webView.getShareTitle();
        ShareEntityBuilder shareEntityBuilder = new ShareEntityBuilder()
                .setShareTitle(shareTitle)
                .setShareContent(webView.getShareContent())
                .setTargetUrl(webView.getUrl());
        // Without a share image URL, the bundled default share drawable is decoded and sent as a
        // bitmap.
        if (TextUtils.isEmpty(webView.getShareImgUrl())) {
            shareEntityBuilder.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.webview_default_share));
        } else {
            shareEntityBuilder.setImageUrl(webView.getShareImgUrl());
        }
        ShareEntity shareEntity = shareEntityBuilder.create();
        Bundle bundle = new Bundle();
        bundle.putParcelable("shareEntity", shareEntity);
        // The share screen receives the entity under the "shareEntity" key.
        RouterHelper.open("wscn://qualeno.com/share", this, bundle);
    }

    @Override
    public void doInitData() {
        super.doInitData();
        Bundle extras = getIntent().getExtras();
        // With no extras, url and title keep their "" defaults.
        if (extras != null) {
            url = extras.getString("url", "");
            title = extras.getString("title", "");
        }
    }

    @Override
    public void doAfter() {
        super.doAfter();
        // A network type of "UNKNOWN" shows the network error view and starts no load and no
        // dialog.
        if (TextUtils.equals(TDevice.getCurrentNetworkType(), "UNKNOWN")) {
            viewManager.showNetworkErrorView();
        } else {
            showDialog();
            // An empty url shows the dialog but loads nothing.
            if (!TextUtils.isEmpty(url)) {
                webView.loadUrl(url);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the web view's history, and closes the screen only when there
        // is none.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // onResume is looked up on the web view's runtime class by reflection. Any lookup or
            // call failure is printed and ignored.
            Method onResume = webView.getClass().getMethod("onResume");
            onResume.invoke(webView, (Object[]) null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Same reflective pattern as onResume, for onPause.
            Method onPause = webView.getClass().getMethod("onPause");
            onPause.invoke(webView, (Object[]) null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before the base class tears the activity down.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Reloads the current page. The refresh indicator is stopped from onPageFinished.
        webView.reload();
    }

    @Override
    protected boolean needCheckLightStatusBar() {
        return false;
    }
}
