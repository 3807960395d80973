/*
 * Base for a tabbed screen whose pages and tab titles come from subclasses through getTitles and
 * getListFragment. After the views are bound, a subclass calls initAdapter to fill the pager
 * adapter and build the tab strip. The strip's adapter creates its title views and underline on
 * demand and reads getTitles each time, and notifyChannelChange later pushes new titles and
 * fragments to both. Page changes reach setTabPosition, an empty hook that subclasses override.
 * onRefresh asks the visible page to refresh itself when that page is a list fragment, and
 * channels from the presenter arrive in loadChannelSuccess, which does nothing here.
 */
package com.qualeno.live.Main;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualeno.baseui.adapter.BaseFragmentAdapter;
import com.qualeno.baseui.base.BaseFragment;
import com.qualeno.baseui.base.BaseRecyclerViewFragment;
import com.qualeno.baseui.base.BaseTabFragment;
import com.qualeno.baseui.customView.IconView;
import com.qualeno.global.customView.indicator.MagicIndicator;
import com.qualeno.global.customView.indicator.ViewPagerHelper;
import com.qualeno.global.customView.indicator.common_navigator.CommonNavigator;
import com.qualeno.global.customView.indicator.common_navigator.abs.CommonNavigatorAdapter;
import com.qualeno.global.customView.indicator.common_navigator.abs.IPagerIndicator;
import com.qualeno.global.customView.indicator.common_navigator.abs.IPagerTitleView;
import com.qualeno.global.customView.indicator.common_navigator.indicators.LinePagerIndicator;
import com.qualeno.global.customView.indicator.common_navigator.titles.CustomColorPagerTitleView;
import com.qualeno.helper.utils.system.ScreenUtils;
import com.qualeno.live.R;
import com.qualeno.live.subview.model.LiveChannelEntity;
import com.qualeno.live.subview.presenter.LiveChannelPresenter;
import com.qualeno.live.subview.view.LiveChannelCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The class is both the pager listener and the presenter's channel callback, so the same object
 * receives page changes and loaded channel lists.
 */
public abstract class LiveMainBaseFragment extends BaseTabFragment<LiveChannelCallback, LiveChannelPresenter> implements ViewPager.OnPageChangeListener,
        LiveChannelCallback {


    @BindView(R.id.live_left_iconview)
    protected IconView leftIcon;

    @BindView(R.id.live_left_iconview2)
    protected IconView leftIcon2;

    @BindView(R.id.tabLayout)
    protected MagicIndicator magicIndicator;

    @BindView(R.id.live_right_iconview)
    protected IconView rightIcon;

    @BindView(R.id.live_view_pager)
    protected ViewPager mViewPager;

    /**
     * Created in initAdapter and null until then, so code that may run earlier has to check it or
     * tolerate the failure.
     */
    public BaseFragmentAdapter mFragmentPagerAdapter;

    /**
     * Kept so notifyChannelChange can tell the tab strip to rebuild; it is null before initAdapter
     * runs.
     */
    private CommonNavigator commonNavigator;

    @Override
    public int doGetContentViewId() {
        return R.layout.live_fragment_main;
    }

    /**
     * 返回对应的presenter
     *
     * @return presenter对象
     */
    @Override
    protected LiveChannelPresenter doGetPresenter() {
        return new LiveChannelPresenter();
    }

    /**
     * 子类的视图初始化
     *
     * @param rootView 根视图
     */
    @Override
    public void doInitSubViews(View rootView) {
        // Binding comes first, so the annotated view fields are already set when the superclass
        // setup and any subclass code after it run.
        ButterKnife.bind(this, rootView);
        super.doInitSubViews(rootView);

    }

    public void initAdapter() {
        // Each call builds a new adapter on the manager from getFragmentManager, replacing any
        // earlier adapter.
        mFragmentPagerAdapter = new BaseFragmentAdapter(getFragmentManager());
        // The strip reads titles on its own and a tab click selects the page at the same index, so
        // both lists must follow the same order for a tab to open its matching page.
        mFragmentPagerAdapter.configData(Arrays.asList(getTitles()), getListFragment());
        mViewPager.setAdapter(mFragmentPagerAdapter);

        // Runs after the pager has its adapter, so the strip is bound to a pager that already
        // holds the pages.
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        commonNavigator = new CommonNavigator(getContext());
        // Adds 22 dp of padding at both ends of the tab row, converted to pixels.
        commonNavigator.setLeftPadding(ScreenUtils.dip2px(22));
        commonNavigator.setRightPadding(ScreenUtils.dip2px(22));
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reads getTitles on every call, so after notifyChannelChange the tab count
                // follows the new titles; a null title array would throw here.
                return getTitles().length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CustomColorPagerTitleView colorTransitionPagerTitleView = new CustomColorPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(getContext(), R.color.day_mode_text_color_white));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(getContext(), R.color.white));
                // Each tab gets 18 dp of horizontal padding around a 15 dp label.
                int dp18 = ScreenUtils.dip2px(18);
                colorTransitionPagerTitleView.setPadding(dp18, 0, dp18, 0);
                colorTransitionPagerTitleView.setText(getTitles()[index]);
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping tab i selects page i; index is final, so each listener keeps the
                        // position of its own tab.
                        mViewPager.setCurrentItem(index);
                    }
                });

                return colorTransitionPagerTitleView;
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
     * 直播tab抽象方法
     * @return 标题数组
     */
    public abstract String[] getTitles();

    /**
     * 直播fragment集合抽象方法
     */
    public abstract List<BaseFragment> getListFragment();

    /**
     * The pager adapter is refreshed here, and the tab strip rebuilds its tabs from the
     * navigator built in initMagicIndicator().
     */
    public void notifyChannelChange() {
        mFragmentPagerAdapter.configData(Arrays.asList(getTitles()), getListFragment());
        mFragmentPagerAdapter.notifyDataSetChanged();
        commonNavigator.notifyDataSetChanged();
    }

    @Override
    public void doAfter() {
        super.doAfter();
        // Page changes reach setTabPosition only after this registration.
        mViewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        setTabPosition(position);
    }

    /**
     * Empty by default; subclasses override it to react to the newly selected page index.
     */
    protected void setTabPosition(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onRefresh() {
        try {
            // The visible page is looked up by the pager's current index. Any exception from the
            // lookup or the cast, such as a null adapter before initAdapter, is caught and
            // printed, so the refresh is skipped.
            Fragment currentFragment = (Fragment) mFragmentPagerAdapter.getItem(mViewPager.getCurrentItem());
            if (currentFragment instanceof BaseRecyclerViewFragment) {
                ((BaseRecyclerViewFragment) currentFragment).autoRefresh();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Does nothing here; subclasses that need the channel list override it.
     */
    @Override
    public void loadChannelSuccess(ArrayList<LiveChannelEntity> list) {
    }
}
