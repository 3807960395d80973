package com.qualeno.baseui.widget.endless;

/**
 * Asked for the next page when a list is scrolled near its end; page 0 is the first page.
 */
public interface ILoadMorePageListener {
    void onLoadMore(int page);
}
