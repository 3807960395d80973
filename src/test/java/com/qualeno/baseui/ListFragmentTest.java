package com.qualeno.baseui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.baseui.base.BaseRecyclerViewCallBack;
import com.qualeno.baseui.base.BaseRecyclerViewFragment;
import com.qualeno.baseui.manager.LoadViewManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * A list page stops asking pages once the presenter reports the end, and a failed first load
 * shows the network-error view, whose tap retries.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ListFragmentTest {

    public static class PageFragment extends BaseRecyclerViewFragment<String, BaseRecyclerViewCallBack<String>,
            BasePresenter<BaseRecyclerViewCallBack<String>>> {
        final List<Integer> asked = new ArrayList<>();

        @Override
        public BaseRecycleAdapter doInitAdapter() {
            return new EndlessListTest.TextAdapter();
        }

        @Override
        public void onLoadMore(int page) {
            asked.add(page);
        }

        @Override
        public void onRefresh() {
        }

        RecyclerView list() {
            return recycleView;
        }

        LoadViewManager manager() {
            return viewManager;
        }
    }

    private static PageFragment start() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PageFragment fragment = new PageFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static void scrollToEnd(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 100, 300);
        list.scrollBy(0, -50);
        list.scrollBy(0, 5000);
    }

    private static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    @Test
    public void noPageIsAskedAfterTheEndOfTheList() {
        PageFragment fragment = start();
        List<String> data = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            data.add("row" + i);
        }
        fragment.isListFinish(false);
        fragment.setData(data, false);
        scrollToEnd(fragment.list());
        assertEquals(1, fragment.asked.size());

        // the page that arrives is the last one
        fragment.isListFinish(true);
        data.addAll(new ArrayList<>(data));
        fragment.notifyDateRangeChange();
        scrollToEnd(fragment.list());
        assertEquals(1, fragment.asked.size());
        assertTrue(texts(fragment.list(), new ArrayList<>()).contains("没有更多了"));
    }

    @Test
    public void failedFirstLoadShowsErrorViewThatRetries() {
        Fresco.initialize(RuntimeEnvironment.getApplication());
        PageFragment fragment = start();
        List<View> retried = new ArrayList<>();
        fragment.manager().setNetErrorListener(retried::add);
        fragment.onResponseError(0);
        assertTrue(texts(fragment.getView(), new ArrayList<>()).contains("OOPS!"));

        ((ViewGroup) fragment.getView()).getChildAt(1).performClick();
        assertEquals(1, retried.size());
        assertTrue(fragment.list().isShown());
    }
}
