package com.qualeno.messagecenter.sub;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.kronos.router.BindRouter;
import com.qualeno.baseui.adapter.BaseFragmentAdapter;
import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.baseui.base.BaseFragment;
import com.qualeno.messagecenter.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's collections as three tabs: articles, live items and news rooms. The route extra
 * "justshow" picks the first tab shown: "wenzhang" the articles, "shishi" the live items.
 */
@BindRouter(urls = "wscn://qualeno.com/mine/weex_stars")
public class CollectionActivity extends BaseActivity {

    ViewPager mViewPager;
    TabLayout tabLayout;

    private List<BaseFragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    @Override
    public int doGetContentViewId() {
        return R.layout.msg_center_activity_collection;
    }

    @Override
    public void doInitSubViews(View view) {
        super.doInitSubViews(view);
        mViewPager = mViewQuery.findViewById(R.id.viewpager);
        tabLayout = mViewQuery.findViewById(R.id.tabLayout);
        mViewQuery.addClickListener(R.id.cancel_textview);
    }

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
        titles.add("文章");
        fragments.add(new CollectionArticleFragment());
        titles.add("快讯");
        fragments.add(new CollectionLiveFragment());
        titles.add("直播");
        fragments.add(new CollectionNewsRoomFragment());

        BaseFragmentAdapter<BaseFragment> fragmentAdapter = new BaseFragmentAdapter<>(getSupportFragmentManager());
        fragmentAdapter.configData(titles, fragments);
        mViewPager.setAdapter(fragmentAdapter);
        tabLayout.setupWithViewPager(mViewPager);
        if ("shishi".equals(getIntent().getStringExtra("justshow"))) {
            mViewPager.setCurrentItem(1);
        }
    }

    @Override
    protected boolean needCheckLightStatusBar() {
        return false;
    }
}
