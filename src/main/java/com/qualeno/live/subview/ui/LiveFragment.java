/*
 * Shows one live channel's news in a recycler list with sticky section headers and a banner
 * counting newly pushed items. The presenter is built from the "channel" argument and reports back
 * through the LiveRecyclerCallBack methods, which refresh the adapter and the banner text.
 * Refresh, paging and the network-error view all call the presenter's loadData, while font changes
 * go straight to the adapter. The Butter Knife binding made in doInitSubViews is released in
 * onDestroyView.
 */
package com.qualeno.live.subview.ui;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.baseui.base.BaseRecyclerViewFragment;
import com.qualeno.helper.utils.Util;
import com.qualeno.live.R;
import com.qualeno.live.R2;
import com.qualeno.live.subview.adapter.LiveNormalAdapter;
import com.qualeno.live.subview.inter.IChangeTextType;
import com.qualeno.live.subview.model.LiveChannelEntity;
import com.qualeno.live.subview.model.LiveEntity;
import com.qualeno.live.subview.presenter.LivePresenter;
import com.qualeno.live.subview.view.LiveRecyclerCallBack;
import com.qualeno.live.subview.widget.LiveHeaderOnTouchListener;

import java.util.Arrays;
import java.util.List;

public class LiveFragment extends BaseRecyclerViewFragment<LiveEntity, LiveRecyclerCallBack, LivePresenter> implements LiveRecyclerCallBack, IChangeTextType {


    /**
     * Set in doInitSubViews and unbound in onDestroyView; a second unbind throws
     * IllegalStateException.
     */
    Unbinder unbinder;
    final String TAG = "LiveFragment";

    @BindView(R2.id.newsCountTv)
    TextView newsCountTv;

    @BindView(R2.id.newsCountLayout)
    RelativeLayout newsCountLayout;


    @Override
    protected LivePresenter doGetPresenter() {
        // Reads the arguments bundle; without a "channel" entry the presenter gets an empty
        // channel string.
        LiveChannelEntity liveEntity = getArguments().getParcelable("channel");
        if (liveEntity != null)
            return new LivePresenter(liveEntity.channel);
        return new LivePresenter("");
    }


    @Override
    public void doInitSubViews(View rootView) {
        super.doInitSubViews(rootView);
        // Binding has to happen before the banner views are used further down.
        unbinder = ButterKnife.bind(this, rootView);
        recycleView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.day_mode_bg_color_fbfbfb));
        // The adapter from doInitAdapter must implement StickyRecyclerHeadersAdapter or these
        // casts throw; the touch listener and the list share this one decoration instance.
        StickyRecyclerHeadersDecoration headersDecoration = new StickyRecyclerHeadersDecoration((StickyRecyclerHeadersAdapter) adapter);
        LiveHeaderOnTouchListener headerTouchListener = new LiveHeaderOnTouchListener(recycleView, headersDecoration, (StickyRecyclerHeadersAdapter) adapter);
        // Header clicks are intentionally ignored
        headerTouchListener.setOnHeaderClickListener(new LiveHeaderOnTouchListener.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(View header, int position, long headerId) {

            }
        });
        recycleView.addOnItemTouchListener(headerTouchListener);
        recycleView.addItemDecoration(headersDecoration);
        viewManager.setNetErrorListener(v -> mPresenter.loadData(true));

        // Tapping the banner returns to the top, resets the presenter's count and hides the banner
        // until the next insert.
        newsCountLayout.setOnClickListener(view -> {
            recycleView.scrollToPosition(0);
            mPresenter.clearNewsCount();
            newsCountLayout.setVisibility(View.GONE);
        });
        // Initial banner state comes from the presenter's count, so a count the presenter already
        // holds shows at once.
        if (mPresenter.getNewsCount() > 0) {
            newsCountLayout.setVisibility(View.VISIBLE);
            // The text is the count followed by a fixed label; a count of 3 gives "3" then the
            // label.
            newsCountTv.setText(mPresenter.getNewsCount() + "条新快讯");
        } else {
            newsCountLayout.setVisibility(View.GONE);
        }
    }

    @Nullable
    @Override
    public BaseRecycleAdapter doInitAdapter() {
        // Other methods cast the adapter to LiveNormalAdapter, so this type has to stay.
        return new LiveNormalAdapter();
    }

    @Override
    public int doGetContentViewId() {
        return R.layout.live_fragment_news;
    }

    @Override
    public void doLazyLoad() {
        super.doLazyLoad();
        // After requesting data the adapter takes the stored font index; the null check covers an
        // adapter not yet made.
        mPresenter.getData();
        if (adapter != null)
            ((LiveNormalAdapter) adapter).setFont(Util.getFontIndex());

    }

    @Override
    public void notifyDateRangeChange() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore(int totalItemsCount) {
        mPresenter.loadData(false);
    }

    @Override
    public void onRefresh() {
        mPresenter.loadData(true);
    }


    @Override
    public void onLiveDataChange(int action, int position) {
        // Updates are skipped while the fragment is not added, so its views are left untouched
        // then.
        if (isAdded()) {

            switch (action) {

                case ITEM_INSERT:
                    // At the top of the list every row is rebound; further down, a positional
                    // insert plus change is sent for the new row instead.
                    if (recycleView.getCurItemPosition() == 0) {
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.notifyItemInserted(position);
                        adapter.notifyItemChanged(position);
                    }
                    // The banner is shown on every insert, at the top or not.
                    newsCountLayout.setVisibility(View.VISIBLE);
                    break;
                case ITEM_CHANGE:
                case ITEM_DELETE:
                    adapter.notifyDataSetChanged();
                    break;
            }
            // The text is refreshed after any action code, unknown ones included, from the
            // presenter's current count.
            newsCountTv.setText(mPresenter.getNewsCount() + "条新快讯");
        }
    }

    @Override
    public void setCollectionIds(List<String> ids) {
        Log.d(TAG, "setCollectionIds: ids=" + Arrays.toString(ids.toArray()));

        ((LiveNormalAdapter) adapter).setCollectionIds(ids);
        // A full rebind lets every row pick up the new collection ids.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void changeType(int index) {
        // changeType may run before the adapter exists, hence the null check.
        if (adapter != null)
            ((LiveNormalAdapter) adapter).setFont(index);

    }
}
