package com.qualeno.weex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.qualeno.account.main.Manager.WSCNAccountManager;
import com.qualeno.account.main.request.LoginRequest;
import com.qualeno.alien.application.WallApplication;
import com.qualeno.global.api.ServerAPI;
import com.qualeno.global.constants.AccountEventIds;
import com.qualeno.helper.utils.observer.Observer;
import com.qualeno.helper.utils.observer.ObserverManger;
import com.qualeno.server.BackendServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

/**
 * The host's part, shared by the start harness and the tests: the backend replacement, the launcher intent with the
 * permissions the user grants, and starting each activity the app asks for, as Android would.
 */
final class AppDriver {
    // app-wide singletons that would die with the process; the tests of one JVM share them otherwise
    private static final String[] SINGLETONS = {"com.qualeno.alien.factory.MessageQueue",
            "com.qualeno.account.main.Manager.WSCNAccountManager",
            "com.qualeno.helper.utils.timer.TimerTaskHelper", "com.qualeno.helper.utils.observer.ObserverManger",
            "com.qualeno.baseui.manager.AppManager", "com.qualeno.baseui.manager.BundleManager",
            "com.qualeno.helper.utils.UtilsContextManager"};
    // every activity started, so closeAll() can end them as the system would
    private static final List<ActivityController<? extends Activity>> OPENED = new ArrayList<>();
    static boolean trace;

    private AppDriver() {
    }

    /** A fresh process: the singletons are dropped and the backend replacement answers at ServerAPI.BASE. */
    static BackendServer newProcess() throws Exception {
        for (String name : SINGLETONS) {
            Class<?> cls = Class.forName(name);
            for (Field f : cls.getDeclaredFields()) {
                if (f.getType() == cls) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
        // Robolectric started the app before the reset: what its start set up comes back
        Application app = RuntimeEnvironment.getApplication();
        if (app instanceof WallApplication) {
            WSCNAccountManager.sharedInstance().init(app);
            Field manager = WallApplication.class.getDeclaredField("lazyLoadManager");
            manager.setAccessible(true);
            ObserverManger.getInstance().registerObserver((Observer) manager.get(app), AccountEventIds.UPDATE_LAZYLOADMANAGER_MSG);
        }
        BackendServer server = new BackendServer();
        ServerAPI.BASE = server.start();
        return server;
    }

    /** The launcher intent from the manifest, after the user allowed what the launcher asks for. */
    static Intent launchIntent() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_PHONE_STATE);
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        if (trace) {
            System.out.println("activity:    " + cls.getName());
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        OPENED.add(controller);
        return controller.setup().get();
    }

    /** Ends every activity still open, newest first (a later test or start must not meet their timers and windows). */
    static void closeAll() {
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = OPENED.get(i);
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        OPENED.clear();
    }

    /** Lets timers, network answers and layout run for up to ms of app time; returns the next activity asked for. */
    static Intent nextStarted(int ms) throws InterruptedException {
        Intent intent = null;
        for (int t = 0; t < ms && intent == null; t += 100) {
            run(100);
            Thread.sleep(20);
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return intent;
    }

    /**
     * Runs the main thread for ms of app time, one task a millisecond: a task that posts itself again (a scroll
     * animation) then sees the time pass, as on a device, instead of running forever at one instant.
     */
    static void run(long ms) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (long t = 0; t < ms; t++) {
            if (!looper.isIdle()) {
                looper.runOneTask();
            }
            ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        }
    }

    /** Runs the main thread until done() holds (at most 2.5 s of app time, 10 s of real time). */
    static boolean await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            run(5);
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** Starts the intent's activity, then every activity it starts in turn; returns the last one still open. */
    static Activity follow(Intent intent) throws Exception {
        Activity top = null;
        while (intent != null) {
            Activity started = open(intent);
            if (top == null || !started.isFinishing()) {
                top = started;
            }
            intent = nextStarted(10000);
        }
        return top;
    }

    /** The first view under root showing exactly this text, or null. */
    static View findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A user who signed up with this mobile number and logged in. */
    static void login(BackendServer server, String mobile) throws Exception {
        server.addAccount(mobile, "secret");
        login(mobile, "secret");
    }

    /** Logs in with a registered account, as the login screen does with the server's answer; the screens hear of it. */
    static void login(String mobile, String password) throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("userName", mobile);
        bundle.putString("password", password);
        boolean[] heard = new boolean[1];
        Observer observer = (eventID, params) -> heard[0] = true;
        ObserverManger.getInstance().registerObserver(observer, AccountEventIds.ACCOUNT_STATE_CHANGED);
        WSCNAccountManager.sharedInstance().setAccountEntity(password, new LoginRequest(null, bundle).sync());
        await(() -> heard[0]);
        ObserverManger.getInstance().removeObserver(observer);
    }

    /** The user is back on an activity after the one over it closed: it pauses and resumes, as on a device. */
    static void backTo(Activity activity) {
        for (ActivityController<? extends Activity> c : OPENED) {
            if (c.get() == activity) {
                c.pause().resume();
            }
        }
    }

    /** A screen opens over this activity: it pauses and stops (its state may no longer change), as on a device. */
    static void cover(Activity activity) {
        for (ActivityController<? extends Activity> c : OPENED) {
            if (c.get() == activity) {
                c.pause().stop();
            }
        }
    }

    /** The screens over a covered activity closed: it starts and resumes again. */
    static void uncover(Activity activity) {
        for (ActivityController<? extends Activity> c : OPENED) {
            if (c.get() == activity) {
                c.restart().resume();
            }
        }
    }

    /** Hands a new intent to an open activity, as Android does for a singleTask activity that is running. */
    static void newIntent(Activity activity, Intent intent) {
        for (ActivityController<? extends Activity> c : OPENED) {
            if (c.get() == activity) {
                c.newIntent(intent);
            }
        }
    }

    /** The page a WebView was asked to load, as the device's network gets it: from the backend replacement. */
    static String loadedPage(WebView webView) throws IOException {
        URL url = new URL(shadowOf(webView).getLastLoadedUrl());
        try (Scanner in = new Scanner(new URL(ServerAPI.BASE + url.getFile()).openStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    /** The dialog of this type showing over the activity, or null. */
    static <T extends DialogFragment> T shown(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** What a page's script does with window.[name].invoke(method, json). */
    static void pageCalls(WebView webView, String name, String method, String json) throws Exception {
        Object bridge = shadowOf(webView).getJavascriptInterface(name);
        bridge.getClass().getMethod("invoke", String.class, String.class).invoke(bridge, method, json);
    }
}
