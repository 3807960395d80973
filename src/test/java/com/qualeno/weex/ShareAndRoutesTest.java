package com.qualeno.weex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.qualeno.account.main.dialog.BindMobileDialog;
import com.qualeno.alien.Root.MainActivity;
import com.qualeno.author.main.api.AuthorRemindStatusApi;
import com.qualeno.global.activity.ImagesGalleryActivity;
import com.qualeno.global.dialog.BaseShareDialog;
import com.qualeno.newsdetail.Main.NewsDetailActivity;
import com.qualeno.newsdetail.R;
import com.qualeno.newsdetail.Sub.CommentDialogFragment;
import com.qualeno.server.BackendServer;
import com.qualeno.share.ShareEntity;
import com.qualeno.webview.Widget.WSCNWebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The share board and the routes opened from an article page and the live list. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.Spec.class})
public class ShareAndRoutesTest {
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

    /** Opens article 1001; its page asks for the data, as appNode.html does on load. */
    private FragmentActivity openArticle() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class).putExtra("nid", "1001");
        FragmentActivity page = (FragmentActivity) AppDriver.open(intent);
        WSCNWebView webView = page.findViewById(R.id.wscnWebView);
        AppDriver.pageCalls(webView, "NewsDetail", "loadData", "{\"callbackId\":\"1\"}");
        assertTrue(AppDriver.await(() -> String.valueOf(shadowOf(webView).getLastEvaluatedJavascript()).contains("央行宣布")));
        return page;
    }

    @Test
    public void articleShareOpensBoardWhosePlatformAnswersNotAvailable() throws Exception {
        FragmentActivity page = openArticle();
        page.findViewById(R.id.share_image).performClick();
        assertTrue(AppDriver.await(() -> AppDriver.shown(page, BaseShareDialog.class) != null));
        BaseShareDialog board = AppDriver.shown(page, BaseShareDialog.class);
        ShareEntity entity = board.getArguments().getParcelable("shareEntity");
        assertEquals("央行宣布下调存款准备金率0.25个百分点", entity.shareTitle);
        assertEquals("https://m.article.example/mobile/article/1001", entity.targetUrl);

        RecyclerView platforms = board.getDialog().findViewById(R.id.gv_share);
        assertTrue(AppDriver.await(() -> AppDriver.findText(platforms, "微信好友") != null));
        platforms.getChildAt(0).performClick();
        assertTrue(AppDriver.await(() -> "WEIXIN不可用".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void commentNeedingMobileOpensBindDialogThatBinds() throws Exception {
        server.addAccount("reader@example.com", "secret1");
        AppDriver.login("reader@example.com", "secret1");
        FragmentActivity page = openArticle();
        page.findViewById(R.id.edit_comment_textview_layout).performClick();
        assertTrue(AppDriver.await(() -> AppDriver.shown(page, CommentDialogFragment.class) != null));
        EditText comment = AppDriver.shown(page, CommentDialogFragment.class).getDialog().findViewById(R.id.reason_edittext);
        comment.setText("好文");
        comment.onEditorAction(EditorInfo.IME_ACTION_SEND);

        assertTrue(AppDriver.await(() -> AppDriver.shown(page, BindMobileDialog.class) != null));
        View dialog = AppDriver.shown(page, BindMobileDialog.class).getDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.mobileEditText)).setText("13800001234");
        TextView send = dialog.findViewById(R.id.sendMsgBtn);
        send.performClick();
        // the code is on its way: the button counts down
        assertTrue(AppDriver.await(() -> send.getText().toString().endsWith("秒")));
        ((EditText) dialog.findViewById(R.id.msgEditText)).setText(server.lastCaptcha("+8613800001234"));
        dialog.findViewById(R.id.bindBtn).performClick();
        assertTrue(AppDriver.await(() -> AppDriver.shown(page, BindMobileDialog.class) == null));
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("user/info/bind/captcha")));
    }

    @Test
    public void followingTheAuthorTurnsItsReminderOn() throws Exception {
        server.addAccount("13900001111", "secret1");
        AppDriver.login("13900001111", "secret1");
        FragmentActivity page = openArticle();
        AppDriver.pageCalls((WSCNWebView) page.findViewById(R.id.wscnWebView), "NewsDetail", "judgeFollow",
                "{\"alter\":true,\"callbackId\":\"2\"}");
        assertTrue(AppDriver.await(() -> server.requests().stream().anyMatch(r -> r.contains("remind/article/on"))));
        Bundle author = new Bundle();
        author.putString("authorId", "101");
        assertEquals("{\"status\":true}", new AuthorRemindStatusApi(null, author).sync().replace(" ", ""));
    }

    @Test
    public void pictureOfLiveItemWithArticleOpensGallery() throws Exception {
        FragmentActivity main = (FragmentActivity) AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        View root = main.getWindow().getDecorView();
        assertTrue(AppDriver.await(() -> AppDriver.findText(root, "央行宣布下调存款准备金率0.25个百分点") != null));
        ((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(1).performClick();
        assertTrue(AppDriver.await(() -> AppDriver.findText(root, "最新数据显示，原油库存下降超预期。") != null));
        View first = AppDriver.findText(root, "最新数据显示，原油库存下降超预期。");
        while (!(first instanceof RecyclerView)) {
            first = (View) first.getParent();
        }
        RecyclerView list = (RecyclerView) first;
        // the user scrolls down to the item
        assertTrue(AppDriver.await(() -> {
            list.scrollBy(0, 100);
            return AppDriver.findText(root, "多家新能源车企公布四季度交付数据。") != null;
        }));
        View item = AppDriver.findText(root, "多家新能源车企公布四季度交付数据。");
        while (item.findViewById(R.id.img_content) == null) {
            item = (View) item.getParent();
        }
        item.findViewById(R.id.img_content).performClick();
        Intent started = AppDriver.nextStarted(1000);
        assertEquals(ImagesGalleryActivity.class.getName(), started.getComponent().getClassName());
        assertNotNull(started.getStringArrayExtra("images"));
    }
}
