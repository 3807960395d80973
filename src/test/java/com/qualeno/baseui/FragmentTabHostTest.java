package com.qualeno.baseui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.qualeno.baseui.customView.FragmentTabHost;
import com.qualeno.weex.RealTabHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The main screen's bottom tabs: a tap shows that tab's fragment, and a tap on the selected tab
 * is reported again (the screen refreshes that tab).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {RealTabHost.class, RealTabHost.Spec.class})
public class FragmentTabHostTest {

    @Test
    public void tapShowsTabAndRepeatedTapIsReported() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentTabHost host = new FragmentTabHost(activity);
        activity.setContentView(host);
        host.setup(activity, activity.getSupportFragmentManager(), android.R.id.tabcontent);
        List<String> changes = new ArrayList<>();
        host.setOnTabChangedListener(changes::add);
        for (int i = 0; i < 2; i++) {
            TextView indicator = new TextView(activity);
            indicator.setText("tab" + i);
            host.addTab(host.newTabSpec(String.valueOf(i)).setIndicator(indicator), Fragment.class, new Bundle());
        }
        ShadowLooper.idleMainLooper();

        host.getTabWidget().getChildTabViewAt(1).performClick();
        host.getTabWidget().getChildTabViewAt(1).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(Arrays.asList("0", "1", "1"), changes);
        assertTrue(host.getTabs().get(1).fragment.isAdded());
        assertTrue(host.getTabs().get(0).fragment.isHidden());
    }
}
