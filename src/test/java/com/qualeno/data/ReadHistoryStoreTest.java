package com.qualeno.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.qualeno.data.Realm.RealmManager;
import com.qualeno.data.table.ArticleHistoryRealmEntity;
import com.qualeno.global.api.ServerAPI;
import com.qualeno.newsdetail.Main.NewsDetailActivity;
import com.qualeno.newsdetail.R;
import com.qualeno.server.BackendServer;
import com.qualeno.webview.Widget.WSCNWebView;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Reading an article records it in the store; the record outlives a restart of the store, once per article,
 * until RealmManager removes the store file.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadHistoryStoreTest {

    @Test
    public void readArticleOutlivesRestartUntilStoreFileRemoved() throws Exception {
        BackendServer server = new BackendServer();
        ServerAPI.BASE = server.start();
        try {
            read("1001");
            read("1001");
        } finally {
            server.stop();
        }

        Realm restarted = Realm.getDefaultInstance();
        assertEquals(1, restarted.where(ArticleHistoryRealmEntity.class).findAll().size());
        assertEquals(1, restarted.where(ArticleHistoryRealmEntity.class).equalTo("id", "1001").findAll().size());
        restarted.close();

        RealmManager.removeRealmInFile(RuntimeEnvironment.getApplication());
        assertTrue(Realm.getDefaultInstance().where(ArticleHistoryRealmEntity.class).findAll().isEmpty());
    }

    /** Opens the article; its page (appNode.html) asks for the data through the NewsDetail JS object. */
    private static void read(String nid) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class).putExtra("nid", nid);
        NewsDetailActivity activity = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        Object page = shadowOf((WSCNWebView) activity.findViewById(R.id.wscnWebView)).getJavascriptInterface("NewsDetail");
        page.getClass().getMethod("invoke", String.class, String.class).invoke(page, "loadData", "{\"callbackId\":\"1\"}");
        for (int i = 0; i < 50 && Realm.getDefaultInstance().where(ArticleHistoryRealmEntity.class).findAll().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
