/*
 * Drives the main screen: it builds the three bottom tabs, fetches remote app config, polls break
 * news on a shared timer, queues pop-up ad dialogs and checks for app updates, passing results to
 * the attached MainCallBack view. Each network call starts an API object with a ResponseListener
 * whose onSuccess forwards data, while errors are ignored. The presenter itself is the timer's
 * Runnable: attachTimer registers it, detachTimer removes it, and run counts ticks to space out
 * break-news requests. getTabItemEntities returns null until loadData has run.
 */
package com.qualeno.alien.presenter;

import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.qualeno.advertisement.ad.PopUpApi;
import com.qualeno.advertisement.model.ad.AdEntity;
import com.qualeno.advertisement.model.ad.AdListEntity;
import com.qualeno.advertisement.model.ad.IvankaAdEntity;
import com.qualeno.alien.R;
import com.qualeno.alien.Root.MainTabItemEntity;
import com.qualeno.alien.api.ConfigApi;
import com.qualeno.alien.api.UpdateApi;
import com.qualeno.alien.factory.AdDialogMessageRequest;
import com.qualeno.alien.factory.MessageQueue;
import com.qualeno.alien.model.appconfig.ConfigEntity;
import com.qualeno.alien.model.UpdateEntity;
import com.qualeno.alien.view.MainCallBack;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.baseui.manager.BundleManager;
import com.qualeno.find.Main.UserMainFragment;
import com.qualeno.global.api.BreakNewsApi;
import com.qualeno.global.model.BreakNewsEntity;
import com.qualeno.global.model.BreakNewsListEntity;
import com.qualeno.helper.utils.SharedPrefsUtil;
import com.qualeno.helper.utils.observer.ObserverIds;
import com.qualeno.helper.utils.observer.ObserverManger;
import com.qualeno.helper.utils.system.EquipmentUtils;
import com.qualeno.helper.utils.timer.TimerTaskHelper;
import com.qualeno.live.Main.LiveMainFragment;
import com.qualeno.newsmain.Main.NewsMainFragment;
import com.qualeno.rpc.ResponseListener;

import java.util.ArrayList;
import java.util.List;

public class MainPresenter extends BasePresenter<MainCallBack> implements Runnable {

    private String Tag = "appConfig";
    private ArrayList<MainTabItemEntity> tabItemEntities;
    /**
     * Number of timer ticks between break-news requests; run loads on each tick where count is a
     * multiple of this.
     */
    private static final int second = 30;
    /**
     * Ticks seen since construction. It starts at 0, so the very first run already loads.
     */
    private int count;

    public void loadData() {
        // Builds a fresh list on each call, so lists returned earlier by getTabItemEntities keep
        // their old contents.
        tabItemEntities = new ArrayList<>();
        tabItemEntities.add(new MainTabItemEntity(R.drawable.tab_drawable_news, "资讯", NewsMainFragment.class));
        tabItemEntities.add(new MainTabItemEntity(R.drawable.tab_drawable_live, "快讯", LiveMainFragment.class));
        tabItemEntities.add(new MainTabItemEntity(R.drawable.tab_drawable_find, "我的", UserMainFragment.class));
    }

    public ArrayList<MainTabItemEntity> getTabItemEntities() {
        return tabItemEntities;
    }

    public void attachTimer() {
        TimerTaskHelper.getInstance().setRunnable(this);
    }

    public void detachTimer() {
        TimerTaskHelper.getInstance().removeRunnable(this);
    }

    public void loadConfig() {
        new ConfigApi(new ResponseListener<ConfigEntity>() {
            @Override
            public void onSuccess(ConfigEntity configEntity, boolean isCache) {
                // A config without an items list is dropped, so the view never receives one.
                if (configEntity != null && configEntity.items != null) {
                    getViewRef().setConfigData(configEntity);
                }
            }

            @Override
            public void onErrorResponse(int errorCode, String message) {

            }
        }).start();
    }

    @Override
    public void run() {
        // With second at 30, count 0 loads, 1 to 29 skip and 30 loads again, giving one request
        // per 30 ticks.
        if (count % second == 0) {
            loadBreakNews();
        }
        count++;
    }

