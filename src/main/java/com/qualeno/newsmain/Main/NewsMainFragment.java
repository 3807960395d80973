/*
 * Shows news channels as pages of a ViewPager with a scrollable title strip above it. When
 * showChannels receives the channel list, it builds one fragment per channel or reuses a cached
 * one. It keeps the selected channels in matching lists of titles, fragments and channel entries,
 * hands those lists to the pager adapter and then rebuilds the title strip. The pager index is the
 * shared key: page selection, analytics, deep-link selection, refresh and status-bar color all
 * read those lists by the current item. A targetUrl argument, when present, picks the page after
 * each rebuild.
 */
package com.qualeno.newsmain.Main;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kronos.router.IFragmentInject;
import com.qualeno.baseui.adapter.BaseFragmentAdapter;
import com.qualeno.baseui.base.BaseFragment;
import com.qualeno.baseui.base.BaseTabFragment;
import com.qualeno.baseui.base.TabChangeCallBack;
import com.qualeno.baseui.callback.IStatusBarTextColor;
import com.qualeno.global.customView.indicator.MagicIndicator;
import com.qualeno.global.customView.indicator.ViewPagerHelper;
import com.qualeno.global.customView.indicator.common_navigator.CommonNavigator;
import com.qualeno.global.customView.indicator.common_navigator.abs.CommonNavigatorAdapter;
import com.qualeno.global.customView.indicator.common_navigator.abs.IPagerIndicator;
import com.qualeno.global.customView.indicator.common_navigator.abs.IPagerTitleView;
import com.qualeno.global.customView.indicator.common_navigator.indicators.LinePagerIndicator;
import com.qualeno.global.customView.indicator.common_navigator.titles.CustomColorPagerTitleView;
import com.qualeno.global.router.FragmentConstant;
import com.qualeno.helper.utils.data.TraceUtils;
import com.qualeno.helper.utils.system.ScreenUtils;
import com.qualeno.helper.utils.text.TextUtil;
import com.qualeno.newsmain.Main.model.ChannelItemEntity;
import com.qualeno.newsmain.Main.presenter.NewsMainPresenter;
import com.qualeno.newsmain.Main.view.NewsMainCallBack;
import com.qualeno.newsmain.R;
import com.qualeno.newsmain.Sub.NewsGlobalFragment;
import com.qualeno.newsmain.Sub.NewsWebviewFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewsMainFragment extends BaseTabFragment<NewsMainCallBack, NewsMainPresenter> implements NewsMainCallBack, IFragmentInject, ViewPager.OnPageChangeListener, TabChangeCallBack, IStatusBarTextColor {
    @BindView(R.id.vp_news_main)
    ViewPager mViewPager;
    @BindView(R.id.tabLayout)
    MagicIndicator magicIndicator;

    /**
     * Selected channel fragments in pager order; index i matches titles and mChannels at i. It is
     * null until showChannels first runs, which onRefresh checks for and colorChange catches.
     */
    public ArrayList<BaseFragment> mArrayListFragment;
    private BaseFragmentAdapter mFragmentPagerAdapter;

    /**
     * Channel entries shown as pages, appended in step with mArrayListFragment so one pager
     * position indexes both.
     */
    private ArrayList<ChannelItemEntity> mChannels = new ArrayList<ChannelItemEntity>();
    /**
     * Channels that got no page: unselected ones and ones whose fragment could not be created.
     */
    private ArrayList<ChannelItemEntity> unselectedChannel = new ArrayList<ChannelItemEntity>();
    private List<String> titles;


    @Override
    public int doGetContentViewId() {
        return R.layout.news_fragment_main;
    }

    @Override
    protected View getRealContentView() {
        return viewManager.getWithOutParentView();
    }

    @Override
    public void doInitSubViews(View contentView) {
        // Binding must come first, because mViewPager is only set by the binding.
        ButterKnife.bind(this, contentView);
        colorWithAlpha(true);
        mViewPager.addOnPageChangeListener(this);
    }

    @Override
    protected NewsMainPresenter doGetPresenter() {
        return new NewsMainPresenter();
    }

    @Override
    public void doInitData() {
        super.doInitData();
        // Asks the presenter for the channel list; the pages themselves are built in showChannels.
        mPresenter.loadData();
    }

    @Override
    public void doAfter() {
        super.doAfter();

    }

    @Override
    public void showChannels(List<ChannelItemEntity> channelList) {

        // The lists are rebuilt on every call, so a second delivery replaces the pages rather than
        // adding to them, while the fragment cache in map is kept.
        mChannels.clear();
        unselectedChannel.clear();
        mArrayListFragment = new ArrayList<>();
        titles = new ArrayList<>();
        for (int i = 0; i < channelList.size(); i++) {
            ChannelItemEntity mChannelItem = channelList.get(i);
            // Entries with an empty uri get no fragment and land in neither list.
            if (!TextUtils.isEmpty(mChannelItem.uri)) {
                BaseFragment fragment = null;
                // Cache key joins uri and key with a slash: uri U with key k is stored under U/k,
                // and a later call with the same pair gets the same fragment instance.
                String key = mChannelItem.uri + "/" + mChannelItem.key;
                if (!map.containsKey(key)) {
                    fragment = getFragmentFromURL(mChannelItem.key, mChannelItem.uri);
                    map.put(key, fragment);
                } else {
                    fragment = map.get(key);
                }
                // A null fragment from a failed creation is treated like an unselected channel.
                if (fragment != null && mChannelItem.is_selected) {
                    titles.add(mChannelItem.display_name);
                    mArrayListFragment.add(fragment);
                    mChannels.add(mChannelItem);
                } else {
                    mArrayListFragment.remove(fragment);
                    unselectedChannel.add(mChannelItem);
                }
            }
        }
        // The adapter is created once and then refilled through configData on each delivery.
        if (mFragmentPagerAdapter == null) {
            mFragmentPagerAdapter = new BaseFragmentAdapter(getFragmentManager());
        }
        mViewPager.setAdapter(mFragmentPagerAdapter);
        mFragmentPagerAdapter.configData(titles, mArrayListFragment);
        // The strip is rebuilt only after titles is filled, since its adapter reads titles for
        // both count and text.
        initMagicIndicator();
        // A link's targetUrl among this tab's arguments selects its channel once the channels show.
        if (getArguments().containsKey("targetUrl")) {
            Inject(getArguments());
        }

    }

    /**
     * Replaced by initMagicIndicator on every channel delivery.
     */
    CommonNavigator commonNavigator;

    /**
     * Builds a new navigator whose titles come from titles by index. Tapping a title jumps the
     * pager to that index, and ViewPagerHelper links the strip to the pager's scrolling.
     */
    private void initMagicIndicator() {
        commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setLeftPadding(ScreenUtils.dip2px(22));
        commonNavigator.setRightPadding(ScreenUtils.dip2px(22));
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CustomColorPagerTitleView simplePagerTitleView = new CustomColorPagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(getContext(), R.color.day_mode_text_color_white));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(getContext(), R.color.white));
                int padding = ScreenUtils.dip2px(18);
                simplePagerTitleView.setPadding(padding, 0, padding, 0);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Color.WHITE);
                indicator.setColors(ContextCompat.getColor(context, R.color.main_tab_indicator_color));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    /**
     * Sets the selected and normal tab text colors through a static call on
     * CustomColorPagerTitleView, so they apply at class level rather than to one title view.
     */
    public void colorWithAlpha(boolean isLargeHeight) {
        int normalColor;
        normalColor = ContextCompat.getColor(getContext(), R.color.day_mode_text_color_white);
        CustomColorPagerTitleView.setTabTextColors(ContextCompat.getColor(getContext(), R.color.white), normalColor);
    }

    private BaseFragment getFragmentFromURL(String key, String url) {
        BaseFragment fragment = null;
        Bundle args = new Bundle();
        args.putString("newsType", key);
        args.putString("url", url);
        Uri uri = Uri.parse(url);
        HashMap<String, Class> fragmentMap = FragmentConstant.getFragmentMap();
        if (fragmentMap.containsKey(String.format("%s%s", uri.getHost(), uri.getEncodedPath()))) {
            try {
                Class clazz = fragmentMap.get(String.format("%s%s", uri.getHost(), uri.getEncodedPath()));
                fragment = (BaseFragment) clazz.newInstance();
                fragment.setArguments(args);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            fragment = new NewsWebviewFragment();
            fragment.setArguments(args);
        }
        return fragment;
    }

    /**
     * Channel fragment cache keyed by uri/key; nothing here removes entries, so fragments outlive
     * later channel deliveries.
     */
    private HashMap<String, BaseFragment> map = new HashMap<>();

    @Override
    public void Inject(Bundle obj) {
        String url = obj.getString("targetUrl");
        Uri uri = Uri.parse(url);
        url = url.substring(uri.getScheme().length());
        for (int i = 0; i < mChannels.size(); i++) {
            if (mChannels.get(i).uri.endsWith(url)) {
                mViewPager.setCurrentItem(i, false);
                break;
            }
        }
    }


    @Override
    public void onRefresh() {
        super.onRefresh();
        // Refresh always returns to the first page and, when that page is a NewsGlobalFragment,
        // starts that fragment's own refresh.
        mViewPager.setCurrentItem(0);
        if (mArrayListFragment != null && !mArrayListFragment.isEmpty() && mArrayListFragment.get(0) instanceof NewsGlobalFragment) {
            NewsGlobalFragment newsGlobalFragment = (NewsGlobalFragment) mArrayListFragment.get(0);
            newsGlobalFragment.autoRefresh();
        }

    }

    @Override
    public void tabChange(boolean isSelect) {
        // Forwards the selection state to the current page's fragment when it implements
        // TabChangeCallBack. Any exception, such as from a null adapter before channels arrive, is
        // printed and ignored.
        try {
            Fragment fragment = mFragmentPagerAdapter.getItem(mViewPager.getCurrentItem());
            if (fragment instanceof TabChangeCallBack)
                ((TabChangeCallBack) fragment).tabChange(isSelect);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Position indexes mChannels directly, which holds because pages and channel entries were
        // added together. It logs the channel's display name, then an event named news_ plus the
        // channel key.
        TraceUtils.onEvent(getActivity(), "Channels", "components", mChannels.get(position).display_name);
        String event = TextUtil.format("news_%s", mChannels.get(position).key);
        TraceUtils.onEvent(getActivity(), event);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Lets the current page decide the status-bar text color when it implements
     * IStatusBarTextColor; otherwise the weexStatusBarTextColor resource decides. Returns false
     * when the lookup throws, for example before any pages exist.
     */
    @Override
    public boolean colorChange() {
        try {
            BaseFragment fragment = mArrayListFragment.get(mViewPager.getCurrentItem());
            if (fragment instanceof IStatusBarTextColor) {
                return ((IStatusBarTextColor) fragment).colorChange();
            }
            return getResources().getBoolean(R.bool.weexStatusBarTextColor);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
