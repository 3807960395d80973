package com.qualeno.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.qualeno.data.Realm.RealmManager;
import com.qualeno.data.entity.NewsReadEntity;
import com.qualeno.data.table.ArticleHistoryRealmEntity;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A read article is kept in the store across a restart of the store, once per article, until
 * RealmManager removes the store file.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReadHistoryStoreTest {

    @Test
    public void readArticleOutlivesRestartUntilStoreFileRemoved() {
        read("42", "初读");
        read("42", "再读");

        Realm restarted = Realm.getDefaultInstance();
        assertEquals(1, restarted.where(ArticleHistoryRealmEntity.class).findAll().size());
        assertNotNull(restarted.where(ArticleHistoryRealmEntity.class).equalTo("id", "42").findFirst());
        restarted.close();

        RealmManager.removeRealmInFile(RuntimeEnvironment.getApplication());
        assertTrue(Realm.getDefaultInstance().where(ArticleHistoryRealmEntity.class).findAll().isEmpty());
    }

    /** The write of NewsDetailFragmentPresenter.saveToRealm, which records each article read. */
    private static void read(String id, String title) {
        NewsReadEntity entity = new NewsReadEntity();
        entity.setId(id);
        entity.setTitle(title);
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(realm1 -> {
            ArticleHistoryRealmEntity mEntity = realm1.where(ArticleHistoryRealmEntity.class).equalTo("id", entity.getId()).findFirst();
            if (mEntity == null) {
                mEntity = new ArticleHistoryRealmEntity();
                mEntity.setId(entity.getId());
            }
            mEntity.setJson(JSON.toJSONString(entity));
            mEntity.setTimestamp(System.currentTimeMillis());
            realm1.copyToRealmOrUpdate(mEntity);
        });
        realm.close();
    }
}
