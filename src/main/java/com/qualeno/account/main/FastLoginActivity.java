/*
 * Screen that shows a FastLoginFragment in a ViewPager and closes itself once the user is logged
 * in. It subscribes to account-state changes in onCreate and unsubscribes in onDestroy. The launch
 * extras go to the fragment unchanged, the register link opens the register route, and the close
 * icon finishes the screen.
 */
package com.qualeno.account.main;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualeno.account.R;
import com.qualeno.account.R2;
import com.qualeno.account.main.Manager.WSCNAccountManager;
import com.qualeno.account.sub.FastLoginFragment;
import com.qualeno.baseui.adapter.BaseFragmentAdapter;
import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.baseui.base.BaseFragment;
import com.qualeno.global.constants.AccountEventIds;
import com.qualeno.helper.utils.observer.Observer;
import com.qualeno.helper.utils.observer.ObserverManger;
import com.qualeno.helper.utils.router.RouterHelper;

import java.util.ArrayList;

public class FastLoginActivity extends BaseActivity implements Observer {
    @BindView(R2.id.mViewpager)
    ViewPager mViewpager;
    private ArrayList<BaseFragment> fragments = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with removeObserver in onDestroy; without it, update never runs and the screen
        // stays open after login.
        ObserverManger.getInstance().registerObserver(this, AccountEventIds.ACCOUNT_STATE_CHANGED);
    }

    @Override
    public int doGetContentViewId() {
        return R.layout.acc_activity_login_captcha;
    }

    @Override
    public void doInitSubViews(View contentView) {
        super.doInitSubViews(contentView);
        // doInitData dereferences mViewpager, so this binding has to have happened before that
        // runs.
        ButterKnife.bind(this);
        getIntent().getExtras();
    }

    @OnClick({R2.id.register_textview, R2.id.close_iconview})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.register_textview) {
            RouterHelper.open("wscn://qualeno.com/register");
        } else if (v.getId() == R.id.close_iconview) {
            finish();
        }
    }

    @Override
    public void doInitData() {
        super.doInitData();
        if (null == fragments) {
            fragments = new ArrayList<>();
            FastLoginFragment homeFragment = new FastLoginFragment();
            // Extras may be null, in which case the fragment gets no arguments.
            homeFragment.setArguments(getIntent().getExtras());
            fragments.add(homeFragment);
        }
        BaseFragmentAdapter mFragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager());
        // The adapter is attached to the pager first, then configData gives it the fragment list.
        mViewpager.setAdapter(mFragmentAdapter);
        mFragmentAdapter.configData(fragments);
    }

    @Override
    public void update(int eventID, Object... params) {
        switch (eventID) {
            default:
                // Every event id takes this path; the screen closes only if the account manager
                // reports a logged-in user.
                if (WSCNAccountManager.sharedInstance().isLogined()) {
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering here stops later account events from reaching this screen.
        ObserverManger.getInstance().removeObserver(this);
        super.onDestroy();

    }

    @Override
    protected boolean needCheckLightStatusBar() {
        return true;
    }
}
