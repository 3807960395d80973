/*
 * Main settings screen, backed by SettingPresenter. It fills rows for colour mode, no-image mode,
 * cache size, version and developer access, and sends clicks to other activities or the share
 * route. It registers as an observer of SHOW_MODE_RED in doInitSubViews and removes itself in
 * onDestroy; update rewrites the colour-mode label. doInitData fills the rows from preferences and
 * EquipmentUtils, and shows the developer row only for debug version names.
 */
package com.qualeno.setting.Main;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kronos.router.BindRouter;
import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.setting.R;
import com.qualeno.setting.R2;
import com.qualeno.global.customView.SettingItemView;
import com.qualeno.global.utils.ImageCacheUtil;
import com.qualeno.global.widget.TitleView;
import com.qualeno.helper.utils.SharedPrefsUtil;
import com.qualeno.helper.utils.Util;
import com.qualeno.helper.utils.data.TraceUtils;
import com.qualeno.helper.utils.observer.Observer;
import com.qualeno.helper.utils.observer.ObserverIds;
import com.qualeno.helper.utils.observer.ObserverManger;
import com.qualeno.helper.utils.router.ActivityHelper;
import com.qualeno.helper.utils.router.RouterHelper;
import com.qualeno.helper.utils.snack.MToastHelper;
import com.qualeno.helper.utils.system.EquipmentUtils;
import com.qualeno.helper.utils.system.SettingEventIds;
import com.qualeno.setting.Push.PushMainActivity;
import com.qualeno.setting.presenter.ISetting;
import com.qualeno.setting.presenter.SettingPresenter;
import com.qualeno.share.ShareEntity;
import com.qualeno.share.ShareEntityBuilder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

