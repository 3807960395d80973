/*
 * Gives subclasses empty default hooks for fetching, paging and searching, so callers can invoke
 * each of them on any subclass.
 */
package com.qualeno.live.subview.presenter;

import com.qualeno.baseui.base.BasePresenter;

import java.util.Calendar;

public class LiveBasePresenter<V> extends BasePresenter<V> {

    public void getData() {

    }

    public void loadData(boolean clear) {

    }

    public void loadData(Calendar calendar, String keyWords, boolean clear) {

    }

    public void loadSearchData(boolean clear) {

    }


}
