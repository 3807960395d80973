/*
 * Front-page news list: a recycler view with a banner header, a title bar whose colour follows
 * scrolling, and a break-news row, all fed by a NewsGlobalPresenter built from the fragment's
 * arguments. doInitSubViews binds views, adds the scroll listener and inflates the banner header
 * before the presenter pushes data through setBannerData and setBreakNews. Refresh reloads the
 * gallery and the first page, and load-more loads the next page; both log a frontpage_scrolldepth
 * event with the page number. Banner turning starts on resume, on becoming visible and when
 * scrolled near the top, and stops on pause, on becoming hidden and when scrolled down.
 */
package com.qualeno.newsmain.Sub;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.baseui.base.BaseRecyclerViewFragment;
import com.qualeno.baseui.base.TabChangeCallBack;
import com.qualeno.baseui.callback.IStatusBarTextColor;
import com.qualeno.global.customView.indicator.CusttomIndicatorView;
import com.qualeno.global.customView.indicator.MagicIndicator;
import com.qualeno.global.customView.indicator.ViewPagerHelper;
import com.qualeno.global.model.BreakNewsEntity;
import com.qualeno.helper.utils.data.TraceUtils;
import com.qualeno.helper.utils.system.ScreenUtils;
import com.qualeno.newsmain.R;
import com.qualeno.newsmain.Sub.adapter.NewsRecycleAdapter;
import com.qualeno.newsmain.Sub.adapter.banneradapter.BannerPagerAdapter;
import com.qualeno.newsmain.Sub.model.news.NewsEntity;
import com.qualeno.newsmain.Sub.presenter.NewsGlobalPresenter;
import com.qualeno.newsmain.Sub.view.NewsGlobalCallback;
import com.qualeno.newsmain.Sub.widget.BannerViewPager;
import com.qualeno.newsmain.Sub.widget.TitleBarTransScrollerListener;

import java.util.HashMap;
import java.util.List;

public class NewsGlobalFragment extends BaseRecyclerViewFragment<NewsEntity, NewsGlobalCallback, NewsGlobalPresenter> implements NewsGlobalCallback, TabChangeCallBack, IStatusBarTextColor {
    private BannerViewPager bannerView;
    private MagicIndicator magicIndicator;
    private View headerView;
    /**
     * Holds the break-news item currently shown, which setBreakNews compares by id; it is null
     * when no break-news row is shown.
     */
    private BreakNewsEntity entity;
    /**
     * True once the list has scrolled more than 100dp; the scroll listener sets it.
     */
    boolean isAlpha;
    @BindView(R.id.titleBarColor)
    View titleBarColor;

    @Override
    protected NewsGlobalPresenter doGetPresenter() {
        return new NewsGlobalPresenter(getArguments());
    }

    @Override
    public int doGetContentViewId() {
        return R.layout.news_fragment_global;
    }

    @Nullable
    @Override
    public BaseRecycleAdapter doInitAdapter() {
        return new NewsRecycleAdapter();
    }

    @Override
    public void doInitSubViews(View view) {
        super.doInitSubViews(view);
        bindVideoController();
        // ButterKnife.bind must run before addListener, because the scroll listener is built with
        // titleBarColor, which stays null until it is bound.
        ButterKnife.bind(this, view);
        addListener();
        // The header is inflated with ptrRecyclerView as parent but not attached, so it takes its
        // layout params from the list while the adapter adds it as a header.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.news_header_banner, ptrRecyclerView, false);
        bannerView = (BannerViewPager) headerView.findViewById(R.id.grlleryViewContainer);
        magicIndicator = (MagicIndicator) headerView.findViewById(R.id.indicator);
        adapter.addHeader(headerView);
    }

