/*
 * Shows the calendar entries for a single symbol in a list without paging or pull-to-refresh. The
 * symbol comes from the fragment arguments, from "symbol" if present and otherwise from "string",
 * and is sent to CalendarPresenter.loadForexData both on the first lazy load and on a
 * network-error retry.
 */
package com.qualeno.live.subview.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.baseui.base.BaseRecyclerViewFragment;
import com.qualeno.live.subview.adapter.CalendarRecycleViewAdapter;
import com.qualeno.live.subview.model.CalendarItemBean;
import com.qualeno.live.subview.presenter.CalendarPresenter;
import com.qualeno.live.subview.view.BreakNewsRecyclerCallBack;

public class ForexCalendarFragment extends BaseRecyclerViewFragment<CalendarItemBean, BreakNewsRecyclerCallBack, CalendarPresenter> implements BreakNewsRecyclerCallBack<CalendarItemBean> {

    @Override
    public void doInitSubViews(View mSubView) {
        super.doInitSubViews(mSubView);
        recycleView.setIsEndless(false);
        // Pull-to-refresh is disabled, which is why onRefresh and onLoadMore have empty bodies.
        ptrRecyclerView.setCanRefresh(false);
        viewManager.setNetErrorListener(v -> {
            // getArguments must be non-null; if neither key is present, getString returns null and
            // null is passed on.
            Bundle bundle = getArguments();
            mPresenter.loadForexData(bundle.containsKey("symbol") ? bundle.getString("symbol") : bundle.getString("string"));
        });
    }

    @Nullable
    @Override
    public BaseRecycleAdapter doInitAdapter() {
        return new CalendarRecycleViewAdapter();
    }


    @Override
    public void doLazyLoad() {
        super.doLazyLoad();
        Bundle bundle = getArguments();
        // Uses the same key lookup as the retry handler, so the first load and any retry ask for
        // the same symbol.
        mPresenter.loadForexData(bundle.containsKey("symbol") ? bundle.getString("symbol") : bundle.getString("string"));
    }

    @Override
    public void onRefresh() {

    }

    @Override
    protected CalendarPresenter doGetPresenter() {
        return new CalendarPresenter();
    }

    @Override
    public void onLoadMore(int index) {

    }

    @Override
    public void isListFinish(boolean isFinish) {
        // Hides the footer regardless of isFinish, since the list is not endless.
        if (isAdded()) {
            recycleView.hideFooter(true);
        }
    }
}
