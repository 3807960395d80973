/*
 * Web-view fragment that shows one page, taken from a "url" argument or a default address, and
 * reloads it on pull-to-refresh. doInitSubViews binds the views, installs a custom web client and
 * then registers this fragment as the refresh listener. doInitData then picks the URL and loads
 * it. The client intercepts every link: it sends the link to the external browser, to the app
 * router or to a separate web view activity, and it ends the refresh spinner when a page finishes
 * or fails. The settings icon opens the settings route, and the cancel text finishes the host
 * activity.
 */
package com.qualeno.find.Main;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualeno.baseui.customView.IconView;
import com.qualeno.baseui.widget.pulltorefresh.IRefreshListener;
import com.qualeno.baseui.widget.pulltorefresh.PullToRefreshAdapterView;
import com.qualeno.find.R;
import com.qualeno.find.R2;
import com.qualeno.helper.utils.UtilsContextManager;
import com.qualeno.helper.utils.router.ActivityHelper;
import com.qualeno.helper.utils.router.DoubleClickHelper;
import com.qualeno.helper.utils.router.RouterHelper;
import com.qualeno.webview.Template.WSCNWebViewFragment;
import com.qualeno.webview.Widget.WSCNWebClient;

public class FindFragment extends WSCNWebViewFragment implements IRefreshListener {
    private String TAG = "FindFragment";

    @BindView(R2.id.ptrView)
    PullToRefreshAdapterView ptrView;
    @BindView(R2.id.setting_iconview)
    IconView ivSetting;

    @OnClick(R2.id.setting_iconview)
    public void settingClick() {
        RouterHelper.open("wscn://qualeno.com/setting", getActivity());
    }

    @OnClick(R2.id.cancel_textview)
    public void responseBack() {
        getActivity().finish();
    }

    @Override
    public int doGetContentViewId() {
        return R.layout.find_mian_fragment;
    }

    private final String DEFAULTURL = "https://m.exchange-app.example/trade";

    private String mUrl;

    @Override
    public void doInitData() {
        super.doInitData();
        if (getArguments() != null) {
            // Bundle.getString with a default falls back to DEFAULTURL when the key is absent or
            // mapped to null, but an explicitly empty value passes through and stops loading at
            // the next check.
            mUrl = getArguments().getString("url", DEFAULTURL);
        } else {
            mUrl = DEFAULTURL;
        }
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        // The page loads only when the web view has no URL yet, so a page that is already showing
        // is not reloaded here.
        if (TextUtils.isEmpty(webView.getUrl())) {
            webView.loadUrl(mUrl);
        }
    }

    private void setWebViewClient() {
        webView.setWebViewClient(new WSCNWebClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Spaces are stripped before the test, so a link containing "open_in_browser = 1"
                // also goes to the external browser.
                if (url.replaceAll(" ", "").contains("open_in_browser=1")) {
                    ActivityHelper.intentWeBrowser(getActivity(), url);
                } else {
                    // links the router cannot handle open in the web view activity
                    if (!RouterHelper.openWithReturn(url, getActivity())) {
                        // If no web view activity class is registered, the link is dropped and
                        // nothing opens.
                        Class webViewCLass = UtilsContextManager.getInstance().getWebViewActivity();
                        if (webViewCLass != null) {
                            DoubleClickHelper.cleanDownTime();
                            Bundle bundle = new Bundle();
                            bundle.putString("url", url);
                            ActivityHelper.startActivity(getActivity(), webViewCLass, bundle);
                        }
                    }
                }
                // Returning true for every URL means this web view never navigates away itself;
                // each link is handed to the browser, the router or another activity.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.e(TAG, "onPageFinished: ");
                try {
                    ptrView.onRefreshComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(webView, request, error);
                ptrView.onRefreshComplete();
            }
        });

    }

    @Override
    public void doInitSubViews(View mRootView) {
        super.doInitSubViews(mRootView);
        // Binding must come first, because ptrView is assigned by the binding and is used right
        // after, both here and by the client's callbacks.
        ButterKnife.bind(this, mRootView);
        setWebViewClient();
        ptrView.setRefreshListener(this);
        ptrView.disableWhenHorizontalMove(true);


    }

    @Override
    public void onRefresh() {
        // Refresh reloads the initial mUrl, not whatever page the web view currently shows.
        webView.loadUrl(mUrl);
    }

    @Override
    public void dismiss() {
        // The web view is destroyed before the base class dismisses the fragment.
        if (webView != null) {
            webView.destroy();
        }
        super.dismiss();
    }
}
