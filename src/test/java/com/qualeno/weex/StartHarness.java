package com.qualeno.weex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualeno.global.api.ServerAPI;
import com.qualeno.server.BackendServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start harness: does the host's part and no more. It starts the backend replacement on a free loopback port,
 * points ServerAPI.BASE at it, starts the manifest's Application and launcher activity under Robolectric, lets the
 * app run to its main screen (starting each activity the app asks for, as Android would) and prints the screen.
 * With -Dpush.uri=... it then taps a push: starts PushProxyActivity with that uri and prints the screen that opens.
 * Run: mvn -q test-compile exec:exec@start [-Dpush.uri=wscn://qualeno.com/setting]
 */
public final class StartHarness {

    public static void main(String[] args) {
        Result r = JUnitCore.runClasses(Start.class);
        for (Failure f : r.getFailures()) {
            System.err.println("start stopped: " + f.getException());
            System.err.println(f.getTrace());
        }
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Start {
        @Test
        public void start() throws Exception {
            BackendServer server = new BackendServer();
            ServerAPI.BASE = server.start();
            try {
                System.out.println("backend:     " + ServerAPI.BASE);
                Application app = RuntimeEnvironment.getApplication();
                Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
                System.out.println("application: " + app.getClass().getName());
                // the user allows what the launcher asks for
                shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.READ_PHONE_STATE);
                Activity screen = follow(app, launch);
                show(screen, "target/screen.png");
                String uri = System.getProperty("push.uri", "");
                if (!uri.isEmpty()) {
                    Intent push = new Intent(app, Class.forName("com.qualeno.alien.Root.PushProxyActivity"));
                    push.putExtra("uri", uri);
                    System.out.println("push tap:    " + uri);
                    show(follow(app, push), "target/push.png");
                }
            } finally {
                server.stop();
            }
        }

        /** Starts the intent's activity, then every activity it starts in turn; returns the last one still open. */
        static Activity follow(Application app, Intent intent) throws Exception {
            Activity top = null;
            while (intent != null) {
                Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                System.out.println("activity:    " + cls.getName());
                Activity started = Robolectric.buildActivity(cls, intent).setup().get();
                if (top == null || !started.isFinishing()) {
                    top = started;
                }
                intent = null;
                for (int i = 0; i < 100 && intent == null; i++) { // let timers, network answers and layout run
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    Thread.sleep(20);
                    intent = shadowOf(app).getNextStartedActivity();
                }
            }
            return top;
        }

        static void show(Activity activity, String png) throws Exception {
            System.out.println("screen:      " + activity.getClass().getName());
            View root = activity.getWindow().getDecorView();
            dump(root, "  ");
            if (root.getWidth() > 0 && root.getHeight() > 0) {
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                try (FileOutputStream out = new FileOutputStream(png)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("picture:     " + new File(png).getAbsolutePath());
            }
        }

        private static void dump(View v, String indent) {
            if (v.getVisibility() == View.GONE) {
                return;
            }
            String id = v.getId() == View.NO_ID ? "" : " #" + name(v);
            String text = v instanceof TextView && ((TextView) v).getText().length() > 0 ? " \"" + ((TextView) v).getText() + "\"" : "";
            System.out.println(indent + v.getClass().getSimpleName() + id + text);
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) {
                    dump(g.getChildAt(i), indent + "  ");
                }
            }
        }

        private static String name(View v) {
            try {
                return v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                return Integer.toHexString(v.getId());
            }
        }
    }
}
