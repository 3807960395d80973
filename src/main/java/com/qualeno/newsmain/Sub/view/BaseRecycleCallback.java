/*
 * Reports a paged list load: a page with a first-page flag, a failure, or no data.
 */
package com.qualeno.newsmain.Sub.view;

import java.util.List;

public interface BaseRecycleCallback<T> {
    void loadSuccess(List<T> mList, boolean isFirstPage);

    void loadFailed();

    void showNoDataView();
}
