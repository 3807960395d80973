/*
 * Profile and settings tab fragment. A UserPresenter fetches account info and hands it back
 * through bindUser to a UserViewDelegate that renders it. Each row click opens a router route or
 * an activity. The fragment registers with ObserverManger for show-mode and account-state events,
 * refetches the user on refresh, resume, login changes and a successful edit result, and
 * unregisters in onDestroy. The app bar's scroll offset fades a hidden title bar in and out
 * through two lazily created animators.
 */
package com.qualeno.find.Main;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.qualeno.account.main.entity.AccountInfoEntity;
import com.qualeno.baseui.base.BaseTabFragment;
import com.qualeno.baseui.callback.IStatusBarTextColor;
import com.qualeno.find.Main.activity.PushHistoryActivity;
import com.qualeno.find.Main.presenter.UserPresenter;
import com.qualeno.find.Main.presenter.UserViewDelegate;
import com.qualeno.find.Main.view.UserCallBack;
import com.qualeno.global.constants.AccountEventIds;
import com.qualeno.global.customView.SettingItemView;
import com.qualeno.global.utils.ImageCacheUtil;
import com.qualeno.helper.utils.ResourceUtils;
import com.qualeno.helper.utils.observer.Observer;
import com.qualeno.helper.utils.observer.ObserverIds;
import com.qualeno.helper.utils.observer.ObserverManger;
import com.qualeno.helper.utils.router.ActivityHelper;
import com.qualeno.helper.utils.router.RouterHelper;
import com.qualeno.helper.utils.snack.MToastHelper;
import com.qualeno.helper.utils.system.EquipmentUtils;
import com.qualeno.share.ShareEntity;
import com.qualeno.share.ShareEntityBuilder;
import com.qualeno.weex.R;

public class UserMainFragment extends BaseTabFragment<UserCallBack, UserPresenter> implements UserCallBack, IStatusBarTextColor, Observer, SettingItemView.OnCheckedChangeListener {
    /**
     * A result with this request code and RESULT_OK triggers a user reload with
     * getUserInfo(false).
     */
    private int EDIT_USER_DATA = 2909;
    /**
     * titleShowAnimator fades the hidden title bar in and titleHideAnimator fades it out. Both
     * are created on first use and then reused.
     */
    ObjectAnimator titleShowAnimator, titleHideAnimator;
    /**
     * Created from the root view in doInitSubViews, so it must exist before bindUser forwards any
     * result to it.
     */
    UserViewDelegate userViewDelegate;

    @BindView(R.id.appbarlayout)
    AppBarLayout appbarLayout;
    @BindView(R.id.hide_titlebar_layout)
    RelativeLayout hideTitlebarLayout;
    @BindView(R.id.si_show_set)
    SettingItemView siShowSet;
    @BindView(R.id.si_like_us)
    SettingItemView siLikeUs;
    @BindView(R.id.si_verision)
    SettingItemView siVerision;
    @BindView(R.id.si_recommand)
    SettingItemView siRecommand;
    @BindView(R.id.si_marketrefresh)
    SettingItemView siMarketrefresh;
    @BindView(R.id.cb_id)
    SettingItemView wifi;
    @BindView(R.id.si_developer)
    SettingItemView siDeveloper;
    @BindView(R.id.si_clear_cache)
    SettingItemView siClearCache;
    @BindView(R.id.si_feedback)
    SettingItemView siFeedback;

    @OnClick(R.id.si_feedback)
    void responseToFeedback() {

    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        mPresenter.getUserInfo(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getUserInfo(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == EDIT_USER_DATA && resultCode == Activity.RESULT_OK) {
            mPresenter.getUserInfo(false);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void doInitSubViews(View mRootView) {
        super.doInitSubViews(mRootView);
        ButterKnife.bind(this, mRootView);

        userViewDelegate = new UserViewDelegate(mRootView);
        // Both event ids arrive at update, which tells them apart. The registration is removed in
        // onDestroy.
        ObserverManger.getInstance().registerObserver(this, ObserverIds.SHOW_MODE_RED, AccountEventIds.ACCOUNT_STATE_CHANGED);
        setListener();

    }

    private void setListener() {
        wifi.setCheckChangListener(this);
        appbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of 0 means the bar is fully expanded, so the title hides. At or past
                // the total scroll range, it shows.
                if (verticalOffset == 0) {
                    colorWithAlpha(false);
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    colorWithAlpha(true);
                } else {
                    // The title shows past a quarter of the collapse. For example, with a range of
                    // 400, an offset of -120 gives 0.3 and shows it, while -80 gives 0.2 and hides
                    // it.
                    float itemAlpha = Math.abs(verticalOffset) * 1.0f / appBarLayout.getTotalScrollRange();
                    colorWithAlpha(itemAlpha > 0.25);
                }
            }
        });
    }

    /**
     * Each direction exits early if the title is already at its target alpha or its own animator
     * is running. Otherwise it cancels the opposite animator and starts its own. Each animator
     * runs from a fixed start (0 to 1, or 1 to 0) over 600 ms, so reversing mid-fade first snaps
     * alpha to that start value.
     */
    private void colorWithAlpha(boolean show) {
        if (show) {
            if (hideTitlebarLayout.getAlpha() == 1) {
                return;
            }
            if (titleShowAnimator != null && titleShowAnimator.isRunning()) {
                return;
            }
            if (titleShowAnimator == null) {
                titleShowAnimator = ObjectAnimator.ofFloat(hideTitlebarLayout, "alpha", 0.0f, 1f).setDuration(600);
            }
            if (titleHideAnimator != null && titleHideAnimator.isRunning()) {
                titleHideAnimator.cancel();
            }
            titleShowAnimator.start();
        } else {
            if (hideTitlebarLayout.getAlpha() == 0) {
                return;
            }
            if (titleHideAnimator != null && titleHideAnimator.isRunning()) {
                return;
            }
            if (titleHideAnimator == null) {
                titleHideAnimator = ObjectAnimator.ofFloat(hideTitlebarLayout, "alpha", 1f, 0f).setDuration(600);
            }
            if (titleShowAnimator != null && titleShowAnimator.isRunning()) {
                titleShowAnimator.cancel();
            }
            titleHideAnimator.start();
        }
    }

