/*
 * A search-history panel: a list of past queries with a footer that clears them. Items go in
 * through addItems. A tap on a row hides the panel and broadcasts that query on
 * ObserverIds.SEARCH_DATA. A tap on the footer hides the panel and broadcasts
 * ObserverIds.CLEAR_DATA. Removing the entries is left to whoever listens.
 */
package com.qualeno.live.subview.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydanex.recycleritemclicksupport.RecyclerItemClickSupport;
import com.qualeno.baseui.customView.CustomRecycleView;
import com.qualeno.baseui.widget.DividerItemDecoration;
import com.qualeno.global.adapter.HistoryFragmentAdapter;
import com.qualeno.helper.utils.observer.ObserverIds;
import com.qualeno.helper.utils.observer.ObserverManger;
import com.qualeno.live.R;
import com.qualeno.live.R2;

import java.util.ArrayList;

/**
 * 搜索历史纪录弹窗
 */

public class SearchResultView extends LinearLayout {

    Context context;

    HistoryFragmentAdapter historyAdapter;

    @BindView(R2.id.history_result)
    CustomRecycleView historyResult;
    @BindView(R2.id.list_view_footer)
    TextView listViewFooter;

    public SearchResultView(Context context) {
        super(context);
    }

    /**
     * Only this constructor, the one used when the view is inflated from XML, stores the context,
     * inflates the layout and sets listeners. The other two constructors leave these fields unset.
     */
    public SearchResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // initView must come first, because setListener uses the views and adapter that it binds
        // and creates.
        initView();
        setListener();
    }

    public SearchResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void setListener() {
        RecyclerItemClickSupport.addTo(historyResult)
                .setOnItemClickListener((recyclerView, position, v) -> {
                    //点击某个历史纪录条目
                    setVisibility(GONE);
                    // Reads the query at the tapped position from the adapter, so the rows and the
                    // adapter data must stay in step.
                    String searchData = historyAdapter.getItemAtPosition(position);
                    ObserverManger.getInstance().notifyObserver(ObserverIds.SEARCH_DATA, searchData);
                });

        //点击清除全部历史纪录
        listViewFooter.setOnClickListener(v -> {
            setVisibility(GONE);
            // Sends no payload; the panel itself holds the old entries until addItems is called
            // again.
            ObserverManger.getInstance().notifyObserver(ObserverIds.CLEAR_DATA);
        });
    }

    private void initView() {
        // attachToRoot is true, so the layout's views become children of this LinearLayout. That
        // is why bind(this, this) can find them.
        LayoutInflater.from(context).inflate(R.layout.live_popupwindow_search_result, this, true);
        ButterKnife.bind(this, this);
        historyResult.setIsEndless(false);
        addDivider();
        historyAdapter = new HistoryFragmentAdapter();
        historyResult.setAdapter(historyAdapter);
    }

    /**
     * add divider
     */
    private void addDivider() {
        DividerItemDecoration build = new DividerItemDecoration(1, 1, Color.parseColor("#e6e6e6"), 0);
        historyResult.addItemDecoration(build);
    }


    public void addItems(ArrayList<String> newsFeeds) {
        // Hands the list to the adapter and then redraws every row, not just the changed ones.
        historyAdapter.setData(newsFeeds);
        historyAdapter.notifyDataSetChanged();
    }


}
