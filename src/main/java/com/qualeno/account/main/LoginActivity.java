/*
 * Login screen that hosts a LoginFragment in a ViewPager and offers QQ, Sina and WeChat sign-in
 * through the presenter. Clicks from the activity's buttons, and from the fragment it hands itself
 * to as a listener, all arrive in onClick. onClick starts a third-party login, opens registration
 * or the fast-login screen, or closes the screen. On account-state changes with a logged-in user,
 * it returns RESULT_OK and finishes. The progress dialog shown for third-party login is dismissed
 * on resume, on every callback and on destroy.
 */
package com.qualeno.account.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.kronos.router.BindRouter;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.qualeno.account.R;
import com.qualeno.account.main.Manager.WSCNAccountManager;
import com.qualeno.account.main.entity.AccountEntity;
import com.qualeno.account.main.presenter.AccountPresenter;
import com.qualeno.account.main.presenter.ThirdLoginListener;
import com.qualeno.account.main.view.IAccountPresenter;
import com.qualeno.account.sub.LoginFragment;
import com.qualeno.baseui.adapter.BaseFragmentAdapter;
import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.baseui.base.BaseFragment;
import com.qualeno.global.constants.AccountEventIds;
import com.qualeno.helper.utils.observer.Observer;
import com.qualeno.helper.utils.observer.ObserverManger;
import com.qualeno.helper.utils.router.ActivityHelper;
import com.qualeno.share.util.ParseErrorUtil;

import java.util.ArrayList;
import java.util.List;

@BindRouter(urls = {"wscn://qualeno.com/login"})
public class LoginActivity extends BaseActivity<IAccountPresenter, AccountPresenter> implements IAccountPresenter, Observer {

    // Set by onClick, and true only when the latest click was forgot-password; after a login,
    // update then posts ACCOUNT_NEED_CHECK_PWD.
    private boolean needCheckPwd;
    private ViewPager viewPager;


    @Override
    public int doGetContentViewId() {
        return R.layout.acc_activity_login;
    }

    @Override
    protected View getRealContentView() {
        return viewManager.getWithOutParentView();
    }

    @Override
    public void doInitSubViews(View contentView) {
        super.doInitSubViews(contentView);
        viewPager = contentView.findViewById(R.id.viewpager);
        // loginTv, fastLoginTv and forgetPassTv are not wired here; onClick is also handed to the
        // LoginFragment in doInitData.
        mViewQuery.addClickListener(R.id.login_wb_btn, R.id.login_qq_btn, R.id.login_wechat_btn,
                R.id.rigister_textview,R.id.close_iconview);
    }

    @Override
    public void doInitData() {
        super.doInitData();
        BaseFragmentAdapter mFragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager());

        List<BaseFragment> fragments = new ArrayList<>();
        LoginFragment loginFragment = new LoginFragment();
        loginFragment.setOnClickListener(this);
        fragments.add(loginFragment);

        mFragmentAdapter.configData(fragments);
        viewPager.setAdapter(mFragmentAdapter);
    }

    @Override
    public void doAfter() {
        super.doAfter();
    }

    @Override
    protected AccountPresenter doGetPresenter() {
        return new AccountPresenter();
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Reset on every click, so only a forgot-password click that was the latest before login
        // leaves it true.
        needCheckPwd = false;
        if (R.id.login_qq_btn == id) {
            // This dialog is dismissed by the wrapper's callbacks, by onSuccess/onError, or by
            // onResume.
            showDialog();
            mPresenter.doThirdLogin(this, SHARE_MEDIA.QQ, new ThirdLoginListenerWrap(this));
        } else if (R.id.login_wb_btn == id) {
            showDialog();
            mPresenter.doThirdLogin(this, SHARE_MEDIA.SINA, new ThirdLoginListenerWrap(this));
        } else if (R.id.login_wechat_btn == id) {
            showDialog();
            mPresenter.doThirdLogin(this, SHARE_MEDIA.WEIXIN, new ThirdLoginListenerWrap(this));
        } else if (R.id.loginTv == id) {
            this.setResult(Activity.RESULT_OK);
            finish();
        } else if (id == R.id.rigister_textview) {
            ActivityHelper.startActivity(this, RegisterActivity.class);
        } else if (id == R.id.fastLoginTv) {
            Bundle bundle = new Bundle();
            // Opens the fast-login screen with isRegister true; the forgot-password branch below
            // opens the same screen with false.
            bundle.putBoolean("isRegister", true);
            ActivityHelper.startActivity(this, FastLoginActivity.class, bundle);
        } else if (id == R.id.forgetPassTv) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isRegister", false);
            ActivityHelper.startActivity(this, FastLoginActivity.class, bundle);
            // Remembered so that a login from that flow makes update request a password check.
            needCheckPwd = true;
        } else if (id == R.id.close_iconview) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ObserverManger.getInstance().registerObserver(this, AccountEventIds.ACCOUNT_STATE_CHANGED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears any dialog still showing from a third-party login attempt when the screen comes
        // back to the foreground.
        dismissDialog();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before teardown so no dialog outlives the activity.
        dismissDialog();
        ObserverManger.getInstance().removeObserver(this);
        super.onDestroy();
    }


    /**
     * 三方登陆
     */
    private class ThirdLoginListenerWrap extends ThirdLoginListener {

        /**
         * Adapts third-party login callbacks to this screen. Success hands the account to the
         * outer onSuccess and finishes. Error response, SDK error and cancel only dismiss the
         * dialog, and an SDK error also shows its message.
         */
        public ThirdLoginListenerWrap(Activity activity) {
            super(activity);
        }

        @Override
        public void onSuccess(AccountEntity accountEntity, boolean isCache) {
            super.onSuccess(accountEntity, isCache);
            // LoginActivity.this selects the outer onSuccess, which dismisses the dialog, rather
            // than the wrapper's own method.
            LoginActivity.this.onSuccess(accountEntity);
            LoginActivity.this.finish();
        }

        @Override
        public void onErrorResponse(int code, String msg) {
            // The dialog goes away before the base class handles the error response.
            authFailed();
            super.onErrorResponse(code, msg);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int action, Throwable t) {
            // Only this failure path shows the throwable's message to the user.
            ParseErrorUtil.showErrorMsgs(LoginActivity.this, t.getMessage());
            authFailed();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int action) {
            authFailed();
        }
    }


    @Override
    public void onSuccess(Object t) {
        dismissDialog();
    }

    @Override
    public void onError(String error) {
        dismissDialog();
    }

    @Override
    public void update(int eventID, Object... params) {
        // Every event id is handled alike; nothing happens unless the account manager reports a
        // logged-in user.
        switch (eventID) {
            default:
                if (WSCNAccountManager.sharedInstance().isLogined()) {
                    this.setResult(Activity.RESULT_OK);
                    finish();
                    // finish() only schedules closing, so this notification still goes out from
                    // this call.
                    if (needCheckPwd) {
                        ObserverManger.getInstance().notifyObserver(AccountEventIds.ACCOUNT_NEED_CHECK_PWD, true);
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI, which is how the third-party SDK receives the outcome
        // of its login screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    // Any exception from dismissing is printed and swallowed, so a failure callback never throws
    // from here.
    private void authFailed() {
        try {
            dismissDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
