package com.qualeno.baseui.base;

import java.util.List;

/**
 * What a list presenter tells its list screen.
 */
public interface BaseRecyclerViewCallBack<T> {
    /**
     * @param data       the whole list to show (the list object is kept, later pages are added to it)
     * @param isLoadMore false for a first load or refresh
     */
    void setData(List<T> data, boolean isLoadMore);

    /**
     * true when there is no further page.
     */
    void isListFinish(boolean isFinish);

    /**
     * The held list changed (a page was added); redraw it.
     */
    void notifyDateRangeChange();

    void onResponseError(int code);
}