    private void loadBreakNews() {
        new BreakNewsApi(new ResponseListener<BreakNewsListEntity>() {
            @Override
            public void onSuccess(BreakNewsListEntity breakNewsListEntity, boolean isCache) {
                // Only the first result is used. It is stored under "breaknews" unless its id as a
                // string equals the value saved in shared preferences under that same key.
                if (breakNewsListEntity.getResults() != null && !breakNewsListEntity.getResults().isEmpty()) {
                    BreakNewsEntity entity = breakNewsListEntity.getResults().get(0);
                    if (!TextUtils.equals(String.valueOf(entity.id), SharedPrefsUtil.getString("breaknews"))) {
                        BundleManager.getInstance().putParcelable("breaknews", entity);
                    }
                } else {
                    // A null or empty result list clears any stored break news.
                    BundleManager.getInstance().remove("breaknews");
                }
                // Observers are notified after every successful response, whether an entry was
                // stored, skipped or removed.
                ObserverManger.getInstance().notifyObserver(ObserverIds.BREAK_NEWS, "");
            }

            @Override
            public void onErrorResponse(int errorCode, String message) {

            }
        }).start();
    }

    public void loadExtra(final FragmentManager fragmentManager) {
        new PopUpApi(new ResponseListener<AdListEntity>() {
            @Override
            public void onSuccess(AdListEntity adListEntity, boolean isCache) {
                if (adListEntity == null) return;
                List<AdEntity> lists = adListEntity.getResults();
                if (lists != null && !lists.isEmpty()) {
                    for (AdEntity adEntity : lists) {
                        // If the ad's inner entity is not loaded yet, an observer handles the
                        // dialog once data arrives; otherwise the dialog is handled at once.
                        if (adEntity.getIvankaAdEntity() == null) {
                            adEntity.registerDataSetObserver(() -> {
                                dealWithDialog(adEntity.getIvankaAdEntity().getIvankaAdEntity());
                            });
                        } else {
                            dealWithDialog(adEntity.getIvankaAdEntity().getIvankaAdEntity());
                        }
                    }
                }
            }

            private void dealWithDialog(IvankaAdEntity ivankaAdEntity) {
                // A dialog request is queued only when shared preferences do not hold this ad's id
                // under a key equal to that same id.
                if (!TextUtils.equals(SharedPrefsUtil.getString(ivankaAdEntity.id), ivankaAdEntity.id)) {
                    AdDialogMessageRequest adDialogMessageRequest = new AdDialogMessageRequest(fragmentManager, ivankaAdEntity);
                    MessageQueue.getInstance().addRequest(adDialogMessageRequest);
                }
            }

            @Override
            public void onErrorResponse(int errorCode, String message) {

            }
        }).start();
    }


    public void checkUpdate() {
        new UpdateApi(new ResponseListener<UpdateEntity>() {
            @Override
            public void onSuccess(UpdateEntity updateEntity, boolean isCache) {
                responseToSuccess(updateEntity);
            }

            @Override
            public void onErrorResponse(int errorCode, String message) {
            }
        }).start();
    }

    private void responseToSuccess(UpdateEntity updateEntity) {
        if (updateEntity != null) {
            // Both codes are parsed from strings; text that is not a plain integer makes parseInt
            // throw NumberFormatException.
            int newVersionCode = Integer.parseInt(updateEntity.version_code);
            int minVersionCode = Integer.parseInt(updateEntity.version_min_code);
            String description = updateEntity.upgrade_description;
            int currentVersionCode = EquipmentUtils.getVersionCode();
            // Defaults to 0, so with nothing saved any newer version counts as not ignored.
            int ignoreVersionCode = SharedPrefsUtil.getInt("ignore_versioncode", 0);
            String downloadUrl;
            // A null or empty upgrade_url falls back to a fixed download URL.
            if (!TextUtils.isEmpty(updateEntity.upgrade_url)) {
                downloadUrl = updateEntity.upgrade_url;
            } else {
                downloadUrl = "http://download.example/app.apk";
            }
            // Example: current 5 with min 6 shows a forced dialog (last argument true) whatever
            // the ignored version. With current 5, min 3 and new 7, ignore 6 shows an optional
            // dialog and ignore 7 shows nothing. Current 7 or higher, with min at or below it,
            // shows nothing.
            if (currentVersionCode < minVersionCode) {
                getViewRef().showUpdateDialog(newVersionCode, downloadUrl, description, true);
            } else if (currentVersionCode < newVersionCode) {
                if (newVersionCode > ignoreVersionCode) {
                    getViewRef().showUpdateDialog(newVersionCode, downloadUrl, description, false);
                }
            }
        }
    }

}
