package com.qualeno.setting.Push;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.global.customView.SettingItemView;
import com.qualeno.helper.utils.SharedPrefsUtil;
import com.qualeno.setting.R;
import com.qualeno.setting.R2;

/**
 * Push settings: the main switch (pref PushToggle), sound (voice) and vibration (shake), all on
 * by default. Sound and vibration show only while push is on. "advice" opens the system
 * notification settings of the app.
 */
public class PushMainActivity extends BaseActivity<IPushMain, PushMainPresenter> implements IPushMain {
    @BindView(R2.id.totalSwitch)
    SettingItemView totalSwitch;
    @BindView(R2.id.sound)
    SettingItemView sound;
    @BindView(R2.id.vibrate)
    SettingItemView vibrate;

    @Override
    public int doGetContentViewId() {
        return R.layout.apptypes_setting_push;
    }

    @Override
    protected PushMainPresenter doGetPresenter() {
        return new PushMainPresenter();
    }

    @Override
    public void doInitSubViews(View view) {
        super.doInitSubViews(view);
        ButterKnife.bind(this);
        boolean pushOn = SharedPrefsUtil.getBoolean("PushToggle", true);
        totalSwitch.setCheckboxChecked(pushOn);
        sound.setCheckboxChecked(SharedPrefsUtil.getBoolean("voice", true));
        vibrate.setCheckboxChecked(SharedPrefsUtil.getBoolean("shake", true));
        showDetail(pushOn);
        totalSwitch.setCheckChangListener((v, isChecked) -> {
            mPresenter.toggle(isChecked);
            showDetail(isChecked);
        });
        sound.setCheckChangListener((v, isChecked) -> mPresenter.onSoundChange(isChecked));
        vibrate.setCheckChangListener((v, isChecked) -> mPresenter.onVibrateSwitchChanged(isChecked));
    }

    private void showDetail(boolean pushOn) {
        sound.setViewVisible(pushOn);
        vibrate.setViewVisible(pushOn);
    }

    @OnClick(R2.id.advice)
    void responseToAdvice() {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
        }
        startActivity(intent);
    }
}
