package com.qualeno.baseui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.baseui.adapter.BaseRecycleViewHolder;
import com.qualeno.baseui.widget.endless.EndlessRecyclerAdapter;
import com.qualeno.baseui.widget.endless.EndlessRecyclerOnScrollListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The list rules every paged screen relies on: what the wrapped list shows in each state, and
 * when the next page is asked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EndlessListTest {
    private final Context context = RuntimeEnvironment.getApplication();

    static class TextAdapter extends BaseRecycleAdapter<String, BaseRecycleViewHolder<String>> {
        @Override
        public BaseRecycleViewHolder<String> createListItemView(ViewGroup parent, int viewType) {
            View row = new View(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            return new BaseRecycleViewHolder<String>(row) {
                @Override
                public void doBindData(String data) {
                    content = data;
                }
            };
        }

        @Override
        public void binderItemHolder(BaseRecycleViewHolder<String> holder, int position) {
            holder.doBindData(get(position));
        }
    }

    private static List<String> rows(int from, int to) {
        List<String> list = new ArrayList<>();
        for (int i = from; i < to; i++) {
            list.add("row" + i);
        }
        return list;
    }

    @Test
    public void wrapperShowsLoadingThenEmptyThenRowsWithFooter() {
        TextAdapter adapter = new TextAdapter();
        View empty = new View(context);
        View loading = new View(context);
        adapter.setEmptyView(empty);
        adapter.setLoadingView(loading);
        EndlessRecyclerAdapter wrapper = new EndlessRecyclerAdapter(adapter);
        wrapper.addFooterView(new View(context));
        View header = new View(context);
        adapter.addHeader(header);

        // header + loading view until the first data arrives
        assertEquals(2, wrapper.getItemCount());
        assertSame(loading, wrapper.onCreateViewHolder(new RecyclerView(context), wrapper.getItemViewType(1)).itemView);

        adapter.setData(new ArrayList<>());
        assertSame(empty, wrapper.onCreateViewHolder(new RecyclerView(context), wrapper.getItemViewType(1)).itemView);

        // the list is kept, so a page added to it shows after a notify
        List<String> data = rows(0, 2);
        adapter.setData(data);
        data.addAll(rows(2, 3));
        adapter.notifyDataSetChanged();
        assertEquals(1 + 3 + 1, wrapper.getItemCount());
        assertEquals("row0", adapter.getItemAtPosition(1));
        assertNull(adapter.getItemAtPosition(4));
    }

    // a small scroll up and back down at the end of the list
    private static void nudge(RecyclerView recyclerView) {
        recyclerView.scrollBy(0, -50);
        recyclerView.scrollBy(0, 50);
    }

    @Test
    public void nextPageIsAskedOncePerArrivedPage() {
        TextAdapter adapter = new TextAdapter();
        List<String> data = rows(0, 10);
        adapter.setData(data);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        List<Integer> asked = new ArrayList<>();
        EndlessRecyclerOnScrollListener listener = new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore(int loadingPage) {
                asked.add(loadingPage);
            }
        };
        recyclerView.addOnScrollListener(listener);
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 100, 300);

        recyclerView.scrollBy(0, 2000);
        recyclerView.scrollBy(0, 2000);
        assertEquals("one page while it loads", 1, asked.size());

        data.addAll(rows(10, 20));
        adapter.notifyDataSetChanged();
        recyclerView.layout(0, 0, 100, 300);
        recyclerView.scrollBy(0, 2000);
        assertEquals(Integer.valueOf(2), asked.get(1));

        // a failed page is asked again
        listener.loadingError();
        nudge(recyclerView);
        assertEquals(Integer.valueOf(2), asked.get(2));

        // a finished refresh starts again after the first page
        listener.onRefreshLoading();
        nudge(recyclerView);
        assertEquals(3, asked.size());
        listener.clearPage();
        nudge(recyclerView);
        assertEquals(Integer.valueOf(1), asked.get(3));
    }
}
