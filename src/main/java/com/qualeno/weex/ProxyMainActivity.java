/*
 * Works as a pass-through entry screen. When the main screen is already alive it simply closes.
 * Otherwise it applies the saved day or night mode, asks for storage and phone-state permissions,
 * and starts the splash screen and closes itself once that request stream completes. It also
 * offers a helper that sends a push token, its type, the device IMEI and a tag list to the server
 * through a push-token API call.
 */
package com.qualeno.weex;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.qualeno.alien.Root.MainActivity;
import com.qualeno.alien.Root.SplashActivity;
import com.qualeno.alien.api.PushTokenApi;
import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.baseui.manager.AppManager;
import com.qualeno.baseui.manager.DayNightModeManager;
import com.qualeno.helper.utils.UtilsContextManager;
import com.qualeno.helper.utils.router.ActivityHelper;
import com.qualeno.helper.utils.router.DoubleClickHelper;
import com.qualeno.helper.utils.snack.MToastHelper;
import com.qualeno.helper.utils.system.EquipmentUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;

public class ProxyMainActivity extends BaseActivity {


    @Override
    public void doInitData() {
        super.doInitData();
        // Checked first so that a repeat launch does not run the splash flow again on top of a
        // running main screen.
        if (AppManager.getAppManager().isActivityAlive(MainActivity.class)) {
            finish();
        } else {
            // The stored mode is turned into the AppCompat default before any further screen
            // opens; any value other than night-yes falls back to day mode.
            int mode = DayNightModeManager.getUiNightMode();
            if (mode == Configuration.UI_MODE_NIGHT_YES) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            }
            new RxPermissions(this)
                    .request(
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            android.Manifest.permission.READ_PHONE_STATE
                    )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) {
                            // A denial only shows a toast; it does not stop the flow below.
                            if (!aBoolean) {
                                MToastHelper.showToast("运行必要权限,拜托客官打开");
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) throws Exception {
                        }
                    }, new Action() {
                        // Runs when the permission stream completes, which comes after the result
                        // above whether or not permissions were granted, so the splash screen
                        // opens either way.
                        @Override
                        public void run() {
                            // The shared utility context is set up here only when it is missing,
                            // before root() hands off to the next screens.
                            if (UtilsContextManager.getInstance().getApplication() == null) {
                                UtilsContextManager.getInstance().init(getApplication());
                            }
                            root();
                        }
                    });
        }
    }

    /**
     * Opens the splash screen and resets the double-click helper's stored time. It then finishes
     * this proxy so it does not stay on the back stack.
     */
    protected void root() {
        ActivityHelper.startActivity(this, SplashActivity.class);
        DoubleClickHelper.cleanDownTime();
        finish();
    }

    public void pushToken() {

    }

    /**
     * Packs the token, its type, the IMEI as device id and the tags into a bundle, then starts the
     * API call with it. Any exception, such as the one a null tags array causes in Arrays.asList,
     * is only printed.
     */
    public void pushToken(String token, String type, String[] tags) {
        try {
            Log.e("regId", token);
            Bundle info = new Bundle();
            info.putString("token", token);
            info.putString("type", type);
            info.putString("device_id", EquipmentUtils.getIMEI());
            info.putStringArrayList("tags", new ArrayList(Arrays.asList(tags)));
            new PushTokenApi(null, info).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected View getRealContentView() {
        return viewManager.getWithOutParentView();
    }

    @Override
    public int doGetContentViewId() {
        return R.layout.activity_main;
    }
}
