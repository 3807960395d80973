package com.qualeno.baseui.base;

import com.qualeno.baseui.widget.pulltorefresh.IRefreshListener;

/**
 * Page shown as a main tab; tapping its tab again refreshes it (onRefresh).
 */
public abstract class BaseTabFragment<V, P extends BasePresenter<V>> extends BaseFragment<V, P> implements IRefreshListener {

    @Override
    public void onRefresh() {
    }
}
