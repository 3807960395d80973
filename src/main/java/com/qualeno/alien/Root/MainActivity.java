/*
 * Hosts the app's main tabs in a FragmentTabHost. One tab is built per MainTabItemEntity from
 * MainPresenter. Reselecting the current tab refreshes its fragment. Switching tabs updates the
 * status bar style and tells the old and new fragments through TabChangeCallBack. Server config
 * can re-skin the tabs, and router intents can open a given tab with extra arguments. The timers
 * and MessageQueue follow the resume and pause lifecycle. The activity also listens for night
 * mode, account and password events.
 */
package com.qualeno.alien.Root;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.kronos.router.BindRouter;
import com.kronos.router.IActivityInject;
import com.kronos.router.RouterInject;
import com.qualeno.account.main.Manager.WSCNAccountManager;
import com.qualeno.account.sub.dialog.RevisePwdNotifyDialog;
import com.qualeno.alien.R;
import com.qualeno.alien.dialog.UpdateDialog;
import com.qualeno.alien.factory.MessageQueue;
import com.qualeno.alien.model.appconfig.ConfigEntity;
import com.qualeno.alien.model.appconfig.TabEntity;
import com.qualeno.alien.presenter.MainPresenter;
import com.qualeno.alien.view.MainCallBack;
import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.baseui.base.TabChangeCallBack;
import com.qualeno.baseui.callback.IStatusBarTextColor;
import com.qualeno.baseui.customView.FragmentTabHost;
import com.qualeno.baseui.manager.AppManager;
import com.qualeno.baseui.widget.pulltorefresh.IRefreshListener;
import com.qualeno.global.constants.AccountEventIds;
import com.qualeno.helper.utils.SharedPrefsUtil;
import com.qualeno.helper.utils.data.TraceUtils;
import com.qualeno.helper.utils.observer.Observer;
import com.qualeno.helper.utils.observer.ObserverIds;
import com.qualeno.helper.utils.observer.ObserverManger;
import com.qualeno.helper.utils.router.DoubleClickHelper;
import com.qualeno.helper.utils.snack.MToastHelper;
import com.qualeno.helper.utils.system.SettingEventIds;
import com.qualeno.helper.utils.system.WindowHelper;
import com.qualeno.helper.utils.timer.TimerTaskHelper;
import com.qualeno.live.Util.CalendarDataModel;
import com.qualeno.live.subview.websocket.LiveWebSocket;

import java.util.ArrayList;
import java.util.List;

/**
 * The router opens this activity for either of these two URIs.
 */
@BindRouter(urls = {"weex://qualeno.com","weex://weexcn.com"})
public class MainActivity extends BaseActivity<MainCallBack, MainPresenter> implements MainCallBack, IActivityInject, Observer {
    // Tab item views, in the same order as the tabs; createTabItemViewAt fills it and
    // setConfigData restyles it.
    private List<RootTabItem> views;

    private FragmentTabHost tabHost;
    // Index of the tab that was current before the last change. The listener compares against it
    // to tell a reselect from a switch.
    private int lastIndex;
    // SharedPreferences key under which onDestroy stores the current tab index.
    private final String Selection = "tabSelection";

    @Override
    public int doGetContentViewId() {
        return R.layout.medusa_activity_main;
    }

