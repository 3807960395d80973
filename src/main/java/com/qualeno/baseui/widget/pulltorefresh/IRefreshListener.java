package com.qualeno.baseui.widget.pulltorefresh;

/**
 * Called when the user pulls a page down to refresh it (or taps its tab again).
 */
public interface IRefreshListener {
    void onRefresh();
}
