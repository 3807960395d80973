package com.qualeno.weex;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.qualeno.alien.R;
import com.qualeno.alien.Root.MainActivity;
import com.qualeno.alien.dialog.AchievementDialog;
import com.qualeno.alien.dialog.AdDialog;
import com.qualeno.alien.dialog.UpdateDialog;
import com.qualeno.alien.factory.AchieveDialogMessageRequest;
import com.qualeno.alien.factory.MessageQueue;
import com.qualeno.alien.model.AchieveItemEntity;
import com.qualeno.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The dialogs the main screen shows on its own: the update offer, the pop-up ad, a queued achievement. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.Spec.class})
public class MainScreenDialogsTest {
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

    private FragmentActivity startMain() throws Exception {
        return (FragmentActivity) AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    // lets the answers to the requests made so far arrive and show
    private void settle(String path) throws Exception {
        assertTrue(AppDriver.await(() -> server.requests().stream().anyMatch(r -> r.contains(path))));
        AppDriver.nextStarted(3000);
    }

    @Test
    public void noUpdateDialogForTheSameVersion() throws Exception {
        FragmentActivity main = startMain();
        settle("kvconfig/endpoints");
        assertTrue(AppDriver.shown(main, UpdateDialog.class) == null);
    }

    @Test
    public void updateDialogForANewerVersion() throws Exception {
        server.setNewestVersionCode(2);
        FragmentActivity main = startMain();
        assertTrue(AppDriver.await(() -> AppDriver.shown(main, UpdateDialog.class) != null));
        assertNotNull(AppDriver.findText(AppDriver.shown(main, UpdateDialog.class).getDialog().getWindow().getDecorView(),
                "1. 优化新闻列表加载速度\n2. 修复已知问题"));
    }

    @Test
    public void ignoredVersionIsNotOfferedAgain() throws Exception {
        server.setNewestVersionCode(2);
        FragmentActivity first = startMain();
        assertTrue(AppDriver.await(() -> AppDriver.shown(first, UpdateDialog.class) != null));
        Dialog offer = AppDriver.shown(first, UpdateDialog.class).getDialog();
        offer.findViewById(R.id.update_ignore).performClick();
        offer.findViewById(R.id.update_later).performClick();
        assertTrue(AppDriver.await(() -> AppDriver.shown(first, AdDialog.class) != null));
        AppDriver.shown(first, AdDialog.class).getDialog().findViewById(R.id.close).performClick();
        AppDriver.closeAll();

        FragmentActivity second = startMain();
        settle("kvconfig/endpoints");
        assertTrue(AppDriver.shown(second, UpdateDialog.class) == null);
    }

    @Test
    public void popUpAdShowsOnceOnly() throws Exception {
        FragmentActivity first = startMain();
        assertTrue(AppDriver.await(() -> AppDriver.shown(first, AdDialog.class) != null));
        AppDriver.shown(first, AdDialog.class).getDialog().findViewById(R.id.close).performClick();
        AppDriver.closeAll();

        FragmentActivity second = startMain();
        settle("global-notice");
        assertTrue(AppDriver.shown(second, AdDialog.class) == null);
    }

    @Test
    public void queuedAchievementShowsItsDialog() throws Exception {
        FragmentActivity main = startMain();
        // the queue shows one dialog at a time: the user first closes the pop-up ad
        assertTrue(AppDriver.await(() -> AppDriver.shown(main, AdDialog.class) != null));
        AppDriver.shown(main, AdDialog.class).getDialog().findViewById(R.id.close).performClick();
        // the queue, empty, leaves the timer; a request added later still shows
        AppDriver.run(3000);
        AchieveItemEntity entity = new AchieveItemEntity();
        entity.setId("7");
        entity.setContent("连续阅读七天");
        MessageQueue.getInstance().addRequest(new AchieveDialogMessageRequest(main.getSupportFragmentManager(), entity));
        assertTrue(AppDriver.await(() -> AppDriver.shown(main, AchievementDialog.class) != null));
        assertNotNull(AppDriver.findText(AppDriver.shown(main, AchievementDialog.class).getDialog().getWindow().getDecorView(), "连续阅读七天"));
    }
}
