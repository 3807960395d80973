package com.qualeno.weex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TabWidget;

import com.qualeno.alien.Root.MainActivity;
import com.qualeno.live.subview.websocket.DataObservable;
import com.qualeno.live.subview.websocket.LiveWebSocket;
import com.qualeno.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.List;

/** The 快讯 page hears the live socket (the replacement at the fixed host name): new lives and deletes show at once. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.Spec.class})
public class LiveSocketTest {
    private static final String OIL = "最新数据显示，原油库存下降超预期。";
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // a new process has no live socket yet: the one that earlier tests of this JVM left (its instance is final)
        // stops and forgets its cursor, so that it does not come back to this backend with a cursor of another one
        LiveWebSocket.getInstance().stop();
        Field cursor = LiveWebSocket.class.getDeclaredField("opCursor");
        cursor.setAccessible(true);
        cursor.set(LiveWebSocket.getInstance(), null);
        server = AppDriver.newProcess();
    }

    @After
    public void tearDown() {
        AppDriver.closeAll();
        server.stop();
    }

    private View openLiveTab() throws Exception {
        Activity main = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(1).performClick();
        View root = main.getWindow().getDecorView();
        assertTrue(AppDriver.await(() -> AppDriver.findText(root, OIL) != null));
        return root;
    }

    private long livePages() {
        return server.requests().stream().filter(r -> r.contains("apiv1/content/lives?")).count();
    }

    private static int socketObservers() throws Exception {
        Field observers = DataObservable.class.getDeclaredField("mObservers");
        observers.setAccessible(true);
        return ((List<?>) observers.get(LiveWebSocket.getInstance())).size();
    }

    @Test
    public void postedLiveShowsOnTopWithoutRefreshAndClosedPagesStopListening() throws Exception {
        int observersBefore = socketObservers();
        View root = openLiveTab();
        long pages = livePages();
        server.postLive("美联储宣布维持利率不变。", "global-channel");
        assertTrue(AppDriver.await(() -> AppDriver.findText(root, "1条新快讯") != null));
        assertTrue(AppDriver.await(() -> AppDriver.findText(root, "美联储宣布维持利率不变。") != null));
        // above the newest row of the page before (the title of its linked article)
        int[] posted = new int[2];
        int[] older = new int[2];
        AppDriver.findText(root, "美联储宣布维持利率不变。").getLocationOnScreen(posted);
        AppDriver.findText(root, "央行宣布下调存款准备金率0.25个百分点").getLocationOnScreen(older);
        assertTrue(posted[1] < older[1]);
        assertEquals(pages, livePages());

        AppDriver.closeAll();
        assertEquals(observersBefore, socketObservers());
    }

    @Test
    public void livesStillShowAfterTheServerClosesTheSocket() throws Exception {
        View root = openLiveTab();
        server.postLive("美联储宣布维持利率不变。", "global-channel");
        assertTrue(AppDriver.await(() -> AppDriver.findText(root, "美联储宣布维持利率不变。") != null));
        server.closeLiveSockets();
        server.postLive("欧洲央行宣布下调利率。", "global-channel");
        assertTrue(AppDriver.await(() -> AppDriver.findText(root, "欧洲央行宣布下调利率。") != null));
    }

    @Test
    public void deletedLiveLeavesThePage() throws Exception {
        View root = openLiveTab();
        server.deleteLive("2002");
        assertTrue(AppDriver.await(() -> AppDriver.findText(root, OIL) == null));
    }
}
