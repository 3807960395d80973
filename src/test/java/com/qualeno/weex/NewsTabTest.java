package com.qualeno.weex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.qualeno.alien.Root.MainActivity;
import com.qualeno.alien.Root.PushProxyActivity;
import com.qualeno.global.customView.BreakNewsView;
import com.qualeno.helper.utils.router.RouterHelper;
import com.qualeno.newsmain.Sub.adapter.banneradapter.BannerPagerAdapter;
import com.qualeno.newsmain.Sub.widget.BannerViewPager;
import com.qualeno.newsdetail.Main.NewsLiveDetailActivity;
import com.qualeno.server.BackendServer;
import com.qualeno.topic.main.TopicActivity;
import com.qualeno.webview.Widget.WSCNWebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** The news tab as a user meets it from the main screen: its channels, paging, breaking news, links into the tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.Spec.class})
public class NewsTabTest {
    private static final String FIRST = "央行宣布下调存款准备金率0.25个百分点";
    private BackendServer server;
    private View root;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.newProcess();
    }

    @After
    public void tearDown() {
        AppDriver.closeAll();
        server.stop();
    }

    @Test
    public void carouselAdWithNoMaterialShowsAndATapOpensNothing() throws Exception {
        server.withdrawAdMaterials("507");
        startMain();
        BannerViewPager carousel = find(root, BannerViewPager.class);
        assertTrue(AppDriver.await(() -> carousel.getAdapter() != null && ((BannerPagerAdapter) carousel.getAdapter()).getRealCount() > 1));
        BannerPagerAdapter pages = (BannerPagerAdapter) carousel.getAdapter();
        // turn to the ad's page, the carousel's second entry, and tap it
        int item = carousel.getCurrentItem();
        carousel.setCurrentItem(item - pages.toRealPosition(item) + pages.getRealCount() + 1, false);
        AppDriver.run(100);
        for (int i = 0; i < carousel.getChildCount(); i++) {
            if (carousel.getChildAt(i).getLeft() == carousel.getScrollX()) {
                carousel.getChildAt(i).performClick();
            }
        }
        assertEquals(null, AppDriver.nextStarted(100));
    }

    @Test
    public void topicsAfterTheFirstShowTwoToARow() throws Exception {
        startMain();
        AppDriver.findText(root, "专题").performClick();
        assertTrue(AppDriver.await(() -> AppDriver.findText(root, "能源市场深度观察") != null));
        View second = row(AppDriver.findText(root, "新手理财入门"));
        View third = row(AppDriver.findText(root, "能源市场深度观察"));
        assertEquals(second.getTop(), third.getTop());
        assertTrue(second.getRight() <= third.getLeft());
    }

    private Activity startMain() throws Exception {
        Activity main = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        root = main.getWindow().getDecorView();
        assertTrue(AppDriver.await(() -> AppDriver.findText(root, FIRST) != null));
        return main;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // the live tab's channel on screen, -1 while the live tab is not shown
    private static int liveChannel(Activity main) {
        ViewPager channels = main.findViewById(com.qualeno.live.R.id.live_view_pager);
        return channels == null || !channels.isShown() ? -1 : channels.getCurrentItem();
    }

    // the list row that holds this view
    private static View row(View view) {
        return view.getParent() instanceof RecyclerView ? view : row((View) view.getParent());
    }

    // the first text of each row on screen, by adapter position (0 is the carousel)
    private static void rows(RecyclerView list, Map<Integer, String> into) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView text = find(row, TextView.class);
            if (text != null && list.getChildAdapterPosition(row) > 0) {
                into.put(list.getChildAdapterPosition(row), text.getText().toString());
            }
        }
    }

    @Test
    public void topicsChannelShowsItsTopicsAndATapOpensOne() throws Exception {
        startMain();
        AppDriver.findText(root, "专题").performClick();
        assertTrue(AppDriver.await(() -> AppDriver.findText(root, "能源市场深度观察") != null));
        row(AppDriver.findText(root, "新手理财入门")).performClick();
        Intent topic = AppDriver.nextStarted(100);
        assertEquals(TopicActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("302", topic.getStringExtra("nid"));
    }

    @Test
    public void pagingTheNewestChannelToItsEndShowsEachArticleOnce() throws Exception {
        startMain();
        RecyclerView list = find(root, RecyclerView.class);
        for (int i = 0; i < 30 && AppDriver.findText(root, "没有更多了") == null; i++) {
            list.scrollBy(0, list.getHeight());
            AppDriver.await(() -> list.canScrollVertically(1) || AppDriver.findText(root, "没有更多了") != null);
        }
        list.scrollToPosition(0);
        AppDriver.run(100);
        Map<Integer, String> rows = new TreeMap<>();
        rows(list, rows);
        while (list.canScrollVertically(1)) {
            list.scrollBy(0, list.getHeight() / 2);
            rows(list, rows);
        }
        List<String> shown = new ArrayList<>(rows.values());
        shown.remove("没有更多了");
        assertEquals(shown.toString(), shown.size(), new HashSet<>(shown).size());
        assertTrue(shown.contains(FIRST));
        assertTrue(shown.contains("午评：创业板指震荡翻红"));
    }

    @Test
    public void breakingNewsRowShowsWithTheFirstListAndATapOpensIt() throws Exception {
        Activity main = startMain();
        assertTrue(AppDriver.await(() -> find(root, BreakNewsView.class) != null));
        // a second tap on the news tab refreshes 最新: the new first page keeps the row
        long lists = server.requests().stream().filter(r -> r.matches(".*[?&]channel=global(&.*)?")).count();
        ((TabHost) main.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(0).performClick();
        assertTrue(AppDriver.await(() -> server.requests().stream().filter(r -> r.matches(".*[?&]channel=global(&.*)?")).count() > lists));
        AppDriver.run(500);
        assertTrue(find(root, BreakNewsView.class) != null);
        find(root, BreakNewsView.class).performClick();
        Intent detail = AppDriver.nextStarted(100);
        assertEquals(NewsLiveDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(AppDriver.await(() -> find(root, BreakNewsView.class) == null));
    }

    @Test
    public void afterTheBreakingNewsRowShowsATapOnAnArticleRowOpensThatArticle() throws Exception {
        startMain();
        assertTrue(AppDriver.await(() -> find(root, BreakNewsView.class) != null));
        AppDriver.run(500);
        // the rows below moved down one place when the breaking-news row came in above them
        row(AppDriver.findText(root, "年末资金面观察：短端利率小幅回落")).performClick();
        assertEquals("1002", AppDriver.nextStarted(100).getStringExtra("nid"));
    }

    @Test
    public void linkWithAChannelsTargetUrlSelectsThatChannel() throws Exception {
        Activity main = startMain();
        AppDriver.newIntent(main, RouterHelper.getIntentFromUrl("weex://qualeno.com?index=0&targetUrl="
                + URLEncoder.encode("weex://weexcn.com/news", "UTF-8"), main));
        ViewPager channels = main.findViewById(com.qualeno.newsmain.R.id.vp_news_main);
        assertTrue(AppDriver.await(() -> "资讯".equals(String.valueOf(channels.getAdapter().getPageTitle(channels.getCurrentItem())))));
    }

    @Test
    public void leavingTheNewsTabAndComingBackShowsTheArticlesAgain() throws Exception {
        Activity main = startMain();
        TabHost tabs = main.findViewById(android.R.id.tabhost);
        tabs.getTabWidget().getChildTabViewAt(1).performClick();
        assertTrue(AppDriver.await(() -> AppDriver.findText(root, FIRST) == null));
        tabs.getTabWidget().getChildTabViewAt(0).performClick();
        assertTrue(AppDriver.await(() -> AppDriver.findText(root, FIRST) != null));
    }

    @Test
    public void linkWithIndexOpensTheLiveTabAndItsFragmentIndexSelectsTheChannel() throws Exception {
        Intent push = new Intent(RuntimeEnvironment.getApplication(), PushProxyActivity.class);
        push.putExtra("uri", "weex://qualeno.com?index=1&fragmentIndex=2");
        AppDriver.open(push);
        Intent link = AppDriver.nextStarted(100);
        // MainActivity is singleTask: the older start makes it, the link reaches it as a new intent
        Activity main = AppDriver.open(AppDriver.nextStarted(100));
        AppDriver.newIntent(main, link);
        assertTrue(AppDriver.await(() -> liveChannel(main) == 2));

        // a link while the live tab is on screen
        AppDriver.newIntent(main, RouterHelper.getIntentFromUrl("weex://qualeno.com?index=1&fragmentIndex=3", main));
        assertTrue(AppDriver.await(() -> liveChannel(main) == 3));
    }

    @Test
    public void webChannelLoadsItsPage() throws Exception {
        startMain();
        AppDriver.findText(root, "行情").performClick();
        assertTrue(AppDriver.await(() -> find(root, WSCNWebView.class) != null));
        WSCNWebView page = find(root, WSCNWebView.class);
        assertEquals("https://m.appserver.example/markets", shadowOf(page).getLastLoadedUrl());
        String html = AppDriver.loadedPage(page);
        assertTrue(html, html.contains("现货黄金 2650.4 +21.30 (+0.81%)"));
    }
}
