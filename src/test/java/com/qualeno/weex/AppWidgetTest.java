package com.qualeno.weex;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.qualeno.alien.R;
import com.qualeno.alien.widget.AppWidget;
import com.qualeno.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;

/** The home-screen widget's arrows page through the newest articles. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = AppWidgetTest.Launcher.class)
public class AppWidgetTest {

    /**
     * The launcher's part that Robolectric lacks: a partial update is applied onto the widget's view. A full update
     * builds the view anew from its RemoteViews (setAlwaysRecreateViewsDuringUpdate), as after a launcher restart.
     */
    @Implements(AppWidgetManager.class)
    public static class Launcher extends ShadowAppWidgetManager {
        @Implementation
        protected void partiallyUpdateAppWidget(int[] ids, RemoteViews views) {
            for (int id : ids) {
                views.reapply(RuntimeEnvironment.getApplication(), getViewFor(id));
            }
        }
    }

    private static String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    @Test
    public void arrowTapsShowTheNextPages() throws Exception {
        BackendServer server = AppDriver.newProcess();
        try {
            ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
            widgets.setAlwaysRecreateViewsDuringUpdate(true);
            int id = widgets.createWidget(AppWidget.class, R.layout.medusa_appwidget);
            assertTrue(AppDriver.await(() -> !text(widgets.getViewFor(id), R.id.widget_first_news_title).isEmpty()));
            String first = text(widgets.getViewFor(id), R.id.widget_first_news_title);
            for (String page : new String[]{"第2页", "第3页"}) {
                widgets.getViewFor(id).findViewById(R.id.widget_right).performClick();
                assertTrue(page, AppDriver.await(() -> page.equals(text(widgets.getViewFor(id), R.id.widget_page))));
            }
            assertNotEquals(first, text(widgets.getViewFor(id), R.id.widget_first_news_title));
        } finally {
            server.stop();
        }
    }

    @Test
    public void shortLastPageNeitherCrashesNorToasts() throws Exception {
        BackendServer server = AppDriver.newProcess();
        try {
            ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
            int id = widgets.createWidget(AppWidget.class, R.layout.medusa_appwidget);
            assertTrue(AppDriver.await(() -> !text(widgets.getViewFor(id), R.id.widget_first_news_title).isEmpty()));
            // 26 articles, three a page: page 9 has two
            for (int page = 2; page <= 9; page++) {
                widgets.getViewFor(id).findViewById(R.id.widget_right).performClick();
                String asked = "articles/page?limit=3&page=" + page + "&";
                assertTrue(asked, AppDriver.await(() -> server.requests().stream().anyMatch(r -> r.contains(asked))));
            }
            // lets page 9's answer and the pictures arrive
            AppDriver.nextStarted(3000);
            assertNull(ShadowToast.getTextOfLatestToast());
        } finally {
            server.stop();
        }
    }
}
