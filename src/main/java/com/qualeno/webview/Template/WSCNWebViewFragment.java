package com.qualeno.webview.Template;

import android.view.View;
import android.view.ViewGroup;

import com.qualeno.baseui.base.BaseFragment;
import com.qualeno.webview.Widget.WSCNWebView;

/**
 * Base of the screens that are one web page: the layout of doGetContentViewId holds a WSCNWebView,
 * found here as webView.
 */
public class WSCNWebViewFragment extends BaseFragment {
    protected WSCNWebView webView;

    @Override
    public void doInitSubViews(View view) {
        super.doInitSubViews(view);
        webView = findWebView(view);
        if (webView == null) {
            throw new IllegalStateException(getClass().getName() + ": its layout has no WSCNWebView");
        }
    }

    private static WSCNWebView findWebView(View view) {
        if (view instanceof WSCNWebView) {
            return (WSCNWebView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WSCNWebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
