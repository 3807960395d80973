package com.qualeno.setting.Main;

import android.view.View;

import com.kronos.router.BindRouter;
import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.global.customView.SettingItemView;
import com.qualeno.helper.utils.SharedPrefsUtil;
import com.qualeno.helper.utils.observer.ObserverIds;
import com.qualeno.helper.utils.observer.ObserverManger;
import com.qualeno.setting.R;

/**
 * Picks the market colours: 红涨绿跌 (default) or 绿涨红跌. The choice is saved as config/isGreenColor
 * and sent to SHOW_MODE_RED observers.
 */
@BindRouter(urls = "wscn://qualeno.com/show_mode")
public class ShowModeActivity extends BaseActivity {
    private SettingItemView redUp;
    private SettingItemView greenUp;

    @Override
    public int doGetContentViewId() {
        return R.layout.apptypes_setting_show_mode;
    }

    @Override
    public void doInitSubViews(View view) {
        super.doInitSubViews(view);
        redUp = (SettingItemView) findViewById(R.id.apptypes_red_up);
        greenUp = (SettingItemView) findViewById(R.id.apptypes_green_up);
        showChoice(SharedPrefsUtil.getBoolean("config", "isGreenColor", false));
        redUp.setOnClickListener(v -> choose(false));
        greenUp.setOnClickListener(v -> choose(true));
    }

    private void choose(boolean isGreenColor) {
        SharedPrefsUtil.save("config", "isGreenColor", isGreenColor);
        showChoice(isGreenColor);
        ObserverManger.getInstance().notifyObserver(ObserverIds.SHOW_MODE_RED, isGreenColor);
    }

    private void showChoice(boolean isGreenColor) {
        redUp.setCheckedFlagShow(!isGreenColor);
        greenUp.setCheckedFlagShow(isGreenColor);
    }
}
