/*
 * Shows the topic tab as a two-column grid backed by TopicTabAdapter and TopicTabPresenter. The
 * first lazy load calls getData, while pull-to-refresh and the network-error view both call
 * loadData(true), and paging calls loadData(false). doInitSubViews installs a span lookup that
 * makes the first item, any headers and any trailing rows span both columns. Every other item
 * takes one column.
 */
package com.qualeno.topic.sub;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.baseui.base.BaseRecyclerViewFragment;
import com.qualeno.baseui.callback.IStatusBarTextColor;
import com.qualeno.baseui.widget.endless.HeaderSpanSizeLookup;
import com.qualeno.topic.R;
import com.qualeno.topic.sub.adapter.TopicTabAdapter;
import com.qualeno.topic.sub.model.child.TopicTabEntity;
import com.qualeno.topic.sub.presenter.TopicTabPresenter;
import com.qualeno.topic.sub.view.TopicTabCallBack;

public class TopicTabFragment extends BaseRecyclerViewFragment<TopicTabEntity,TopicTabCallBack,TopicTabPresenter> implements TopicTabCallBack,IStatusBarTextColor {

    @Override
    protected TopicTabPresenter doGetPresenter() {
        return new TopicTabPresenter();
    }

    @Override
    public int doGetContentViewId() {
        return R.layout.topic_fragment_tab;
    }

    @Nullable
    @Override
    public BaseRecycleAdapter doInitAdapter() {
        return new TopicTabAdapter();
    }

    /**
     * currentPage is not passed on to the presenter; only the false flag is.
     */
    @Override
    public void onLoadMore(int currentPage) {
        mPresenter.loadData(false);
    }

    @Override
    public void doLazyLoad() {
        // The base lazy load runs first, then the presenter's initial fetch.
        super.doLazyLoad();
        mPresenter.getData();
    }

    @Override
    public void onRefresh() {
        mPresenter.loadData(true);
    }

    @Override
    public void doInitSubViews(View rootView) {
        super.doInitSubViews(rootView);
        // The grid and the lookup both use 2, and the lookup returns mSpanSize for full-width
        // rows, so these two numbers must agree.
        final GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        HeaderSpanSizeLookup spanSizeLookup = new HeaderSpanSizeLookup(2){
            @Override
            public int getSpanSize(int position) {
                if (!adapter.isEmptyView()) {
                    return mSpanSize;
                }
                // With headers, any position before the header count is full width. Positions
                // after all headers and items are also full width. Example: 0 headers and 10
                // items, so position 10 is full width and positions 0 to 9 continue below.
                int realCount = (adapter.getHeadCount() > 0 && position < adapter.getHeadCount()) || position >= adapter.getWrappedItemCount() + adapter.getHeadCount() ? mSpanSize : 1;
                if (realCount == mSpanSize) return mSpanSize;
                // Once headers are skipped, item index 0 spans both columns and each later item
                // takes one column. Example: with 1 header, position 1 is full width and positions
                // 2 and 3 share a row.
                int newPosition = adapter.getHeadCount() > 0 ? position - adapter.getHeadCount() : position;
                return newPosition == 0 ? mSpanSize : 1;
            }
        };
        // The same lookup is also stored on the recycler view, not only on the layout manager.
        recycleView.lookup = spanSizeLookup;
        manager.setSpanSizeLookup(spanSizeLookup);
        recycleView.setLayoutManager(manager);
        // A tap on the network error view runs the same reload as onRefresh.
        viewManager.setNetErrorListener(errorView -> mPresenter.loadData(true));
    }

    @Override
    public boolean colorChange() {
        return false;
    }
}
