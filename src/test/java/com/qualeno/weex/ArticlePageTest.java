package com.qualeno.weex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qualeno.global.constants.Global;
import com.qualeno.helper.utils.router.RouterHelper;
import com.qualeno.newsdetail.Main.NewsCommentActivity;
import com.qualeno.newsdetail.Main.NewsDetailActivity;
import com.qualeno.newsdetail.R;
import com.qualeno.newsdetail.Sub.CommentDialogFragment;
import com.qualeno.newsdetail.Sub.widget.PreviewShareDialogFragment;
import com.qualeno.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

/** The article page: its comment list, the comment route, its footer ad and the copy of a selection. */
@RunWith(RobolectricTestRunner.class)
public class ArticlePageTest {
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

    private static NewsDetailActivity openArticle(String nid) throws Exception {
        return (NewsDetailActivity) AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class)
                .putExtra("nid", nid));
    }

    private static CommentDialogFragment commentDialog(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommentDialogFragment && ((CommentDialogFragment) f).getDialog().isShowing()) {
                return (CommentDialogFragment) f;
            }
        }
        return null;
    }

    /** Types the text into the open comment dialog and sends it from the keyboard. */
    private static void send(CommentDialogFragment dialog, String text) {
        EditText input = dialog.getDialog().findViewById(R.id.reason_edittext);
        input.setText(text);
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    @Test
    public void commentListPagesToTheEndThenShowsAReply() throws Exception {
        server.addAccount("13900000001", "secret");
        for (int i = 1; i <= 25; i++) {
            server.addComment("13900000001", "1001", "第" + i + "条评论");
        }
        AppDriver.login(server, "13800000001");
        NewsDetailActivity article = openArticle("1001");
        article.findViewById(R.id.comment_icon).performClick();
        NewsCommentActivity comments = (NewsCommentActivity) AppDriver.open(AppDriver.nextStarted(3000));
        RecyclerView list = comments.findViewById(R.id.recycleView);
        View screen = comments.getWindow().getDecorView();
        assertTrue(AppDriver.await(() -> AppDriver.findText(screen, "第25条评论") != null));

        // the list pages as the user scrolls down, up to the oldest comment
        assertTrue(AppDriver.await(() -> {
            list.scrollBy(0, 2000);
            return AppDriver.findText(screen, "第1条评论") != null;
        }));

        // a tap on another user's comment opens a reply to it
        View row = AppDriver.findText(screen, "第1条评论");
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        row.performClick();
        assertTrue(AppDriver.await(() -> commentDialog(comments) != null));
        CommentDialogFragment dialog = commentDialog(comments);
        assertEquals("用户9001", dialog.getDialog().<EditText>findViewById(R.id.reason_edittext).getHint().toString());
        send(dialog, "同意楼主");
        assertTrue(AppDriver.await(() -> commentDialog(comments) == null));
        list.scrollToPosition(0);
        assertTrue(AppDriver.await(() -> AppDriver.findText(screen, "同意楼主") != null));
    }

    @Test
    public void commentRouteOpensTheDialogOverTheScreenAndPosts() throws Exception {
        AppDriver.login(server, "13800000001");
        NewsDetailActivity article = openArticle("1001");
        // the route opened from a themed view or a dialog over the page: its context wraps the screen
        RouterHelper.open(Global.COMMENT_ACTION + "?nid=1001", new ContextThemeWrapper(article, R.style.DefaultDialog));
        assertTrue(AppDriver.await(() -> commentDialog(article) != null));
        send(commentDialog(article), "好文章");
        assertTrue(AppDriver.await(() -> commentDialog(article) == null));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests().contains("POST /apiv1/comment/articles/1001/create"));
    }

    @Test
    public void footerAdReachesThePage() throws Exception {
        NewsDetailActivity article = openArticle("1001");
        WebView page = article.findViewById(R.id.wscnWebView);
        // what the template does once loaded: NewsDetail.invoke("loadExtra", {callbackId})
        Object bridge = shadowOf(page).getJavascriptInterface("NewsDetail");
        bridge.getClass().getMethod("invoke", String.class, String.class).invoke(bridge, "loadExtra", "{\"callbackId\":\"7\"}");
        String prefix = "window.WSCNJsBridge&&window.WSCNJsBridge.callback(\"7\",";
        assertTrue(AppDriver.await(() -> String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).startsWith(prefix)));
        String script = shadowOf(page).getLastEvaluatedJavascript();
        JSONObject reply = JSON.parseObject(script.substring(prefix.length(), script.length() - 1));
        // the ad list, whose first ad the template draws: its image and its tag
        JSONObject ad = reply.getJSONObject("data").getJSONArray("items").getJSONObject(0);
        assertTrue(ad.getJSONArray("resources").getJSONObject(0).getString("uri").endsWith("/files/ad-504.png"));
        assertEquals("推荐", ad.getJSONArray("tags").getJSONObject(0).getString("display_name"));
    }

    @Test
    public void copyOfTheSelectionPutsTheTextItself() throws Exception {
        NewsDetailActivity article = openArticle("1001");
        WebView page = article.findViewById(R.id.wscnWebView);
        // 复制 in the selection's action mode asks the page's getValue()
        article.onMenuItemClick(new RoboMenuItem(1));
        assertEquals("getValue()", shadowOf(page).getLastEvaluatedJavascript());
        // the page's answer, JSON-encoded as the web view hands it on
        shadowOf(page).getLastEvaluatedJavascriptCallback().onReceiveValue("\"下调\\n存款准备金率\"");
        ClipboardManager clipboard = (ClipboardManager) article.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("下调\n存款准备金率", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void commentTypedAfterTheScreenTurnedIsPosted() throws Exception {
        AppDriver.login(server, "13800000001");
        ActivityController<NewsDetailActivity> controller = Robolectric.buildActivity(NewsDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class).putExtra("nid", "1001")).setup();
        try {
            controller.get().findViewById(R.id.edit_comment_textview_layout).performClick();
            assertTrue(AppDriver.await(() -> commentDialog(controller.get()) != null));
            // the phone turns while the dialog is open: the system builds the screen and the dialog again
            controller.recreate();
            NewsDetailActivity article = controller.get();
            assertTrue(AppDriver.await(() -> commentDialog(article) != null));
            send(commentDialog(article), "转屏后发的评论");
            assertTrue(AppDriver.await(() -> commentDialog(article) == null));
            assertTrue(server.requests().contains("POST /apiv1/comment/articles/1001/create"));
        } finally {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void sharedSelectionShowsTheTextItselfOnTheCard() throws Exception {
        NewsDetailActivity article = openArticle("1001");
        WebView page = article.findViewById(R.id.wscnWebView);
        AppDriver.run(500);
        // 分享 in the selection's action mode asks the page's getValue()
        article.onMenuItemClick(new RoboMenuItem(2));
        assertEquals("getValue()", shadowOf(page).getLastEvaluatedJavascript());
        // the page's answer, JSON-encoded as the web view hands it on
        shadowOf(page).getLastEvaluatedJavascriptCallback().onReceiveValue("\"他说\\n\\\"降准\\\"\"");
        assertTrue(AppDriver.await(() -> AppDriver.shown(article, PreviewShareDialogFragment.class) != null));
        TextView text = AppDriver.shown(article, PreviewShareDialogFragment.class).getDialog().findViewById(R.id.select_text);
        assertEquals("他说\n\"降准\"", text.getText().toString());
    }
}