    @Override
    protected View getRealContentView() {
        // The layout inflated from doGetContentViewId is used without a parent wrapper.
        return viewManager.getWithOutParentView();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        ObserverManger.getInstance().notifyObserver(ObserverIds.NIGHT_MODE_CLOSE);
        MessageQueue.getInstance().start();
        try {
            // Applies any router bundle in the launch intent to Inject. Failures are only printed,
            // so a bad link still leaves the activity open.
            RouterInject.Inject(this, getIntent());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void doInitSubViews(View view) {
        tabHost = (FragmentTabHost) mViewQuery.findViewById(android.R.id.tabhost);
        tabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);
        // Handles both reselection and switching, and always ends by tracing the click and storing
        // the new index as lastIndex.
        tabHost.setOnTabChangedListener(tabId -> {
            int currentTabIndext = tabHost.getCurrentTab();


            FragmentTabHost.TabInfo currentTabInfo = (FragmentTabHost.TabInfo) tabHost.getTabs().get(currentTabIndext);
            // The same tab again: a fragment that implements IRefreshListener reloads, and nothing
            // else changes.
            if (tabHost.getCurrentTab() == lastIndex) {
                if (currentTabInfo.fragment instanceof IRefreshListener) {
                    try {
                        ((IRefreshListener) currentTabInfo.fragment).onRefresh();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // A fragment that implements IStatusBarTextColor chooses light or dark status bar
                // text; otherwise the app-wide boolean resource decides.
                if (currentTabInfo.fragment instanceof IStatusBarTextColor) {
                    WindowHelper.toggleLightStatusBar(this, ((IStatusBarTextColor) currentTabInfo.fragment).colorChange());
                } else {
                    WindowHelper.toggleLightStatusBar(this, getResources().getBoolean(R.bool.weexStatusBarTextColor));
                }
                if (currentTabInfo.fragment instanceof TabChangeCallBack) {
                    ((TabChangeCallBack) currentTabInfo.fragment).tabChange(true);
                }
                // lastIndex still holds the old tab here, because it is only updated at the end of
                // the listener.
                FragmentTabHost.TabInfo lastTabInfo = (FragmentTabHost.TabInfo) tabHost.getTabs().get(lastIndex);
                if (lastTabInfo.fragment instanceof TabChangeCallBack) {
                    ((TabChangeCallBack) lastTabInfo.fragment).tabChange(false);
                }
            }
            onTabClickTrace(currentTabIndext);
            lastIndex = currentTabIndext;
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // attachTimer and MessageQueue.start pair with detachTimer and pause in onPause.
        mPresenter.attachTimer();
        MessageQueue.getInstance().start();
        FragmentTabHost.TabInfo currentTabInfo = (FragmentTabHost.TabInfo) tabHost.getTabs().get(tabHost.getCurrentTab());
        // The status bar is only adjusted once the current fragment exists and is attached.
        if (currentTabInfo.fragment != null && currentTabInfo.fragment.isAdded()) {
            if (currentTabInfo.fragment instanceof IStatusBarTextColor) {
                WindowHelper.toggleLightStatusBar(this, ((IStatusBarTextColor) currentTabInfo.fragment).colorChange());
            } else {
                WindowHelper.toggleLightStatusBar(this, getResources().getBoolean(R.bool.weexStatusBarTextColor));
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.detachTimer();
        MessageQueue.getInstance().pause();
    }

    @Override
    protected MainPresenter doGetPresenter() {
        return new MainPresenter();
    }

    @Override
    protected boolean isNeedSwipeBack() {
        return false;
    }

    @Override
    public void doInitData() {
        // loadData must run first, because the loop reads the tab list it fills.
        mPresenter.loadData();
        views = new ArrayList<>();
        for (int i = 0; i < mPresenter.getTabItemEntities().size(); i++) {
            // Each tab gets the launch intent's extras as its arguments, or an empty bundle when
            // there are none.
            Bundle bundle = getIntent().getExtras();
            if (bundle == null) {
                bundle = new Bundle();
            }
            MainTabItemEntity itemEntity = (MainTabItemEntity) mPresenter.getTabItemEntities().get(i);
            // The tab tag is the index followed by "11", so tab 2 gets "211".
            tabHost.addTab(tabHost.newTabSpec(i + "11").setIndicator(createTabItemViewAt(i, itemEntity)), itemEntity.getFragmentClass(), bundle);
        }
        mPresenter.loadConfig();
        mPresenter.loadExtra(getSupportFragmentManager());
        MessageQueue.getInstance().start();
        mPresenter.checkUpdate();
        // lastIndex is still 0 here unless an event changed it, so the host resets to the first
        // tab.
        tabHost.reset(lastIndex);
    }

    private View createTabItemViewAt(int index, MainTabItemEntity itemEntity) {
        RootTabItem tabItemContent = (RootTabItem) LayoutInflater.from(this).inflate(R.layout.medusa_root_tab_item, null);
        tabItemContent.configData(itemEntity.getTitle(), itemEntity.getResourceId());
        // Only the first tab starts selected, matching the reset to index 0.
        tabItemContent.setSelected(index == 0);
        // Views are appended in tab order, so views.get(i) belongs to tab i.
        views.add(tabItemContent);
        return tabItemContent;
    }

    @Override
    public void doAfter() {
        super.doAfter();
        TimerTaskHelper.getInstance().start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setStatusBarTranslucentCompat();
        super.onCreate(savedInstanceState);
        // Five event ids are registered, but update acts on only three of them.
        ObserverManger.getInstance().registerObserver(this, ObserverIds.TOGGLE_DRAWER_LAYOUT, SettingEventIds.NIGHT_MODE, AccountEventIds.ACCOUNT_STATE_CHANGED, ObserverIds.HANDLE_ERR_CODE, AccountEventIds.ACCOUNT_NEED_CHECK_PWD);
    }

    @Override
    protected void onDestroy() {
        // The current tab is read before super.onDestroy while tabHost is still available.
        SharedPrefsUtil.saveInt(Selection,tabHost.getCurrentTab());
        super.onDestroy();
        try {
            // The timer stop and the observer removal happen after super.onDestroy, and a failure
            // in either is only printed.
            TimerTaskHelper.getInstance().stop();
            ObserverManger.getInstance().removeObserver(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setConfigData(ConfigEntity entity) {
        // Config is applied only when exactly four tabs exist.
        if (views.size() != 4) {
            return;
        }
        List<TabEntity> list = entity.items;
        // A config list longer than the tab list is ignored. A shorter one restyles only the
        // leading tabs: three items change tabs 0 to 2 and leave tab 3 as it was.
        if (list.size() > views.size()) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            TabEntity tabEntity = list.get(i);
            setRootTabItem(i, tabEntity.getNormal(), tabEntity.getPressed(), tabEntity.label);
        }
    }

    @Override
    public void showUpdateDialog(int versionCode, String updateUrl, String content, boolean mustUpdate) {
        // UpdateDialog reads these bundle keys. When "force" is true the update is mandatory.
        UpdateDialog updateDialog = new UpdateDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("update_versioncode", versionCode);
        bundle.putString("update_url", updateUrl);
        bundle.putString("update_content", content);
        bundle.putBoolean("force", mustUpdate);
        updateDialog.setArguments(bundle);
        updateDialog.show(getSupportFragmentManager(), "");
    }

    private void setRootTabItem(int index, String normal, String pressed, String title) {
        RootTabItem item = views.get(index);
        item.configData(normal, pressed);
        item.configData(title);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            RouterInject.Inject(this, intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void Inject(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        int index = bundle.getInt("index");
        FragmentTabHost.TabInfo tabInfo = (FragmentTabHost.TabInfo) tabHost.getTabs().get(index);
        // Arguments can only be merged before the fragment is attached; an added fragment keeps
        // its old arguments.
        if (tabInfo.fragment == null || !tabInfo.fragment.isAdded()) {
            tabInfo.getArgs().putAll(bundle);
        }
        tabHost.setCurrentTab(index);
    }

    @Override
    public void update(int eventId, Object... objects) {
        if (eventId == SettingEventIds.NIGHT_MODE) {
            updateNightMode();
        } else if (eventId == AccountEventIds.ACCOUNT_STATE_CHANGED && WSCNAccountManager.sharedInstance().isLogined()) {
            mPresenter.loadExtra(getSupportFragmentManager());
        } else if (eventId == AccountEventIds.ACCOUNT_NEED_CHECK_PWD) {
            // Still covered by the login screens (stopped): the notice shows when this screen starts again.
            getSupportFragmentManager().beginTransaction().add(new RevisePwdNotifyDialog(), "revisePwd").commitAllowingStateLoss();
        }
    }

    @Override
    public void onBackPressed() {
        // The first press only shows a toast asking for a second press. Exit happens when
        // checkExitDoubleClick returns false.
        if (!DoubleClickHelper.checkExitDoubleClick()) {
            super.onBackPressed();
            exit();
        } else {
            MToastHelper.showToast("再按一次退出程序");
        }
    }

    private void exit() {
        // Beyond closing the activities, this clears cached calendar data and stops the live
        // WebSocket.
        AppManager.getAppManager().AppExit();
        CalendarDataModel.clearData();
        LiveWebSocket.getInstance().stop();
    }

    @Override
    protected boolean needCheckLightStatusBar() {
        // The status bar text colour is set per tab by the listener and in onResume instead.
        return false;
    }

    public void onTabClickTrace(int index) {
        String eventId = "";
        // Indexes 0 to 3 map to tracking events; any other index reports the initial empty id.
        switch (index) {
            case 0:
                eventId = "news_global";
                break;
            case 1:
                eventId = "live";
                break;
            case 2:
                eventId = "quotation";
                break;
            case 3:
                eventId = "discover";
                break;
        }
        TraceUtils.onEvent(this, eventId);
    }
}
