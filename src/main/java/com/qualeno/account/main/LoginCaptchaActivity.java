/*
 * Shows an email login fragment inside a ViewPager under a title bar. doInitData reads mViewpager,
 * so the binding done in doInitSubViews has to happen before it. The fragment list is built on the
 * first doInitData call and reused on later calls.
 */
package com.qualeno.account.main;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualeno.account.R;
import com.qualeno.account.R2;
import com.qualeno.account.sub.EmailLoginFragment;
import com.qualeno.baseui.adapter.BaseFragmentAdapter;
import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.baseui.base.BaseFragment;
import com.qualeno.baseui.widget.TitleBar;

import java.util.ArrayList;

public class LoginCaptchaActivity  extends BaseActivity {

    @BindView(R2.id.titleBar)
    TitleBar titleBar;
    /**
     * Stays null until doInitData runs. After that it keeps the same list on later calls, so the
     * fragment is not created again.
     */
    private ArrayList<BaseFragment> fragments=null;
    @BindView(R2.id.mViewpager)
    ViewPager mViewpager;

    @Override
    public int doGetContentViewId() {
        return R.layout.acc_activity_login_captcha;
    }

    @Override
    protected View getRealContentView() {
        return viewManager.getWithOutParentView();
    }

    @Override
    public void doInitSubViews(View rootView) {
        super.doInitSubViews(rootView);
        // Must run before titleBar is used, because until bind the annotated fields are null.
        ButterKnife.bind(this);
        titleBar.setTitle("邮箱快捷登录");

    }

    @Override
    public void doInitData() {
        super.doInitData();
        if(fragments==null){
            fragments = new ArrayList<>();
            EmailLoginFragment emailLoginFragment=new EmailLoginFragment();
            fragments.add(emailLoginFragment);
        }
        // Each call makes a new adapter, but every adapter is given the same fragment list.
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager());
        mViewpager.setAdapter(adapter);
        adapter.configData(fragments);
    }

    @Override
    protected boolean needCheckLightStatusBar() {
        return true;
    }
}
