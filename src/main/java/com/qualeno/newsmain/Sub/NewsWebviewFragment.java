package com.qualeno.newsmain.Sub;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualeno.baseui.widget.pulltorefresh.IRefreshListener;
import com.qualeno.baseui.widget.pulltorefresh.PullToRefreshAdapterView;
import com.qualeno.global.api.ServerAPI;
import com.qualeno.helper.utils.UtilsContextManager;
import com.qualeno.helper.utils.router.ActivityHelper;
import com.qualeno.helper.utils.router.DoubleClickHelper;
import com.qualeno.helper.utils.router.RouterHelper;
import com.qualeno.newsmain.R;
import com.qualeno.webview.Template.WSCNWebViewFragment;
import com.qualeno.webview.Widget.WSCNWebClient;

public class NewsWebviewFragment extends WSCNWebViewFragment implements IRefreshListener {
    @BindView(R.id.ptrView)
    PullToRefreshAdapterView ptrView;
    private String mUrl;
    private boolean notFirstLoad = false;

    @Override
    public int doGetContentViewId() {
        //layout must contain webView
        return R.layout.wscn_fragment_webview;

    }

    @Override
    public void doInitData() {
        super.doInitData();
        // A missing url key leaves mUrl null, and the method returns before loading anything.
        mUrl = getArguments().getString("url");

        if (TextUtils.isEmpty(mUrl)) return;

        if (ServerAPI.isRelease()) {
            mUrl = mUrl.replaceFirst("^wscn://", "https://");
        } else {
            mUrl = mUrl.replaceFirst("^wscn://", "http://");
        }

        // If the web view already has a url, it is not reloaded, and notFirstLoad is set so that
        // clicks go straight to the new-activity path.
        if (TextUtils.isEmpty(webView.getUrl())) {
            webView.loadUrl(mUrl);
            notFirstLoad = false;
        } else {
            notFirstLoad = true;
        }
    }

    @Override
    public void doInitSubViews(View view) {
        super.doInitSubViews(view);
        ButterKnife.bind(this, view);
        setWebViewClient();
        ptrView.setRefreshListener(this);
    }

    private void setWebViewClient() {
        webView.setWebViewClient(new WSCNWebClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Router handling comes first: a url it opens is consumed here and never reaches
                // the web view or the new-activity path.
                if (RouterHelper.openWithReturn(url, getActivity())) {
                    return true;
                }

                // Until the first page finishes, navigation stays in this web view.
                if (!notFirstLoad) return super.shouldOverrideUrlLoading(view, url);


                Class clazz = UtilsContextManager.getInstance().getWebViewActivity();
                // With no web-view activity configured, the url is dropped, because true is still
                // returned.
                if (clazz != null) {
                    DoubleClickHelper.cleanDownTime();
                    Bundle args = new Bundle();
                    args.putString("url", url);
                    ActivityHelper.startActivity(getActivity(), clazz, args);
                }


                return true;
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                try {
                    // notFirstLoad is set after onRefreshComplete in the same try, so if that call
                    // throws, notFirstLoad stays unchanged.
                    ptrView.onRefreshComplete();
                    notFirstLoad = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void doLazyLoad() {
        super.doLazyLoad();

    }

    @Override
    public void dismiss() {
        if (webView != null) {
            webView.destroy();
        }
        super.dismiss();
    }

    @Override
    public void onRefresh() {
        webView.loadUrl(mUrl);
        // notFirstLoad is reset after the load call and set back to true in onPageFinished, so
        // navigation during the reload stays in this view.
        notFirstLoad = false;
    }
}
