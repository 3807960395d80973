package com.qualeno.baseui.manager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qualeno.baseui.customView.DefaultLoadErrorViewHolder;

/**
 * Wraps a screen's layout in a container that shows either the content, the network-error view
 * (a tap retries through the net-error listener) or the load-error view.
 */
public class LoadViewManager {
    private final FrameLayout container;
    private final View contentView;
    private View errorView;
    private View.OnClickListener netErrorListener;
    private boolean isNetError;

    /**
     * @param layoutId the screen's layout; 0 gives an empty content
     */
    public LoadViewManager(Context context, int layoutId) {
        container = new FrameLayout(context);
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (layoutId != 0) {
            contentView = LayoutInflater.from(context).inflate(layoutId, container, false);
        } else {
            contentView = new FrameLayout(context);
        }
        container.addView(contentView);
    }

    /**
     * The container, not yet attached, to be used as the screen's view.
     */
    public View getWithOutParentView() {
        return container;
    }

    public View getContentView() {
        return contentView;
    }

    public void setNetErrorListener(View.OnClickListener listener) {
        this.netErrorListener = listener;
    }

    public void showContentView() {
        contentView.setVisibility(View.VISIBLE);
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    /**
     * A tap on this view shows the content again and calls the net-error listener.
     */
    public void showNetworkErrorView() {
        isNetError = true;
        showErrorView();
    }

    public void showLoadErrorView() {
        isNetError = false;
        showErrorView();
    }

    private void showErrorView() {
        if (errorView == null) {
            errorView = new DefaultLoadErrorViewHolder(container).getView();
            errorView.setOnClickListener(v -> {
                if (isNetError && netErrorListener != null) {
                    showContentView();
                    netErrorListener.onClick(v);
                }
            });
            container.addView(errorView);
        }
        contentView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }
}
