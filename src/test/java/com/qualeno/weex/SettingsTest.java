package com.qualeno.weex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.qualeno.helper.utils.Util;
import com.qualeno.helper.utils.router.RouterHelper;
import com.qualeno.server.BackendServer;
import com.qualeno.setting.Main.SettingActivity;
import com.qualeno.setting.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The settings screen, opened by its route. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void wifiOnlyImagesSwitchIsWhatTheImageSettingReads() throws Exception {
        BackendServer server = AppDriver.newProcess();
        try {
            Application app = RuntimeEnvironment.getApplication();
            RouterHelper.open("wscn://qualeno.com/setting", app);
            Intent next = AppDriver.nextStarted(1000);
            assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
            Activity settings = AppDriver.open(next);
            ViewGroup row = settings.findViewById(R.id.wifi);
            assertTrue(AppDriver.findText(row, "仅Wi-Fi下加载图片") != null);
            assertFalse(Util.getIsNoImage());
            for (int i = 0; i < row.getChildCount(); i++) {
                if (row.getChildAt(i) instanceof CheckBox) {
                    row.getChildAt(i).performClick();
                }
            }
            assertTrue(Util.getIsNoImage());
        } finally {
            AppDriver.closeAll();
            server.stop();
        }
    }
}
