package com.qualeno.weex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.qualeno.account.main.LoginActivity;
import com.qualeno.alien.Root.MainActivity;
import com.qualeno.alien.Root.PushProxyActivity;
import com.qualeno.alien.dialog.AdDialog;
import com.qualeno.newsdetail.Main.NewsLiveDetailActivity;
import com.qualeno.server.BackendServer;
import com.qualeno.setting.Main.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The program's start as the user meets it: launcher, splash, main screen with its tabs, a push tap. */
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
        AppDriver.closeAll();
        server.stop();
    }

    private long count(String path) {
        return server.requests().stream().filter(r -> r.contains(path)).count();
    }

    @Test
    public void launcherReachesMainScreenWhoseTabsShowTheirData() throws Exception {
        Activity main = AppDriver.follow(AppDriver.launchIntent());
        assertTrue(main instanceof MainActivity);
        TabWidget tabs = main.findViewById(android.R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        View root = main.getWindow().getDecorView();
        assertNotNull(AppDriver.findText(root, "央行宣布下调存款准备金率0.25个百分点"));

        tabs.getChildTabViewAt(1).performClick();
        assertTrue(AppDriver.await(() -> AppDriver.findText(root, "最新数据显示，原油库存下降超预期。") != null));
        // a second tap on the selected tab loads it again
        tabs.getChildTabViewAt(1).performClick();
        assertTrue(AppDriver.await(() -> count("apiv1/content/lives?") == 2));

        tabs.getChildTabViewAt(2).performClick();
        assertTrue(AppDriver.await(() -> AppDriver.findText(root, "登录后可同步收藏和评论") != null));

        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void splashShowsServersAdAndSkipMovesOn() throws Exception {
        AppDriver.open(AppDriver.launchIntent());
        Activity splash = AppDriver.open(AppDriver.nextStarted(1000));
        View ad = splash.findViewById(com.qualeno.alien.R.id.iv_splash_ad);
        assertTrue(AppDriver.await(ad::isShown));
        assertEquals(1, count("/apiv1/advertising/ads/501/materials"));
        assertTrue(AppDriver.await(() -> count("/track/501/impression") == 1));

        splash.findViewById(com.qualeno.alien.R.id.iv_jump).performClick();
        assertTrue(splash.isFinishing());
        Intent next = AppDriver.nextStarted(100);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void pushUriOpensItsScreenOverTheMainScreen() throws Exception {
        Intent push = new Intent(RuntimeEnvironment.getApplication(), PushProxyActivity.class);
        push.putExtra("uri", "wscn://qualeno.com/setting");
        assertTrue(AppDriver.open(push).isFinishing());
        // the newest start comes first: the setting screen, then the main screen it sits on
        assertEquals(SettingActivity.class.getName(), AppDriver.nextStarted(1000).getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), AppDriver.nextStarted(1000).getComponent().getClassName());
        assertTrue(AppDriver.await(() -> count("POST /apiv1/push/pv") == 1));
    }

    @Test
    public void pushOfALiveItemOpensItsPageWithItsContent() throws Exception {
        Intent push = new Intent(RuntimeEnvironment.getApplication(), PushProxyActivity.class);
        push.putExtra("uri", "wscn://qualeno.com/newslivedetail?nid=2004");
        AppDriver.open(push);
        Activity live = AppDriver.open(AppDriver.nextStarted(1000));
        assertTrue(live instanceof NewsLiveDetailActivity);
        // what the page does once loaded: NewsDetail.invoke("loadData", {callbackId})
        WebView page = live.findViewById(com.qualeno.newsdetail.R.id.wscnWebView);
        AppDriver.pageCalls(page, "NewsDetail", "loadData", "{\"callbackId\":\"1\"}");
        assertTrue(AppDriver.await(() -> String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).contains("现货黄金短线拉升")));
    }

    @Test
    public void loginOverAPushedLiveItemLeavesThePopUpAdForTheMainScreen() throws Exception {
        server.addAccount("13900001111", "secret1");
        Intent push = new Intent(RuntimeEnvironment.getApplication(), PushProxyActivity.class);
        push.putExtra("uri", "wscn://qualeno.com/newslivedetail?nid=2004");
        AppDriver.open(push);
        Intent live = AppDriver.nextStarted(1000);
        // the main screen starts under the live item, which covers it at once
        FragmentActivity main = (FragmentActivity) AppDriver.open(AppDriver.nextStarted(1000));
        AppDriver.cover(main);
        AppDriver.open(live).findViewById(com.qualeno.newsdetail.R.id.news_detail_fav).performClick();
        Activity login = AppDriver.open(AppDriver.nextStarted(1000));
        assertTrue(login instanceof LoginActivity);
        ((TextView) login.findViewById(com.qualeno.account.R.id.userNameEdit)).setText("13900001111");
        ((TextView) login.findViewById(com.qualeno.account.R.id.passwordEdit)).setText("secret1");
        login.findViewById(com.qualeno.account.R.id.loginTv).performClick();
        assertTrue(AppDriver.await(login::isFinishing));
        // the login asks for the pop-up ads again; the queue's ticks go by on the covered main screen
        assertTrue(AppDriver.await(() -> count("ads/502/materials") == 2));
        AppDriver.run(3000);
        assertNull(AppDriver.shown(main, AdDialog.class));
        AppDriver.uncover(main);
        assertTrue(AppDriver.await(() -> AppDriver.shown(main, AdDialog.class) != null));
    }
}
