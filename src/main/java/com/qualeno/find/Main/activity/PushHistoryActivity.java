/*
 * Shows two history lists as tabbed pages and closes when the cancel view is tapped. The layout id
 * is given to the base class, and the views are bound in doInitSubViews. doInitData then fills
 * parallel title and fragment lists, hands them to a pager adapter, and links the tab bar to the
 * pager. doInitData relies on mViewPager and tabLayout already being bound, so it must run after
 * doInitSubViews.
 */
package com.qualeno.find.Main.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.qualeno.baseui.adapter.BaseFragmentAdapter;
import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.baseui.base.BaseFragment;
import com.qualeno.find.Main.fragment.ArticleHistoryFragment;
import com.qualeno.find.Main.fragment.LiveHistoryFragment;
import com.qualeno.find.R;
import com.qualeno.find.R2;

import java.util.ArrayList;
import java.util.List;

public class PushHistoryActivity extends BaseActivity {

    @BindView(R2.id.hitory_view_pager)
    ViewPager mViewPager;

    private BaseFragmentAdapter mFragmentPagerAdapter;
    @BindView(R2.id.tabLayout)
    TabLayout tabLayout;

    /**
     * Parallel to titles: the title at index i labels the fragment at index i, so both must be
     * appended together.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    @Override
    public int doGetContentViewId() {
        return R.layout.push_history;
    }

    @Override
    public void doInitSubViews(View view) {
        super.doInitSubViews(view);
        // Binds the @BindView fields and the @OnClick handler of this activity, using the window's
        // decor view as the root.
        ButterKnife.bind(this);
    }

    /**
     * Reached through the binding's click listener as well as any caller of the base onClick. The
     * id check keeps other views from closing the screen.
     */
    @OnClick(R2.id.cancel_textview)
    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (v.getId() == R.id.cancel_textview) {
            finish();
        }
    }

    @Override
    public void doInitData() {
        super.doInitData();

        mFragmentPagerAdapter = new BaseFragmentAdapter(getSupportFragmentManager());


        // Must fill the lists before configData reads them through the getters below.
        initdata();

        mFragmentPagerAdapter.configData(getTitles(), getListFragment());
        mViewPager.setAdapter(mFragmentPagerAdapter);

        // Called after setAdapter so the tabs are built from the pages the pager already holds.
        tabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * Order fixes the page positions: the live history is page 0 and the article history is page
     * 1, each paired with the title added just before it.
     */
    private void initdata() {

        titles.add("快讯");
        LiveHistoryFragment liveHistoryFragment = new LiveHistoryFragment();
        fragments.add(liveHistoryFragment);

        titles.add("文章");
        ArticleHistoryFragment articleHistoryFragment = new ArticleHistoryFragment();
        fragments.add(articleHistoryFragment);

    }

    public List<BaseFragment> getListFragment() {
        return fragments;
    }

    public List<String> getTitles() {
        return titles;
    }

    @Override
    protected boolean needCheckLightStatusBar() {
        return false;
    }
}