    private void addListener() {
        recycleView.addOnScrollListener(new TitleBarTransScrollerListener(titleBarColor) {
            @Override
            public int getScrollY(RecyclerView view) {
                int scrollY = super.getScrollY(view);
                // On a screen where 100dp is 300 px, a scrollY of 250 keeps the banner turning and
                // a scrollY of 350 stops it; the check runs each time the listener asks for the
                // scroll offset.
                isAlpha = scrollY > ScreenUtils.dip2px(100);
                if (!isAlpha) {
                    if (bannerView != null)
                        bannerView.startTurning(4000);
                } else {
                    if (bannerView != null)
                        bannerView.stopTurning();
                }
                return scrollY;
            }
        });
        viewManager.setNetErrorListener(v -> onRefresh());
    }

    @Override
    public void setBannerData(List<NewsEntity> galleries) {
        try {
            // A new indicator is made each time banner data arrives, sized to the gallery count
            // and bound to the banner pager before the pager gets its adapter.
            CusttomIndicatorView indicatorView = new CusttomIndicatorView(getActivity());
            magicIndicator.setNavigator(indicatorView);
            ViewPagerHelper.bind(magicIndicator, bannerView);
            indicatorView.setmCount(galleries.size());
            BannerPagerAdapter pagerAdapter = new BannerPagerAdapter(getActivity(), galleries, 0);
            bannerView.setAdapter(pagerAdapter);
            bannerView.startTurning(4000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setBreakNews(BreakNewsEntity entity) {
        if (adapter == null || entity == null) {
            // null: the presenter took the row off the list (opened or deleted), so it is redrawn
            if (adapter != null && this.entity != null) {
                this.entity = null;
                adapter.notifyDataSetChanged();
            }
            return;
        }
        // A row is announced only when none is shown or when the id differs, so the same id
        // arriving again changes nothing; it is announced at position 1, after the header added in
        // doInitSubViews.
        if (this.entity == null || !TextUtils.equals(this.entity.id, entity.id)) {
            adapter.notifyItemInserted(1);
            adapter.notifyItemRangeChanged(1, 1);
            this.entity = entity;
        }
    }

    @Override
    public void onLoadMore(int currentPage) {
        // Each entry point that uses the presenter first calls attachToPresenter.
        attachToPresenter();
        mPresenter.loadData();
        HashMap<String, String> params = new HashMap<>();
        // The page number is sent as a string, so currentPage 3 becomes "3"; refresh reports "0".
        params.put("page", currentPage + "");
        TraceUtils.onEvent(getActivity(), "frontpage_scrolldepth", params);
    }

    @Override
    public void onRefresh() {
        attachToPresenter();
        // The gallery is reloaded only on refresh, not on load-more.
        mPresenter.loadGallery();
        mPresenter.loadData(true);
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "0");
        TraceUtils.onEvent(getActivity(), "frontpage_scrolldepth", params);
        stopVideo();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        headerView = null;
    }

    @Override
    public void doLazyLoad() {
        super.doLazyLoad();
        attachToPresenter();
        mPresenter.getData();
    }

    @Override
    public void doInitData() {
        super.doInitData();
        attachToPresenter();
    }


    @Override
    public void onResume() {
        super.onResume();
        notifyVisible();
        // Banner turning resumes on every resume whatever the scroll position; onPause stops it
        // again.
        if (bannerView != null)
            bannerView.startTurning(4000);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (bannerView != null)
            bannerView.stopTurning();
        stopVideo();
    }

    @Override
    public boolean colorChange() {
        return false;
    }

    @Override
    public void tabChange(boolean isSelect) {
        if (isSelect) {
            // Selecting the tab scrolls back to the top, and leaving it stops video.
            recycleView.scrollToPosition(0);
        }
        if (!isSelect) {
            stopVideo();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The null checks are needed because the platform can deliver this hint before the views
        // exist, while bannerView is still null.
        if (isVisibleToUser && bannerView != null) {
            bannerView.startTurning(4000);
        } else {
            if (bannerView != null)
                bannerView.stopTurning();
        }
        notifyVisible();
        if (!isVisibleToUser) {
            stopVideo();
        }
    }

    @Override
    protected void visibleChange(boolean isVisible) {
        super.visibleChange(isVisible);
    }

    private void bindVideoController() {

    }

    private void stopVideo() {

    }

    public void notifyVisible() {
        if (isResumed() && !this.isHidden()) {
            getUserVisibleHint();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
