package com.qualeno.alien.lazyload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.kronos.router.BindRouter;
import com.qualeno.global.activity.WeexWebViewActivity;
import com.qualeno.helper.utils.router.RouterHelper;
import com.qualeno.newsdetail.Main.NewsDetailActivity;
import com.qualeno.newsdetail.Sub.CommentDialogFragment;
import com.qualeno.setting.Main.DebugActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Routes as the program registers them: WallApplication (the manifest's application) builds
 * LazyLoadManager at start.
 */
@RunWith(RobolectricTestRunner.class)
public class RoutingTest {

    private static Intent openFromApp(String url) {
        Application app = RuntimeEnvironment.getApplication();
        RouterHelper.open(url, app);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void articleUrlOpensDetailWithItsNid() {
        Intent started = openFromApp("weex://qualeno.com/articles/3021?source=push");
        assertEquals(NewsDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("3021", started.getStringExtra("nid"));
        assertEquals("push", started.getStringExtra("source"));
    }

    @Test
    public void commentUrlRunsItsCallBack() {
        DebugActivity host = Robolectric.buildActivity(DebugActivity.class).setup().get();
        Bundle extras = new Bundle();
        extras.putString("nid", "3021");
        RouterHelper.open("wscn://qualeno.com/comment", host, extras);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment dialog = host.getSupportFragmentManager().findFragmentByTag("COMMENT_DIALOG");
        assertTrue(dialog instanceof CommentDialogFragment);
        assertEquals("3021", dialog.getArguments().getString("nid"));
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void webUrlWithoutRouteOpensWebViewActivity() {
        Intent started = openFromApp("https://m.example.org/page?id=7");
        assertEquals(WeexWebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://m.example.org/page?id=7", started.getStringExtra("url"));
    }

    @Test
    public void everyBoundActivityIsRegistered() throws Exception {
        Path classes = Paths.get("target/classes");
        List<String> names;
        try (Stream<Path> files = Files.walk(classes)) {
            names = files.map(p -> classes.relativize(p).toString())
                    .filter(n -> n.startsWith("com" + File.separator + "qualeno") && n.endsWith(".class") && !n.contains("$"))
                    .map(n -> n.substring(0, n.length() - 6).replace(File.separatorChar, '.'))
                    .collect(Collectors.toList());
        }
        Application app = RuntimeEnvironment.getApplication();
        int bound = 0;
        for (String name : names) {
            Class<?> clazz = Class.forName(name, false, getClass().getClassLoader());
            BindRouter bind = clazz.getAnnotation(BindRouter.class);
            if (bind == null || bind.isRunnable()) {
                continue;
            }
            for (String url : bind.urls()) {
                Intent intent = RouterHelper.getIntentFromUrl(url.replaceAll("/:[^/]+", "/1"), app);
                assertNotNull(url, intent);
                assertEquals(url, name, intent.getComponent().getClassName());
                bound++;
            }
        }
        assertTrue(bound > 15);
    }
}
