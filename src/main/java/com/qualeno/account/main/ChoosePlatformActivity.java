/*
 * Screen that hosts a single CreateAccountFragment in a tabbed ViewPager and passes its launch
 * extras on to that fragment. The presenter fills the fragment adapter, and the close icon ends
 * the screen.
 */
package com.qualeno.account.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.qualeno.account.R;
import com.qualeno.account.sub.CreateAccountFragment;
import com.qualeno.account.sub.presenter.ChoosePlatformPresenter;
import com.qualeno.account.sub.view.IChoosePlatform;
import com.qualeno.baseui.adapter.BaseFragmentAdapter;
import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.baseui.base.BaseFragment;

import java.util.ArrayList;

public class ChoosePlatformActivity extends BaseActivity<IChoosePlatform, ChoosePlatformPresenter> implements IChoosePlatform {
    private ArrayList<BaseFragment> fragments = null;
    @Override
    public void doInitData() {
        super.doInitData();
        // The fragment list is built only on the first call, so a repeated doInitData keeps the
        // same fragment, while the pager and tabs below are rebound each time.
        if (null == fragments) {
            fragments = new ArrayList<>();
            CreateAccountFragment homeFragment = new CreateAccountFragment();
            Bundle bundle=getIntent().getExtras();
            // Extras are optional; without them the fragment gets no arguments.
            if (bundle!=null){
                homeFragment.setArguments(bundle);
            }
            fragments.add(homeFragment);
        }
        TabLayout mTabLayout = mViewQuery.findViewById(R.id.tabs);
        ViewPager mViewpager = mViewQuery.findViewById(R.id.mViewpager);
        ImageView close = mViewQuery.findViewById(R.id.close);
        // Each view lookup is null-checked, so a layout without that view is skipped rather than
        // crashing.
        if (close !=null){
            close.setOnClickListener(this);
        }

        if (mViewpager != null) {
            mViewpager.setAdapter(mPresenter.setAdapterData(fragments, new BaseFragmentAdapter<BaseFragment>(getSupportFragmentManager())));
            // Tabs are linked only after the pager has its adapter, and only when both views
            // exist.
            if (mTabLayout != null) {
                mTabLayout.setupWithViewPager(mViewpager);
            }
        }
    }

    @Override
    protected ChoosePlatformPresenter doGetPresenter() {
        return new ChoosePlatformPresenter();
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Every click that reaches here finishes the screen, whichever view it came from.
        finish();
    }

    @Override
    public int doGetContentViewId() {
        return R.layout.acc_activity_account_chooseplatform;
    }

    @Override
    protected View getRealContentView() {
        return viewManager.getWithOutParentView();
    }
}