@BindRouter(urls = "wscn://qualeno.com/setting")
public class SettingActivity extends BaseActivity<ISetting, SettingPresenter>
        implements ISetting, SettingItemView.OnCheckedChangeListener, Observer {

    /**
     * Despite its name, this row shows the colour-mode label that update sets.
     */
    @BindView(R2.id.rate_strong)
    SettingItemView showSet;
    @BindView(R2.id.wifi)
    SettingItemView wifi;
    @BindView(R2.id.clear_cache)
    SettingItemView clearCache;
    @BindView(R2.id.version)
    SettingItemView verision;
    @BindView(R2.id.titleView)
    TitleView titleView;
    @BindView(R2.id.feedback)
    SettingItemView feedback;
    @BindView(R2.id.developer)
    SettingItemView developer;

    @Override

    public int doGetContentViewId() {
        return R.layout.set_activity_main;
    }

    @Override
    protected View getRealContentView() {
        return viewManager.getWithOutParentView();
    }

    @Override
    protected SettingPresenter doGetPresenter() {
        return new SettingPresenter();
    }

    @Override
    public void doInitSubViews(View parent) {

        // Binds against the passed parent view. This must come before observer registration and
        // setListener, because both reach bound fields.
        ButterKnife.bind(this, parent);
        // From here until onDestroy, notifications for this id can call update at any time.
        ObserverManger.getInstance().registerObserver(this, ObserverIds.SHOW_MODE_RED);
        setListener();

        titleView.setTitle("设置");
    }

    private void setListener() {
        // Only the wifi row gets a check listener, so onCheckedChanged sees only that row here.
        wifi.setCheckChangListener(this);
    }

    @Override
    public void doInitData() {

        // Calls update directly with the saved "isGreenColor" flag so the label appears before any
        // notification. The default false gives "红涨绿跌".
        update(ObserverIds.SHOW_MODE_RED, SharedPrefsUtil.getBoolean("config", "isGreenColor", false));
        verision.setRightText(EquipmentUtils.getVersionName());

        wifi.setCheckboxChecked(Util.getIsNoImage());
        clearCache.setRightText(ImageCacheUtil.getCacheSize());

        // The developer row appears for any version name containing "-debug" anywhere, and is
        // hidden otherwise.
        if (EquipmentUtils.getVersionName().contains("-debug")) {
            developer.setViewVisible(true);
        } else {
            developer.setViewVisible(false);
        }

        feedbackUnreadCount();


    }

    @OnClick(R2.id.feedback)
    void responseToFeedback() {
    }

    @OnClick(R2.id.feedback_help)
    void responseToFeedbackHelp() {
        // The feedback-help row opens the debug screen.
        ActivityHelper.startActivity(this, DebugActivity.class);
    }

    @OnClick(R2.id.push)
    void responseToPush() {
        TraceUtils.onEvent(this, "me_push");
        ActivityHelper.startActivity(this, PushMainActivity.class);
    }

    @OnClick(R2.id.clear_cache)
    void responseToClearCache() {
        // The label is set to "0MB" and the toast shown right after the presenter call, without
        // measuring the cache again.
        mPresenter.cleanCache();
        clearCache.setRightText("0MB");
        MToastHelper.showToast("缓存清理成功");
    }

    @OnClick(R2.id.rate_strong)
    void responseToShowSet() {
        ActivityHelper.startActivity(this, ShowModeActivity.class);
    }

    @OnClick(R2.id.market_refresh)
    void responseToMarketRefresh() {
        ActivityHelper.startActivity(this, MarketRefreshActivity.class);
    }

    @OnClick(R2.id.recommend)
    void responseToRecommend() {

        // Builds the share entity with the download URL from resources and passes it to the share
        // route under the "shareEntity" key.
        String url = getResources().getString(R.string.share_download_url);
        ShareEntity shareEntity = new ShareEntityBuilder()
                .setShareContent("亲，我刚刚安装了【WEEX】移动客户端。这里有全球所有重要市场的实时价格，还有影响市场的实时新闻与深度分析。它是迄今为止我用过的最好的财经类app，推荐你也来下载：")
                .setShareTitle("WEEX一起交易，最优秀的财经app，推荐给你。")
                .setTargetUrl(url)
                .create();

        Bundle bundle = new Bundle();
        bundle.putParcelable("shareEntity", shareEntity);
        RouterHelper.open("wscn://qualeno.com/share", this, bundle);
    }

    @OnClick(R2.id.developer)
    void responseToDeveloper() {
        ActivityHelper.startActivity(this, DeveloperActivity.class);
    }

    @Override
    public void onCheckedChanged(View view, boolean isCheck) {

        int view_id = view.getId();
        // Writes "no_image" in the "config" preferences and records an event only when the wifi
        // row changes.
        if (R.id.wifi == view_id) {

            TraceUtils.onEvent(this, "me_wifi");

            SharedPrefsUtil.save("config", "no_image", isCheck);
        }

    }

    /**
     * Waits one second, then on the main thread toggles night mode and notifies NIGHT_MODE
     * observers with the new flag.
     */
    private void changeNightMode(boolean isNightMode) {
        TraceUtils.onEvent(this, "me_night");
        Observable.just("")
                .delay(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    ToggleNightMode();
                    ObserverManger.getInstance().notifyObserver(SettingEventIds.NIGHT_MODE, isNightMode);
                });
    }

    @Override
    public void update(int eventId, Object... args) {
        // args[0] must be a Boolean, and eventId is ignored. false gives "红涨绿跌", true gives
        // "绿涨红跌".
        if (!(boolean) args[0]) {
            showSet.setRightText("红涨绿跌");
        } else {
            showSet.setRightText("绿涨红跌");
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops notifications from reaching a destroyed activity.
        ObserverManger.getInstance().removeObserver(this);
    }

    @Override
    protected boolean needCheckLightStatusBar() {
        return false;
    }

    @Override
    public void logSuccess() {
        dismissDialog();
        finish();
    }

    private void feedbackUnreadCount() {
    }


}
