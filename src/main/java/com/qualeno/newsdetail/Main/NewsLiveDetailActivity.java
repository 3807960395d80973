/*
 * Hosts a NewsLiveDetailFragment in the same layout the article screen uses, handing it a copy of
 * the intent extras, and forwards the share tap to it. Unlike the article screen, it logs no event
 * and keeps the system text-selection menu.
 */
package com.qualeno.newsdetail.Main;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kronos.router.BindRouter;
import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.helper.utils.FragmentHelper;
import com.qualeno.newsdetail.R;
import com.qualeno.newsdetail.Sub.NewsLiveDetailFragment;

@BindRouter(urls = "https://qualeno.com/livenews/:nid")
public class NewsLiveDetailActivity extends BaseActivity {
    NewsLiveDetailFragment newsDetailFragment;

    @Override
    public int doGetContentViewId() {
        return R.layout.news_detail_activity;
    }

    @Override
    protected View getRealContentView() {
        return viewManager.getWithOutParentView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInitData() {
        super.doInitData();
        newsDetailFragment = new NewsLiveDetailFragment();
        Bundle bundle = new Bundle();
        Bundle oldExtras = getIntent().getExtras();
        // Without extras, the fragment still gets an empty bundle rather than no arguments.
        if (oldExtras != null) {
            bundle.putAll(oldExtras);
        }
        newsDetailFragment.setArguments(bundle);
        FragmentHelper.addFragment(getSupportFragmentManager(), R.id.top_layout, newsDetailFragment);

    }

    @Override
    public void doInitSubViews(View view) {
        super.doInitSubViews(view);
        // The binding searches the window's decor view, so it runs after the base class has set up
        // the layout.
        ButterKnife.bind(this);
    }

    @OnClick(2131427778)
    public void responseToShare() {
        // Relies on doInitData having created the fragment first.
        newsDetailFragment.responseToShare();
    }

    @Override
    protected boolean needCheckLightStatusBar() {
        return false;
    }
}
