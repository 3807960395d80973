package com.qualeno.weex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TabWidget;

import com.qualeno.alien.Root.MainActivity;
import com.qualeno.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.Spec.class})
public class StartTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.newProcess();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void launcherReachesMainScreenWhoseTabsShowData() throws Exception {
        Activity main = AppDriver.follow(AppDriver.launchIntent());
        assertTrue(main instanceof MainActivity);
        TabWidget tabs = main.findViewById(android.R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        tabs.getChildTabViewAt(1).performClick();
        AppDriver.nextStarted(3000);
        System.out.println("REQ " + server.requests());
        tabs.getChildTabViewAt(1).performClick();
        AppDriver.nextStarted(3000);
        System.out.println("REQ " + server.requests());
    }
}