    @Override
    public void bindUser(AccountInfoEntity result) {
        userViewDelegate.bindUser(result);
    }

    @Override
    public void doLazyLoad() {
        super.doLazyLoad();
    }

    @Override
    public int doGetContentViewId() {
        return com.qualeno.find.R.layout.user_main_activity;
    }

    @Override
    public void doInitData() {
        super.doInitData();

        // 开发者选项
        siVerision.setRightText(EquipmentUtils.getVersionName());
        // Only version names containing "-debug" show the developer row.
        if (EquipmentUtils.getVersionName().contains("-debug")) {
            siDeveloper.setViewVisible(true);
        } else {
            siDeveloper.setViewVisible(false);
        }

        siClearCache.setRightText(ImageCacheUtil.getCacheSize());
        feedbackUnreadCount();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ObserverManger.getInstance().removeObserver(this);
    }

    @Override
    protected UserPresenter doGetPresenter() {
        return new UserPresenter();
    }

    @Override
    public void update(int eventId, Object... objects) {
        // Any other event is treated as the show-mode event, whose first argument must be a
        // Boolean. false labels the row red-up/green-down, and true labels it the reverse.
        if (eventId == AccountEventIds.ACCOUNT_STATE_CHANGED) {
            mPresenter.getUserInfo(true);
        } else {
            boolean isModel = (boolean) objects[0];
            if (!isModel) {
                siShowSet.setRightText("红涨绿跌");
            } else {
                siShowSet.setRightText("绿涨红跌");
            }
        }
    }


    @OnClick(R.id.si_like_us)
    void responseToLikeUs() {
        ActivityHelper.launchAppDetail(getContext());
    }

    @OnClick(R.id.si_recommand)
    void responseToRecommend() {
        String url = getResources().getString(com.qualeno.find.R.string.share_download_url);
        // The share text and title are fixed. The target URL comes from the download-URL string
        // resource, and the entity is passed to the share route as the parcelable "shareEntity".
        ShareEntity shareEntity = new ShareEntityBuilder().setShareContent("亲，我刚刚安装了【WEEX】移动客户端。这里有全球所有重要市场的实时价格，还有影响市场的实时新闻与深度分析。它是迄今为止我用过的最好的财经类app，推荐你也来下载：").setShareTitle("WEEX一起交易，最优秀的财经app，推荐给你。").setTargetUrl(url).create();
        Bundle bundle = new Bundle();
        bundle.putParcelable("shareEntity", shareEntity);
        RouterHelper.open("wscn://qualeno.com/share", getContext(), bundle);
    }

    @OnClick(R.id.si_feedback_help)
    void responseToFeedbackHelp() {
        RouterHelper.open("wscn://qualeno.com/debug");
    }

    @OnClick(R.id.si_clear_cache)
    void responseToClearCache() {
        mPresenter.cleanCache();
        // The label is set to "0MB" right after cleanCache rather than re-measured with
        // getCacheSize.
        siClearCache.setRightText("0MB");
        MToastHelper.showToast("缓存清理成功");
    }

    @Override
    public void onCheckedChanged(View v, boolean isChecked) {
        v.getId();
    }

    @OnClick(R.id.si_privacy)
    void responsePrivacy() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "隐私政策");
        // Each newline in the privacy text is doubled, so single line breaks become blank lines
        // between paragraphs.
        bundle.putString("content", ResourceUtils.getResStringFromId(com.qualeno.find.R.string.app_privacy_terms).replaceAll("\n", "\n\n"));
        RouterHelper.open("wscn://qualeno.com/privacy", getContext(), bundle);

    }

    @OnClick(R.id.si_developer)
    void responseToDeveloper() {
        RouterHelper.open("wscn://qualeno.com/developer");

    }

    private void feedbackUnreadCount() {
    }

    @Override
    public boolean colorChange() {
        return false;
    }

    @OnClick(R.id.si_marketrefresh)
    void responseToMarketRefresh() {
        RouterHelper.open("wscn://qualeno.com/market_refresh");
    }

    @OnClick(R.id.si_show_set)
    void responseToShowSet() {
        RouterHelper.open("wscn://qualeno.com/show_mode");
    }

    @OnClick(R.id.si_push_history)
    void responseToPushHistory() {
        ActivityHelper.startActivity(getActivity(), PushHistoryActivity.class);
    }

    @OnClick(R.id.si_more_find)
    void responseToFindMore() {
        ActivityHelper.startActivity(getActivity(), FindActivity.class);
    }


    @OnClick(R.id.si_collection_article)
    void responseToArticleCollection() {
        Bundle bundle = new Bundle();
        // Both collection rows open the same route and differ only in the "justshow" value they
        // pass.
        bundle.putString("justshow", "wenzhang");
        RouterHelper.open("wscn://qualeno.com/mine/weex_stars", getActivity(), bundle);
    }

    @OnClick(R.id.si_collection_live)
    void responseToLiveCollection() {
        Bundle bundle = new Bundle();
        bundle.putString("justshow", "shishi");
        RouterHelper.open("wscn://qualeno.com/mine/weex_stars", getActivity(), bundle);
    }
}
