package com.qualeno.weex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TabWidget;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.qualeno.account.main.LoginActivity;
import com.qualeno.account.main.Manager.WSCNAccountManager;
import com.qualeno.alien.Root.MainActivity;
import com.qualeno.baseui.adapter.BaseFragmentAdapter;
import com.qualeno.messagecenter.R;
import com.qualeno.messagecenter.sub.CollectionActivity;
import com.qualeno.messagecenter.sub.api.NewsRoomFavApi;
import com.qualeno.newsdetail.Main.NewsDetailActivity;
import com.qualeno.rpc.ResponseListener;
import com.qualeno.server.BackendServer;
import com.qualeno.webview.Widget.WSCNWebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Collections (我的 tab: 收藏文章 / 收藏快讯): what the user starred is listed; a removed star leaves list and backend. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.Spec.class})
public class CollectionsTest {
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

    private boolean requested(String request) throws InterruptedException {
        return AppDriver.await(() -> server.requests().stream().anyMatch(r -> r.startsWith(request)));
    }

    private static View page(ViewPager pager) {
        return ((BaseFragmentAdapter<?>) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    @Test
    public void starredItemsAreListedAndRemovedOnesForgotten() throws Exception {
        server.addAccount("13800138000", "secret123");
        Activity login = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ((EditText) login.findViewById(R.id.userNameEdit)).setText("13800138000");
        ((EditText) login.findViewById(R.id.passwordEdit)).setText("secret123");
        login.findViewById(R.id.loginTv).performClick();
        assertTrue(AppDriver.await(() -> WSCNAccountManager.sharedInstance().isLogined()));

        // star an article on its page (the page asks for its data through the NewsDetail JS object)
        Activity article = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class).putExtra("nid", "1001"));
        Object js = shadowOf((WSCNWebView) article.findViewById(R.id.wscnWebView)).getJavascriptInterface("NewsDetail");
        js.getClass().getMethod("invoke", String.class, String.class).invoke(js, "loadData", "{\"callbackId\":\"1\"}");
        assertTrue(requested("GET /apiv1/udata/favorite/articles/status"));
        AppDriver.run(500);
        article.findViewById(R.id.collection_icon).performClick();
        assertTrue(requested("POST /apiv1/udata/favorite/articles/1001/do"));
        // news rooms have no star in the app: another client stars one
        Bundle room = new Bundle();
        room.putString("nid", "401");
        room.putBoolean("fav", true);
        new NewsRoomFavApi(new ResponseListener<String>() {
            @Override
            public void onSuccess(String data, boolean isFromCache) {
            }

            @Override
            public void onErrorResponse(int errorCode, String message) {
            }
        }, room).start();
        assertTrue(requested("POST /apiv1/udata/favorite/newsrooms/401/do"));

        // star the newest live item in the 快讯 tab
        Activity main = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        TabWidget tabs = main.findViewById(android.R.id.tabs);
        tabs.getChildTabViewAt(1).performClick();
        assertTrue(AppDriver.await(() -> main.findViewById(R.id.collect_iconview) != null));
        main.findViewById(R.id.collect_iconview).performClick();
        assertTrue(requested("POST /apiv1/udata/favorite/lives/2001/do"));

        tabs.getChildTabViewAt(2).performClick();
        assertTrue(AppDriver.await(() -> main.findViewById(R.id.relativeLayout_article_collect) != null));
        main.findViewById(R.id.relativeLayout_article_collect).performClick();
        Intent opened = AppDriver.nextStarted(1000);
        assertEquals(CollectionActivity.class.getName(), opened.getComponent().getClassName());
        Activity stars = AppDriver.open(opened);
        ViewPager pager = stars.findViewById(R.id.viewpager);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(AppDriver.await(() -> AppDriver.findText(page(pager), "央行宣布下调存款准备金率0.25个百分点") != null));
        // a row tap opens the article through the router
        ((View) AppDriver.findText(page(pager), "央行宣布下调存款准备金率0.25个百分点").getParent()).performClick();
        assertEquals("1001", AppDriver.nextStarted(500).getStringExtra("nid"));
        AppDriver.findText(page(pager), "删除").performClick();
        assertTrue(requested("POST /apiv1/udata/favorite/articles/1001/undo"));
        assertTrue(AppDriver.await(() -> AppDriver.findText(page(pager), "央行宣布下调存款准备金率0.25个百分点") == null));

        pager.setCurrentItem(1);
        assertTrue(AppDriver.await(() -> page(pager).findViewById(R.id.liveExpand) != null));
        ((View) page(pager).findViewById(R.id.liveExpand).getParent()).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(requested("POST /apiv1/udata/favorite/lives/2001/undo"));
        assertTrue(AppDriver.await(() -> page(pager).findViewById(R.id.liveExpand) == null));

        pager.setCurrentItem(2);
        assertTrue(AppDriver.await(() -> AppDriver.findText(page(pager), "年末市场直播间") != null));
        assertTrue(AppDriver.findText(page(pager), "嘉宾:苏晚晴") != null);
        AppDriver.findText(page(pager), "删除").performClick();
        assertTrue(requested("POST /apiv1/udata/favorite/newsrooms/401/undo"));

        // the backend forgot all three: opened again (by the 收藏快讯 row), every list comes back empty
        main.findViewById(R.id.relativeLayout_live_collect).performClick();
        ViewPager again = AppDriver.open(AppDriver.nextStarted(1000)).findViewById(R.id.viewpager);
        assertEquals(1, again.getCurrentItem());
        for (int i : new int[]{1, 0, 2}) {
            again.setCurrentItem(i);
            assertTrue(AppDriver.await(() -> AppDriver.findText(page(again), "暂无数据") != null));
        }
    }
}
